package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 提交拉卡拉录件信息命令
 **/
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class SubmitSignLklPolyInformationCommand implements Command {
    /**
     * 录件信息id
     */
    private Long id;
    /**
     * 所属商户id
     */
    private Long merchantId;
    /**
     * 步骤
     */
    private int step;
    /**
     * 是否是最后一步
     */
    private boolean lastStep;

    //录件信息
    /**
     * 拉卡拉商户名称
     */
    private String lakalaMerchantName;
    /**
     * 商户经营名称
     */
    private String bizName;
    /**
     * 营业执照编号
     */
    private String businessLicenseNumber;
    /**
     * 商户所在地区省份code
     */
    private String provinceCode;
    /**
     * 商户所在地区城市code
     */
    private String cityCode;
    /**
     * 商户所在地区区县code
     */
    private String countyCode;
    /**
     * 商户地址
     */
    private String address;
    /**
     * 行业类别
     */
    private String mccCode;
    /**
     * 经营范围
     */
    private String bizContent;
    /**
     * 法人名称
     */
    private String legalRepresentativeName;
    /**
     * 法人证件类型
     */
    private Byte certificateType;
    /**
     * 证件号码
     */
    private String certificateNumber;
    /**
     * 证件开始日期
     */
    private Date certificateStart;
    /**
     * 证件结束日期
     */
    private Date certificateEnd;
    /**
     * 证件是否长期有效
     */
    private Integer certificateIsLong;
    /**
     * 联系人手机
     */
    private String contactMobile;


    /**
     * 结算卡信息
     */
    /**
     * 开户行联行号
     */
    private String openningBankNo;

    /**
     * 开户行名称
     */
    private String openningBankName;

    /**
     * 清算行联行号
     */
    private String clearingBankNo;

    /**
     * 银行卡号
     */
    private String accountNo;

    /**
     * 开户名（账户名称）
     */
    private String accountName;

    /**
     * 账户类型
     */
    private Byte accountKind;

    /**
     * 开户人身份证号
     */
    private String idCard;

    /**
     * 结算周期
     */
    private String settlePeriod;

    /**
     * 借记卡费率
     */
    private BigDecimal debitRate;

    /**
     * 微信费率
     */
    private BigDecimal wechatPayFee;

    /**
     * 支付宝费率
     */
    private BigDecimal alipayWalletFee;

    /**
     * 银联扫码费率
     */
    private BigDecimal unionpayWalletFee;


    /**
     * 证件照片信息
     */
    /**
     * 法人身份证正面Id
     */
    private String imgIdCardFront;
    /**
     * 法人身份证反面Id
     */
    private String imgIdCardBehind;
    /**
     * 法人手持身份证Id
     */
    private String imgPassport;
    /**
     * 法人银行卡Id
     */
    private String imgBankCard;
    /**
     * 商户营业执照Id
     */
    private String imgBusinessLicence;
    /**
     * 商户负责人or经办人照片
     */
    private String imgPersonalPhoto;
    /**
     * 商户门头照片Id
     */
    private String imgLintel;
    /**
     * 经营场景照Id
     */
    private String imgStore;
    /**
     * 收银台正面照Id
     */
    private String imgCashier;
    /**
     * 签名照Id
     */
    private String imgAgreement;

}
