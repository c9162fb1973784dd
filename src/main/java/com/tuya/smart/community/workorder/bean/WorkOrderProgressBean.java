/*
 * Carries one step of a work order's timeline as the detail call returns it, plus display state
 * that the detail screen writes onto it. The detail screen copies the order's cancelled and
 * evaluated flags onto every step. When the timeline is long, it also marks the second step with a
 * fold state and a hidden count. The row delegates then read these getters.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * One step of a work order's timeline. cancled and evaluated are the order's flags, copied onto
 * every step. progressFoldStatus: 0 no fold controls, 1 unfolded, 2 folded (flodNum steps hidden).
 */
public class WorkOrderProgressBean {
    /**
     * It is public and has no setter, so the detail screen assigns it directly. That screen sets
     * it to 2 only on the second step, and every other step keeps the default 0.
     */
    public int progressFoldStatus;
    /**
     * This is the number of steps hidden while folded, set as the step total minus four, so a
     * seven-step timeline hides 3.
     */
    private int flodNum;
    private String operationType;
    private long operationTime;
    /**
     * The value comes from the order, not the step: it is true when the order's status is
     * Cancelled or Discarded.
     */
    private boolean cancled;
    /**
     * Also copied from the order, so every step of one order holds the same value.
     */
    private boolean evaluated;
    private String content;
    private String invalidReason;
    private String evaluation;
    private int stars;
    private List<String> attachments;
    private String workerName;
    private String workerPhoneNum;
    private int payMethod;
    private double payAmount;

    public int getProgressFoldStatus() {
        return progressFoldStatus;
    }

    public int getFlodNum() {
        return flodNum;
    }

    public void setFlodNum(int flodNum) {
        this.flodNum = flodNum;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public boolean isCancled() {
        return cancled;
    }

    public void setCancled(boolean cancled) {
        this.cancled = cancled;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerPhoneNum() {
        return workerPhoneNum;
    }

    public void setWorkerPhoneNum(String workerPhoneNum) {
        this.workerPhoneNum = workerPhoneNum;
    }

    /**
     * This is true only for a non-empty number: null gives false and "" gives false, so a step
     * without a worker number reports no phone icon.
     */
    public boolean isShowPhoneIcon() {
        return workerPhoneNum != null && !workerPhoneNum.isEmpty();
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
