/*
 * Carries a list of rule rows as the body of a BaseVO response. Each BodyBean pairs display text
 * and an icon link with a finish flag, and every accessor just reads or writes one field.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class NewScoreDetailVo extends BaseVO{
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Non-static inner class, so each row needs an enclosing NewScoreDetailVo instance to be
     * created.
     */
    public class BodyBean {
        private String briefDesc;
        /**
         * The only non-String field; it is false until set and is read through isFinishStatus.
         */
        private boolean finishStatus;
        private String iconUrl;
        private String operateName;
        /**
         * Points are kept as text, not a number; no parsing happens here, so any arithmetic needs
         * conversion by the caller, and a non-numeric value only fails at that point.
         */
        private String pointsStr;
        private String ruleDesc;
        private String ruleName;
        /**
         * Kept as a String, so checks on it are text comparisons.
         */
        private String ruleType;

        public String getBriefDesc() {
            return briefDesc;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getOperateName() {
            return operateName;
        }

        public String getPointsStr() {
            return pointsStr;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleType() {
            return ruleType;
        }

        public boolean isFinishStatus() {
            return finishStatus;
        }

        public void setBriefDesc(String briefDesc) {
            this.briefDesc = briefDesc;
        }

        public void setFinishStatus(boolean finishStatus) {
            this.finishStatus = finishStatus;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public void setPointsStr(String pointsStr) {
            this.pointsStr = pointsStr;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }
    }
}
