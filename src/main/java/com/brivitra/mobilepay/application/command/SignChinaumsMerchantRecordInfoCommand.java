/*
 * Holds one step of merchant record material: a merchant id, a step number and two agreement image
 * strings.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class SignChinaumsMerchantRecordInfoCommand {

    private Long merchantId;

    /**
     * 资料的步骤
     */
    private Integer step;

    /**
     * 上传开通银联卡受理服务协议书
     */
    private String imgBankCardAgreement;

    /**
     * 上传终端代理销售协议
     */
    private String imgTerminalSalesAgreement;

}
