/*
 * Models a paged case-search response: the outer object extends BaseVO and wraps one
 * CaseSearchBody, the body carries paging and sorting values, per-category totals and a list of
 * CaseSearchItem results, and each item nests keyword counts, structured detail sections, timeline
 * nodes and trial records. Every class here only holds private fields behind getters and setters
 * that read or assign, so list and object references are shared with whoever set them. The item's
 * isEnd and isCheck start explicitly at false and 0, the same values Java would give them anyway.
 */
package com.fenverex.dls.dto;

import com.fenverex.dls.dto.vo.BaseVO;

import java.util.List;

public class CaseSearchListVO extends BaseVO {

    /**
     * Null until setBody is called; getBody then returns null rather than an empty body, so
     * callers must check it before reading paging or results.
     */
    private CaseSearchBody body;

    public CaseSearchBody getBody() {
        return body;
    }

    public void setBody(CaseSearchBody body) {
        this.body = body;
    }

    /**
     * Static nested class, so a body can be built on its own without an enclosing CaseSearchListVO
     * instance.
     */
    public static class CaseSearchBody {
        /**
         * totalCount is a long while totalPage, pageNo and pageSize are int, and all four read 0
         * when never set; nothing here keeps totalPage consistent with totalCount and pageSize,
         * for example 45 hits at page size 10 give 5 pages only if the sender says so.
         */
        private long totalCount;
        private int totalPage;
        private int pageNo;
        private int pageSize;
        /**
         * Sort field and order are free strings; no value is checked or limited to a fixed set in
         * this class.
         */
        private String sortField;
        private String sortOrder;
        private String queryId;
        /**
         * The results for the current page; null until setData is called, and distinct from an
         * empty list.
         */
        private List<CaseSearchItem> data;
        /**
         * These four category totals are strings, not numbers, so a caller must parse them before
         * comparing or adding them.
         */
        private String caseTotal;// 案例
        private String viewpointTotal;// 法官观点
        private String lawNewsTotal;// 法律法规
        private String lawTotal; // 法条

        /**
         * Primitive boolean, so it reads false whenever it was never set.
         */
        private boolean changeToSearchMilvus;

        public String getCaseTotal() {
            return caseTotal;
        }

        public List<CaseSearchItem> getData() {
            return data;
        }

        public String getLawNewsTotal() {
            return lawNewsTotal;
        }

