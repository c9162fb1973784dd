// Stand-in for the maker's stat SDK: one event (its id and attributes).
package com.tuya.smart.statsdk.bean;

import java.util.Map;

public class BigData {
    private String eventID;
    private Map<String, Object> attributes;

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }
}
