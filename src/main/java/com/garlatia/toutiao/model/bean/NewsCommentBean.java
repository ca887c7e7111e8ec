/*
 * Holds one comment row as plain mutable fields, with a getter and a setter for each field.
 */
package com.garlatia.toutiao.model.bean;

/** One comment row. */
public class NewsCommentBean {
    private long id;
    /**
     * The like count and the add time are strings, so nothing here parses or formats them.
     */
    private String avatar, nickname, content, praisenum, addtime;
    /**
     * The like state is an int rather than a boolean, so callers compare it with a number.
     */
    private int haspraise;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPraisenum() { return praisenum; }
    public void setPraisenum(String praisenum) { this.praisenum = praisenum; }
    public String getAddtime() { return addtime; }
    public void setAddtime(String addtime) { this.addtime = addtime; }
    public int getHaspraise() { return haspraise; }
    public void setHaspraise(int haspraise) { this.haspraise = haspraise; }
}
