/*
 * Carries the data for a request to sign a WeChat sub-merchant: merchant names, the legal
 * representative's name, ID number and WeChat ID, industry, addresses, contact details and a
 * submission flag. It holds no logic and does not enforce the length or format rules given in the
 * field comments.
 */
package com.brivitra.mobilepay.application.command;

import lombok.Data;

@Data
public class SubmitSignWxSubInfoCommand {

    /**
     * 商户ID
     */
    private Long id;

    /**
     * 开户意愿法人微信号（需要法人提供）身份证页-头像照那个页面的下面 输入验证码得到的验证码消息最后一部分
     */
    private String recipientWechatid;

    /**
     * 商户名称（须与营业执照上的商户名称一致）
     */
    private String merchantName;

    /**
     * 商户简称（商户的简短名称，必须使用中文。只允许10个及以内中文字符）
     */
    private String merchantShortname;

    /**
     * 法人姓名（与身份证一致）
     */
    private String recipientName;

    /**
     * 法人身份证号码（15为18位）
     */
    private String recipientIdcardno;

    /**
     * 所属行业	便利店、图文、批发、零售、餐饮、线下服务业、景区会展、交通娱乐、百货、超市、其它
     */
    private String business;

    /**
     * 客服电话
     */
    private String servicePhone;

    /**
     * 商户地址（例如：北京北京市东城区，精确到区）
     */
    private String merchantGbaddress;

    /**
     * 商户详细地址
     */
    private String merchantDetailaddress;

    /**
     * 联系人名称（例如：黄某某）
     */
    private String contact;

    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 联系人邮箱
     */
    private String contactEmail;

    /**
     * 微信提交标记
     */
    private Integer submitFlag;

}
