/*
 * Carries the patent search filter choices as one body with two lists: IPC classes, each an IPC
 * head and a name, and patent types, each an int id and a name. Setters store and getters return
 * the lists as given, so a caller that edits a returned list edits the one held here.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * Filter options of the patent search: IPC classes and patent types.
 */
public class IpcPatentTypeVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Null until set; the two lists are set separately, so a body with IPC classes but no
         * patent types is allowed.
         */
        private List<IpcInfo> ipcInfos;
        private List<PatentType> patentTypes;

        public List<IpcInfo> getIpcInfos() {
            return ipcInfos;
        }

        public void setIpcInfos(List<IpcInfo> ipcInfos) {
            this.ipcInfos = ipcInfos;
        }

        public List<PatentType> getPatentTypes() {
            return patentTypes;
        }

        public void setPatentTypes(List<PatentType> patentTypes) {
            this.patentTypes = patentTypes;
        }

        public static class IpcInfo {

            private String classifyipchead;
            private String name;

            public String getClassifyipchead() {
                return classifyipchead;
            }

            public void setClassifyipchead(String classifyipchead) {
                this.classifyipchead = classifyipchead;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class PatentType {

            /**
             * Numeric id, unlike IpcInfo's text head; an unset id reads 0, which cannot be told
             * apart from a real id of 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
