/*
 * Reply with three levels: BaseVO, a BodyBean holding the list, and one ListBean per message.
 * Nothing here pages or sorts the list. An unset body or list reads as null, so a reader walking
 * from body to list must check both.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * The user's legal consultation messages.
 */
public class MyWordListVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One message; date is in millis, consultType the chosen consultation kinds.
         */
        public static class ListBean {

            /**
             * messageId is kept as text and is the only field that names the message itself.
             */
            private String messageId;
            private String name;
            private String avatar;
            private String content;
            /**
             * date is a long because millisecond counts quickly pass the int range: 2,147,483,647
             * ms is only about 24.8 days after the epoch, so an int would overflow for any real
             * date.
             */
            private long date;
            /**
             * lawyerNum starts at 0 until set.
             */
            private int lawyerNum;
            /**
             * budgetAmount is text, not a number, so any sum or comparison needs parsing first and
             * may meet values that are not numeric.
             */
            private String budgetAmount;
            /**
             * consultType holds several kinds as Strings; it is null until set, and duplicates are
             * not removed.
             */
            private List<String> consultType;

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public int getLawyerNum() {
                return lawyerNum;
            }

            public void setLawyerNum(int lawyerNum) {
                this.lawyerNum = lawyerNum;
            }

            public String getBudgetAmount() {
                return budgetAmount;
            }

            public void setBudgetAmount(String budgetAmount) {
                this.budgetAmount = budgetAmount;
            }

            public List<String> getConsultType() {
                return consultType;
            }

            public void setConsultType(List<String> consultType) {
                this.consultType = consultType;
            }
        }
    }
}
