/*
 * A notice between two managers. The constructor sets status to UNREAD and createTime to the
 * moment of construction and leaves id null, and MessageRepository.save takes the result.
 */
package com.brivitra.publicmodule.domain.message.model;

import com.brivitra.promote.domain.manager.model.ManagerId;
import lombok.Getter;

import java.util.Date;

/**
 * An in-platform notice from one manager to another, unread when sent.
 */
@Getter
public class Message {

    /**
     * A status of 0 marks a message that has not been read.
     */
    public static final byte UNREAD = 0;

    private Long id;

    private ManagerId senderId;

    private ManagerId receiverId;

    private String content;

    private Byte status;

    private Date createTime;

    public Message(ManagerId senderId, ManagerId receiverId, String content) {
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.content = content;
        this.status = UNREAD;
        // The time is taken when the object is built, not when it is saved.
        this.createTime = new Date();
    }
}
