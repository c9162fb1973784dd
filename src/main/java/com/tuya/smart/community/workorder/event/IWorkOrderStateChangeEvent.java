/*
 * Lets a work-order screen receive a refresh event and report the status text it shows.
 */
package com.tuya.smart.community.workorder.event;

import unnamed.WorkOrderRefreshEvent;

/**
 * A screen that shows work orders and reloads them when an order changes.
 */
public interface IWorkOrderStateChangeEvent {
    void onEvent(WorkOrderRefreshEvent event);

    String getStatusText();
}
