/*
 * The gender of a member, as three constants with no data of their own.
 */
package unnamed;

public enum  MemberGender {
    /**
     * Order fixes ordinals: UNKNOWN 0, MALE 1, FEMALE 2.
     */
    UNKNOWN,MALE,FEMALE;
}
