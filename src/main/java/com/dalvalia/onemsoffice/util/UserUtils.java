/*
 * Reads and writes the signed-in user's data, the chosen course level and the purchased
 * entitlements, all through static MmkvStore calls, so every method sees the same shared store and
 * no instance is ever made. The course level drives the checks: getLevelCode maps the stored level
 * to a software code, and the entitlement checks compare that code with each VipBean's
 * softwareType. saveEntitlements must run before the checks mean anything. entitlements() then
 * filters the saved list by log-in state and expiry on every call, so an entitlement lapses as
 * soon as its outOfTime passes, with no new save needed. Many public methods are aliases that
 * forward to one reader.
 */
package com.dalvalia.onemsoffice.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalvalia.onemsoffice.model.main1.Computer;
import com.dalvalia.onemsoffice.model.main1.Product;
import com.dalvalia.onemsoffice.model.universal.VipBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The user, the chosen course and the user's entitlements, read from and written to the one
 * key-value store under the keys the newer screens use ("loginState", "userId", "userName",
 * "userHead", "userDesc", "token", "userInfo", "level", "applyType"...). The Context parameters
 * are the callers' forms; the store needs none. The entitlements are the server's "qualifications"
 * list (loaded by AppUtils), kept under "dkbdvip-" (cleared on log-out); nothing here grants one.
 */
public class UserUtils {

    // ---------------------------------------------------------------- log-in and user

