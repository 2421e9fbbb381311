/*
 * Returns every row behind InWXIsvMapper as WxISVDTO copies, with no filter.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.query.dto.WxISVDTO;
import com.brivitra.partner.platform.dao.InWXIsvMapper;
import com.brivitra.partner.platform.model.InWXIsv;
import com.brivitra.partner.platform.model.InWXIsvExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WXISVQuery {

    @Autowired
    private InWXIsvMapper inWXIsvMapper;

    public List<WxISVDTO> searchForAllList(){
        List<WxISVDTO> resultList  = new ArrayList<WxISVDTO>();
        // An example with no criteria matches all rows, and there is no paging.
        InWXIsvExample example = new InWXIsvExample();
        List<InWXIsv> dataList = inWXIsvMapper.selectByExample(example);
        for (InWXIsv inWXIsv : dataList) {
            WxISVDTO dto = new WxISVDTO();
            // Same-named, type-compatible properties are copied; DTO properties with no
            // counterpart keep their defaults.
            BeanUtils.copyProperties(inWXIsv,dto);
            resultList.add(dto);
        }
        return resultList;
    }

}
