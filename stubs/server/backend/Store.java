// Stand-in for the app's backend: the in-memory records of the replacement server, with its seed data.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server stores: accounts, sessions, catalogue, orders, community, promotion and
 * configuration. Records are Gson JsonObjects; replies are copies of them with computed fields added.
 */
class Store {
    static final long DAY = 24L * 3600 * 1000;

    final String root;
    final long started = System.currentTimeMillis();
    private int nextId = 1000;

    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final List<JsonObject> products = new ArrayList<>();
    final Map<Integer, JsonObject> lessons = new LinkedHashMap<>();
    final List<JsonObject> freeLives = new ArrayList<>();
    final List<JsonObject> appointments = new ArrayList<>();
    final List<JsonObject> groups = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> couponTemplates = new ArrayList<>();
    final List<JsonObject> userCoupons = new ArrayList<>();
    final List<JsonObject> evaluations = new ArrayList<>();
    final List<JsonObject> achievements = new ArrayList<>();
    final Map<String, JsonObject> practiceCounts = new HashMap<>();
    final List<JsonObject> studyRecords = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> replies = new ArrayList<>();
    final List<JsonObject> videos = new ArrayList<>();
    /** "userId|shape|type|target" -> on; shape A (topics, topic comments) or B (videos, follows, video comments). */
    final Map<String, Boolean> likes = new HashMap<>();
    final List<JsonObject> commissions = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final Map<Integer, JsonObject> alipayAccounts = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, String> wechatTokens = new HashMap<>();
    final Set<String> wechatCodes = new HashSet<>();
    final Map<Integer, String> rongTokens = new HashMap<>();

    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> indexAds = new ArrayList<>();
    final Map<String, JsonObject> links = new LinkedHashMap<>();
    final List<JsonObject> linkLists = new ArrayList<>();
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> computers = new ArrayList<>();
    final List<JsonObject> practiceGroups = new ArrayList<>();
    final List<JsonObject> operations = new ArrayList<>();
    final List<JsonObject> choiceGroups = new ArrayList<>();
    final List<JsonObject> problemGroups = new ArrayList<>();
    final List<JsonObject> examVideos = new ArrayList<>();
    final List<JsonObject> examInfos = new ArrayList<>();
    JsonObject setting;
    JsonObject recommend;
    JsonObject videoLimit;
    JsonObject passRateText;
    JsonObject shareRedPacket;

    Store(String root) {
        this.root = root;
        seed();
    }

    int newId() {
        return ++nextId;
    }

