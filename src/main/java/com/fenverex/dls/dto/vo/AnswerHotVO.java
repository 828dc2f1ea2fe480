/*
 * Wraps a paged list of strings in a BaseVO response: body holds a DataBean whose pages is an int
 * reading 0 until set and whose resultList is a string list that starts null.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class AnswerHotVO extends BaseVO {
    private DataBean body;

    public DataBean getBody() {
        return body;
    }

    public void setBody(DataBean body) {
        this.body = body;
    }

    public static class DataBean {
        private int pages;
        private List<String> resultList;

        public int getPages() {
            return pages;
        }

        public List<String> getResultList() {
            return resultList;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setResultList(List<String> resultList) {
            this.resultList = resultList;
        }
    }
}
