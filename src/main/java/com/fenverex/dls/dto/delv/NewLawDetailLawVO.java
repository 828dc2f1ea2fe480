/*
 * Wraps the related-law list of a new-law special: the BaseVO envelope plus a body list. Each
 * entry carries an id, a title, an active-date string and a read flag. Getters return the stored
 * references unchanged, so body is null until it is set, and the list is shared rather than
 * copied.
 */
package com.fenverex.dls.dto.delv;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * Laws related to a new-law special.
 */
public class NewLawDetailLawVO extends BaseVO {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One related law; read marks it as opened in this list.
     */
    public static class BodyBean {

        private String id;
        private String title;
        private String activeDate;
        /**
         * A primitive boolean, so each new entry starts unread (false) until setRead(true) is
         * called on it.
         */
        private boolean read;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public void setActiveDate(String activeDate) {
            this.activeDate = activeDate;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
