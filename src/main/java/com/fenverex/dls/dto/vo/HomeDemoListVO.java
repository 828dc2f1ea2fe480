/*
 * Returns a flat list of demo items under body, each shaped like DemoDataVO's BodyData with an
 * added subCategory. Its file list is typed with DemoDataVO's FileData, so each attached file
 * carries fileUrl, downloadUrl and a check flag as well as id, hash, name and size. Each accessor
 * only reads or writes one field.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class HomeDemoListVO extends BaseVO {
    public static class BodyData {
        public static class FileData {
            private String fileId;
            private String fileHash;
            private String fileName;
            private long fileSize;

            public void setFileHash( String fileHash ) {
                this.fileHash = fileHash;
            }

            public void setFileId( String fileId ) {
                this.fileId = fileId;
            }

            public void setFileName( String fileName ) {
                this.fileName = fileName;
            }

            public void setFileSize( long fileSize ) {
                this.fileSize = fileSize;
            }

            public String getFileHash() {
                return fileHash;
            }

            public String getFileId() {
                return fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public long getFileSize() {
                return fileSize;
            }
        }

        /**
         * The element type comes from DemoDataVO, so a list read from a DemoDataVO item can be set
         * here directly without conversion.
         */
        private List< DemoDataVO.BodyBean.BodyData.FileData > fileData;
        /**
         * The numeric id and the string globalId are separate fields, set independently.
         */
        private int id;
        private String globalId;
        private String title;
        private String type;
        private String content;
        private String category;
        /**
         * The accessors are isCheck/setCheck, so under JavaBeans naming the property is check.
         */
        private boolean isCheck;
        /**
         * The one field that DemoDataVO's BodyData lacks; it stays null unless set.
         */
        private String subCategory;

        public String getSubCategory() {
            return subCategory;
        }

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public List< DemoDataVO.BodyBean.BodyData.FileData > getFileData() {
            return fileData;
        }

        public String getGlobalId() {
            return globalId;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCategory( String category ) {
            this.category = category;
        }

        public void setCheck( boolean check ) {
            isCheck = check;
        }

        public void setContent( String content ) {
            this.content = content;
        }

        public void setFileData( List< DemoDataVO.BodyBean.BodyData.FileData > fileData ) {
            this.fileData = fileData;
        }

        public void setGlobalId( String globalId ) {
            this.globalId = globalId;
        }

        public void setId( int id ) {
            this.id = id;
        }

        public void setSubCategory( String subCategory ) {
            this.subCategory = subCategory;
        }

        public void setTitle( String title ) {
            this.title = title;
        }

        public void setType( String type ) {
            this.type = type;
        }
    }

    /**
     * Body is a list here, whereas DemoDataVO's body is a single BodyBean holding six lists.
     */
    private List< BodyData > body;


    public List< BodyData > getBody() {
        return body;
    }

    public void setBody( List< BodyData > body ) {
        this.body = body;
    }
}
