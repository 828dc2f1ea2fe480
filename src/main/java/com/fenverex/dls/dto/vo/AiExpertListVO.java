/*
 * Carries a list of expert entries as the body of a BaseVO response. Each BodyBean holds the
 * entry's names, description, input tip, an icon as both an int and a URL, a sort value and a
 * check flag. Only plain field reads and writes happen here.
 */
package com.fenverex.dls.dto.vo;

import java.io.Serializable;
import java.util.List;

public class AiExpertListVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Serializable, so a single entry can go through Java serialization on its own, apart from the
     * enclosing list.
     */
    public static class BodyBean implements Serializable {

        private String expertDescription;
        private int expertIcon;
        private String expertIconUrl;
        private String expertInputTip;
        private String expertName;
        private String expertShowName;
        /**
         * expertSort is stored as given; nothing here orders the body list by it.
         */
        private int expertSort;
        /**
         * check is a primitive flag that defaults to false, and setCheck is the only method in
         * this class that changes it.
         */
        private boolean check;

        public String getExpertDescription() {
            return expertDescription;
        }

        public int getExpertIcon() {
            return expertIcon;
        }

        public String getExpertIconUrl() {
            return expertIconUrl;
        }

        public String getExpertInputTip() {
            return expertInputTip;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertShowName() {
            return expertShowName;
        }

        public int getExpertSort() {
            return expertSort;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setExpertDescription(String expertDescription) {
            this.expertDescription = expertDescription;
        }

        public void setExpertIcon(int expertIcon) {
            this.expertIcon = expertIcon;
        }

        public void setExpertIconUrl(String expertIconUrl) {
            this.expertIconUrl = expertIconUrl;
        }

        public void setExpertInputTip(String expertInputTip) {
            this.expertInputTip = expertInputTip;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public void setExpertShowName(String expertShowName) {
            this.expertShowName = expertShowName;
        }

        public void setExpertSort(int expertSort) {
            this.expertSort = expertSort;
        }
    }
}
