/*
 * Models a rule search response as a BaseVO whose body carries paging figures, per-category
 * totals, query identifiers, condition strings and a list of GroupBean result rows. Each GroupBean
 * holds one result's metadata plus two lists of AiRuleLightVO entries, highlights and
 * hideHighlights, with a hasHighlight flag stored apart from either list. Nothing here derives one
 * value from another, so totals, page counts and flags stay exactly as set, and any consistency
 * between them must come from whoever fills the object.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class AiRuleListVO extends BaseVO {
    /**
     * A single object, unlike the list bodies of AiExpertListVO and AiSkillListVO, and null until
     * setBody runs.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * caseTotal, lawNewsTotal, lawTotal and viewpointTotal are separate counters; none is
         * summed into totalCount here, so totalCount need not equal their sum.
         */
        private int caseTotal;
        /**
         * changeCondition and sourceCondition are free strings that are never parsed here.
         */
        private String changeCondition;
        /**
         * Null until set; a missing list and an empty list are distinct states that callers may
         * need to handle.
         */
        private List<GroupBean> groupItems;
        private int lawNewsTotal;
        private int lawTotal;
        private String queryId;
        private String searchSummary;
        private String sourceCondition;
        /**
         * totalCount and totalPage are independent ints; totalPage is not computed from totalCount
         * and a page size, so a caller that changes one must set the other too.
         */
        private int totalCount;
        private int totalPage;
        private int viewpointTotal;

        public int getCaseTotal() {
            return caseTotal;
        }

        public String getChangeCondition() {
            return changeCondition;
        }

        public List<GroupBean> getGroupItems() {
            return groupItems;
        }

        public int getLawNewsTotal() {
            return lawNewsTotal;
        }

        public int getLawTotal() {
            return lawTotal;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getSearchSummary() {
            return searchSummary;
        }

        public String getSourceCondition() {
            return sourceCondition;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getViewpointTotal() {
            return viewpointTotal;
        }

        public void setCaseTotal(int caseTotal) {
            this.caseTotal = caseTotal;
        }

        public void setChangeCondition(String changeCondition) {
            this.changeCondition = changeCondition;
        }

        public void setGroupItems(List<GroupBean> groupItems) {
            this.groupItems = groupItems;
        }

        public void setLawNewsTotal(int lawNewsTotal) {
            this.lawNewsTotal = lawNewsTotal;
        }

        public void setLawTotal(int lawTotal) {
            this.lawTotal = lawTotal;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setSearchSummary(String searchSummary) {
            this.searchSummary = searchSummary;
        }

        public void setSourceCondition(String sourceCondition) {
            this.sourceCondition = sourceCondition;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setViewpointTotal(int viewpointTotal) {
            this.viewpointTotal = viewpointTotal;
        }

        /**
         * One result row; object fields start null, status starts at 0, and isEnd and hasHighlight
         * start at false.
         */
        public static class GroupBean {
            private String activeDate;
            private String forwardUrl;
            /**
             * Not tied to the highlights list, so it can be true while highlights is null or
             * empty, and the reverse.
             */
            private boolean hasHighlight;
            /**
             * Two lists of the same element type kept side by side; this class does not decide
             * which one a caller renders.
             */
            private List<AiRuleLightVO> hideHighlights;
            private List<AiRuleLightVO> highlights;
            private String id;
            /**
             * A String rather than a boolean, so its values are compared as text and null is a
             * possible state.
             */
            private String isCollect;
            private String issuedNo;
            private List<String> items;
            private String levelName;
            /**
             * Text here, unlike the Long publishDate in JudgeLatestDto.
             */
            private String publishDate;
            private String publisherName;
            /**
             * Set explicitly to 0, the int default; setStatus accepts any int, because no range is
             * enforced.
             */
            private int status = 0;
            private String summary;
            /**
             * Accessed through isEnd and setEnd, so under JavaBeans naming the property is end
             * rather than isEnd.
             */
            private boolean isEnd = false;
            /**
             * timeLinessType and timelinessName differ in the case of the L and each has its own
             * accessor pair, so mixing up getTimeLinessType and getTimelinessName reads the wrong
             * field.
             */
            private String timeLinessType;
            private String timelinessName;
            private String title;

            public String getActiveDate() {
                return activeDate;
            }

            public String getForwardUrl() {
                return forwardUrl;
            }

            public List<AiRuleLightVO> getHideHighlights() {
                return hideHighlights;
            }

            public List<AiRuleLightVO> getHighlights() {
                return highlights;
            }

            public String getId() {
                return id;
            }

            public String getIsCollect() { return isCollect; }

            public String getIssuedNo() {
                return issuedNo;
            }

            public List<String> getItems() {
                return items;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getPublisherName() {
                return publisherName;
            }

            public int getStatus() {
                return status;
            }

            public String getSummary() {
                return summary;
            }

            public String getTimeLinessType() {
                return timeLinessType;
            }

            public String getTimelinessName() {
                return timelinessName;
            }

            public String getTitle() {
                return title;
            }

            public boolean isEnd() {
                return isEnd;
            }

            public boolean isHasHighlight() {
                return hasHighlight;
            }

            public void setActiveDate(String activeDate) {
                this.activeDate = activeDate;
            }

            public void setEnd(boolean end) {
                isEnd = end;
            }

            public void setForwardUrl(String forwardUrl) {
                this.forwardUrl = forwardUrl;
            }

            public void setHasHighlight(boolean hasHighlight) {
                this.hasHighlight = hasHighlight;
            }

            public void setHideHighlights(List<AiRuleLightVO> hideHighlights) {
                this.hideHighlights = hideHighlights;
            }

            public void setHighlights(List<AiRuleLightVO> highlights) {
                this.highlights = highlights;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setIssuedNo(String issuedNo) {
                this.issuedNo = issuedNo;
            }

            public void setItems(List<String> items) {
                this.items = items;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setPublisherName(String publisherName) {
                this.publisherName = publisherName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTimeLinessType(String timeLinessType) {
                this.timeLinessType = timeLinessType;
            }

            public void setTimelinessName(String timelinessName) {
                this.timelinessName = timelinessName;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
