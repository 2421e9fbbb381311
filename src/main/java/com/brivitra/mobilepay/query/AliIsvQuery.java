/*
 * Loads ISV rows through InAliIsvMapper with a null example and copies each row into an AliISVDTO
 * by matching property names, returning them in a new list.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.query.dto.AliISVDTO;
import com.brivitra.partner.platform.dao.InAliIsvMapper;
import com.brivitra.partner.platform.model.InAliIsv;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AliIsvQuery{

    @Autowired
    private InAliIsvMapper inAliIsvMapper;

    /**
     * 查询ISV列表
     */
    public List<AliISVDTO> getISVList() {
        List<AliISVDTO> resultList = new ArrayList<>();
        List<InAliIsv> list = inAliIsvMapper.selectByExample(null);
        // A null or empty mapper result yields an empty list rather than null.
        if (list != null && list.size() > 0) {
            for (InAliIsv inAliIsv : list) {
                AliISVDTO aliISVDTO = new AliISVDTO();
                // copyProperties copies properties whose names and types match from the row to the
                // DTO; DTO properties with no match stay unset.
                BeanUtils.copyProperties(inAliIsv,aliISVDTO);
                resultList.add(aliISVDTO);
            }
        }
        return resultList;
    }
}
