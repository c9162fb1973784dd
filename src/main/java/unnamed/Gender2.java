package unnamed;

public enum  Gender2 {
    /**
     * Order fixes ordinals: UNKNOWN 0, MALE 1, FEMALE 2.
     */
    UNKNOWN,MALE,FEMALE;
}
