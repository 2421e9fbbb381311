package com.brivitra.merchant.domain.service;

/**
 * Rules over all merchants; each rule is one statement of its mapper XML.
 */
public interface MerchantDomainService {

    /**
     * @return true when a merchant other than merchantId already holds subMchId
     */
    boolean checkSubMchIdRepeat(Long merchantId, String subMchId);
}
