package com.fentedex.baselib.entities;

/**
 * One user comment shown in comment lists and barrages: avatar picture, name and text.
 */
public class CommentEntity {
    public String avatarUrl;
    public String userName;
    public String content;

    public CommentEntity(String avatarUrl, String userName, String content) {
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.content = content;
    }
}
