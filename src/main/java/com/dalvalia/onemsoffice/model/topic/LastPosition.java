/*
 * Saves where the user stopped: a level name, a type, which part (index) and the position within
 * that part, under a nullable Long id. The level is held as a String, but an overload also lets it
 * be set from an int.
 */
package com.dalvalia.onemsoffice.model.topic;

public class LastPosition {
    private Long id;

    private String level;//关卡名称
    private int type;
    private int index;//哪一个部分
    private int position;//位置
    public LastPosition(Long id, String level, int type, int index, int position) {
        this.id = id;
        this.level = level;
        this.type = type;
        this.index = index;
        this.position = position;
    }
    public LastPosition() {
    }
    public Long getId() {
        return this.id;
    }
    public int getIndex() {
        return this.index;
    }
    public String getLevel() {
        return this.level;
    }
    public int getPosition() {
        return this.position;
    }
    public int getType() {
        return this.type;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    /**
     * Converts the int to its decimal text, so setLevel(3) stores "3" and getLevel then returns
     * "3"; a negative value keeps its minus sign.
     */
    public void setLevel(int level) {
        this.level = String.valueOf(level);
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setType(int type) {
        this.type = type;
    }

}
