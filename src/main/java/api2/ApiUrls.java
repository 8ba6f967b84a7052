/*
 * Holds the backend's addresses as constants, all built once, when the class loads, from ROOT. The
 * service paths end in a slash so endpoint paths can be appended to them. The html and mp4 entries
 * are full addresses of single resources.
 */
package api2;

/**
 * Base URLs of the backend. Every one derives from one root, the system property "onems.server"
 * (default: this machine), so the app can be pointed at any server.
 */
public class ApiUrls {
    /**
     * Read only once, at class load, so setting the property later changes nothing. The value must
     * end in a slash, because every other constant appends straight onto it.
     */
    public static final String ROOT = System.getProperty("onems.server", "http://localhost:8080/");

    /**
     * baseUrl, BASE_URL and productUrl are all exactly ROOT. customDataUrl and customUrl both
     * resolve to the same custom/ path.
     */
    public static final String baseUrl = ROOT;
    public static final String BASE_URL = ROOT;
    public static final String productUrl = ROOT;
    public static final String userUrl = ROOT + "user/";
    public static final String publicUrl = ROOT + "public/";
    public static final String examUrl = ROOT + "exam/";
    public static final String validateMessageUrl = ROOT + "captcha/";
    public static final String freeStateUrl = ROOT + "free/";
    public static final String customDataUrl = ROOT + "custom/";
    public static final String customUrl = ROOT + "custom/";
    public static final String discountUrl = ROOT + "discount/";
    public static final String qiniuUrl = ROOT + "qiniu/";
    public static final String subjectUrl = ROOT + "subject/";
    public static final String shareHtmlUrl = ROOT + "share.html";
    public static final String informationHtmlUrl = ROOT + "information.html";
    public static final String examOutlineUrl = ROOT + "outline.html";
    public static final String introVideoMsUrl = ROOT + "files/intro_ms.mp4";
    public static final String introVideoWpsUrl = ROOT + "files/intro_wps.mp4";
    public static final String strategyVideoMsUrl = ROOT + "files/strategy_ms.mp4";
    public static final String strategyVideoWpsUrl = ROOT + "files/strategy_wps.mp4";
}
