/*
 * Stores the reasons recorded when a channel application is rejected.
 */
package com.brivitra.domain.mobilepay.audit.model;

public interface SignAuditMSgRepository {

    void save(SignAuditMSg signAuditMSg);
}
