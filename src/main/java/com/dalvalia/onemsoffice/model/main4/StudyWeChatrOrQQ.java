/*
 * Holds a group entry: type and jeepType ints plus qqKey, qqstr, codeUrl and wechatUrl strings,
 * all read-only.
 */
package com.dalvalia.onemsoffice.model.main4;

/**
 * A WeChat or QQ study group to join.
 */
public class StudyWeChatrOrQQ {
    private int type;
    private int jeepType;
    /**
     * qqKey and qqstr are separate strings; the class does not say which one a caller should use.
     */
    private String qqKey;
    private String qqstr;
    private String codeUrl;
    private String wechatUrl;

    public int getType() {
        return type;
    }

    public int getJeepType() {
        return jeepType;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getQqstr() {
        return qqstr;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }
}
