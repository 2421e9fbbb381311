/*
 * Holds the WeChat id, name and ID card number of the person who confirms the application; all
 * three are set together.
 */
package com.brivitra.domain.mobilepay.signed.wxsub.model;

import lombok.Getter;

/**
 * The legal person who confirms the application in WeChat (开户意愿确认人).
 */
@Getter
public class Recipient {

    private String recipientWechatid;

    private String recipientName;

    private String recipientIdcardno;

    /**
     * Overwrites all three fields in one call, storing each argument as given, null included.
     */
    public void setInfo(String recipientWechatid, String recipientName, String recipientIdcardno) {
        this.recipientWechatid = recipientWechatid;
        this.recipientName = recipientName;
        this.recipientIdcardno = recipientIdcardno;
    }
}