    // ---- small JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.add((String) kv[i], el(kv[i + 1]));
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            a.add(el(x));
        }
        return a;
    }

    static String s(JsonObject j, String key) {
        JsonElement e = j == null ? null : j.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject j, String key) {
        String v = s(j, key);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject j, String key) {
        try {
            return Double.parseDouble(s(j, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    String now() {
        return time(System.currentTimeMillis());
    }

    static JsonObject byId(List<JsonObject> list, String key, Object id) {
        String want = String.valueOf(id);
        for (JsonObject j : list) {
            if (s(j, key).equals(want)) {
                return j;
            }
        }
        return null;
    }

    JsonObject user(int userId) {
        return byId(users, "userId", userId);
    }

    String img(String name) {
        return root + "img/" + name + ".png";
    }

    String media(String name) {
        return root + "media/" + name + ".mp4";
    }

    // ---- likes / collects / follows ----

    boolean liked(Integer userId, String shape, int type, Object target) {
        return userId != null && Boolean.TRUE.equals(likes.get(userId + "|" + shape + "|" + type + "|" + target));
    }

    int likeCount(String shape, int type, Object target) {
        String tail = "|" + shape + "|" + type + "|" + target;
        int n = 0;
        for (Map.Entry<String, Boolean> e : likes.entrySet()) {
            if (e.getValue() && e.getKey().endsWith(tail) && e.getKey().indexOf('|') == e.getKey().length() - tail.length()) {
                n++;
            }
        }
        return n;
    }

    // ---- seed ----

    private JsonObject addUser(int id, String phone, String name, String habit, int inviterId, long age) {
        JsonObject u = o("userId", id, "phone", phone, "password", md5("123456"), "habit", habit, "name", name,
                "pic", img("avatar" + id), "desc", "备考计算机一级", "sex", 1, "mac", "", "inviterId", inviterId,
                "deleted", false, "createMillis", started - age, "createTime", time(started - age));
        users.add(u);
        return u;
    }

    private JsonObject addProduct(int id, String name, int applyType, int softwareType, int type, int menuType,
                                  double sum, double price, int saleType) {
        JsonObject p = o("id", id, "pid", id, "productId", id, "name", name, "applyType", applyType,
                "softwareType", softwareType, "type", type, "menuType", menuType, "sum", money(sum),
                "price", money(price), "cover", img("course" + id), "label", arr(), "classHour", 12,
                "restriction", 0, "restrictNum", saleType == 2 ? 3 : 0, "num", 0, "teacherName", "陈老师", "teacherPic", img("teacher1"),
                "evaluate", "5.0", "isDiscounts", saleType > 0 ? 2 : 1, "discountId", 0, "saleType", saleType,
                "isPublic", sum == 0 ? 1 : 0, "isComputer", 0, "unit", 1, "deadline", 365,
                "startTime", time(started - DAY), "stopTime", time(started + 3 * DAY),
                "datumUrl", root + "page/datum" + id + ".html", "datumCode", "k" + (1000 + id),
                "videoCover", img("course" + id), "videoUrl", media("intro" + id),
                "courseDetailImg", img("detail" + id), "payDesc", "购买后一年内可反复观看",
                "payUrl", root + "page/pay.html", "androidPayWay", saleType == 2 ? 2 : 1, "course", arr(),
                "teacherInfo", arr(o("pic", img("teacher1"), "name", "陈老师", "digest", "Word/WPS 文字讲师",
                        "score", "4.9", "num", 1200, "teachingTime", "8年", "desc", "讲授计算机一级考试八年"),
                        o("pic", img("teacher2"), "name", "刘老师", "digest", "Excel 讲师", "score", "4.8",
                                "num", 980, "teachingTime", "6年", "desc", "擅长函数与图表")));
        products.add(p);
        return p;
    }

    private void videoChapters(JsonObject p, String... titles) {
        JsonArray course = p.getAsJsonArray("course");
        int n = 0;
        for (String t : titles) {
            JsonArray videos = new JsonArray();
            for (String part : new String[]{"讲解", "实操"}) {
                n++;
                videos.add(o("title", t + " · " + part, "content", t + part + "视频", "minute", 10 + n,
                        "url", "p" + s(p, "id") + "v" + n, "bzurl", media("p" + s(p, "id") + "v" + n), "jeepType", 1));
            }
            course.add(o("title", t, "content", t + "的考点讲解", "minute", 20 + n, "videoList", videos));
        }
    }

    private void liveChapter(JsonObject p, String title, int... lessonIds) {
        JsonArray list = new JsonArray();
        for (int id : lessonIds) {
            list.add(lessons.get(id));
        }
        p.getAsJsonArray("course").add(o("title", title, "timeStr", time(started).substring(0, 10), "isLive", 1,
                "liveList", list));
    }

    private void addLesson(int id, String title, int isLive, long at) {
        lessons.put(id, o("id", id, "title", title, "name", "陈老师", "pic", img("teacher1"),
                "digest", title + "，直播讲解与答疑", "timeStr", time(at), "liveDate", time(at).substring(0, 10),
                "isLive", isLive, "videoUrl", isLive == 2 ? media("lesson" + id) : "", "roomNum", String.valueOf(20000 + id),
                "roomNum2", String.valueOf(40000 + id), "isFullScreen", 1));
    }

    private void seed() {
        long t = started;
        addUser(1, "13800000001", "小王", "跑步", 0, 30 * DAY);
        addUser(2, "13800000002", "小李", "游泳", 1, 20 * DAY);
        addUser(3, "13800000003", "小张", "篮球", 1, 10 * DAY);

        addLesson(101, "Windows 基础与文件管理", 2, t - 2 * DAY);
        addLesson(102, "Word 文档排版", 1, t + DAY);
        addLesson(103, "Excel 公式与函数", 1, t + 2 * DAY);
        addLesson(104, "WPS 文字排版", 2, t - DAY);
        addLesson(105, "WPS 表格函数", 1, t + 2 * DAY);

        JsonObject p1 = addProduct(1, "计算机一级 MS Office 直播全程班", 1, 0, 1, 13, 199, 399, 1);
        p1.add("label", arr("直播", "含题库"));
        p1.addProperty("restrictNum", 200);
        liveChapter(p1, "第一章 基础操作", 101, 102);
        liveChapter(p1, "第二章 电子表格", 103);
        JsonObject p2 = addProduct(2, "计算机一级 WPS 直播全程班", 1, 0, 2, 13, 179, 359, 2);
        p2.add("label", arr("直播", "拼团"));
        liveChapter(p2, "第一章 WPS 文字", 104);
        liveChapter(p2, "第二章 WPS 表格", 105);
        videoChapters(addProduct(3, "MS Office 一级考前冲刺视频课", 1, 1, 3, 2, 99, 199, 1), "Word 高频考点", "Excel 高频考点");
        videoChapters(addProduct(4, "WPS 一级考前冲刺视频课", 1, 2, 3, 2, 89, 179, 0), "WPS 文字高频考点", "WPS 表格高频考点");
        videoChapters(addProduct(5, "Office 零基础公开课", 1, 0, 5, 3, 0, 0, 0), "认识 Office", "第一份文档");
        liveChapter(addProduct(6, "WPS 零基础公开课", 1, 0, 6, 3, 0, 0, 0), "认识 WPS", 104, 105);
        videoChapters(addProduct(7, "Excel 函数技巧课", 100, 100, -1, 4, 59, 99, 0), "查找函数", "统计函数");
        videoChapters(addProduct(8, "PPT 设计技巧课", 100, 100, -2, 4, 59, 99, 0), "版式设计", "动画与切换");
        videoChapters(addProduct(9, "Word 排版实战", 8, 5, 1, 5, 49, 99, 1), "长文档排版", "邮件合并");
        videoChapters(addProduct(10, "Excel 数据透视实战", 8, 5, 2, 5, 69, 129, 2), "数据透视表", "数据透视图");
        JsonObject p11 = addProduct(11, "计算机一级题库会员", 1, 0, 8, 6, 29, 59, 0);
        p11.addProperty("isComputer", 10);
        videoChapters(addProduct(12, "Word 专项视频课", 1, 0, 4, 2, 39, 79, 0), "字符与段落", "表格与图片");
        addProduct(13, "计算机一级选择题精讲课", 1, 0, 7, 7, 29, 59, 0);
        addProduct(14, "MS Office 一级结课督学计划", 1, 1, 9, 5, 99, 199, 0).addProperty("courseStatus", 20);
        addProduct(15, "WPS 一级结课督学计划", 1, 2, 9, 5, 99, 199, 0).addProperty("courseStatus", 21);
        addProduct(16, "一级免费直播公开课", 1, 0, 0, 3, 0, 0, 0);
        liveChapter(addProduct(17, "计算机一级全程班", 1, 0, 20, 9, 299, 599, 0), "全程直播", 101, 102, 103);

        freeLives.add(o("id", 1, "type", 1, "title", "一级 Word 高频考点直播", "liveDate", time(t + DAY).substring(0, 10),
                "liveTime", "19:30-21:00", "liveStatus", 1, "jeepType", 1, "videoUrl", "", "teacherName", "陈老师",
                "teacherPic", img("teacher1"), "teacherPortrait", img("teacher1"), "cover", img("live1"),
                "roomNum", "30001", "attentionNum", 35, "name", "陈老师", "pic", img("live1"), "digest", "Word 排版题逐个讲透",
                "isCloseLive", 0));
        freeLives.add(o("id", 2, "type", 1, "title", "Excel 函数速成", "liveDate", time(t - DAY).substring(0, 10),
                "liveTime", "19:30-21:00", "liveStatus", 2, "jeepType", 1, "videoUrl", media("free2"), "teacherName", "刘老师",
                "teacherPic", img("teacher2"), "teacherPortrait", img("teacher2"), "cover", img("live2"),
                "roomNum", "30002", "attentionNum", 52, "name", "刘老师", "pic", img("live2"), "digest", "常考函数一次学会",
                "isCloseLive", 0));
        freeLives.add(o("id", 3, "type", 1, "title", "PPT 动画考点", "liveDate", time(t).substring(0, 10),
                "liveTime", "20:00-21:00", "liveStatus", 5, "jeepType", 1, "videoUrl", media("free3"), "teacherName", "陈老师",
                "teacherPic", img("teacher1"), "teacherPortrait", img("teacher1"), "cover", img("live3"),
                "roomNum", "30003", "attentionNum", 18, "name", "陈老师", "pic", img("live3"), "digest", "动画与切换效果",
                "isCloseLive", 0));
        appointments.add(o("userId", 2, "liveId", 1, "createTime", time(t - DAY)));

        groups.add(o("id", 1, "productId", 2, "commanderId", 2, "members", arr(2), "needed", 3, "orderId", "",
                "createTime", time(t - DAY), "stopTime", time(t + 2 * DAY)));
        groups.add(o("id", 2, "productId", 2, "commanderId", 3, "members", arr(3), "needed", 3, "orderId", "",
                "createTime", time(t - DAY / 2), "stopTime", time(t + 2 * DAY)));

        couponTemplates.add(o("id", 1, "name", "新人立减券", "desc", "全部课程可用", "money", "20", "type", 1,
                "applyType", 1, "softwareType", 0, "pids", arr(), "stopTime", time(t + 30 * DAY)));
        couponTemplates.add(o("id", 2, "name", "直播课专享券", "desc", "直播全程班可用", "money", "30", "type", 6,
                "applyType", 1, "softwareType", 0, "pids", arr(1, 2), "stopTime", time(t + 30 * DAY)));
        couponTemplates.add(o("id", 3, "name", "技巧课体验券", "desc", "技巧课可用", "money", "10", "type", 1,
                "applyType", 100, "softwareType", 0, "pids", arr(7, 8), "stopTime", time(t - DAY)));
        userCoupons.add(o("id", 1, "userId", 1, "couponId", 1, "statusType", 1, "createTime", time(t - 5 * DAY)));
        userCoupons.add(o("id", 2, "userId", 1, "couponId", 2, "statusType", 1, "createTime", time(t - 5 * DAY)));
        userCoupons.add(o("id", 3, "userId", 1, "couponId", 3, "statusType", 1, "createTime", time(t - 5 * DAY)));

        String[][] evals = {{"2", "1", "直播讲得很细，跟着做题很快上手"}, {"3", "1", "老师答疑及时"},
                {"2", "3", "冲刺课重点很清楚"}, {"3", "3", "Excel 部分讲得好"}, {"2", "7", "VLOOKUP 终于会用了"},
                {"3", "7", "技巧实用"}};
        for (String[] e : evals) {
            JsonObject p = byId(products, "id", e[1]);
            evaluations.add(o("id", newId(), "userId", Integer.parseInt(e[0]), "applyType", s(p, "applyType"),
                    "softwareType", s(p, "softwareType"), "type", s(p, "type"), "content", e[2], "evaluate", "5",
                    "createTime", time(t - DAY)));
        }

        achievements.add(o("userId", 1, "applyType", "1", "softwareType", "1", "type", "2", "score", 85, "time", 3600,
                "degreeCompletion", "", "num", 0, "isPass", 0, "createTime", time(t - 3 * DAY)));
        achievements.add(o("userId", 1, "applyType", "1", "softwareType", "1", "type", "2", "score", 55, "time", 4200,
                "degreeCompletion", "", "num", 0, "isPass", 1, "createTime", time(t - 2 * DAY)));
        achievements.add(o("userId", 2, "applyType", "1", "softwareType", "1", "type", "2", "score", 92, "time", 3000,
                "degreeCompletion", "", "num", 0, "isPass", 0, "createTime", time(t - 2 * DAY)));

        topics.add(o("id", 1, "userId", 2, "applyType", "1", "type", 1, "stateType", 1,
                "content", "Word 里的目录怎么自动生成？考试要求用标题样式。", "img", arr(img("topic1")), "url", "", "urlImg", "",
                "urlTitle", "", "exposureNum", 12, "createTime", time(t - 2 * DAY)));
        topics.add(o("id", 2, "userId", 3, "applyType", "1", "type", 1, "stateType", 1,
                "content", "今天 Excel 模拟考了 92 分，函数题全对！", "img", arr(), "url", "", "urlImg", "", "urlTitle", "",
                "exposureNum", 30, "createTime", time(t - DAY)));
        topics.add(o("id", 3, "userId", 1, "applyType", "1", "type", 2, "stateType", 3, "content", "考试报名须知",
                "img", arr(), "url", root + "page/exam-notice.html", "urlImg", img("notice"), "urlTitle", "一级考试报名须知",
                "exposureNum", 8, "createTime", time(t - DAY / 2)));
        topics.add(o("id", 4, "userId", 1, "applyType", "1", "type", 1, "stateType", 1,
                "content", "打卡第 30 天，选择题错题本清空了", "img", arr(img("topic4")), "url", "", "urlImg", "", "urlTitle", "",
                "exposureNum", 5, "createTime", time(t - DAY / 4)));
        comments.add(o("id", 11, "kind", "topic", "node", 1, "userId", 1, "content", "先给标题套样式，再在引用里插入自动目录",
                "createTime", time(t - DAY)));
        comments.add(o("id", 12, "kind", "topic", "node", 1, "userId", 3, "content", "同问，谢谢分享", "createTime", time(t - DAY)));
        comments.add(o("id", 13, "kind", "video", "node", 1, "userId", 1, "content", "Ctrl+E 太好用了", "createTime", time(t - DAY)));
        comments.add(o("id", 14, "kind", "video", "node", 1, "userId", 3, "content", "学到了", "createTime", time(t - DAY)));
        replies.add(o("id", 1, "commentId", 11, "fromUser", 2, "toUser", 1, "replyId", 11, "replyType", 1,
                "content", "试了，可以了！", "createTime", time(t - DAY / 2)));
        replies.add(o("id", 2, "commentId", 11, "fromUser", 1, "toUser", 2, "replyId", 11, "replyType", 1,
                "content", "不客气", "createTime", time(t - DAY / 3)));

        videos.add(o("id", 1, "userId", 2, "type", 1, "desc", "Ctrl+E 快速填充，一秒拆分姓名电话", "videoCover", img("video1"),
                "videoUrl", media("short1"), "createTime", time(t - 3 * DAY)));
        videos.add(o("id", 2, "userId", 2, "type", 1, "desc", "一键生成 Word 目录", "videoCover", img("video2"),
                "videoUrl", media("short2"), "createTime", time(t - 2 * DAY)));
        videos.add(o("id", 3, "userId", 3, "type", 2, "desc", "PPT 平滑切换做出动画感", "videoCover", img("video3"),
                "videoUrl", media("short3"), "createTime", time(t - DAY)));
        likes.put("1|A|3|1", true);
        likes.put("2|A|3|2", true);
        likes.put("3|A|3|1", true);
        likes.put("2|A|2|11", true);
        likes.put("1|B|1|1", true);
        likes.put("1|B|1|3", true);
        likes.put("1|B|3|2", true);
        likes.put("3|B|3|1", true);

        setting = o("id", 228, "mode", 1, "isOpenComent", 1, "isOpenAd", 1, "commentRate", "3",
                "shareUrl", root + "share.html", "isTaobao", 1, "officialName", "一级 Office 考试助手",
                "isCheck", 0, "isComputer", 1, "isLimit", 1, "isShowComputerAlert", 1, "jeepType", 1, "money", 0, "times", 3);
        String[][] linkSeed = {{"5", "二级 MS Office 考试大纲"}, {"9", "一级 WPS 考试大纲"}, {"16", "二级 C 语言考试大纲"},
                {"32", "二级 Python 考试大纲"}, {"33", "二级 WPS 考试大纲"}, {"35", "一级 Photoshop 考试大纲"},
                {"37", "一级网络安全素质考试大纲"}, {"38", "二级 Java 考试大纲"}, {"39", "三级网络技术考试大纲"}, {"40", "四级网络工程师考试大纲"},
                {"11", "成绩查询"}, {"12", "证书查询"}, {"13", "报名查询"}, {"14", "准考证打印"}, {"20", "免费资料领取"},
                {"21", "公开课学习群"}, {"22", "免费模拟机房"}, {"23", "历年真题讲解说明"}, {"24", "Word 免费课", "8"},
                {"25", "Excel 免费课", "8"}, {"26", "MS Office 入门视频", "8"}, {"27", "WPS 入门视频", "8"}, {"28", "备考攻略"},
                {"29", "报考指南"}};
        for (String[] l : linkSeed) {
            boolean video = l.length > 2;
            links.put(l[0], o("id", Integer.parseInt(l[0]), "title", l[1],
                    "url", video ? media("link" + l[0]) : root + "page/link" + l[0] + ".html", "nativeType", video ? 8 : 1,
                    "jeepType", 1, "cover", img("link" + l[0]), "exposureNum", 0));
        }
        String[][] listSeed = {{"7", "一级 Office 备考攻略"}, {"7", "WPS 与 MS Office 怎么选"}, {"8", "考前一周复习计划"},
                {"8", "选择题易错点汇总"}};
        for (String[] l : listSeed) {
            int id = newId();
            linkLists.add(o("id", id, "type", l[0], "applyType", "1", "title", l[1], "url", root + "page/article" + id + ".html",
                    "cover", img("article" + id), "exposureNum", 0));
        }
        for (int type : new int[]{1, 3, 4}) {
            for (int k = 1; k <= 2; k++) {
                banners.add(o("type", type, "img", img("banner" + type + k), "url", root + "page/banner" + type + k + ".html",
                        "isNative", 2, "isFullScreen", 0, "applyType", 1, "softwareType", 0, "courseType", k, "menuType", 13));
            }
        }
        indexAds.add(o("type", 1, "imgUrl", img("ad1"), "url", root + "page/ad1.html", "locationType", 1,
                "uniqueCode", "ad-1", "isFullScreen", 0, "applyType", 1, "softwareType", 0, "courseType", 1, "menuType", 13));
        for (int type : new int[]{2, 15, 14, 12, 13, 17, 18}) {    // the carousel: a course, then the pages its actions open
            indexAds.add(o("type", type, "imgUrl", img("ad" + type), "url", root + "page/ad" + type + ".html", "locationType", 2,
                    "uniqueCode", "ad-" + type, "isFullScreen", 0, "applyType", 1, "softwareType", 0, "courseType", 2, "menuType", 13));
        }
        for (int location : new int[]{17, 18}) {    // the gift pack and featured pages: one ad each at their own location
            indexAds.add(o("type", 3, "imgUrl", img("ad-page" + location), "url", root + "page/ad-page" + location + ".html",
                    "locationType", location, "uniqueCode", "ad-page-" + location, "isFullScreen", 0, "applyType", 1, "softwareType", 0));
        }
        customers.add(o("type", 2, "codeUrl", img("qq-group"), "qqstr", "一级 Office 学习群 612345678", "qqKey", "onems-qq-key",
                "jeepType", 1, "wechatUrl", root + "page/wechat.html", "applyType", 1, "qq", "612345678", "name", "学习群"));
        customers.add(o("type", 15, "codeUrl", img("wechat-qr"), "qqstr", "", "qqKey", "", "jeepType", 2,
                "wechatUrl", root + "page/wechat.html", "applyType", 1, "qq", "", "name", "班主任微信"));
        computers.add(o("type", 1, "downloadUrl", "612345678", "code", "", "videoUrl", "", "name", "答疑 QQ 群"));
        computers.add(o("type", 2, "downloadUrl", root + "page/office2016.html", "code", "ab12",
                "videoUrl", media("install-office"), "name", "Office 2016 安装包"));
        computers.add(o("type", 2, "downloadUrl", root + "page/wps2019.html", "code", "cd34",
                "videoUrl", media("install-wps"), "name", "WPS 2019 安装包"));
        for (String[] g : new String[][]{{"Word 实操", "目录", "页眉页脚"}, {"Excel 实操", "排序筛选", "图表"}}) {
            JsonArray list = new JsonArray();
            for (int k = 1; k < g.length; k++) {
                int id = newId();
                list.add(o("id", id, "name", g[k], "imgUrl", img("practice" + id), "num", 0, "videoUrl", media("practice" + id),
                        "isFullScreen", 0));
            }
            practiceGroups.add(o("name", g[0], "practiceVideoList", list));
        }
        String[] opTitles = {"Word 操作题", "Excel 操作题", "PPT 操作题"};
        for (int type = 1; type <= 3; type++) {
            for (int sort = 1; sort <= 3; sort++) {
                operations.add(o("type", type, "sort", sort, "jeepType", sort == 3 ? "" : "1",
                        "url", sort == 2 ? "op" + type + "a#op" + type + "b" : "op" + type + sort,
                        "title", opTitles[type - 1] + " 第" + sort + "讲", "videoUrl", sort == 3 ? "" : media("op" + type + sort),
                        "nativeType", 1));
            }
        }
        choiceGroups.add(o("title", "计算机基础知识", "emphasisVoList", arr(
                o("emphasis", "进制转换", "minutes", 12, "video", media("choice1")),
                o("emphasis", "计算机组成", "minutes", 15, "video", media("choice2")))));
        choiceGroups.add(o("title", "网络与信息安全", "emphasisVoList", arr(
                o("emphasis", "IP 地址与域名", "minutes", 10, "video", media("choice3")),
                o("emphasis", "病毒与防护", "minutes", 8, "video", media("choice4")))));
        // keyed by the question bank's title types: a question's knowledge images and video, and a lesson's practice
        String[][] problems = {{"1", "计算机基础", "101 计算机基础知识", "102 计算机系统", "103 网络与安全基础"},
                {"1", "Office 应用", "1001 Word 文字处理", "2001 Excel 电子表格", "3001 PowerPoint 演示文稿"},
                {"2", "公共基础知识", "141 数据结构与算法", "142 程序设计基础", "143 软件工程基础", "144 数据库设计基础", "5001 计算机系统"}};
        for (String[] g : problems) {
            JsonArray list = new JsonArray();
            for (int k = 2; k < g.length; k++) {
                String id = g[k].split(" ", 2)[0];
                list.add(o("content", g[k].split(" ", 2)[1], "minute", 9, "url", media("problem" + id), "bzurl", media("problem" + id),
                        "knowledgeUrl", img("know" + id) + ";" + img("know" + id + "b"), "selectId", Integer.parseInt(id)));
            }
            problemGroups.add(o("type", g[0], "title", g[1], "videoList", list));
        }
        for (int paper = 1; paper <= 2; paper++) {
            for (int type = 1; type <= 2; type++) {
                int id = newId();
                examVideos.add(o("id", id, "paper", paper, "type", type, "videoUrl", media("exam" + id),
                        "title", "第" + paper + "套真题 " + (type == 1 ? "选择题" : "操作题") + "讲解"));
            }
        }
        examInfos.add(o("applyType", "1", "img", img("exam-info"), "courseName", "一级 Office 免费体验课", "freeNum", 3,
                "type", 3, "menuType", 2, "num", 6, "yatiInfo", "1#2#3",
                "study", o("title", "学习路线", "course", arr(o("title", "选择题", "url", media("study1")),
                        o("title", "操作题", "url", media("study2")))).toString()));
        recommend = o("title", "免费机房", "content", "<p>一级 Office 模拟机房，免费练习</p>",
                "desc", "<p>添加老师微信领取机房账号</p>", "url", root + "page/free-computer.html", "wechat", "onems-teacher");
        videoLimit = o("selectLimitNum", 30, "videoLimitNum", 5, "mode", 1, "selectLimit", 1);
        passRateText = o("hint", "按模考成绩统计", "titleOne", "模考数据", "titleTwo", "备考建议",
                "contentTwoList", arr("每天练一套操作题", "选择题重点看计算机基础", "考前做两次全真模考"));
        shareRedPacket = o("oneInviteMoney", "5", "twoInviteMoney", "3", "threeInviteMoney", "1", "passiveInviteMoney", "2");
    }
}
