/*
 * Reuses the creation view contract unchanged for the add-evaluation screen.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IAddEvaluationView extends ICreateWorkOrderView {

}
