/*
 * Reply whose body holds one list of OrganizationBean entries, each a plain id and name pair kept
 * as text and null until set.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * Filter options of the executive-document search: the issuing organisations.
 */
public class SearchExecutiveConditionVO extends BaseVO {

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData {

        /**
         * For the field pOrganization the accessors are getpOrganization and setpOrganization,
         * with a lowercase p after get and set; JavaBeans-style tools take the property name from
         * these method names, so renaming them changes that name.
         */
        private List<OrganizationBean> pOrganization;

        public List<OrganizationBean> getpOrganization() {
            return pOrganization;
        }

        public void setpOrganization(List<OrganizationBean> pOrganization) {
            this.pOrganization = pOrganization;
        }

        public static class OrganizationBean {

            /**
             * id is text; nothing here checks that it is unique across the list.
             */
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
