/*
 * Carries the suggestion lists for the executive-document search inputs inside a body, with the
 * outer class extending BaseVO. BodyData holds three independent lists of strings with plain
 * accessors.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Suggestions for the executive-document search inputs.
 */
public class SearchExecutiveInputVO extends BaseVO {

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData {

        /**
         * Each list is null until set. The setters store the given list itself, so later changes
         * the caller makes to that list show through the getters.
         */
        private List<String> pOrganizations;
        private List<String> pObjects;
        private List<String> regionNames;

        public List<String> getpOrganizations() {
            return pOrganizations;
        }

        public void setpOrganizations(List<String> pOrganizations) {
            this.pOrganizations = pOrganizations;
        }

        public List<String> getpObjects() {
            return pObjects;
        }

        public void setpObjects(List<String> pObjects) {
            this.pObjects = pObjects;
        }

        public List<String> getRegionNames() {
            return regionNames;
        }

        public void setRegionNames(List<String> regionNames) {
            this.regionNames = regionNames;
        }
    }
}
