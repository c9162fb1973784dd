/*
 * Gives each scene trigger the int value stored with scenes, for example the value that
 * SmartConnectPresenter compares with ENTER_HOUSE.getValue().
 */
package unnamed;

/**
 * What starts a scene: the door is unlocked, or a car enters or leaves.
 */
public enum SceneType {
    ENTER_HOUSE(1), CAR_ENTER(2), CAR_LEAVE(3);

    private final int value;

    SceneType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
