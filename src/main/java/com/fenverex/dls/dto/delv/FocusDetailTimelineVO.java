/*
 * Response wrapper holding a topic's timeline as a list of BodyBean nodes, each with two String
 * fields passed through unchanged. Neither field is parsed or escaped here, and the list keeps the
 * order it was given.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * Timeline of a focus topic.
 */
public class FocusDetailTimelineVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One timeline node: its date text and an HTML description.
     */
    public static class BodyBean {

        private String date;
        private String desc;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
