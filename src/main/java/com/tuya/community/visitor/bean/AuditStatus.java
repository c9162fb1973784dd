/*
 * Maps an integer audit code to WAITING, PASS or DENY.
 */
package com.tuya.community.visitor.bean;

public enum AuditStatus {
    /**
     * 待审核
     */
    WAITING(0),
    /**
     * 通过
     */
    PASS(1),
    /**
     * 拒绝
     */
    DENY(2);

    int value;

    AuditStatus(int value) {
        this.value = value;
    }

    public static AuditStatus convert(int value) {
        AuditStatus auditStatus;
        // convert ignores the value field: 1 gives PASS, 2 gives DENY, and 0 or any other number,
        // e.g. 7 or -1, gives WAITING.
        switch (value) {
            case 1:
                auditStatus = PASS;
                break;
            case 2:
                auditStatus = DENY;
                break;
            case 0:
            default:
                auditStatus = WAITING;
                break;
        }
        return auditStatus;
    }
}
