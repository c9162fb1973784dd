package unnamed;

/**
 * A household member's role, by its fixed code.
 */
public enum MemberRole {
    UNKNOWN(-999),
    CUSTOM(-1),
    MEMBER(0),
    ADMIN(1),
    OWNER(2);

    private final int value;

    MemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
