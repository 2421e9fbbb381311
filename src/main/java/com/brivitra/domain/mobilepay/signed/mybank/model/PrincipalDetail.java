package com.brivitra.domain.mobilepay.signed.mybank.model;

import lombok.Data;

/**
 * 网商进件的负责人信息.
 */
@Data
public class PrincipalDetail {
    /** 负责人证件类型 */
    private String principalCertType;
    /** 负责人证件号码 */
    private String principalCertNo;
    /** 负责人 */
    private String principalPerson;
    /** 法人 */
    private String legalPerson;
    /** 负责人手机号 */
    private String principalMobile;
}
