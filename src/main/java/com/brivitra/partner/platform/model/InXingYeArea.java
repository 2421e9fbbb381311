package com.brivitra.partner.platform.model;

import lombok.Data;

/**
 * Row of xing_ye_area: a province (level 1), city (2) or county (3) of the Pufa channel; parentId
 * is the parent's district code.
 */
@Data
public class InXingYeArea {

    private Long id;

    private String district;

    private String name;

    private Integer level;

    private String parentId;
}
