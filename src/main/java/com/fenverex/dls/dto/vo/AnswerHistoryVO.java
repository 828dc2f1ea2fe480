/*
 * Holds the entries of a conversation history response on top of BaseVO. Each BodyBean carries the
 * stored message fields together with mutable display state, and its nested DataBean carries the
 * question, the answer and the related material. Every member is a plain field with a getter and
 * setter, so nothing here validates, copies or links values. Several fields start at true, -1 or 1
 * instead of the Java default, and these starting values stay in place whenever an instance is
 * built through its no-argument constructor and nothing later overwrites them. AnswerLawHistoryVO
 * reuses BodyBean, so any change to its shape reaches both responses.
 */
package com.fenverex.dls.dto.vo;

import com.fenverex.dls.dto.AiFileData;

import java.util.List;

/**
 * getBody hands back the stored list itself, so adding to or removing from the returned list
 * changes this response.
 */
public class AnswerHistoryVO extends BaseVO {

    /**
     * Starts null and nothing here creates it, so code that iterates getBody() must check for null
     * as well as for an empty list.
     */
    private List<BodyBean> body;


    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static nested, so an entry can be created without an AnswerHistoryVO instance; this is what
     * lets AnswerLawHistoryVO hold a list of the same type.
     */
    public static class BodyBean {
        /**
         * Starts true, so a new entry accepts clicks until a caller sets it false; canReplay below
         * has no initializer and starts false.
         */
        private boolean canClick = true;
        private boolean canReplay;
        /**
         * Starts true, so a new entry reads as done unless cleared; its accessors are isDone() and
         * setDone(), so bean-based mappers name the property done while field-based ones use
         * isDone.
         */
        private boolean isDone = true;
        /**
         * Accessors are isAsked() and setAsked(), so the bean property is asked while the field is
         * isAsked; isCheck, isOpen and isDeep below follow the same pattern as check, open and
         * deep.
         */
        private boolean isAsked = false;
        /**
         * A boolean, unlike the int type and listType fields, so it can hold only two states.
         */
        private boolean msgType;
        private String talk;
        private String skillText;
        /**
         * Kept next to dateStr, and nothing here derives one from the other, so a caller that
         * changes one must set the other too.
         */
        private long date;
        private String userId;
        private String dateStr;
        /**
         * type and listType default to 0, and no constants in this class say which values they may
         * take.
         */
        private int type;
        private int listType;
        private String sessionId;
        private String qaId;
        /**
         * Null until setData is called, so readers of getData() need a null check before reaching
         * the answer fields.
         */
        private DataBean data;
        private String identify;
        private boolean showTopView;
        private boolean isCheck;
        /**
         * checkTab and checkShare start at 0 while checkType starts at 1, so a new entry does not
         * report all three as zero.
         */
        private int checkTab = 0;
        private int checkType = 1;
        private int checkShare = 0;
        private boolean isOpen = false;
        private boolean isDeep = false;
        /**
         * Starts at -1 rather than the int default 0, as do aiKey and keyLoad, so a stored 0 stays
         * distinct from the starting value.
         */
        private int lawKey = -1;//法规详情
        private int aiKey = -1;//智能搜索
        /**
         * lawLoaded and aiLoaded start false and are separate from lawKey and aiKey; setting a key
         * does not change its loaded flag.
         */
        private boolean lawLoaded = false;
        private boolean aiLoaded = false;
        private boolean seeAll = false;
        private int keyLoad = -1;//案例详情
        /**
         * keyCount, lawCount and aiCount start at 0, and their setters accept any int, negatives
         * included.
         */
        private int keyCount = 0;
        private int lawCount = 0;
        private int aiCount = 0;
        /**
         * skillList and skillText are set independently, and neither is built from the other.
         */
        private List<String> skillList;
        /**
         * Has no initializer, so it reads 0 until set.
         */
        private int messageIndex;
        // 已渲染的答案长度
        private int lastRenderedAnswerLength = 0;
        // 已渲染的 mermaid 块数量
        private int lastRenderedMermaidCount = 0;
        // 上一段答案是否未闭合
        private boolean lastSegmentIncomplete = false;

        public int getAiCount() {
            return aiCount;
        }

        public int getAiKey() {
            return aiKey;
        }

