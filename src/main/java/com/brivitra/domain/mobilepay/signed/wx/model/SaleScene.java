package com.brivitra.domain.mobilepay.signed.wx.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Where the merchant sells (经营场景).
 */
@Getter
@Setter
public class SaleScene {

    /** 线下场所 */
    private Check offlineScene;

    /** 微信公众号 */
    private Check wxPublicNumberScene;

    /** 网站 */
    private Check websiteScene;

    /** APP */
    private Check appScene;

    /**
     * 0 not chosen, 1 chosen; stored by ordinal.
     */
    public enum Check {
        NO,
        YES;

        public static Check getByValue(Byte value) {
            return value == null || value < 0 || value >= values().length ? null : values()[value];
        }
    }
}
