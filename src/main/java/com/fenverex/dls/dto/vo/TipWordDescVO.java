package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Preset question topics shown as tips in the AI pages.
 */
public class TipWordDescVO extends BaseVO {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * One tip: title, the question text (context), its category and icon resource, and whether it is shown.
     */
    public static class BodyBean {

        private String title;
        private String context;
        private String category;
        private int iconUrl;
        private boolean show;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(int iconUrl) {
            this.iconUrl = iconUrl;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
