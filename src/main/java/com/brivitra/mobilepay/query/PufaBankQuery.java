/*
 * Reads every row from the InXingYeBank table and maps each one to a PufaBankDTO holding its bank
 * code and name.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.query.dto.PufaBankDTO;
import com.brivitra.partner.platform.dao.InXingYeBankMapper;
import com.brivitra.partner.platform.model.InXingYeBank;
import com.brivitra.partner.platform.model.InXingYeBankExample;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PufaBankQuery {

    @Autowired
    private InXingYeBankMapper inXingYeBankMapper;

    /**
     * 查询所有银行
     */
    public List<PufaBankDTO> searchForBankListAll() {
        InXingYeBankExample example = new InXingYeBankExample();
        // An example with no criteria matches all rows, and no ordering is set, so the list comes
        // back in the mapper's order.
        List<InXingYeBank> inXingYeBanks = inXingYeBankMapper.selectByExample(example);
        return inXingYeBanks.stream()
                .map(bank -> {
                    PufaBankDTO dto = new PufaBankDTO();
                    // The DTO id is the bank code, not the row's own key.
                    dto.setId(bank.getBankCode());
                    dto.setName(bank.getName());
                    return dto;
                }).collect(Collectors.toList());
    }
}
