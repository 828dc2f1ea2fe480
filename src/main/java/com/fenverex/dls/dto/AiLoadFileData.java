/*
 * Holds the answer's payload in one nested BodyBean beside the fields BaseVO carries. Callers
 * reach the id through getBody().getFileId(), so body must be checked for null first when no
 * payload was set.
 */
package com.fenverex.dls.dto;

import com.fenverex.dls.dto.vo.BaseVO;

/**
 * Answer of registering an uploaded file with an AI session.
 */
public class AiLoadFileData extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String fileId;
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
