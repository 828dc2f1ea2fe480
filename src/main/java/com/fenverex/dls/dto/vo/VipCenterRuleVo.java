/*
 * Envelope whose body is a list of CenterRuleBean entries, each three strings: a name, a
 * description and pointsStr.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class VipCenterRuleVo extends BaseVO {
    private List<CenterRuleBean> body;

    public List<CenterRuleBean> getBody() {
        return body;
    }

    public void setBody(List<CenterRuleBean> body) {
        this.body = body;
    }

    /**
     * Non-static inner class; instances need an enclosing VipCenterRuleVo, created from outside as
     * outer.new CenterRuleBean().
     */
    public  class  CenterRuleBean{
        /**
         * Points held as text, not a number.
         */
        private String pointsStr;
        private String ruleDesc;
        private String ruleName;

        public String getPointsStr() {
            return pointsStr;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public String getRuleName() {
            return ruleName;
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
    }
}
