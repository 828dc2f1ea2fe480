/*
 * Holds one law's full view inside a body, with the outer class extending BaseVO. BodyBean keeps
 * the law's scalar fields next to four lists: catalogue ItemsBean entries, LegislationListBean
 * steps that each nest DecisionBean entries, LawTimeOutVO entries for the timeliness basis, and
 * RelatedModelsVO entries from the delv package. The classes only store and return values, so
 * every list and nested object can be null when absent.
 */
package com.fenverex.dls.dto.vo;

import com.fenverex.dls.dto.delv.RelatedModelsVO;
import java.util.List;

/**
 * A law in detail.
 */
public class WisdomLawDetailVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The law: level, timeliness (with the laws it rests on), dates, publisher, catalogue items, legislation history, related documents and the reader's collect / licence state.
     */
    public static class BodyBean {

        /**
         * title and levelName are plain strings; levelName has no id field beside it.
         */
        private String title;
        private String levelName;
        private String timelinessName;
        /**
         * timelinessInvalid is a primitive boolean kept beside the string timelinessName. The
         * class does not derive one from the other, and timelinessInvalid reads false when unset.
         */
        private boolean timelinessInvalid;
        /**
         * publishDate and activeDate are the strings given; nothing here parses or compares them.
         */
        private String publishDate;
        private String activeDate;
        private String publisherName;
        private String forwardUrl;
        /**
         * isCollect is a string here, as in the case views, not a boolean.
         */
        private String isCollect;
        /**
         * This is the same LicenseInfoBean type that WisdomCaseDetailVO's body uses, but here it
         * is held directly on the law's BodyBean rather than beside a separate detail object.
         */
        private LicenseInfoBean licenseInfo;
        private List<ItemsBean> items;
        private List<LegislationListBean> legislationList;
        /**
         * The element types LawTimeOutVO and RelatedModelsVO come from outside this file, the
         * latter by import from the delv package, so changes to those classes also reshape this
         * response.
         */
        private List<LawTimeOutVO> timelinessBasisList;
        private List<RelatedModelsVO> relatedModels;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getTimelinessName() {
            return timelinessName;
        }

        public void setTimelinessName(String timelinessName) {
            this.timelinessName = timelinessName;
        }

        public boolean isTimelinessInvalid() {
            return timelinessInvalid;
        }

        public void setTimelinessInvalid(boolean timelinessInvalid) {
            this.timelinessInvalid = timelinessInvalid;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public String getPublisherName() {
            return publisherName;
        }

        public void setPublisherName(String publisherName) {
            this.publisherName = publisherName;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public LicenseInfoBean getLicenseInfo() {
            return licenseInfo;
        }

        public void setLicenseInfo(LicenseInfoBean licenseInfo) {
            this.licenseInfo = licenseInfo;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<LegislationListBean> getLegislationList() {
            return legislationList;
        }

        public void setLegislationList(List<LegislationListBean> legislationList) {
            this.legislationList = legislationList;
        }

        public List<LawTimeOutVO> getTimelinessBasisList() {
            return timelinessBasisList;
        }

        public void setTimelinessBasisList(List<LawTimeOutVO> timelinessBasisList) {
            this.timelinessBasisList = timelinessBasisList;
        }

        public List<RelatedModelsVO> getRelatedModels() {
            return relatedModels;
        }

        public void setRelatedModels(List<RelatedModelsVO> relatedModels) {
            this.relatedModels = relatedModels;
        }

        /**
         * One catalogue entry: a name and text with a numeric level.
         */
        public static class ItemsBean {

            /**
             * level is a primitive int, so an item without one reads 0. The list itself is flat,
             * with no child items, so level is the only nesting information it carries.
             */
            private int level;
            private String name;
            private String text;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * One step of the law's legislation history and the decisions it made.
         */
        public static class LegislationListBean {

            /**
             * id, date and title are strings. date is not parsed, so the order of the steps is the
             * order given, not a date order.
             */
            private String id;
            private String date;
            private String title;
            /**
             * This is a list despite its singular name, and it is null until set.
             */
            private List<DecisionBean> decision;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<DecisionBean> getDecision() {
                return decision;
            }

            public void setDecision(List<DecisionBean> decision) {
                this.decision = decision;
            }
        }

        /**
         * A decision made at that step: a law, opened by id.
         */
        public static class DecisionBean {

            /**
             * DecisionBean has the same id and title shape as the step that holds it, but no date
             * and no nested list.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
