/*
 * Returns the detail of one item under body: id, title, content, publish date, link and picture
 * URLs for the item and for its forwarded target, a summary, a category and whether it is
 * collected. Every field is a string except the collected flag, and each accessor reads or writes
 * a single field without conversion.
 */
package com.fenverex.dls.dto.vo;

public class DynamicItemDetailVO extends BaseVO {
    public static class BodyData {
        private String id;
        private String title;
        private String content;
        /**
         * Kept as a string, so no date parsing or format check happens here.
         */
        private String publishDate;
        /**
         * forwardUrl and forwardPictureUrl sit beside pictureUrl as separate fields; setting one
         * leaves the others null.
         */
        private String forwardUrl;
        private String forwardPictureUrl;
        private String pictureUrl;
        private String summary;
        private String category;
        /**
         * Exposed as getIsCollect/setIsCollect rather than isCollect/setCollect, so under
         * JavaBeans naming the property is isCollect; renaming these accessors changes that name.
         */
        private boolean isCollect;

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public String getForwardPictureUrl() {
            return forwardPictureUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public String getId() {
            return id;
        }

        public boolean getIsCollect() {
            return isCollect;
        }

        public void setIsCollect( boolean collect ) {
            isCollect = collect;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setCategory( String category ) {
            this.category = category;
        }

        public void setContent( String content ) {
            this.content = content;
        }

        public void setForwardPictureUrl( String forwardPictureUrl ) {
            this.forwardPictureUrl = forwardPictureUrl;
        }

        public void setForwardUrl( String forwardUrl ) {
            this.forwardUrl = forwardUrl;
        }

        public void setId( String id ) {
            this.id = id;
        }


        public void setPictureUrl( String pictureUrl ) {
            this.pictureUrl = pictureUrl;
        }

        public void setPublishDate( String publishDate ) {
            this.publishDate = publishDate;
        }

        public void setSummary( String summary ) {
            this.summary = summary;
        }

        public void setTitle( String title ) {
            this.title = title;
        }
    }

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody( BodyData body ) {
        this.body = body;
    }
}
