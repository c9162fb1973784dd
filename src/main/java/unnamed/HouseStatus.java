/*
 * The house list code compares these values by identity, never by ordinal.
 */
package unnamed;

/**
 * The user's standing in a house: application rejected, pending, moved in or moved out.
 */
public enum HouseStatus {
    FAILED, PENDING, MOVE_IN, MOVE_OUT
}
