/*
 * Returns a set of boolean flags as the body of a BaseVO response. BodyBean is a static nested
 * class with only boolean fields, each read through an is-prefixed getter and written by a plain
 * setter.
 */
package com.fenverex.dls.dto.vo;

public class NewUserDialogVo extends BaseVO {
    /**
     * Null until set, so a missing body differs from one whose flags are all false.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built without an outer instance. Every field is a primitive
     * boolean defaulting to false, so an unset flag reads the same as an explicit false.
     */
    public static class BodyBean {
        private boolean aiQueryFlag;
        private boolean buttonFlag;
        private boolean caseFlag;
        private boolean contractFlag;
        private boolean firstFlag;
        private boolean firstSuccessFlag;
        private boolean lawFlag;
        /**
         * success sits beside the flags with no link to them in code; setting one never changes
         * another.
         */
        private boolean success;

        public boolean isAiQueryFlag() {
            return aiQueryFlag;
        }

        public boolean isButtonFlag() {
            return buttonFlag;
        }

        public boolean isCaseFlag() {
            return caseFlag;
        }

        public boolean isContractFlag() {
            return contractFlag;
        }

        public boolean isFirstFlag() {
            return firstFlag;
        }

        public boolean isFirstSuccessFlag() {
            return firstSuccessFlag;
        }

        public boolean isLawFlag() {
            return lawFlag;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setAiQueryFlag(boolean aiQueryFlag) {
            this.aiQueryFlag = aiQueryFlag;
        }

        public void setButtonFlag(boolean buttonFlag) {
            this.buttonFlag = buttonFlag;
        }

        public void setCaseFlag(boolean caseFlag) {
            this.caseFlag = caseFlag;
        }

        public void setContractFlag(boolean contractFlag) {
            this.contractFlag = contractFlag;
        }

        public void setFirstFlag(boolean firstFlag) {
            this.firstFlag = firstFlag;
        }

        public void setFirstSuccessFlag(boolean firstSuccessFlag) {
            this.firstSuccessFlag = firstSuccessFlag;
        }

        public void setLawFlag(boolean lawFlag) {
            this.lawFlag = lawFlag;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
