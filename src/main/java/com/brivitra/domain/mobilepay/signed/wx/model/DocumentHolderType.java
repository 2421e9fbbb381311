package com.brivitra.domain.mobilepay.signed.wx.model;

/**
 * Who holds the certificate (证件持有人类型); stored by its text.
 */
public enum DocumentHolderType {

    LEGAL_PERSON("法人"),
    AGENT("授权经办人");

    public final String value;

    DocumentHolderType(String value) {
        this.value = value;
    }

    /**
     * The type of a text (or of its constant name); null when unknown.
     */
    public static DocumentHolderType getByValue(String value) {
        for (DocumentHolderType type : values()) {
            if (type.value.equals(value) || type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
