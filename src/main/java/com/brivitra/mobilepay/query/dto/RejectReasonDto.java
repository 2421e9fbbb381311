/*
 * Holds one rejection record, its time and its reason, with Lombok-generated accessors.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class RejectReasonDto {

    /**驳回时间**/
    private Date rejectTime;

    /**驳回原因**/
    private String rejectReason;
}
