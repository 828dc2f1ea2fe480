/*
 * Only track reaches app.util2.EventTracker. Every public helper fixes an event name and hands its
 * id and type through unchanged. The names read as "<content>_from_<place>" for where an item was
 * opened from and "<area>_<action>" for what was done with it. For example,
 * trackNewsFromFocusLatest sends "news_from_focus_latest".
 */
package app.config2;

import app.util2.ActivityTracker;

/**
 * Content statistics: where a law, case, viewpoint or news item was opened from and what was done
 * with it (share, like, comment, collect, forward, feedback). Each helper sends one event through
 * app.util2.EventTracker with the content type as its label and the content id as its parameter.
 */
public final class EventTracker {

    /**
     * No instances; every member is static.
     */
    private EventTracker() {
    }

    /**
     * The id may be of any type and goes through String.valueOf, so 42 becomes "42" and a null id
     * becomes the text "null". The parameter key is always "id", and the application is passed as
     * ActivityTracker holds it, without a null check here.
     */
    static void track(String event, Object id, String type) {
        app.util2.EventTracker.trackEventWithParam(ActivityTracker.Companion.getApplication(), event,
                type, "id", String.valueOf(id));
    }

    /**
     * Case detail opens, by the list they came from: case, history or result.
     */
    public static void trackCaseDetailFromCase(Object id, String type) {
        track("case_detail_from_case", id, type);
    }

    public static void trackCaseDetailFromHistory(Object id, String type) {
        track("case_detail_from_history", id, type);
    }

    public static void trackCaseDetailFromResult(Object id, String type) {
        track("case_detail_from_result", id, type);
    }

    /**
     * Actions on focus content. trackFocusFromHistory, among them, records an open from history
     * rather than an action.
     */
    public static void trackFocusCollect(Object id, String type) {
        track("focus_collect", id, type);
    }

    public static void trackFocusComment(Object id, String type) {
        track("focus_comment", id, type);
    }

    public static void trackFocusFromHistory(Object id, String type) {
        track("focus_from_history", id, type);
    }

    public static void trackFocusLike(Object id, String type) {
        track("focus_like", id, type);
    }

    public static void trackFocusShare(Object id, String type) {
        track("focus_share", id, type);
    }

    /**
     * Law detail opens, by source: history, law list, new-express list or search result.
     */
    public static void trackLawDetailFromHistory(Object id, String type) {
        track("law_detail_from_history", id, type);
    }

    public static void trackLawDetailFromLaw(Object id, String type) {
        track("law_detail_from_law", id, type);
    }

    public static void trackLawDetailFromNewExpress(Object id, String type) {
        track("law_detail_from_new_express", id, type);
    }

    public static void trackLawDetailFromResult(Object id, String type) {
        track("law_detail_from_result", id, type);
    }

    /**
     * Legal search actions, including the search run from the page itself.
     */
    public static void trackLegalSearchCollect(Object id, String type) {
        track("legal_search_collect", id, type);
    }

    public static void trackLegalSearchFeedback(Object id, String type) {
        track("legal_search_feedback", id, type);
    }

    public static void trackLegalSearchForward(Object id, String type) {
        track("legal_search_forward", id, type);
    }

    public static void trackLegalSearchPageSearch(Object id, String type) {
        track("legal_search_page_search", id, type);
    }

    /**
     * New laws actions (collect, comment, forward, like, share), plus opens from history.
     */
    public static void trackNewLawsCollect(Object id, String type) {
        track("new_laws_collect", id, type);
    }

    public static void trackNewLawsComment(Object id, String type) {
        track("new_laws_comment", id, type);
    }

    public static void trackNewLawsForward(Object id, String type) {
        track("new_laws_forward", id, type);
    }

    public static void trackNewLawsFromHistory(Object id, String type) {
        track("new_laws_from_history", id, type);
    }

    public static void trackNewLawsLike(Object id, String type) {
        track("new_laws_like", id, type);
    }

    public static void trackNewLawsShare(Object id, String type) {
        track("new_laws_share", id, type);
    }

    /**
     * News actions, plus two opens: from focus's latest list and from new laws' latest list.
     */
    public static void trackNewsCollect(Object id, String type) {
        track("news_collect", id, type);
    }

    public static void trackNewsComment(Object id, String type) {
        track("news_comment", id, type);
    }

    public static void trackNewsForward(Object id, String type) {
        track("news_forward", id, type);
    }

    public static void trackNewsFromFocusLatest(Object id, String type) {
        track("news_from_focus_latest", id, type);
    }

    public static void trackNewsFromNewLawsLatest(Object id, String type) {
        track("news_from_new_laws_latest", id, type);
    }

    public static void trackNewsLike(Object id, String type) {
        track("news_like", id, type);
    }

    public static void trackNewsShare(Object id, String type) {
        track("news_share", id, type);
    }

    /**
     * Viewpoint collect and forward, then the four places a viewpoint can be opened from.
     */
    public static void trackViewpointCollect(Object id, String type) {
        track("viewpoint_collect", id, type);
    }

    public static void trackViewpointForward(Object id, String type) {
        track("viewpoint_forward", id, type);
    }

    public static void trackViewpointFromFocusAll(Object id, String type) {
        track("viewpoint_from_focus_all", id, type);
    }

    public static void trackViewpointFromHistory(Object id, String type) {
        track("viewpoint_from_history", id, type);
    }

    public static void trackViewpointFromLegalSearch(Object id, String type) {
        track("viewpoint_from_legal_search", id, type);
    }

    public static void trackViewpointFromNewLawsAll(Object id, String type) {
        track("viewpoint_from_new_laws_all", id, type);
    }
}
