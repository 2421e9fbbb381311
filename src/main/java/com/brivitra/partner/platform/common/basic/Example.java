/*
 * Collects filter conditions for mapper queries: each criteria group is an AND of Criterion pairs,
 * a SQL fragment with its value, and the groups in oredCriteria are joined by OR. Subclasses
 * supply newCriteria so createCriteria and or() build their own Criteria type, and typed methods
 * such as andPIdEqualTo all pass through add.
 */
package com.brivitra.partner.platform.common.basic;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the In*Example filters: groups of criteria joined by OR, read by the shared
 * Example_Where_Clause of mapper/Example.xml.
 */
@Getter
@Setter
public abstract class Example<C extends Example.GeneratedCriteria<C>> {

    private String orderByClause;

    private boolean distinct;

    private final List<C> oredCriteria = new ArrayList<>();

    protected abstract C newCriteria();

    /**
     * A new group; only the first one is added by itself.
     */
    public C createCriteria() {
        C criteria = newCriteria();
        // A second createCriteria call returns a group not held in oredCriteria, so its conditions
        // never reach the query; or() adds further groups.
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    public C or() {
        C criteria = newCriteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    public abstract static class GeneratedCriteria<C> {

        private final List<Criterion> allCriteria = new ArrayList<>();

        public boolean isValid() {
            return !allCriteria.isEmpty();
        }

        public List<Criterion> getAllCriteria() {
            return allCriteria;
        }

        @SuppressWarnings("unchecked")
        protected C add(String condition, Object value) {
            // Null is refused with IllegalArgumentException, so a fragment such as "p_id =" always
            // has a value to bind.
            if (value == null) {
                throw new IllegalArgumentException("Value for " + condition + " cannot be null");
            }
            allCriteria.add(new Criterion(condition, value));
            // The cast holds because each subclass names itself as C, which keeps chained calls
            // typed.
            return (C) this;
        }
    }

    @Getter
    public static class Criterion {

        private final String condition;

        private final Object value;

        Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }
    }
}
