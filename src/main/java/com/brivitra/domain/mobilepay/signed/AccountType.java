package com.brivitra.domain.mobilepay.signed;

/**
 * Settlement account type.
 */
public enum AccountType {

    ACCOUNT_TYPE_PUBLIC("1", "对公"),
    ACCOUNT_TYPE_PRIVATE("2", "对私");

    public final String value;

    public final String name;

    AccountType(String value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * The type of a stored code (or of its constant name); null when unknown.
     */
    public static AccountType getByValue(String value) {
        for (AccountType type : values()) {
            if (type.value.equals(value) || type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
