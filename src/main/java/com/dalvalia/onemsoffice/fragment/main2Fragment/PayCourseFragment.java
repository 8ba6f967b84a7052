/*
 * Overrides courseQuery so the inherited course list asks for paid courses: each call builds a new
 * map from the apply type and the level code, adds three fixed flag values, and sends every value
 * as a string.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import java.util.HashMap;

/**
 * The paid courses of the chosen course (first page of the course tab), with the filter
 * course.PayCourseActivity sends. List, rows, taps and reloads are those of SkillsCourseFragment.
 */
public class PayCourseFragment extends SkillsCourseFragment {

    @Override
    protected HashMap<String, String> courseQuery() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", getApplyType());
        map.put("softwareType", getLevelCode());
        map.put("getPublic", String.valueOf(0));
        map.put("isRestriction", String.valueOf(2));
        map.put("isLowPrice", String.valueOf(1));
        return map;
    }
}
