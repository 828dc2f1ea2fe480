/*
 * Carries the document search's filter options in a body, with the outer class extending BaseVO.
 * BodyData holds one list of Levels and one list of Documents, the proDoc list. Each entry is an
 * id and name pair with plain accessors.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Filter options of the document search: levels and document kinds.
 */
public class SearchFileConditionVO extends BaseVO {

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData {

        private List<Levels> levels;
        /**
         * proDoc holds Documents entries; the field name and the element type differ, so code
         * looking for document kinds must call getProDoc.
         */
        private List<Documents> proDoc;

        public List<Levels> getLevels() {
            return levels;
        }

        public void setLevels(List<Levels> levels) {
            this.levels = levels;
        }

        public List<Documents> getProDoc() {
            return proDoc;
        }

        public void setProDoc(List<Documents> proDoc) {
            this.proDoc = proDoc;
        }

        public static class Levels {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Documents has the same id and name shape as Levels but is a separate type, so a list of
         * one cannot be assigned to the other.
         */
        public static class Documents {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
