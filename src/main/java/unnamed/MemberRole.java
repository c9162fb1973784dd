/*
 * The role of a house member, each with a numeric code; a higher code ranks higher, which role
 * comparisons rely on.
 */
package unnamed;

public enum MemberRole {
    /**
     * Values are fixed codes, not ordinals. toMemberData stores getValue, so the order may change
     * freely.
     */
    UNKNOWN(-999),
    CUSTOM(-1),
    MEMBER(0),
    ADMIN(1),
    OWNER(2);

    private int value;

    MemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
