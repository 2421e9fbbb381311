package com.brivitra.domain.mobilepay.signed.wx.model;

/**
 * State of a WeChat pay order (the values of order_pay_status).
 */
public enum WXOrderStatus {

    NOT_PAY((byte) 1, "未支付"),
    SUCCESS((byte) 2, "支付成功"),
    REFUND((byte) 3, "已退款"),
    CLOSED((byte) 4, "已关闭");

    private final byte value;

    private final String text;

    WXOrderStatus(byte value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The state of a stored value; null when unknown.
     */
    public static WXOrderStatus getOrderStatus(byte value) {
        for (WXOrderStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
