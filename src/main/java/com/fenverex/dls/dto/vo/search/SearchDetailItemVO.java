package com.fenverex.dls.dto.vo.search;

import java.util.List;

/**
 * A section of a patent or trademark detail page: type picks the row layout, with a title and either text content or name/value rows.
 */
public class SearchDetailItemVO {

    private int type;
    private String title;
    private String content;
    private List<ChildItemVO> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ChildItemVO> getData() {
        return data;
    }

    public void setData(List<ChildItemVO> data) {
        this.data = data;
    }

    /**
     * One row: name and value; picture when value is an image url.
     */
    public static class ChildItemVO {

        private String name;
        private String value;
        private boolean picture;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isPicture() {
            return picture;
        }

        public void setPicture(boolean picture) {
            this.picture = picture;
        }
    }
}
