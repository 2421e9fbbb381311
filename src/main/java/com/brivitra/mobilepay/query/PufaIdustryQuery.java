/*
 * Reads every row from the InXingYeIdustry table and maps each one to a PufaIdustryDTO holding its
 * trade code and name.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.query.dto.PufaIdustryDTO;
import com.brivitra.partner.platform.dao.InXingYeIdustryMapper;
import com.brivitra.partner.platform.model.InXingYeIdustry;
import com.brivitra.partner.platform.model.InXingYeIdustryExample;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PufaIdustryQuery {

    @Autowired
    private InXingYeIdustryMapper inXingYeIdustryMapper;

    /**
     * 查询所有行业
     */
    public List<PufaIdustryDTO> searchForIdustryListAll() {
        InXingYeIdustryExample example = new InXingYeIdustryExample();
        // No criteria are added, so all rows are returned, with no ordering set here.
        List<InXingYeIdustry> inXingYeIdustries = inXingYeIdustryMapper.selectByExample(example);
        return inXingYeIdustries.stream()
                .map(idustry -> {
                    PufaIdustryDTO dto = new PufaIdustryDTO();
                    // The DTO id is the trade code, so callers get the code rather than the row's
                    // key.
                    dto.setId(idustry.getTradeCode());
                    dto.setName(idustry.getName());
                    return dto;
                }).collect(Collectors.toList());
    }
}
