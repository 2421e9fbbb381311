package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The commission ratio (分润比例) of the WeChat ISV business: the new ratio applies from effectTime,
 * the old one before.
 */
@Getter
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class Prorata {

    private ProrataId id;

    /** 原费率 */
    private Double oldProrata;

    /** 现费率 */
    private Double newProrata;

    /** 生效时间 */
    private Date effectTime;

    /**
     * The ratio in force now becomes the old one; the new one applies from effectTime.
     */
    public void configProrata(Date effectTime, Double newProrata) {
        boolean newInForce = this.effectTime == null || !this.effectTime.after(new Date());
        this.oldProrata = newInForce ? this.newProrata : this.oldProrata;
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }
}
