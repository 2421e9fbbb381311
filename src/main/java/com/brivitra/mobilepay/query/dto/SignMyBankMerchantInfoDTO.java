/*
 * Holds one merchant's signing record as a plain data object with no behaviour of its own. It
 * carries identifiers, a signing status, a fee range and an agreed flag, plus four nested
 * sections: three numbered steps of onboarding data and a WeChat channel record. Lombok generates
 * the accessors, so callers fill and read each section through the outer object's getters and
 * setters. All fields use wrapper or String types, so any of them can be null.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. Equality
 * therefore compares the nested sections through their own generated equals, so two records match
 * only when all step data matches too.
 */
@Data
public class SignMyBankMerchantInfoDTO {

    /**
     * A wrapper Long, so an unsaved or unset record has null here rather than 0.
     */
    private Long id;

    private Long merchantId;
    /**
     * 第一步
     */
    private FirstStepInfo firstStepInfo;
    /**
     * 第二步
     */
    private SecondStepInfo secondStepInfo;
    /**
     * 第三步
     */
    private ThirdStepInfo thirdStepInfo;
    /**
     * 微信渠道
     */
    private WechatChannel wechatChannel;
    /**
     * 签约状态
     */
    private Byte signStatus;

    /**
     * A free-form String with no parsing or range check here. Any format rule is enforced outside
     * this class.
     */
    private String feeRange;

    /**
     * A Byte wrapper, so an unset value stays null and is distinct from an explicit 0.
     */
    private Byte agreed;

    /**
     * A non-static inner class, so a new instance needs an enclosing record, as in dto.new
     * FirstStepInfo(). Coded values such as merchantType "01" are Strings, which keeps the leading
     * zero that a numeric type would drop.
     */
    @Data
    public class FirstStepInfo {
        /**
         * 商户类别
         * 01-个体工商户
         * 02-企业
         * 00-自然人
         */
        private String merchantType;
        /**
         * 商户名称
         */
        private String merchantName;

        /**
         * 商户简称
         */
        private String alias;
        /**
         * 经营类型:
         * 01-实物经营
         * 02-虚拟经营
         */
        private String dealType;
        /**
         * mcc类目
         */
        private String mcc;
        /**
         * mcc类目文本
         */
        private String mccText;

        /**
         * 负责人
         */
        private String contactName;
        /**
         * 负责人电话
         */
        private String contactMobile;
        /**
         * 负责人微信号
         */
        private String contactWechatNumber;
        /**
         * 商户地址省名称
         */
        private String province;
        /**
         * 商户地址市名称
         */
        private String city;
        /**
         * 商户地址区名称
         */
        private String district;
        /**
         * 商户地址编码文本
         */
        private String addressCodeText;
        /**
         * 详细地址
         */
        private String address;
        /**
         * 客服电话
         */
        private String servicePhoneNo;

        /**
         * 邮箱
         */
        private String email;

        /**
         * 补充资料
         */
        private String otherInfo;
        /**
         * 营业执照编号
         */
        private String bussAuthNum;
        /**
         * 组织机构代码证
         */
        private String certOrgCode;
        /**
         * 负责人证件类型
         * 11-身份证
         * 18-其他
         */
        private String principalCertType;
        /**
         * 负责人证件号码
         */
        private String principalCertNo;
        /**
         * 负责人姓名
         */
        private String principalPerson;
        /**
         * 法人姓名
         */
        private String legalPerson;
        /**
         * 法人电话
         */
        private String principalMobile;
        /**
         * 推广渠道
         * A-安卓
         * H-H5
         * P-小程序
         * I-IOS
         */
        private String partnerType;

        /**
         * 授权appid
         */
        private String appId;
        /**
         * 公众号关注appId
         */
        private String subscribeAppId;
        /**
         * 授权地址
         */
        private String path;
    }

    /**
     * Fee limits and rates are Strings, so no numeric validation or arithmetic happens in this
     * class. The yes/no options use Byte with 1 and 0, and null when unset. Like the other
     * sections, it needs an enclosing record to be instantiated.
     */
    @Data
    public class SecondStepInfo {
        /**
         * 费率下限
         */
        private String feeLowLimit;
        /**
         * 费率上限
         */
        private String feeTopLimit;

        /**
         * 是否支持预制费率 1支持 0不支持
         */
        private Byte supportPrepayment;

        /**
         * 结算方式
         * T1-T+1
         * D0-D+0
         */
        private String settleMode;

        /**
         * 支付宝T+1费率
         */
        private String aliT1Fee;

        /**
         * 微信T+1费率
         */
        private String wxT1Fee;

        /**
         * 其他银行开户支行名称
         */
        private String otherBankCardNo;

        /**
         * 账户类型
         * 01-对公
         * 02-对私
         */
        private String accountType;
        /**
         * 开户支行省名称
         */
        private String branchProvince;
        /**
         * 开户支行市名称
         */
        private String branchCity;
        /**
         * 开户支行地址编码文本
         */
        private String branchAddressText;

        /**
         * 结算账户名
         */
        private String bankCertName;
        /**
         * 开户支行名称
         */
        private String branchName;
        /**
         * 结算账号
         */
        private String bankCardNo;

        /**
         * 联行号
         */
        private String contactLine;

        /**
         * 证件类型
         * 11-身份证
         * 18-其他
         */
        private String certType;
        /**
         * 证件号码
         */
        private String certNo;
        /**
         * 证件地址
         */
        private String certHolderAddress;

        /**
         * 是否支持分期 1支持 0不支持
         */
        private Byte supportStage;
    }

    /**
     * Each document photo is a single String reference. No field is checked for presence here, so
     * an incomplete step is only caught by whatever code consumes this object.
     */
    @Data
    public class ThirdStepInfo {
        /**
         * 正面
         */
        private String certPhotoA;
        /**
         * 反面
         */
        private String certPhotoB;
        /**
         * 营业执照
         */
        private String licensePhoto;
        /**
         * 行业准入资料
         */
        private String prgPhoto;
        /**
         * 行业许可证
         */
        private String industryLicensePhoto;
        /**
         * 商铺或摊位照片
         */
        private String shopPhoto;
        /**
         * 其他
         */
        private String otherPhoto;
    }

    /**
     * Status is a plain String rather than an enum. Values outside the four documented ones are
     * therefore accepted without error when set or read.
     */
    @Data
    public class WechatChannel {
        /**
         * 进件渠道
         */
        private String channelId;
        /**
         * 微信商户号
         */
        private String wechatMerchId;
        /**
         * 特约商户入驻状态
         * AUDITING-审核中
         * REJECT-驳回
         * FROZEN-已冻结
         * FINISH-完成入驻
         */
        private String status;
    }
}
