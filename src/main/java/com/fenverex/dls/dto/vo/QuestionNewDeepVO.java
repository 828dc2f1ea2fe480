/*
 * Holds the reasoning part of one AI answer in two separate lists, DataBean rows for reasoning
 * steps and ToolDataBean rows for tool calls, next to a flag for deep reasoning. The lists are
 * independent, and reasoningEnabled is never checked against them, so steps may be present while
 * the flag is false. ToolDataBean mixes data from the answer (ids, texts, status, time) with
 * fields a list writes back to record how a row is drawn, so the same object is both read and
 * changed while it is shown.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

/**
 * The reasoning of an AI answer: whether deep reasoning is on, its steps and the tools called.
 */
public class QuestionNewDeepVO {

    /**
     * reasoningEnabled starts false until set.
     */
    private boolean reasoningEnabled;
    /**
     * Both lists stay null, not empty, until set.
     */
    private List<DataBean> toolReasoningInfos;
    private List<ToolDataBean> toolLoading;

    public boolean isReasoningEnabled() {
        return reasoningEnabled;
    }

    public void setReasoningEnabled(boolean reasoningEnabled) {
        this.reasoningEnabled = reasoningEnabled;
    }

    public List<DataBean> getToolReasoningInfos() {
        return toolReasoningInfos;
    }

    public void setToolReasoningInfos(List<DataBean> toolReasoningInfos) {
        this.toolReasoningInfos = toolReasoningInfos;
    }

    public List<ToolDataBean> getToolLoading() {
        return toolLoading;
    }

    public void setToolLoading(List<ToolDataBean> toolLoading) {
        this.toolLoading = toolLoading;
    }

    /**
     * One reasoning step.
     */
    public static class DataBean {

        private String title;
        /**
         * title and content are plain text, null until set.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One tool call: status 1 = done, time in seconds (-1 = none); open, contentScrollY and statusCompletionHandled hold the list's view state.
     */
    public static class ToolDataBean {

        /**
         * toolId and toolType are text; nothing here requires toolId to be unique in the list.
         */
        private String toolId;
        private String toolType;
        private String title;
        private String skillName;
        private String answer;
        /**
         * streamReasoningAnswer is kept apart from answer, so the two texts are set and read
         * independently.
         */
        private String streamReasoningAnswer;
        /**
         * status starts at 0, which is not the done value 1, so a new row counts as not done until
         * setStatus(1) is called.
         */
        private int status;
        /**
         * time starts at 0, not -1, so a row never given a time reads as 0 seconds rather than
         * none unless setTime(-1) is called.
         */
        private int time;
        /**
         * open, showAnswer and showCard all start false, so a new row is closed with its answer
         * and card hidden.
         */
        private boolean open;
        private boolean showAnswer;
        private boolean showCard;
        /**
         * statusCompletionHandled is stored apart from status, so status 1 with this flag still
         * false is a reachable state, and both must be read to know where a row stands.
         */
        private boolean statusCompletionHandled;
        /**
         * contentScrollY is an int offset that reads 0 until set.
         */
        private int contentScrollY;

        public String getToolId() {
            return toolId;
        }

        public void setToolId(String toolId) {
            this.toolId = toolId;
        }

        public String getToolType() {
            return toolType;
        }

        public void setToolType(String toolType) {
            this.toolType = toolType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getStreamReasoningAnswer() {
            return streamReasoningAnswer;
        }

        public void setStreamReasoningAnswer(String streamReasoningAnswer) {
            this.streamReasoningAnswer = streamReasoningAnswer;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isShowCard() {
            return showCard;
        }

        public void setShowCard(boolean showCard) {
            this.showCard = showCard;
        }

        public boolean isStatusCompletionHandled() {
            return statusCompletionHandled;
        }

        public void setStatusCompletionHandled(boolean statusCompletionHandled) {
            this.statusCompletionHandled = statusCompletionHandled;
        }

        public int getContentScrollY() {
            return contentScrollY;
        }

        public void setContentScrollY(int contentScrollY) {
            this.contentScrollY = contentScrollY;
        }
    }
}
