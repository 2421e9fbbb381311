package com.cloudrelation.agent.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a flat list of level-coded rows into a tree.
 */
public class ParentChildUtils {

    /**
     * A row that knows its parent and takes children.
     */
    public interface Node<T> {

        Object getId();

        Object getParentId();

        Integer getLevel();

        void setChildren(List<T> children);
    }

    private ParentChildUtils() {
    }

    /**
     * Puts each row under the row whose id is its parent id; rows without a parent in the list are
     * the roots. Rows deeper than maxLevel are left out. Where two rows share an id, the first one
     * takes the children.
     */
    public static <T extends Node<T>> List<T> convert(List<T> list, int maxLevel) {
        Map<Object, List<T>> childrenById = new HashMap<>();
        List<T> kept = new ArrayList<>();
        for (T node : list) {
            if (node.getLevel() == null || node.getLevel() <= maxLevel) {
                kept.add(node);
                if (!childrenById.containsKey(node.getId())) {
                    List<T> children = new ArrayList<>();
                    node.setChildren(children);
                    childrenById.put(node.getId(), children);
                }
            }
        }
        List<T> roots = new ArrayList<>();
        for (T node : kept) {
            List<T> siblings = node.getParentId() == null ? null : childrenById.get(node.getParentId());
            if (siblings == null) {
                roots.add(node);
            } else {
                siblings.add(node);
            }
        }
        return roots;
    }
}
