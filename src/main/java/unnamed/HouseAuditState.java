/*
 * Three audit outcomes; UrgentHelpViewMapper keeps only SUCCESS members and stores the ordinal, so
 * the order of constants matters.
 */
package unnamed;

/**
 * 审核状态
 */
public enum HouseAuditState {
    PENDING, SUCCESS, FAIL
}
