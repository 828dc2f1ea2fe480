/*
 * Carries a list of skill entries as the body of a BaseVO response. Each BodyBean holds names, a
 * description, a sort value and two int fields, index and check, which start with set defaults.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class AiSkillListVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * index starts at 0, the same as the int default, and setIndex is the only method here
         * that changes it.
         */
        private int index = 0;
        /**
         * check starts at 2 rather than the int default 0, so a new entry already holds that value
         * before any setter runs; unlike the boolean check in AiExpertListVO, this one is an int
         * and accepts any value.
         */
        private int check = 2;
        private String skillDescription;
        private String skillName;
        private String skillShowName;
        private int skillSort;

        public int getCheck() {
            return check;
        }

        public int getIndex() {
            return index;
        }

        public String getSkillDescription() {
            return skillDescription;
        }

        public String getSkillName() {
            return skillName;
        }

        public String getSkillShowName() {
            return skillShowName;
        }

        public int getSkillSort() {
            return skillSort;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSkillDescription(String skillDescription) {
            this.skillDescription = skillDescription;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public void setSkillShowName(String skillShowName) {
            this.skillShowName = skillShowName;
        }

        public void setSkillSort(int skillSort) {
            this.skillSort = skillSort;
        }
    }
}