        public int getCheckShare() {
            return checkShare;
        }

        public int getCheckTab() {
            return checkTab;
        }

        public int getCheckType() {
            return checkType;
        }

        public DataBean getData() {
            return data;
        }

        public long getDate() {
            return date;
        }

        public String getDateStr() {
            return dateStr;
        }


        public String getIdentify() {
            return identify;
        }

        public int getKeyCount() {
            return keyCount;
        }

        public int getKeyLoad() {
            return keyLoad;
        }

        /**
         * Returns the stored length as is; with no setter call it is 0, as is the mermaid count.
         */
        public int getLastRenderedAnswerLength() {
            return lastRenderedAnswerLength;
        }

        public int getLastRenderedMermaidCount() {
            return lastRenderedMermaidCount;
        }

        public int getLawCount() {
            return lawCount;
        }

        public int getLawKey() {
            return lawKey;
        }

        public int getListType() {
            return listType;
        }

        public int getMessageIndex() {
            return messageIndex;
        }

        public String getQaId() {
            return qaId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public List<String> getSkillList() {
            return skillList;
        }

        public String getSkillText() {
            return skillText;
        }


        public String getTalk() {
            return talk;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isAiLoaded() {
            return aiLoaded;
        }

        public boolean isAsked() {
            return isAsked;
        }

        public boolean isCanClick() {
            return canClick;
        }

        public boolean isCanReplay() {
            return canReplay;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isDeep() {
            return isDeep;
        }

        public boolean isDone() {
            return isDone;
        }

        /**
         * Reads false on a new entry until setLastSegmentIncomplete changes it.
         */
        public boolean isLastSegmentIncomplete() {
            return lastSegmentIncomplete;
        }

        public boolean isLawLoaded() {
            return lawLoaded;
        }

        public boolean isMsgType() {
            return msgType;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isSeeAll() {
            return seeAll;
        }

        public boolean isShowTopView() {
            return showTopView;
        }

        public void setAiCount(int aiCount) {
            this.aiCount = aiCount;
        }

        public void setAiKey(int aiKey) {
            this.aiKey = aiKey;
        }

        public void setAiLoaded(boolean aiLoaded) {
            this.aiLoaded = aiLoaded;
        }

        public void setAsked(boolean asked) {
            isAsked = asked;
        }

        public void setCanClick(boolean canClick) {
            this.canClick = canClick;
        }

        public void setCanReplay(boolean canReplay) {
            this.canReplay = canReplay;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCheckShare(int checkShare) {
            this.checkShare = checkShare;
        }

        public void setCheckTab(int checkTab) {
            this.checkTab = checkTab;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        /**
         * Stores the DataBean reference, so later edits made through that object are visible from
         * this entry.
         */
        public void setData(DataBean data) {
            this.data = data;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public void setDeep(boolean deep) {
            isDeep = deep;
        }

        public void setDone(boolean done) {
            isDone = done;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public void setKeyCount(int keyCount) {
            this.keyCount = keyCount;
        }

        public void setKeyLoad(int keyLoad) {
            this.keyLoad = keyLoad;
        }

        /**
         * Stores the value unchanged; nothing checks that it is non-negative or within the
         * answer's length.
         */
        public void setLastRenderedAnswerLength(int lastRenderedAnswerLength) {
            this.lastRenderedAnswerLength = lastRenderedAnswerLength;
        }

        /**
         * Stores the count unchanged, with no bound or sign check.
         */
        public void setLastRenderedMermaidCount(int lastRenderedMermaidCount) {
            this.lastRenderedMermaidCount = lastRenderedMermaidCount;
        }

        public void setLastSegmentIncomplete(boolean lastSegmentIncomplete) {
            this.lastSegmentIncomplete = lastSegmentIncomplete;
        }

        public void setLawCount(int lawCount) {
            this.lawCount = lawCount;
        }

        public void setLawKey(int lawKey) {
            this.lawKey = lawKey;
        }

        public void setLawLoaded(boolean lawLoaded) {
            this.lawLoaded = lawLoaded;
        }

        public void setListType(int listType) {
            this.listType = listType;
        }

        public void setMessageIndex(int messageIndex) {
            this.messageIndex = messageIndex;
        }

        public void setMsgType(boolean msgType) {
            this.msgType = msgType;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setQaId(String qaId) {
            this.qaId = qaId;
        }

        public void setSeeAll(boolean seeAll) {
            this.seeAll = seeAll;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setShowTopView(boolean showTopView) {
            this.showTopView = showTopView;
        }

        /**
         * Keeps the caller's list reference, so mutating that list afterwards changes this entry.
         */
        public void setSkillList(List<String> skillList) {
            this.skillList = skillList;
        }

        public void setSkillText(String skillText) {
            this.skillText = skillText;
        }


        public void setTalk(String talk) {
            this.talk = talk;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Answer content for one entry: question and answer strings, several text sections each
         * with its own show flag, and lists of related items typed by other VO classes. Static
         * nested, so it can be built on its own and attached with setData.
         */
        public static class DataBean {

            private boolean reasoningErrorIs;
            private String answer;
            private String question;
            private String text;
            /**
             * Each text section has its own show flag, and nothing ties a flag to whether its text
             * is null or empty, so both must be set together by the caller.
             */
            private boolean showTextButton;
            /**
             * Reuses AiSkillListVO.BodyBean as its element type, so that class's shape decides
             * what each skill entry holds.
             */
            private List<AiSkillListVO.BodyBean> chooseSkillInfos;

            private List<String> chooseExpertNames;

            private String regulations;//相关法规
            private boolean showRegulationsButton;
            /**
             * Case lists come in two element types here: relatedCases uses
             * QuestionModelCaseListVO.RelatedCasesBean while evmeNexRelatedCases uses
             * QuestionLawCaseVO.
             */
            private List<QuestionModelCaseListVO.RelatedCasesBean> relatedCases;//相关案例
            private String caseMoreSearchQuery;
            private boolean showRelatedCaseButton;
            private String evmeNexText;//法规逻辑分析
            private boolean showEvmeNexButton;
            /**
             * evmeNexRelatedLaws and evmeNexRelatedCases are separate from evmeNexText; setting
             * the text does not fill either list.
             */
            private List<QuestionLawRuleVO> evmeNexRelatedLaws;
            private List<QuestionLawCaseVO> evmeNexRelatedCases;
            private String lawMoreSearchQuery;
            private String reasoningQaText;
            /**
             * Null until set, and it is a single object rather than a list.
             */
            private QuestionNewDeepVO toolReasoningData; //推理数据

            private String viewpointQaText;//观点推理
            private boolean showViewpointQaButton;
            private List<QuestionLawBookVO> viewpointQaRelatedArticles;
            /**
             * AiFileData comes from the dto package, which is why this file imports it.
             */
            private List<AiFileData> sseFiles;//工具生成的文件

            /**
             * A plain list of strings, null until set.
             */
            private List<String> hotQuestion;//热门问

            /**
             * An int with no initializer, so it reads 0 until set.
             */
            private int useful;//点赞或点踩

            /**
             * Initialized to false explicitly, which matches the boolean default.
             */
            private boolean fileStatus = false;

            public String getAnswer() {
                return answer;
            }

            public String getCaseMoreSearchQuery() {
                return caseMoreSearchQuery;
            }

            public List<String> getChooseExpertNames() {
                return chooseExpertNames;
            }

            public List<AiSkillListVO.BodyBean> getChooseSkillInfos() {
                return chooseSkillInfos;
            }

            public List<String> getHotQuestion() {
                return hotQuestion;
            }

            public String getLawMoreSearchQuery() {
                return lawMoreSearchQuery;
            }

            public List<QuestionLawCaseVO> getEvmeNexRelatedCases() {
                return evmeNexRelatedCases;
            }

            public List<QuestionLawRuleVO> getEvmeNexRelatedLaws() {
                return evmeNexRelatedLaws;
            }

            public String getEvmeNexText() {
                return evmeNexText;
            }

            public String getQuestion() {
                return question;
            }

            public String getReasoningQaText() {
                return reasoningQaText;
            }

            public String getRegulations() {
                return regulations;
            }

            public List<QuestionModelCaseListVO.RelatedCasesBean> getRelatedCases() {
                return relatedCases;
            }

            public List<AiFileData> getSseFiles() {
                return sseFiles;
            }

            public String getText() {
                return text;
            }

            public QuestionNewDeepVO getToolReasoningData() {
                return toolReasoningData;
            }

            public int getUseful() {
                return useful;
            }

            public List<QuestionLawBookVO> getViewpointQaRelatedArticles() {
                return viewpointQaRelatedArticles;
            }

            public String getViewpointQaText() {
                return viewpointQaText;
            }

            public boolean isFileStatus() {
                return fileStatus;
            }

            /**
             * The accessor name keeps the field name, so the bean property stays reasoningErrorIs.
             */
            public boolean isReasoningErrorIs() {
                return reasoningErrorIs;
            }

            public boolean isShowEvmeNexButton() {
                return showEvmeNexButton;
            }

            public boolean isShowRegulationsButton() {
                return showRegulationsButton;
            }

            public boolean isShowRelatedCaseButton() {
                return showRelatedCaseButton;
            }

            public boolean isShowTextButton() {
                return showTextButton;
            }

            public boolean isShowViewpointQaButton() {
                return showViewpointQaButton;
            }

            /**
             * Replaces the whole answer string; nothing here appends to it.
             */
            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setCaseMoreSearchQuery(String caseMoreSearchQuery) {
                this.caseMoreSearchQuery = caseMoreSearchQuery;
            }

            public void setChooseExpertNames(List<String> chooseExpertNames) {
                this.chooseExpertNames = chooseExpertNames;
            }

            public void setChooseSkillInfos(List<AiSkillListVO.BodyBean> chooseSkillInfos) {
                this.chooseSkillInfos = chooseSkillInfos;
            }

            public void setFileStatus(boolean fileStatus) {
                this.fileStatus = fileStatus;
            }

            public void setHotQuestion(List<String> hotQuestion) {
                this.hotQuestion = hotQuestion;
            }

            public void setLawMoreSearchQuery(String lawMoreSearchQuery) {
                this.lawMoreSearchQuery = lawMoreSearchQuery;
            }

            public void setEvmeNexRelatedCases(List<QuestionLawCaseVO> evmeNexRelatedCases) {
                this.evmeNexRelatedCases = evmeNexRelatedCases;
            }

            public void setEvmeNexRelatedLaws(List<QuestionLawRuleVO> evmeNexRelatedLaws) {
                this.evmeNexRelatedLaws = evmeNexRelatedLaws;
            }

            public void setEvmeNexText(String evmeNexText) {
                this.evmeNexText = evmeNexText;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setReasoningErrorIs(boolean reasoningErrorIs) {
                this.reasoningErrorIs = reasoningErrorIs;
            }

            public void setReasoningQaText(String reasoningQaText) {
                this.reasoningQaText = reasoningQaText;
            }

            public void setRegulations(String regulations) {
                this.regulations = regulations;
            }

            public void setRelatedCases(List<QuestionModelCaseListVO.RelatedCasesBean> relatedCases) {
                this.relatedCases = relatedCases;
            }

            public void setShowEvmeNexButton(boolean showEvmeNexButton) {
                this.showEvmeNexButton = showEvmeNexButton;
            }

            public void setShowRegulationsButton(boolean showRegulationsButton) {
                this.showRegulationsButton = showRegulationsButton;
            }

            public void setShowRelatedCaseButton(boolean showRelatedCaseButton) {
                this.showRelatedCaseButton = showRelatedCaseButton;
            }

            public void setShowTextButton(boolean showTextButton) {
                this.showTextButton = showTextButton;
            }

            public void setShowViewpointQaButton(boolean showViewpointQaButton) {
                this.showViewpointQaButton = showViewpointQaButton;
            }

            public void setSseFiles(List<AiFileData> sseFiles) {
                this.sseFiles = sseFiles;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setToolReasoningData(QuestionNewDeepVO toolReasoningData) {
                this.toolReasoningData = toolReasoningData;
            }

            public void setUseful(int useful) {
                this.useful = useful;
            }

            public void setViewpointQaRelatedArticles(List<QuestionLawBookVO> viewpointQaRelatedArticles) {
                this.viewpointQaRelatedArticles = viewpointQaRelatedArticles;
            }

            public void setViewpointQaText(String viewpointQaText) {
                this.viewpointQaText = viewpointQaText;
            }
        }
    }
}
