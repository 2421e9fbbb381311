/*
 * Holds a special sub-merchant's contact name, phone and email, which are written together through
 * setInfo.
 */
package com.brivitra.domain.mobilepay.signed.wxsub.model;

import lombok.Getter;

/**
 * The contact person of a special sub-merchant.
 */
@Getter
public class Contact {

    private String contact;

    private String contactPhone;

    private String contactEmail;

    /**
     * Replaces all three values at once; a null argument clears its field.
     */
    public void setInfo(String contact, String contactPhone, String contactEmail) {
        this.contact = contact;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
    }
}
