/*
 * A plain holder for an audit status and a rejection reason, readable both through public fields
 * and through getters.
 */
package unnamed;

/**
 * The audit of the user's application for a house, with the property's reason when it is rejected.
 */
public class AuditResultInfo {
    public enum Status { PENDING, PASSED, REJECTED }

    public Status status;
    public String rejectReason;

    public Status getStatus() { return status; }
    public String getRejectReason() { return rejectReason; }
}
