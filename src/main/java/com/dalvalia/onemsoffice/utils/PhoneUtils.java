/*
 * Checks mainland mobile numbers; isPhoneNumber and isPhoneValid just call isMobile.
 */
package com.dalvalia.onemsoffice.utils;

import android.text.TextUtils;

/**
 * Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9.
 */
public class PhoneUtils {

    public static boolean isMobile(String phone) {
        // Null or empty input fails at once; outer spaces are trimmed, but a country prefix or
        // inner separators fail the match.
        return !TextUtils.isEmpty(phone) && phone.trim().matches("1[3-9]\\d{9}");
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isPhoneValid(String phone) {
        return isMobile(phone);
    }
}
