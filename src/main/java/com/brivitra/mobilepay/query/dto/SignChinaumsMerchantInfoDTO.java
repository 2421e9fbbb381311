/*
 * Detail of one merchant's signing: two agreement images, the assigned merchant number, status and
 * times, plus failure messages as SignAuditMsgListDTO rows. It extends the list row
 * SignChinaumsMerchantListDTO's fields with the images, updateTime and messages.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class SignChinaumsMerchantInfoDTO {

    private Long id;

    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 开通银联卡受理服务协议书
     */
    private String imgBankCardAgreement;

    /**
     * 终端代理销售协议
     */
    private String imgTerminalSalesAgreement;

    /**
     * 银联商编
     */
    private String chinaumsNumber;

    /**
     * 签约状态
     */
    private Byte signStatus;

    private Date createTime;

    private Date updateTime;

    /**
     * 签约失败原因, 最新在前
     */
    private List<SignAuditMsgListDTO> loseMsg;
}
