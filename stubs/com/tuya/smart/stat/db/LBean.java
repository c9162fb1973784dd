// Stand-in for the maker's stat SDK: one row of the log table.
package com.tuya.smart.stat.db;

public class LBean {
    private Long id;
    private String log;
    private long t;
    private String eventId;

    public Long getId() {
        return id;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