    public static boolean isLogin(Context context) {
        // Defaults to false, so a new install or a cleared store reads as logged out;
        // entitlements() also returns nothing until this is true.
        return MmkvStore.getBoolean("loginState", false);
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    public static void setLoggedIn(boolean loggedIn, Context context) {
        // Writes only the flag; user id, token and profile keys are stored by their own setters.
        MmkvStore.putBoolean(loggedIn, "loginState");
    }

    public static String getUserId(Context context) {
        // Defaults to "", and saveEntitlements appends this value to its flag keys, so set it
        // before saving entitlements.
        return MmkvStore.getString("userId", "");
    }

    public static void setUserId(String userId, Context context) {
        MmkvStore.putString(userId, "userId");
    }

    public static String getUserName(Context context) {
        return MmkvStore.getString("userName", "");
    }

    public static void setUserName(String name, Context context) {
        MmkvStore.putString(name, "userName");
    }

    public static void saveUserName(String name, Context context) {
        setUserName(name, context);
    }

    /** The avatar URL; "" when there is none. */
    public static String getUserPic(Context context) {
        return MmkvStore.getString("userHead", "");
    }

    public static String getUserHead(Context context) {
        return getUserPic(context);
    }

    public static void setUserHead(String head, Context context) {
        // null becomes "" here and in saveUserDesc; the other setters pass their value through
        // unchanged.
        MmkvStore.putString(head == null ? "" : head, "userHead");
    }

    public static void saveUserPic(String head, Context context) {
        setUserHead(head, context);
    }

    public static String getUserDesc(Context context) {
        return MmkvStore.getString("userDesc", "");
    }

    public static void saveUserDesc(String desc, Context context) {
        MmkvStore.putString(desc == null ? "" : desc, "userDesc");
    }

    public static void setUserPhone(String phone, Context context) {
        // Phone and token are stored as given; this class has no getter for either.
        MmkvStore.putString(phone, "userPhone");
    }

    public static void setToken(String token, Context context) {
        MmkvStore.putString(token, "token");
    }

    public static void saveUserInfo(String json, Context context) {
        MmkvStore.putString(json, "userInfo");
    }

    public static void saveUserInfoJson(String json, Context context) {
        saveUserInfo(json, context);
    }

    // ---------------------------------------------------------------- chosen course

    /** The stored level ("1" MS level one, "2" WPS level one, ... "18"). */
    private static String level() {
        // The default is "1", so with no chosen level every level-based method acts as level 1.
        return MmkvStore.getString("level", "1");
    }

    public static int getLevel(Context context) {
        // A non-numeric stored level falls back to 1.
        return toInt(level(), 1);
    }

    /** The level code sent as "softwareType" (the mapping of BaseLiveActivity.getLevelCode). */
    public static String getLevelCode(Context context) {
        // Example: level "14" gives "6" and level "5" gives "3"; levels 9 to 11, 13 and 15 to 18
        // give "", which getSoftwareType turns into 0.
        switch (level()) {
            case "1":
            case "12":
                return "1";
            case "2":
            case "8":
                return "2";
            case "3":
                return "5";
            case "4":
            case "14":
                return "6";
            case "5":
                return "3";
            case "6":
                return "4";
            case "7":
                return "7";
            default:
                return "";
        }
    }

    public static int getSoftwareType(Context context) {
        // 0 for unmapped levels, so the level checks then look for entitlements whose softwareType
        // is 0.
        return toInt(getLevelCode(context), 0);
    }

    /** 1 = MS Office, 2 = WPS (levels "2" and "8"). */
    public static int getOfficeType(Context context) {
        String level = level();
        // Only levels "2" and "8" count as WPS; every other level, unmapped ones included, counts
        // as MS Office.
        return "2".equals(level) || "8".equals(level) ? 2 : 1;
    }

    public static int getExamType(Context context) {
        return getOfficeType(context);
    }

    /** The apply type's code: 1 for "1", 2 for "4", 3 for "9", else 0. */
    public static int getUserType(Context context) {
        // An unset apply type reads as "1" and so gives 1; any value other than the three listed
        // gives 0.
        switch (MmkvStore.getString("applyType", "1")) {
            case "1":
                return 1;
            case "4":
                return 2;
            case "9":
                return 3;
            default:
                return 0;
        }
    }

    /** The course type a course page opens on: the apply type's code, 1 when none. */
    public static int getDefaultCourseType(Context context) {
        // Example: apply type "7" gives 0 from getUserType, which is raised to 1 here.
        return Math.max(1, getUserType(context));
    }

    // ---------------------------------------------------------------- distribution channel

    /** The channel the app was built for (manifest meta-data "UMENG_CHANNEL"), "" when none. */
    public static String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; numeric meta-data values come back
            // as numbers, hence String.valueOf rather than a cast.
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getChannel(Context context) {
        // A non-numeric channel name gives 0.
        return toInt(getChannelCode(context), 0);
    }

    /** 1: the app-store link is offered; 0: not. */
    public static int getMarketLinkFlag(Context context) {
        return MmkvStore.getInt("marketLink", 0);
    }

    public static boolean isMarketLinkHidden(Context context) {
        // Any value but 1, the default 0 included, hides the link.
        return getMarketLinkFlag(context) != 1;
    }

    public static int getPublicCourseFlag(Context context) {
        return MmkvStore.getInt("publicCourseFlag", 0);
    }

    public static void setPublicCourseFlag(int flag, Context context) {
        MmkvStore.putInt(flag, "publicCourseFlag");
    }

    // ---------------------------------------------------------------- entitlements

    /** Key of the entitlement list (cleared on log-out by SetUpActivity). */
    private static final String VIP_KEY = "dkbdvip-";

    /**
     * Stores the granted list, and the per-product flags the course pages read
     * ("VideoVip"/"ExcelVip"/"WordVip"/"PPTVip" + user id for product types 2, 5, 4 and 6).
     */
    public static void saveEntitlements(List<VipBean> list) {
        // A null list is saved as an empty one, which also sets all four flags to false.
        List<VipBean> granted = list == null ? new ArrayList<>() : list;
        MmkvStore.putString(JsonUtils.toJson(granted), VIP_KEY);
        // The flag keys end with the user id read at this moment, so setUserId must run first;
        // with no id the keys are bare, e.g. "VideoVip".
        String userId = MmkvStore.getString("userId", "");
        // The flags skip rows already expired at save time but are not recomputed later, unlike
        // entitlements(), which checks expiry on every read.
        MmkvStore.putBoolean(hasProductType(granted, 2), "VideoVip" + userId);
        MmkvStore.putBoolean(hasProductType(granted, 5), "ExcelVip" + userId);
        MmkvStore.putBoolean(hasProductType(granted, 4), "WordVip" + userId);
        MmkvStore.putBoolean(hasProductType(granted, 6), "PPTVip" + userId);
    }

    /** The granted entitlements still in force (none when logged out). */
    public static List<VipBean> entitlements() {
        List<VipBean> out = new ArrayList<>();
        // Logged out means no entitlements, even if a list is still stored.
        if (!MmkvStore.getBoolean("loginState", false)) {
            return out;
        }
        // The stored JSON is parsed anew on every call, and each row is kept only while it is
        // unexpired.
        for (VipBean bean : JsonUtils.jsonToList(MmkvStore.getString(VIP_KEY, ""), VipBean.class)) {
            if (!expired(bean)) {
                out.add(bean);
            }
        }
        return out;
    }

    private static boolean expired(VipBean bean) {
        String until = bean.getOutOfTime();
        // An empty outOfTime never expires. Otherwise the row expires once its parsed time is
        // before now; a time parsed to 0 or less is always before now and so counts as expired.
        return !TextUtils.isEmpty(until) && CommonUtils.parseDateToMillis(until, "") < System.currentTimeMillis();
    }

    /**
     * Matches on product type alone, ignoring softwareType, and stops at the first unexpired
     * match.
     */
    private static boolean hasProductType(List<VipBean> list, int type) {
        for (VipBean bean : list) {
            if (bean.getType() == type && !expired(bean)) {
                return true;
            }
        }
        return false;
    }

    /** The entitlement to the course of this type for this software (level code), or null. */
    public static VipBean findEntitlement(int type, int softwareType) {
        // Both type and softwareType must match; with duplicates, the first stored row wins.
        for (VipBean bean : entitlements()) {
            if (bean.getType() == type && bean.getSoftwareType() == softwareType) {
                return bean;
            }
        }
        return null;
    }

    public static boolean holds(int type, int softwareType) {
        // True exactly when findEntitlement finds a row, so it inherits the log-in and expiry
        // filtering.
        return findEntitlement(type, softwareType) != null;
    }

    /** Whether any course of this software (level code) is held. */
    public static boolean holdsSoftware(int softwareType) {
        // Any product type counts; only the software must match.
        for (VipBean bean : entitlements()) {
            if (bean.getSoftwareType() == softwareType) {
                return true;
            }
        }
        return false;
    }

    /** Whether a course of this product type is held, for any software. */
    public static boolean ownsProductType(int type) {
        // Filters by log-in and expiry first, so a logged-out user owns nothing.
        return hasProductType(entitlements(), type);
    }

    public static boolean isVip(Context context) {
        // Uses the current level's code, so switching level can change the answer without any new
        // purchase.
        return holdsSoftware(getSoftwareType(context));
    }

    public static boolean isMember(Context context) {
        return isVip(context);
    }

    /** Paid mode: the server limits what non-buyers may practise ("isLimit"). */
    public static boolean isChargeMode(Context context) {
        // Defaults to false when never stored.
        return MmkvStore.getBoolean("isLimit", false);
    }

    public static boolean isCourseVip(Context context, int type) {
        // Example: level "3" maps to software 5, so isCourseVip(context, 9) asks for a row with
        // type 9 and softwareType 5.
        return holds(type, getSoftwareType(context));
    }

    public static boolean isVipOfType(Context context, int type) {
        return isCourseVip(context, type);
    }

    public static boolean isSoftwareVip(Context context, int softwareType) {
        return holdsSoftware(softwareType);
    }

    /** The question-bank course (type 7, as OrderPracticeActivity sells it). */
    public static boolean isQuestionVip(Context context) {
        return isCourseVip(context, 7);
    }

    /** The system course (type 9). */
    public static boolean isSystemVip(Context context) {
        return isCourseVip(context, 9);
    }

    /** The point videos by product type: comprehensive 2, Excel 5, Word 4, PPT 6. */
    public static boolean isComprehensiveVip(Context context) {
        return ownsProductType(2);
    }

    public static boolean isExcelVip(Context context) {
        return ownsProductType(5);
    }

    public static boolean isWordVip(Context context) {
        return ownsProductType(4);
    }

    public static boolean isPptVip(Context context) {
        return ownsProductType(6);
    }

    /**
     * Unlike the level-based checks, these four has*CourseAccess methods accept their product type
     * for any software.
     */
    public static boolean hasBasicCourseAccess(Context context) {
        return isComprehensiveVip(context);
    }

    public static boolean hasExcelCourseAccess(Context context) {
        return isExcelVip(context);
    }

    public static boolean hasWordCourseAccess(Context context) {
        return isWordVip(context);
    }

    public static boolean hasPptCourseAccess(Context context) {
        return isPptVip(context);
    }

    /**
     * These four ignore product type: any entitlement for the current level's software grants
     * them.
     */
    public static boolean hasVideoAccess(Context context) {
        return isVip(context);
    }

    public static boolean hasCourseAccess(Context context) {
        return isVip(context);
    }

    public static boolean isCoursePurchased(Context context) {
        return isVip(context);
    }

    public static boolean isVideoPurchased(Context context) {
        return isVip(context);
    }

    public static boolean isVipType1(Context context) {
        // The isVipType and hasBoughtType methods all go through isCourseVip, so each also needs
        // the current level's software.
        return isCourseVip(context, 1);
    }

    public static boolean isVipType2(Context context) {
        return isCourseVip(context, 2);
    }

    public static boolean isVipType3(Context context) {
        return isCourseVip(context, 3);
    }

    public static boolean isVipType4(Context context) {
        return isCourseVip(context, 4);
    }

    public static boolean isVipType5(Context context) {
        return isCourseVip(context, 5);
    }

    public static boolean isVipType6(Context context) {
        return isCourseVip(context, 6);
    }

    public static boolean isVipType8(Context context) {
        return isCourseVip(context, 8);
    }

    public static boolean isVipType9(Context context) {
        return isCourseVip(context, 9);
    }

    public static boolean hasBoughtType(Context context, int type) {
        return isCourseVip(context, type);
    }

    public static boolean hasBoughtType1(Context context) {
        return hasBoughtType(context, 1);
    }

    public static boolean hasBoughtType2(Context context) {
        return hasBoughtType(context, 2);
    }

    public static boolean hasBoughtType3(Context context) {
        return hasBoughtType(context, 3);
    }

    public static boolean hasBoughtType4(Context context) {
        return hasBoughtType(context, 4);
    }

    public static boolean hasBoughtType5(Context context) {
        return hasBoughtType(context, 5);
    }

    public static boolean hasBoughtType6(Context context) {
        return hasBoughtType(context, 6);
    }

    public static boolean hasBoughtType7(Context context, int softwareType) {
        // Type 7 alone takes an explicit software code instead of the current level.
        return holds(7, softwareType);
    }

    public static boolean hasBoughtType8(Context context) {
        return hasBoughtType(context, 8);
    }

    public static boolean hasBoughtType9(Context context) {
        return hasBoughtType(context, 9);
    }

    /**
     * The raw stored list as last seen by isVipUpdated; it is static, so every caller in the
     * process shares it.
     */
    private static String lastSeenVip;

    /** Whether the entitlements differ from those seen at the previous call. */
    public static boolean isVipUpdated(Context context) {
        // Reads the raw key, so a change shows even when logged out. The first call returns true
        // because nothing has been seen yet, and a second caller misses a change the first has
        // already consumed.
        String now = MmkvStore.getString("dkbdvip-", "");
        boolean changed = lastSeenVip == null || !lastSeenVip.equals(now);
        lastSeenVip = now;
        return changed;
    }

    /** Past-paper analyses are for buyers. */
    public static boolean isHideAnalysis(Context context) {
        // Buyers are judged by isVip, that is, by the current level's software.
        return !isVip(context);
    }

    // ---------------------------------------------------------------- practice settings

    public static boolean isAutoNext(Context context) {
        // Both practice toggles default to true when never set.
        return MmkvStore.getBoolean("autoNext", true);
    }

    public static boolean isAutoSaveError(Context context) {
        return MmkvStore.getBoolean("autoSaveError", true);
    }

    public static void setNormalMode(Context context, boolean normal) {
        MmkvStore.putBoolean(normal, "normalMode");
    }

    /** The rating prompt is on ("isShowGood") ... */
    public static boolean needComment(Context context) {
        return MmkvStore.getBoolean("isShowGood", false);
    }

    /** ... and the user has already rated ("isClick"). */
    public static boolean isCommented(Context context) {
        return MmkvStore.getBoolean("isClick", false);
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so only an explicitly stored false marks a later launch.
        return MmkvStore.getBoolean("isFirst", true);
    }

    public static boolean hasAgreedPolicy(Context context) {
        return MmkvStore.getBoolean("isAgree", false);
    }

    public static int getStudyDays(Context context) {
        return MmkvStore.getInt("learningDays", 0);
    }

    public static void saveStudyDays(int days, Context context) {
        MmkvStore.putInt(days, "learningDays");
    }

    /** Seconds studied in the current paper session. */
    public static int getStudyTime(Context context) {
        return MmkvStore.getInt("studyTime", 0);
    }

    /** The exam countdown notice (HTML), or null. */
    public static String getStudyTip(Context context) {
        // Unlike the other string getters, the default here is null, so callers must check for it.
        return MmkvStore.getString("notice", null);
    }

    // ---------------------------------------------------------------- activation codes

    /** The code the server's settings hand out ("receiveMaterial"). */
    public static String getActivationCode(Context context) {
        return MmkvStore.getString("receiveMaterial", "");
    }

    public static String getSavedActivationCode(Context context) {
        // Kept apart from the server's code under "savedActivationCode"; it stays "" until
        // saveActivationCode runs.
        return MmkvStore.getString("savedActivationCode", "");
    }

    public static void saveActivationCode(Context context, String code) {
        MmkvStore.putString(code, "savedActivationCode");
    }

    // ---------------------------------------------------------------- cached data

    public static void saveComputerList(Context context, String json) {
        // The JSON is stored unchanged; getComputerList parses it on each read.
        MmkvStore.putString(json, "computerData");
    }

    /** Never null; empty when nothing is cached. */
    public static List<Computer> getComputerList(Context context) {
        return JsonUtils.jsonToList(MmkvStore.getString("computerData", ""), Computer.class);
    }

    public static void saveLiveCourse(String json, Context context) {
        MmkvStore.putString(json, "liveCourseData");
    }

    public static String getLiveCourseJson(Context context) {
        // Raw JSON, "" when nothing is cached.
        return MmkvStore.getString("liveCourseData", "");
    }

    public static String readCourseCache(Context context) {
        return getLiveCourseJson(context);
    }

    public static void savePaperJson(String json, Context context) {
        MmkvStore.putString(json, "paperJson");
    }

    /** The product cached by the exercise screen, or null. */
    public static Product getProduct(Context context) {
        String json = MmkvStore.getString("productInfo", "");
        // An empty cache returns null without calling the parser.
        return TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, Product.class);
    }

    /** The last mock-exam result of an office type: score and seconds used. */
    public static void saveExamRecord(int score, Context context, int officeType, int seconds) {
        // Example: score 85 in 1200 s for office type 2 stores "85,1200" under "examRecord2"; each
        // save replaces the previous one.
        MmkvStore.putString(score + "," + seconds, "examRecord" + officeType);
    }

    /** Where each video was left, per user type. */
    public static void saveVideoTimes(Context context, List<?> times, int userType) {
        // The list is stored as JSON under a key such as "videoTimes1" for user type 1.
        MmkvStore.putString(JsonUtils.toJson(times), "videoTimes" + userType);
    }

    public static int getLinkOpenCount(Context context) {
        return MmkvStore.getInt("linkOpenCount", 0);
    }

    public static void setLinkOpenCount(int count, Context context) {
        MmkvStore.putInt(count, "linkOpenCount");
    }

    private static int toInt(String text, int fallback) {
        try {
            // Trims first, so " 6 " gives 6; null, "" or "6a" throw and give the fallback.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
