/*
 * Plain data holder for one signing list row, with Byte status codes plus merchant, manager and
 * agent details.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

@Data
public class SignLaCaraListDTO {

    private Long id;

    private Byte status;

    private Byte laCaraStatus;

    private Byte agreementStatus;

    private Byte specialStatus;

    private String agentContact;

    private String merchantName;

    private String managerName;

    private String mchId;
}
