/*
 * Envelope whose BodyData holds three string lists, causeNames, proNames and regionNames, each
 * stored and returned by reference with no copying or checks.
 */
package com.fenverex.dls.dto.vo;

import java.util.List;

public class SearchFileInputVO extends BaseVO{

    private BodyData body;

    public BodyData getBody() {
        return body;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public static class BodyData{
        /**
         * The three lists are independent: nothing ties their sizes or orders together, and each
         * is null until its own setter runs.
         */
        private List<String> causeNames;
        private List<String> proNames;
        private List<String> regionNames;

        public List<String> getCauseNames() {
            return causeNames;
        }

        public List<String> getProNames() {
            return proNames;
        }

        public List<String> getRegionNames() {
            return regionNames;
        }

        public void setCauseNames(List<String> causeNames) {
            this.causeNames = causeNames;
        }

        public void setProNames(List<String> proNames) {
            this.proNames = proNames;
        }

        public void setRegionNames(List<String> regionNames) {
            this.regionNames = regionNames;
        }
    }
}
