/*
 * Envelope for a list response: SearchFileVO extends BaseVO and holds one BodyData, which extends
 * SearchCommonVO and adds a data list of ItemBean rows. Each ItemBean is a flat record that may
 * also nest its own list of SearchFileStructureVO entries. Accessors only read or assign one field
 * each, so lists are shared with the caller and unset object fields stay null.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class SearchFileVO extends BaseVO {

    private BodyData body;


    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }


    public static class BodyData extends SearchCommonVO{

        /**
         * An empty list and null are different states here, and nothing in this class turns one
         * into the other.
         */
        private List<ItemBean> data;

        public List<ItemBean> getData() {
            return data;
        }

        public void setData(List<ItemBean> data) {
            this.data = data;
        }

        /**
         * Static nested, so rows can be created without any SearchFileVO or BodyData instance.
         */
        public static class ItemBean{

            /**
             * id : 8aea6feaf1bb8feed09514d95480f3ff
             * proDate : 2020年09月17日
             * totalWords : 156
             * showPayPage : false
             * causeName : 商标权权属、侵权纠纷
             * isCollect : false
             */

            private String title;
            private String id;
            private String forwardUrl;
            /**
             * Kept as a string in whatever form the source sends; nothing here parses it, so any
             * comparison on it is textual.
             */
            private String proDate;
            private String summary;
            /**
             * Primitive, so 0 both when unset and when the source sends 0.
             */
            private int totalWords;
            private String docNo;
            private boolean showPayPage;
            /**
             * A single name per row, where SearchFileDetailVO carries a causeNames list;
             * converting between the two needs explicit code.
             */
            private String causeName;
            private String proName;
            /**
             * Field isCollect with accessors isCollect()/setCollect: field-based mapping uses the
             * key isCollect, as in the sample above, while accessor-based mapping sees a property
             * collect.
             */
            private boolean isCollect;
            /**
             * Null unless the source supplies it; iterate only after a null check.
             */
            private List<SearchFileStructureVO> structuredContents;

            public String getCauseName() {
                return causeName;
            }

            public String getDocNo() {
                return docNo;
            }

            public String getForwardUrl() {
                return forwardUrl;
            }

            public String getId() {
                return id;
            }

            public String getProDate() {
                return proDate;
            }

            public String getProName() {
                return proName;
            }

            public List<SearchFileStructureVO> getStructuredContents() {
                return structuredContents;
            }

            public String getSummary() {
                return summary;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalWords() {
                return totalWords;
            }

            public boolean isCollect() {
                return isCollect;
            }

            public boolean isShowPayPage() {
                return showPayPage;
            }

            public void setCauseName(String causeName) {
                this.causeName = causeName;
            }

            public void setCollect(boolean collect) {
                isCollect = collect;
            }

            public void setDocNo(String docNo) {
                this.docNo = docNo;
            }

            public void setForwardUrl(String forwardUrl) {
                this.forwardUrl = forwardUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setProDate(String proDate) {
                this.proDate = proDate;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public void setShowPayPage(boolean showPayPage) {
                this.showPayPage = showPayPage;
            }

            public void setStructuredContents(List<SearchFileStructureVO> structuredContents) {
                this.structuredContents = structuredContents;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalWords(int totalWords) {
                this.totalWords = totalWords;
            }
        }

    }
}
