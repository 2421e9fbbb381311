package com.brivitra.domain.mobilepay.signed.wx.model;

public interface ProrataRepository {

    /**
     * @return the ratio setting, or null when there is none
     */
    Prorata fromId(ProrataId prorataId);

    void update(Prorata prorata);
}
