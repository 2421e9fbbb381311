package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.ParentChildUtils;
import lombok.Data;

import java.util.List;

/**
 * A signed region or a Bestpay branch office hanging under one.
 */
@Data
public class SignedRegionOfficeDTO implements ParentChildUtils.Node<SignedRegionOfficeDTO> {

    private Long id;

    private String name;

    private String value;

    private Long parentId;

    private Integer level;

    private Integer type;

    private List<SignedRegionOfficeDTO> children;
}
