/*
 * Carries suggestions for the trademark search inputs as a body with two independent lists of
 * text: trademark names and co-owner Chinese names.
 */
package com.fenverex.dls.dto.vo.search;

import com.fenverex.dls.dto.vo.BaseVO;
import java.util.List;

/**
 * Suggestions for the trademark search inputs.
 */
public class SearchBrandListVO extends BaseVO {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * The two lists are set separately, so they can differ in length, index i of one has no
         * tie to index i of the other, and either may be null.
         */
        private List<String> trademarkNameList;
        private List<String> coOwnerChineseNameList;

        public List<String> getTrademarkNameList() {
            return trademarkNameList;
        }

        public void setTrademarkNameList(List<String> trademarkNameList) {
            this.trademarkNameList = trademarkNameList;
        }

        public List<String> getCoOwnerChineseNameList() {
            return coOwnerChineseNameList;
        }

        public void setCoOwnerChineseNameList(List<String> coOwnerChineseNameList) {
            this.coOwnerChineseNameList = coOwnerChineseNameList;
        }
    }
}
