/*
 * Plain holder of one work order, with a getter and a setter for each field. Nothing has a
 * default: the strings and progressList stay null, createTime and stars read 0, and evaluated
 * reads false until set. status is kept as the server's string and is not mapped to any enum here.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * One work order of the user: what was reported, its server status, its evaluation and its
 * progress steps, oldest first.
 */
public class WorkOrderBean {
    private String serviceOrderId;
    private String title;
    private String content;
    private String status;
    private long createTime;
    private boolean evaluated;
    private int stars;
    /**
     * getProgressList returns the stored list itself, so changes made through it show up in this
     * bean.
     */
    private List<WorkOrderProgressBean> progressList;

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public List<WorkOrderProgressBean> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<WorkOrderProgressBean> progressList) {
        this.progressList = progressList;
    }
}
