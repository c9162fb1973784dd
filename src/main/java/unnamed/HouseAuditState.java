package unnamed;

/**
 * A household member's audit state.
 */
public enum HouseAuditState {
    PENDING, SUCCESS, FAIL
}
