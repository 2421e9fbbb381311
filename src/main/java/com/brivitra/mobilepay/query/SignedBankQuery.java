/*
 * Returns the signed-bank rows whose type equals the given value, using an example query with a
 * single type criterion passed straight to InSignedBankMapper.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.partner.platform.dao.InSignedBankMapper;
import com.brivitra.partner.platform.model.InSignedBank;
import com.brivitra.partner.platform.model.InSignedBankExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignedBankQuery {

    @Autowired
    private InSignedBankMapper signedBankMapper;

    public List<InSignedBank> queryBankList(int type){
        InSignedBankExample example = new InSignedBankExample();
        InSignedBankExample.Criteria criteria = example.createCriteria();
        // Only the type filter is set; there is no paging.
        criteria.andTypeEqualTo(type);
        return signedBankMapper.selectByExample(example);
    }
}
