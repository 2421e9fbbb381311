/*
 * Value object wrapping an agent's Long id. Lombok equality compares that id, and the private
 * no-args constructor leaves the all-args one as the only public way to build it.
 */
package com.brivitra.promote.domain.manager.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Id of an agent.
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class AgentId {

    private Long id;
}
