/*
 * Lists rows of BodyData under BaseVO; each row holds string fields for an id, a name, a state, a
 * creation time, an analysis result, and an id and a name for an Excel file and a Word file.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class CaseListDataVo extends BaseVO {
    private List<BodyData> body;

    public List<BodyData> getBody() {
        return body;
    }

    public void setBody(List<BodyData> body) {
        this.body = body;
    }

    /**
     * An inner class rather than a static one: each BodyData is tied to an enclosing
     * CaseListDataVo, its constructor implicitly takes that outer instance, and outside code
     * creates rows with outer.new BodyData().
     */
    public class BodyData{
        private String analysisResult;
        /**
         * Kept as a String, so sorting or comparing by time requires parsing, and this class fixes
         * no format.
         */
        private String createTime;
        /**
         * excelFileId and excelFileName are set separately and nothing keeps them paired; the same
         * holds for wordFileId and wordFileName.
         */
        private String excelFileId;
        private String excelFileName;
        private String id;
        private String name;
        private String state;
        private String wordFileId;
        private String wordFileName;

        public String getAnalysisResult() {
            return analysisResult;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExcelFileId() {
            return excelFileId;
        }

        public String getExcelFileName() {
            return excelFileName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getWordFileId() {
            return wordFileId;
        }

        public String getWordFileName() {
            return wordFileName;
        }

        public void setAnalysisResult(String analysisResult) {
            this.analysisResult = analysisResult;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExcelFileId(String excelFileId) {
            this.excelFileId = excelFileId;
        }

        public void setExcelFileName(String excelFileName) {
            this.excelFileName = excelFileName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setWordFileId(String wordFileId) {
            this.wordFileId = wordFileId;
        }

        public void setWordFileName(String wordFileName) {
            this.wordFileName = wordFileName;
        }
    }
}
