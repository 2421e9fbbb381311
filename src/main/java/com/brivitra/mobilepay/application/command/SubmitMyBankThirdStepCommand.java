/*
 * Mutable command carrying one merchant's third-step submission: seven photo fields held as
 * strings plus the agreement flag.
 */
package com.brivitra.mobilepay.application.command;

import com.brivitra.dddbase.application.Command;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; nothing here validates fields,
 * so any of them, ids included, may be null.
 */
@Data
public class SubmitMyBankThirdStepCommand implements Command {

    private Long id;

    private Long merchantId;

    /**
     * 法人或商户负责人或受托人的身份证正面
     */
    private String certPhotoA;

    /**
     * 法人或商户负责人或受托人的身份证反面
     */
    private String certPhotoB;

    /**
     * 营业执照
     */
    private String licensePhoto;

    /**
     * 人民银行开户许可证
     */
    private String prgPhoto;

    /**
     * 特种行业证照
     */
    private String industryLicensePhoto;

    /**
     * 店面照片
     */
    private String shopPhoto;

    /**
     * 其他照片
     */
    private String otherPhoto;

    /**
     * 商户是否勾选协议 1=勾选 2=取消勾选
     */
    private Byte agreed;
}
