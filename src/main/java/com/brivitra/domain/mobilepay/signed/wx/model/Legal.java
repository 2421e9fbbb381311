package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The certificate holder (法人 or 授权经办人) and the certificate.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Legal {

    private DocumentHolderType typeOfCertificateHolder;

    private String nameOfCertificateHolder;

    private TypeOfCertificate typeOfCertificate;

    private String photocopyOfCertificate;

    private String photocopyOfCertificateBack;

    private String photocopy;

    private Term certificateValidity;

    private String certificateNumber;

    /** The two types are stored as their texts (法人, 身份证, ...), which MyBatis loads through these. */
    private void setTypeOfCertificateHolder(String value) {
        this.typeOfCertificateHolder = DocumentHolderType.getByValue(value);
    }

    private void setTypeOfCertificate(String value) {
        this.typeOfCertificate = TypeOfCertificate.getByValue(value);
    }
}
