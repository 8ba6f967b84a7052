/*
 * Formats Date objects with a caller-given pattern, and compares or subtracts server time strings,
 * which CommonUtils.parseDateToMillis turns into epoch milliseconds. Several public names forward
 * to the same two routines, so a change to isAfter or getSecondsBetween reaches all of their
 * aliases. showCountdown splits a count of seconds across seven single-digit TextViews.
 */
package com.dalvalia.onemsoffice.util;

import android.widget.TextView;

import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss"): formatting, order and gaps.
 */
public class DateUtils {

    /**
     * Locale.CHINA fixes digits and month and day names whatever the device locale; a new
     * formatter per call means no SimpleDateFormat instance is shared between threads.
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Whether time a is later than time b; unreadable texts count as not later. */
    public static boolean isAfter(String a, String b) {
        long first = CommonUtils.parseDateToMillis(a, "");
        long second = CommonUtils.parseDateToMillis(b, "");
        // Both times must parse to a positive value; equal times give false.
        return first > 0 && second > 0 && first > second;
    }

    public static boolean isLater(String a, String b) {
        return isAfter(a, b);
    }

    public static boolean compareTime(String a, String b) {
        return isAfter(a, b);
    }

    /** Whole seconds from one time to another, as text (e.g. "5400"); "0" when unreadable. */
    public static String getSecondsBetween(String from, String to) {
        long start = CommonUtils.parseDateToMillis(from, "");
        long end = CommonUtils.parseDateToMillis(to, "");
        if (start <= 0 || end <= 0) {
            return "0";
        }
        // Integer division truncates toward zero: times 1.5 hours apart are 5400000 ms, giving
        // "5400"; when to is earlier than from the result is negative, e.g. "-5400".
        return String.valueOf((end - start) / 1000);
    }

    public static String getDiffSeconds(String from, String to) {
        return getSecondsBetween(from, to);
    }

    public static String secondsBetween(String from, String to) {
        return getSecondsBetween(from, to);
    }

    public static String getTimeDifference(String from, String to) {
        return getSecondsBetween(from, to);
    }

    /**
     * Shows a countdown of the given seconds digit by digit: hundreds, tens and units of the
     * hours, then tens and units of the minutes and of the seconds.
     */
    public static void showCountdown(long seconds, TextView hundredHours, TextView tenHours, TextView hours,
                                     TextView tenMinutes, TextView minutes, TextView tenSeconds, TextView secondsView) {
        // Negative input shows as all zeros. Example: 5400 s gives h=1, m=30, s=0, so the views
        // read 0,0,1,3,0,0,0.
        long left = Math.max(0, seconds);
        long h = left / 3600;
        long m = left % 3600 / 60;
        long s = left % 60;
        // Only the last three hour digits are shown: 1234 hours displays as 234.
        hundredHours.setText(String.valueOf(h / 100 % 10));
        tenHours.setText(String.valueOf(h / 10 % 10));
        hours.setText(String.valueOf(h % 10));
        tenMinutes.setText(String.valueOf(m / 10));
        minutes.setText(String.valueOf(m % 10));
        tenSeconds.setText(String.valueOf(s / 10));
        secondsView.setText(String.valueOf(s % 10));
    }
}
