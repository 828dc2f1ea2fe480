/*
 * Describes a file response: a list of FileBody entries plus string fields for code, message, key,
 * session, source and scene. It does not extend BaseVO, and its code is a String rather than the
 * int used in BaseResultVo, so it is read through its own accessors. Each FileBody carries its own
 * sessionId alongside the top-level one, and nothing here keeps the two equal.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class BookWeiFileVO {
    /**
     * Null until set; code that loops over getFiles() must check for null first.
     */
    private List<FileBody> files;       //文件返回数据
    private String prompt;              //对话结尾提示
    /**
     * A String, so checking it against a number needs a string comparison or a parse.
     */
    private String code;                //返回代码
    private String msg;                  //返回的提示信息
    private String key;                 //返回的key
    private String sessionId;           //会话id
    /**
     * from and origin are separate fields with no link between them, so setting one leaves the
     * other unchanged.
     */
    private String from;                //来源
    private String origin;              //来源
    private String scene;

    public String getCode() {
        return code;
    }

    public List<FileBody> getFiles() {
        return files;
    }

    public String getFrom() {
        return from;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getScene() {
        return scene;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public void setFiles(List<FileBody> files) {
        this.files = files;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Static nested, so file entries can be built without an outer BookWeiFileVO.
     */
    public static class FileBody{
        private String batchId;         //文件的批次标识
        private String fileHash;        //文件的哈希值
        private String fileId;          //文件的id
        /**
         * A long, so sizes beyond the int range still fit.
         */
        private long fileSize;          //文件的大小
        private String name;            //文件的名称
        private String sessionId;       //会话id
        /**
         * A free string; no set of allowed states is defined in this class.
         */
        private String state;           //文件解析的状态

        public String getBatchId() {
            return batchId;
        }

        public String getFileHash() {
            return fileHash;
        }

        public String getFileId() {
            return fileId;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getName() {
            return name;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getState() {
            return state;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public void setFileHash(String fileHash) {
            this.fileHash = fileHash;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
