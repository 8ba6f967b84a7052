/*
 * Immutable description of one course right: name, short desc, longer details and an int type, all
 * fixed by the constructor and read through getters.
 */
package com.dalvalia.onemsoffice.model.course;

/**
 * One right that comes with a course.
 */
public class CourseEquity {
    private String name;
    private String desc;
    private String details;
    /**
     * A bare int; its values are not checked here.
     */
    private int type;

    public CourseEquity(String name, String desc, String details, int type) {
        this.name = name;
        this.desc = desc;
        this.details = details;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetails() {
        return details;
    }

    public int getType() {
        return type;
    }
}
