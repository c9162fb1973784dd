// Stand-in for the maker's encrypted-db SDK: one stored log record.
package com.tuya.smart.encrypteddb.bean;

public class LogBean {
    private String createId;
    private long t;
    private String log;
    private String repeatKey;

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getRepeatKey() {
        return repeatKey;
    }

    public void setRepeatKey(String repeatKey) {
        this.repeatKey = repeatKey;
    }
}
