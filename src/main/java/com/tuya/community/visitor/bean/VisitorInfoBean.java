/*
 * Holds the details of one visitor as a mutable bean, with sex kept as text and the visit span as
 * two long times.
 */
package com.tuya.community.visitor.bean;

public class VisitorInfoBean {
    private String name;
    private String sex;
    private String phone;
    /**
     * Times are plain longs; this class fixes neither their unit nor their zone.
     */
    private long startTime;
    private long endTime;
    private boolean hasCar;
    /**
     * Defaults to true, so a new visitor needs a face id unless it is cleared.
     */
    private boolean needFaceId = true;
    /**
     * Independent of hasCar; the bean does not clear it when hasCar is false.
     */
    private String carNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isHasCar() {
        return hasCar;
    }

    public void setHasCar(boolean hasCar) {
        this.hasCar = hasCar;
    }

    public boolean isNeedFaceId() {
        return needFaceId;
    }

    public void setNeedFaceId(boolean needFaceId) {
        this.needFaceId = needFaceId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
}
