/*
 * Read-only holder of a commission summary: three amounts plus a list of purchase rows, each row
 * giving a buyer's picture, nickname, course name, amount and purchase time. Every value, money
 * included, is kept as the text the server sent, so callers parse or format it themselves. There
 * are no setters, so the fields are only ever filled from outside the class's own code.
 */
package com.dalvalia.onemsoffice.model.tuiguang.tuiguangprofitdetail;

import java.util.List;

/**
 * Commission details and the purchases they come from.
 */
public class TuiguangProfitDetailBean {
    private String sumMoney;
    private String totalpayamount;
    private String unbalancedAmount;
    private List<CourseListBean> courseList;

    public String getSumMoney() {
        return sumMoney;
    }

    public String getTotalpayamount() {
        return totalpayamount;
    }

    public String getUnbalancedAmount() {
        return unbalancedAmount;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /**
     * One purchase.
     */
    public static class CourseListBean {
        private String imgUrl;
        private String nickName;
        private String courseName;
        private String money;
        private String buyTime;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getMoney() {
            return money;
        }

        public String getBuyTime() {
            return buyTime;
        }
    }
}
