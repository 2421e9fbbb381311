/*
 * A category row with its parent id, level, type and child categories; it implements
 * ParentChildUtils.Node over itself.
 */
package com.brivitra.domain.dal.dto;

import com.cloudrelation.agent.common.ParentChildUtils;
import lombok.Data;

import java.util.List;

/**
 * An industry category with its sub-categories.
 */
@Data
public class CategoryDTO implements ParentChildUtils.Node<CategoryDTO> {

    private Long id;

    private String name;

    private String value;

    private Long parentId;

    private Integer level;

    private Integer type;

    private List<CategoryDTO> children;
}
