/*
 * Carries matching areas as a body that is itself a list, each entry an id and a name, rather than
 * an object that wraps a list as in the other responses.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * Areas matching a keyword in the patent and trademark searches.
 */
public class SearchAreaItemVO extends BaseVO {

    /**
     * Null until set; an empty list and null are distinct cases.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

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