        public String getLawTotal() {
            return lawTotal;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getSortField() {
            return sortField;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        /**
         * Returns the long total, which can exceed the int range used by the page fields.
         */
        public long getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public String getViewpointTotal() {
            return viewpointTotal;
        }

        public boolean isChangeToSearchMilvus() {
            return changeToSearchMilvus;
        }

        public void setCaseTotal(String caseTotal) {
            this.caseTotal = caseTotal;
        }

        public void setChangeToSearchMilvus(boolean changeToSearchMilvus) {
            this.changeToSearchMilvus = changeToSearchMilvus;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later additions to that list
         * appear in getData.
         */
        public void setData(List<CaseSearchItem> data) {
            this.data = data;
        }

        public void setLawNewsTotal(String lawNewsTotal) {
            this.lawNewsTotal = lawNewsTotal;
        }

        public void setLawTotal(String lawTotal) {
            this.lawTotal = lawTotal;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setSortField(String sortField) {
            this.sortField = sortField;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setTotalCount(long totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setViewpointTotal(String viewpointTotal) {
            this.viewpointTotal = viewpointTotal;
        }

        /**
         * One search result; text such as title, summarys, courtThink and inFact stays in plain
         * strings, while nested lists hold its keyword counts, structured detail sections,
         * timeline nodes and trial nodes.
         */
        public static class CaseSearchItem {

            private String judgementType;
            private String summarys;
            private String title;
            private String caseType;
            private String court;
            private String courtName;
            private String courtThink;
            private String inFact;
            private String collectId;
            /**
             * isEnd is a boolean but isCheck is an int, so isCheck can hold any integer, not just
             * 0 and 1.
             */
            private boolean isEnd = false;
            private int isCheck = 0;



            private String appeal;
            private List<CaseSearchDetail> caseDetailStructurationVOList;
            private String caseNumber;
            private String cause;
            private String id;
            /**
             * judgementDate is a string; no parsing or format check happens in this class.
             */
            private String judgementDate;
            private List<KeywordFreq> keywordFreqs;
            private String leveloftria;
            private String openType;
            private String openTypeName;
            private String publishType;
            private String publishTypeName;
            /**
             * quoteLawName and quoteLawType are separate lists, and nothing here keeps their
             * lengths or positions in step.
             */
            private List<String> quoteLawName;
            private List<String> quoteLawType;
            /**
             * Primitive boolean, false when never set.
             */
            private boolean report;
            /**
             * score is a string, so ranking results by it needs a numeric conversion that this
             * class does not do.
             */
            private String score;
            private List<CaseSearchNode> timelineNodes;
            private List<CaseSearchTrial> trialNodes;

            public String getAppeal() {
                return appeal;
            }

            public List<CaseSearchDetail> getCaseDetailStructurationVOList() {
                return caseDetailStructurationVOList;
            }

            public String getCaseNumber() {
                return caseNumber;
            }

            public String getCaseType() {
                return caseType;
            }

            public String getCause() {
                return cause;
            }

            public String getCollectId() {
                return collectId;
            }

            public String getCourt() {
                return court;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getCourtThink() {
                return courtThink;
            }

            public String getId() {
                return id;
            }

            public String getInFact() {
                return inFact;
            }

            public String getJudgementDate() {
                return judgementDate;
            }

            public String getJudgementType() {
                return judgementType;
            }

            public List<KeywordFreq> getKeywordFreqs() {
                return keywordFreqs;
            }

            public String getLeveloftria() {
                return leveloftria;
            }

            public String getOpenType() {
                return openType;
            }

            public String getOpenTypeName() {
                return openTypeName;
            }

            public String getPublishType() {
                return publishType;
            }

            public String getPublishTypeName() {
                return publishTypeName;
            }

            public List<String> getQuoteLawName() {
                return quoteLawName;
            }

            public List<String> getQuoteLawType() {
                return quoteLawType;
            }

            public String getScore() {
                return score;
            }

            public String getSummarys() {
                return summarys;
            }

            public List<CaseSearchNode> getTimelineNodes() {
                return timelineNodes;
            }

            public String getTitle() {
                return title;
            }

            public List<CaseSearchTrial> getTrialNodes() {
                return trialNodes;
            }

            /**
             * Despite the is prefix, this getter returns the int value of isCheck, which starts at
             * 0.
             */
            public int isCheck() {
                return isCheck;
            }

            public boolean isEnd() {
                return isEnd;
            }

            public boolean isReport() {
                return report;
            }

            public void setAppeal(String appeal) {
                this.appeal = appeal;
            }

            public void setCaseDetailStructurationVOList(List<CaseSearchDetail> caseDetailStructurationVOList) {
                this.caseDetailStructurationVOList = caseDetailStructurationVOList;
            }

            public void setCaseNumber(String caseNumber) {
                this.caseNumber = caseNumber;
            }

            public void setCaseType(String caseType) {
                this.caseType = caseType;
            }

            public void setCause(String cause) {
                this.cause = cause;
            }

            /**
             * Accepts any int and writes it to isCheck unchanged; the setter name drops the is
             * prefix, so a lookup for setIsCheck finds nothing.
             */
            public void setCheck(int check) {
                isCheck = check;
            }

            public void setCollectId(String collectId) {
                this.collectId = collectId;
            }

            public void setCourt(String court) {
                this.court = court;
            }

            public void setCourtName(String courtName) {
                this.courtName = courtName;
            }

            public void setCourtThink(String courtThink) {
                this.courtThink = courtThink;
            }

            /**
             * Writes isEnd; like setCheck, its name drops the is prefix of the field.
             */
            public void setEnd(boolean end) {
                isEnd = end;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInFact(String inFact) {
                this.inFact = inFact;
            }

            public void setJudgementDate(String judgementDate) {
                this.judgementDate = judgementDate;
            }

            public void setJudgementType(String judgementType) {
                this.judgementType = judgementType;
            }

            /**
             * Keeps the given list by reference, so later changes to that list show through
             * getKeywordFreqs.
             */
            public void setKeywordFreqs(List<KeywordFreq> keywordFreqs) {
                this.keywordFreqs = keywordFreqs;
            }

            public void setLeveloftria(String leveloftria) {
                this.leveloftria = leveloftria;
            }

            public void setOpenType(String openType) {
                this.openType = openType;
            }

            public void setOpenTypeName(String openTypeName) {
                this.openTypeName = openTypeName;
            }

            public void setPublishType(String publishType) {
                this.publishType = publishType;
            }

            public void setPublishTypeName(String publishTypeName) {
                this.publishTypeName = publishTypeName;
            }

            public void setQuoteLawName(List<String> quoteLawName) {
                this.quoteLawName = quoteLawName;
            }

            public void setQuoteLawType(List<String> quoteLawType) {
                this.quoteLawType = quoteLawType;
            }

            public void setReport(boolean report) {
                this.report = report;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSummarys(String summarys) {
                this.summarys = summarys;
            }

            /**
             * Keeps the caller's list and its order as given; nothing here sorts the nodes by
             * date.
             */
            public void setTimelineNodes(List<CaseSearchNode> timelineNodes) {
                this.timelineNodes = timelineNodes;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Stores the trial list by reference, unsorted, the same way as setTimelineNodes.
             */
            public void setTrialNodes(List<CaseSearchTrial> trialNodes) {
                this.trialNodes = trialNodes;
            }

            /**
             * Pairs a keyword with an int count; count reads 0 if never set.
             */
            public static class KeywordFreq {

                private int count;
                private String keyword;
                public int getCount() {
                    return count;
                }

                public String getKeyword() {
                    return keyword;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }
            }
            /**
             * One trial record holding case id, case number, date, judge state and ruling, all
             * plain strings with no format checks.
             */
            public static class CaseSearchTrial {

                private String caseId;
                private String caseNumber;
                private String date;
                private String judgeState;
                private String ruling;

                public String getCaseId() {
                    return caseId;
                }

                public String getCaseNumber() {
                    return caseNumber;
                }

                public String getDate() {
                    return date;
                }

                public String getJudgeState() {
                    return judgeState;
                }

                public String getRuling() {
                    return ruling;
                }

                public void setCaseId(String caseId) {
                    this.caseId = caseId;
                }

                public void setCaseNumber(String caseNumber) {
                    this.caseNumber = caseNumber;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setJudgeState(String judgeState) {
                    this.judgeState = judgeState;
                }

                public void setRuling(String ruling) {
                    this.ruling = ruling;
                }
            }
            /**
             * A timeline entry pairing a date string with a text string; the date is not parsed.
             */
            public static class CaseSearchNode {
                private String date;
                private String text;
                public String getDate() {
                    return date;
                }

                public String getText() {
                    return text;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
            /**
             * Pairs a label string with a text string; the two are set independently and may be
             * null.
             */
            public static class CaseSearchDetail {

                private String label;
                private String text;
                public String getLabel() {
                    return label;
                }

                public String getText() {
                    return text;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

        }
    }
}
