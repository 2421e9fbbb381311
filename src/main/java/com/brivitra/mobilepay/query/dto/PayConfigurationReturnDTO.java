/*
 * Wraps a list of pay configuration records as one object.
 */
package com.brivitra.mobilepay.query.dto;

import lombok.Data;

import java.util.List;

@Data
public class PayConfigurationReturnDTO {
    private List<PayConfigurationDTO> payConfigurationList;
}
