/*
 * Storage contract for messages, with one method, save, that takes a built Message.
 */
package com.brivitra.publicmodule.domain.message.model;

public interface MessageRepository {

    void save(Message message);
}
