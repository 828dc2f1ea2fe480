/*
 * Carries one question-and-answer reply as the body of a BaseVO response. The static nested
 * BodyBean keeps the question, several alternative answer strings, related-case and related-law
 * text, session and user ids, and int codes for message type, instruction and a count. Every
 * accessor reads or writes one field directly. Which of the answer fields is filled is left
 * entirely to whatever populates the object.
 */
package com.fenverex.dls.dto.vo;

public class OneKeyVO extends BaseVO{

    /**
     * Null until setBody is called; readers must check it before reaching into it.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested class holding one reply. Several answer fields sit side by side (answer,
     * evmeNexAnswer, reasoningQaAnswer, viewpointQaAnswer), and any of them may be null.
     */
    public static class BodyBean {

        private String answer;
        /**
         * content is stored apart from answer and the other answer fields; nothing here copies one
         * into another.
         */
        private String content;
        /**
         * instruct, msgType and noCount are ints that default to 0, so an absent value reads as 0.
         */
        private int instruct;
        private String intent;
        private String evmeNexAnswer;
        private int msgType;
        private int noCount;
        /**
         * qaId, sessionId and userId are plain Strings; no format or non-empty check is made.
         */
        private String qaId;
        private String question;
        private String reasoningQaAnswer;
        private String sessionId;
        /**
         * Related cases and laws are each held as a single String, not a list; any structure
         * inside them must be parsed by the caller.
         */
        private String strEvmeNexRelatedCases;
        private String strEvmeNexRelatedLaws;
        private String userId;
        private String viewpointQaAnswer;

        public String getAnswer() {
            return answer;
        }

        public String getContent() {
            return content;
        }

        public int getInstruct() {
            return instruct;
        }

        public String getIntent() {
            return intent;
        }

        public String getEvmeNexAnswer() {
            return evmeNexAnswer;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getNoCount() {
            return noCount;
        }

        public String getQaId() {
            return qaId;
        }

        public String getQuestion() {
            return question;
        }

        public String getReasoningQaAnswer() {
            return reasoningQaAnswer;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getStrEvmeNexRelatedCases() {
            return strEvmeNexRelatedCases;
        }

        public String getStrEvmeNexRelatedLaws() {
            return strEvmeNexRelatedLaws;
        }

        public String getUserId() {
            return userId;
        }

        public String getViewpointQaAnswer() {
            return viewpointQaAnswer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInstruct(int instruct) {
            this.instruct = instruct;
        }

        public void setIntent(String intent) {
            this.intent = intent;
        }

        /**
         * Setters store values as given. Setting one answer field leaves the others unchanged, so
         * a stale value remains until it is overwritten or cleared with null.
         */
        public void setEvmeNexAnswer(String evmeNexAnswer) {
            this.evmeNexAnswer = evmeNexAnswer;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setNoCount(int noCount) {
            this.noCount = noCount;
        }

        public void setQaId(String qaId) {
            this.qaId = qaId;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setReasoningQaAnswer(String reasoningQaAnswer) {
            this.reasoningQaAnswer = reasoningQaAnswer;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStrEvmeNexRelatedCases(String strEvmeNexRelatedCases) {
            this.strEvmeNexRelatedCases = strEvmeNexRelatedCases;
        }

        public void setStrEvmeNexRelatedLaws(String strEvmeNexRelatedLaws) {
            this.strEvmeNexRelatedLaws = strEvmeNexRelatedLaws;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setViewpointQaAnswer(String viewpointQaAnswer) {
            this.viewpointQaAnswer = viewpointQaAnswer;
        }
    }
}
