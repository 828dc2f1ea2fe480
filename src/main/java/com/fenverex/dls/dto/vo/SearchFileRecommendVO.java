package com.fenverex.dls.dto.vo;

/**
 * A suggested filter option (area, cause, recommended document): its id and name (name may carry <font> tags).
 */
public class SearchFileRecommendVO {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
