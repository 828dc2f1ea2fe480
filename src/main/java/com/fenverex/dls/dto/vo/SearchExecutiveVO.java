/*
 * Three nested plain data holders: SearchExecutiveVO extends BaseVO and carries one BodyData,
 * BodyData extends SearchCommonVO and adds a list of ItemBean rows, and each ItemBean is one flat
 * record. Every setter stores its argument as given and every getter returns that same reference,
 * so nothing is copied, defaulted or checked on the way in or out.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class SearchExecutiveVO extends BaseVO {

    /**
     * Null until setBody runs; check it before calling getBody().getData().
     */
    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData extends SearchCommonVO{
        /**
         * setData keeps the caller's list itself, and null stays null rather than becoming an
         * empty list.
         */
        private List<ItemBean> data;

        public List<ItemBean> getData() {
            return data;
        }

        public void setData(List<ItemBean> data) {
            this.data = data;
        }

        public static class ItemBean {
            private String content;
            private String forwardUrl;
            private String id;
            /**
             * The field is isCollect, but the accessors isCollect() and setCollect name a bean
             * property collect; mapping that reads fields uses the key isCollect, mapping that
             * goes through accessors uses collect.
             */
            private boolean isCollect;
            /**
             * A lowercase p followed by a capital keeps the accessors named getpDate/setpDate, as
             * with pNo and pOrganization; renaming them getPDate would make the bean property
             * PDate instead.
             */
            private String pDate;
            private String pNo;
            private String pOrganization;
            private boolean showPayPage;
            private String title;
            /**
             * Primitive, so it reads 0 when never set, which cannot be told apart from a real
             * zero.
             */
            private int totalWords;

            public String getContent() {
                return content;
            }

            public String getForwardUrl() {
                return forwardUrl;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalWords() {
                return totalWords;
            }

            public String getpDate() {
                return pDate;
            }

            public String getpNo() {
                return pNo;
            }

            public String getpOrganization() {
                return pOrganization;
            }

            public boolean isCollect() {
                return isCollect;
            }

            public boolean isShowPayPage() {
                return showPayPage;
            }

            public void setCollect(boolean collect) {
                isCollect = collect;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setForwardUrl(String forwardUrl) {
                this.forwardUrl = forwardUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setShowPayPage(boolean showPayPage) {
                this.showPayPage = showPayPage;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalWords(int totalWords) {
                this.totalWords = totalWords;
            }

            public void setpDate(String pDate) {
                this.pDate = pDate;
            }

            public void setpNo(String pNo) {
                this.pNo = pNo;
            }

            public void setpOrganization(String pOrganization) {
                this.pOrganization = pOrganization;
            }
        }
    }
}
