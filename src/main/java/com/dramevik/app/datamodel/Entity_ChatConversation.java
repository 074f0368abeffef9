/*
 * 替身聊天页的会话：会话名、自定义消息，以及剧场群聊中的剧场角色。
 */
package com.dramevik.app.datamodel;

import java.util.List;

/**
 * Mutable bean whose getters return the stored lists themselves, so edits made through them change
 * this conversation.
 */
public class Entity_ChatConversation {
    private String name;
    private List<Entity_ChatMessage> messages;
    /**
     * Stays null until set, so a conversation that never sets it returns null. Callers must check
     * before iterating.
     */
    private List<Entity_TheatreRole> theatreRoles;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Entity_ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<Entity_ChatMessage> messages) {
        this.messages = messages;
    }

    public List<Entity_TheatreRole> getTheatreRoles() {
        return theatreRoles;
    }

    public void setTheatreRoles(List<Entity_TheatreRole> theatreRoles) {
        this.theatreRoles = theatreRoles;
    }
}
