package com.brivitra.domain.mobilepay.signed.wx.model;

/**
 * The kind of certificate (证件类型); stored by its text.
 */
public enum TypeOfCertificate {

    ID_CARD("身份证"),
    OTHER("其它证件");

    public final String value;

    TypeOfCertificate(String value) {
        this.value = value;
    }

    /**
     * The type of a text (or of its constant name); null when unknown.
     */
    public static TypeOfCertificate getByValue(String value) {
        for (TypeOfCertificate type : values()) {
            if (type.value.equals(value) || type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
