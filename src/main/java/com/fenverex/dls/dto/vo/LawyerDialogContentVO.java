/*
 * Adds a body with a consult type code, a text content and an amount of money on top of BaseVO.
 */
package com.fenverex.dls.dto.vo;

public class LawyerDialogContentVO extends BaseVO{

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData{
        /**
         * Primitive, so an unset consult type reads as 0 rather than null.
         */
        private int consultType;
        private String content;
        /**
         * A long that defaults to 0; no unit or sign rule is applied here.
         */
        private long money;

        public int getConsultType() {
            return consultType;
        }

        public String getContent() {
            return content;
        }

        public long getMoney() {
            return money;
        }

        public void setConsultType(int consultType) {
            this.consultType = consultType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMoney(long money) {
            this.money = money;
        }
    }

}
