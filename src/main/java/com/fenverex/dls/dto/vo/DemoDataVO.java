/*
 * Three nested levels build the response: body holds one BodyBean, BodyBean holds six separate
 * lists of BodyData, and each BodyData can hold a list of FileData. All six lists share the same
 * BodyData type, so one item shape serves every list, and items differ only in which list they sit
 * in. Nothing is computed or validated; each accessor reads or writes one field, and any level
 * left unset stays null.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * 获取产品DEMO每个页面的Demo数据
 */
public class DemoDataVO extends BaseVO {
    /**
     * Groups the six item lists; each is set independently, so filling one leaves the others null.
     */
    public static class BodyBean {
        /**
         * One demo item: a numeric id alongside a string globalId, a title, type, content,
         * category, a check flag and its attached files.
         */
        public static class BodyData {
            /**
             * One attached file: id, hash, name, a size held in a long, a file URL, a download URL
             * and its own check flag.
             */
            public static class FileData {
                private String fileId;
                private String fileHash;
                private String fileName;
                /**
                 * A long holds sizes above the int limit; for example 3221225472 fits here, while
                 * an int tops out at 2147483647.
                 */
                private long fileSize;
                private String fileUrl;
                private String downloadUrl;
                /**
                 * The accessors are isCheck/setCheck, so under JavaBeans naming this property is
                 * check; it is separate from the enclosing BodyData item's own check flag.
                 */
                private boolean isCheck;

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setDownloadUrl(String downloadUrl) {
                    this.downloadUrl = downloadUrl;
                }

                public String getDownloadUrl() {
                    return downloadUrl;
                }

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

                public void setFileUrl( String fileUrl ) {
                    this.fileUrl = fileUrl;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

            }

            /**
             * Numeric id kept next to the string globalId; the two are set independently, and
             * nothing here ties one to the other.
             */
            private int id;
            private String globalId;
            private String title;
            private String type;
            private String content;
            private String category;
            /**
             * Marks the item itself; setting it does not change the check flags of the FileData
             * entries in fileData.
             */
            private boolean isCheck;
            /**
             * The getter and setter pass this list reference through unchanged, so edits to the
             * returned list change this item.
             */
            private List< FileData > fileData;

            public void setCategory( String category ) {
                this.category = category;
            }

            public String getCategory() {
                return category;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle( String title ) {
                this.title = title;
            }

            public void setContent( String content ) {
                this.content = content;
            }

            public String getContent() {
                return content;
            }

            public void setFileData( List< FileData > fileData ) {
                this.fileData = fileData;
            }

            public List< FileData > getFileData() {
                return fileData;
            }

            public void setId( int id ) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setGlobalId( String globalId ) {
                this.globalId = globalId;
            }

            public String getGlobalId() {
                return globalId;
            }

            public void setType( String type ) {
                this.type = type;
            }

            public String getType() {
                return type;
            }


        }

        /**
         * The element type is the BodyData nested just above, shared with the other five lists.
         */
        private List< BodyData > aiSearch;
        private List< BodyData > aiDialog;
        private List< BodyData > indictment;
        private List< BodyData > textAnalysis;
        private List< BodyData > contractReview;
        private List< BodyData > legalResearch;

        public void setAiDialog( List< BodyData > aiDialog ) {
            this.aiDialog = aiDialog;
        }

        public void setAiSearch( List< BodyData > aiSearch ) {
            this.aiSearch = aiSearch;
        }

        public void setContractReview( List< BodyData > contractReview ) {
            this.contractReview = contractReview;
        }

        public void setIndictment( List< BodyData > indictment ) {
            this.indictment = indictment;
        }

        public void setLegalResearch( List< BodyData > legalResearch ) {
            this.legalResearch = legalResearch;
        }

        public void setTextAnalysis( List< BodyData > textAnalysis ) {
            this.textAnalysis = textAnalysis;
        }

        public List< BodyData > getAiDialog() {
            return aiDialog;
        }


        public List< BodyData > getAiSearch() {
            return aiSearch;
        }

        public List< BodyData > getContractReview() {
            return contractReview;
        }

        public List< BodyData > getIndictment() {
            return indictment;
        }

        public List< BodyData > getLegalResearch() {
            return legalResearch;
        }

        public List< BodyData > getTextAnalysis() {
            return textAnalysis;
        }
    }

    /**
     * Null until setBody is called.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody( BodyBean body ) {
        this.body = body;
    }
}
