/*
 * Tracks one merchant's signing on one pay channel. signed and unSigned switch the status and
 * refresh updateTime, and the constructor sets both times to the same instant. No constructor or
 * method sets the id.
 */
package com.brivitra.domain.mobilepay.signed.channel.model;

import com.brivitra.merchant.domain.model.MerchantId;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Whether a merchant is signed on a pay channel; one per merchant and channel.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class PayMerchantChannel {

    private PayMerchantChannelId id;

    private Integer payChannelId;

    private MerchantId merchantId;

    private Status status;

    private Date createTime;

    private Date updateTime;

    public PayMerchantChannel(Integer payChannelId, MerchantId merchantId, Status status) {
        this.payChannelId = payChannelId;
        this.merchantId = merchantId;
        this.status = status;
        this.createTime = new Date();
        // The same Date object is used for both, so the two times start equal.
        this.updateTime = this.createTime;
    }

    public void signed() {
        this.status = Status.SIGNED;
        this.updateTime = new Date();
    }

    public void unSigned() {
        this.status = Status.NO_SIGNED;
        this.updateTime = new Date();
    }

    /**
     * Stored by ordinal: 0 not signed, 1 signed.
     */
    public enum Status {
        NO_SIGNED,
        SIGNED
    }
}
