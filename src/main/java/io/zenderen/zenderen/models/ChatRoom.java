/*
 * Holds the state of one chat entry as public fields for data binding.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class ChatRoom extends BaseObservable {
    public int status;
    public String mode;
    public String kind;
    public String sender;
    public String draft;
    public ArrayList messages;
    public String content;
    public boolean read;

    /**
     * Leaves messages and draft null, unlike the two-argument constructor.
     */
    public ChatRoom() {
    }

    /**
     * Starts a new entry as kind "CHAT", status 0 and mode "A", unread, with an empty draft and an
     * empty message list that callers can append to at once.
     */
    public ChatRoom(String sender, String content) {
        this.kind = "CHAT";
        this.status = 0;
        this.mode = "A";
        this.sender = sender;
        this.content = content;
        this.messages = new ArrayList();
        this.read = false;
        this.draft = "";
    }
}
