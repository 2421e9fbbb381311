/*
 * Pufa area levels, numbered 1 province, 2 city, 3 county.
 */
package com.brivitra.mobilepay.query;

/**
 * 描述：收单机构浦发区域级别
 **/
public enum PufaAreaLevelType {

    PROVINCE(1),
    CITY(2),
    COUNTY(3);

    public final int level;

    PufaAreaLevelType(int level) {
        this.level = level;
    }

}
