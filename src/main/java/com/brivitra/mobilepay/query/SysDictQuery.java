/*
 * Turns the system dictionary items of one type code into code-and-name pairs, querying
 * InSysDictItemMapper with a single type-code criterion.
 */
package com.brivitra.mobilepay.query;

import com.brivitra.mobilepay.query.dto.SysDictItemDTO;
import com.brivitra.partner.platform.dao.InSysDictItemMapper;
import com.brivitra.partner.platform.model.InSysDictItem;
import com.brivitra.partner.platform.model.InSysDictItemExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDictQuery {

    @Autowired
    private InSysDictItemMapper inSysDictItemMapper;

    public List<SysDictItemDTO> queryListByType(String type){
        InSysDictItemExample example = new InSysDictItemExample();
        example.createCriteria().andTypeCodeEqualTo(type);
        List<InSysDictItem> dataList = inSysDictItemMapper.selectByExample(example);
        List<SysDictItemDTO> dtoList = new ArrayList<>();
        // A null or empty mapper result yields an empty mutable list, never null.
        if(dataList != null && dataList.size() > 0){
            for(InSysDictItem in : dataList){
                // Only the item code and name are carried over; the other item columns are
                // dropped.
                SysDictItemDTO dto = new SysDictItemDTO();
                dto.setCode(in.getItemCode());
                dto.setName(in.getItemName());
                dtoList.add(dto);
            }
        }
        return dtoList;
    }
}
