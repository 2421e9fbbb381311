package com.brivitra.domain.mobilepay.signed.lacara.model;

public interface SignLaCaraRepository {

    /**
     * null when absent.
     */
    SignLaCara fromId(SignLaCaraId id);

    /**
     * The record holding LaCara's merchant number; null when absent.
     */
    SignLaCara fromMchId(String mchId);

    void update(SignLaCara signLaCara);
}
