/*
 * Holds one exam category entry: its own id, a parentId int, a selectId int, content text, an int
 * level and a num kept as a string. Both constructors and all setters store values as given, with
 * no checks.
 */
package com.dalvalia.onemsoffice.model.topic;

public class TopicExamType {
    /**
     * The id is a nullable Long while parentId is an int, so a parent reference cannot be null and
     * reads 0 when unset. Nothing here checks that parentId matches any id.
     */
    private Long id;
    private int parentId;
    private int selectId;
    private String content;
    private int level;
    /**
     * num is text, so sorting entries by it compares characters: "10" sorts before "9".
     */
    private String num;
    public TopicExamType(Long id, int parentId, int selectId, String content,
                         int level, String num) {
        this.id = id;
        this.parentId = parentId;
        this.selectId = selectId;
        this.content = content;
        this.level = level;
        this.num = num;
    }
    /**
     * Leaves id, content and num null and the three ints at 0.
     */
    public TopicExamType() {
    }
    public String getContent() {
        return this.content;
    }
    public Long getId() {
        return this.id;
    }
    public int getLevel() {
        return this.level;
    }
    public String getNum() {
        return this.num;
    }
    public int getParentId() {
        return this.parentId;
    }
    public int getSelectId() {
        return this.selectId;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

}
