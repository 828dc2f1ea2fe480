package com.fenverex.dls.dto.vo;

/**
 * Paging info shared by the search result bodies: the query's id (for "load more") and the total hit count.
 */
public class SearchCommonVO {

    private String queryId;
    private int totalCount;

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
