/*
 * Wraps a list of RecommendBean under the field name data; null until set.
 */
package com.tuya.smart.community.home.domain.bean;

import java.util.List;

/**
 * A page of recommendations.
 */
public class RecommendResponseBean {
    private List<RecommendBean> data;

    public List<RecommendBean> getData() {
        return data;
    }

    public void setData(List<RecommendBean> data) {
        this.data = data;
    }
}
