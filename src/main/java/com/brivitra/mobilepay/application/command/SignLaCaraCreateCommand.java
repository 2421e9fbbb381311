/*
 * Carries the data for one merchant's signing request: the merchant id, a special-status flag (0
 * or 1), and several uploaded document file ids, each paired with an object storage id in a field
 * of the same name ending in Oss. It holds data only, with no checks, so callers must keep each
 * file id and its Oss id in step.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor,
 * since no constructor is declared.
 */
@Data
public class SignLaCaraCreateCommand {

    /**
     * 商户ID
     */
    private Long id;

    /**
     * 0:不需要
     * 1:需要
     */
    private Byte specialStatus;

    /**
     * 文件id
     * 营业执照
     */
    private String businessLicense;

    /**
     * 文件id
     * 税务登记证
     */
    private String taxRegistration;

    /**
     * 文件id
     * 法人身份证
     */
    private String idCard;

    /**
     * 文件id
     * 银行卡（正面）
     */
    private String bankCard;

    /**
     * 文件id
     * 门头拍照
     */
    private String storeFront;

    /**
     * 文件id
     * 收银台(含商家提供的二维码）拍照
     */
    private String storeCheckstand;

    /**
     * 文件id
     * 店内环境拍照
     */
    private String storeInfo;

    /**
     * 文件id
     * 服务协议签字
     */
    private String greement;

    /**
     * File id whose object storage id is kept in specialOss.
     */
    private String special;

    // 对象存储系统的Id，与上面的Id一一对应
    /**
     * 对象存储系统的Id，与special的Id对应
     */
    private String specialOss;

    /**
     * 对象存储系统的Id，与businessLicense的Id对应
     */
    private String businessLicenseOss;

    /**
     * 对象存储系统的Id，与taxRegistration的Id对应
     */
    private String taxRegistrationOss;

    /**
     * 对象存储系统的Id，与idCard的Id对应
     */
    private String idCardOss;

    /**
     * 对象存储系统的Id，与bankCard的Id对应
     */
    private String bankCardOss;

    /**
     * 对象存储系统的Id，与storeFront的Id对应
     */
    private String storeFrontOss;

    /**
     * 对象存储系统的Id，与storeCheckstand的Id对应
     */
    private String storeCheckstandOss;

    /**
     * 对象存储系统的Id，与storeInfo的Id对应
     */
    private String storeInfoOss;

    /**
     * 对象存储系统的Id，与greement的Id对应
     */
    private String greementOss;

}
