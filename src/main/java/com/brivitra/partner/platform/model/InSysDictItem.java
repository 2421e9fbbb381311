package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of sys_dict_item: one item of a dictionary type.
 */
@Data
public class InSysDictItem {

    private Long id;

    private String typeCode;

    private String itemCode;

    private String itemName;
}
