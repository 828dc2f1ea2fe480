/*
 * Carries one author's page as a nested object. It holds the BaseVO envelope, a body with the
 * author's avatar, account name, viewpoint count and follow state, and body.viewpointList with one
 * entry per viewpoint. All accessors store and return references unchanged, so body and the lists
 * are null until set and are shared rather than copied. The follow state is a String rather than a
 * boolean, so callers must compare it as text.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * A viewpoint author's page: the author and their viewpoints.
 */
public class PointAuthorDetailVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The author (a WeChat public account); isFocusViewpoint is "0" while not followed.
     */
    public static class BodyBean {

        private String avatar;
        private String wxPublicName;
        /**
         * Held apart from viewpointList and never checked against that list's size, so the two can
         * disagree. It reads 0 when not set.
         */
        private int viewpointCount;
        /**
         * Compared as text. It is null when never set, which matches neither "0" nor any other
         * value, so callers must handle null as a separate case.
         */
        private String isFocusViewpoint;
        private List<ViewpointListBean> viewpointList;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getWxPublicName() {
            return wxPublicName;
        }

        public void setWxPublicName(String wxPublicName) {
            this.wxPublicName = wxPublicName;
        }

        public int getViewpointCount() {
            return viewpointCount;
        }

        public void setViewpointCount(int viewpointCount) {
            this.viewpointCount = viewpointCount;
        }

        public String getIsFocusViewpoint() {
            return isFocusViewpoint;
        }

        public void setIsFocusViewpoint(String isFocusViewpoint) {
            this.isFocusViewpoint = isFocusViewpoint;
        }

        public List<ViewpointListBean> getViewpointList() {
            return viewpointList;
        }

        public void setViewpointList(List<ViewpointListBean> viewpointList) {
            this.viewpointList = viewpointList;
        }

        /**
         * One viewpoint of the author; title and summary carry <font> highlight tags.
         */
        public static class ViewpointListBean {

            /**
             * The accessor names follow this field's spelling exactly, so renaming the field also
             * renames getViewpintId and setViewpintId.
             */
            private String viewpintId;
            private String title;
            private String summary;
            /**
             * Null when no pictures were set. The getter returns the stored list itself, not a
             * copy.
             */
            private List<String> picture;
            /**
             * The three counts are primitive ints and read 0 when they are not set.
             */
            private int commentCount;
            private int likeCount;
            private int forwardCount;

            public String getViewpintId() {
                return viewpintId;
            }

            public void setViewpintId(String viewpintId) {
                this.viewpintId = viewpintId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public List<String> getPicture() {
                return picture;
            }

            public void setPicture(List<String> picture) {
                this.picture = picture;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getForwardCount() {
                return forwardCount;
            }

            public void setForwardCount(int forwardCount) {
                this.forwardCount = forwardCount;
            }
        }
    }
}
