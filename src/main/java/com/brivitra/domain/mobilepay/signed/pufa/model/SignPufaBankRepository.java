package com.brivitra.domain.mobilepay.signed.pufa.model;

import com.brivitra.domain.mobilepay.signed.pufa.service.model.CreatePufaBankCommand;

/**
 * Pufa bank signing records (table sign_pufa_bank).
 */
public interface SignPufaBankRepository {

    /**
     * @return the record, null when absent
     */
    SignPufaBank fromId(SignPufaBankId id);

    /**
     * @return the record holding Pufa's merchant number, null when absent
     */
    SignPufaBank fromMchId(String mchId);

    /**
     * A new record of the command, 待提交.
     */
    void save(CreatePufaBankCommand command);

    /**
     * Writes status, remark, errMsg, mchId and the photos back.
     */
    void update(SignPufaBank signPufaBank);

    /**
     * Deletes the record if it is of signType.
     */
    void delete(SignPufaBankId id, int signType);
}
