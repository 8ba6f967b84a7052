/*
 * Holds one question: its text, options, explanation, answer, level and images. It also holds
 * per-user practice state: an error flag and time, a collect flag and time, practice and error
 * counts, a consecutive-correct count and a note. The full constructor assigns each of the twenty
 * fields. The empty constructor leaves ints at 0 and objects at null, and each setter overwrites
 * one field without checks. No method here updates the counters together, so keeping isError,
 * errorCount and correctCount consistent after an answer is left to callers.
 */
package com.dalvalia.onemsoffice.model.topic;

public class TopicExam {
    /**
     * The id is a boxed Long and can be null, while title_type, num and the counters are
     * primitives that read 0 when unset.
     */
    private Long id;
    private String title;
    /**
     * All options are kept in one string. LocalExam adds a separate list of SelectionInfo entries,
     * and nothing here keeps the two in step.
     */
    private String selection;
    private String desc;
    private String answer;
    private String level;
    private int title_type;
    private int num;
    private int isError;
    /**
     * Kept as a string, so ordering by time needs parsing by the caller.
     */
    private String errorTime;//错题更新时间
    private int isCollect;//是否已经收藏
    private String collectTime;
    private int practiceTimes;//做题次数
    private int errorCount;//错题次数
    private String note;
    private int correctCount;//连续答对次数
    private String img;
    private int type;
    private String descImg;
    /**
     * Unlike the other int fields this is a boxed Integer, so it can be null, and unboxing it to
     * int without a check throws NullPointerException.
     */
    private Integer jingXuan;


    public String getAnswer() {
        return this.answer;
    }

    public String getCollectTime() {
        return this.collectTime;
    }

    public int getCorrectCount() {
        return this.correctCount;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDescImg() {
        return this.descImg;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    public String getErrorTime() {
        return this.errorTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public int getIsError() {
        return this.isError;
    }

    public Integer getJingXuan() {
        return this.jingXuan;
    }

    public String getLevel() {
        return this.level;
    }

    public String getNote() {
        return this.note;
    }

    public int getNum() {
        return this.num;
    }

    public int getPracticeTimes() {
        return this.practiceTimes;
    }

    public String getSelection() {
        return this.selection;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTitle_type() {
        return this.title_type;
    }

    public int getType() {
        return this.type;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescImg(String descImg) {
        this.descImg = descImg;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setJingXuan(Integer jingXuan) {
        this.jingXuan = jingXuan;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPracticeTimes(int practiceTimes) {
        this.practiceTimes = practiceTimes;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parameters follow field order, with level sixth. Callers such as LocalExam must pass
     * arguments in exactly this order, because many neighbouring parameters share a type: swapping
     * title and selection, for example, would still compile.
     */
    public TopicExam(Long id, String title, String selection, String desc,
            String answer, String level, int title_type, int num, int isError,
            String errorTime, int isCollect, String collectTime, int practiceTimes,
            int errorCount, String note, int correctCount, String img, int type,
            String descImg, Integer jingXuan) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.level = level;
        this.title_type = title_type;
        this.num = num;
        this.isError = isError;
        this.errorTime = errorTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.practiceTimes = practiceTimes;
        this.errorCount = errorCount;
        this.note = note;
        this.correctCount = correctCount;
        this.img = img;
        this.type = type;
        this.descImg = descImg;
        this.jingXuan = jingXuan;
    }

    public TopicExam() {
    }
}
