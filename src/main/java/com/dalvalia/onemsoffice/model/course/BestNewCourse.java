package com.dalvalia.onemsoffice.model.course;

/**
 * The best new course offer.
 */
public class BestNewCourse {
}
