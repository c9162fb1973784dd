/*
 * One-method callback that a subscriber implements to receive the room-id event.
 */
package com.tuya.smart.community.home.entity;

/**
 * Receives {@link HomeCheckStateEventModel} from the app's event bus.
 */
public interface HomeCheckStateEvent {

    void onEvent(HomeCheckStateEventModel eventModel);
}
