/*
 * A signed region that can sit in a ParentChildUtils tree: parentId points at its parent, and
 * children holds nested regions of this same type.
 */
package com.brivitra.mobilepay.query.dto;

import com.cloudrelation.agent.common.ParentChildUtils;
import lombok.Data;

import java.util.List;

@Data
public class SignedRegionDTO implements ParentChildUtils.Node<SignedRegionDTO> {

    private Long id;

    private String name;

    private String value;

    private Long parentId;

    private Integer level;

    private Integer type;

    private List<SignedRegionDTO> children;
}
