/*
 * Holds an aggregate's creation and update dates, with getters only; equals and hashCode compare
 * both dates.
 */
package com.brivitra.dddbase.domain.shared;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import java.util.Date;

/**
 * Creation and last update time of an aggregate.
 */
@Getter
@EqualsAndHashCode
public class Timestamp {

    private Date createTime;

    private Date updateTime;

    private Timestamp() {
    }

    public Timestamp(Date createTime, Date updateTime) {
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
}
