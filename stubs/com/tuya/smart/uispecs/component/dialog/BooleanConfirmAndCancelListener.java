// Stand-in for the UI kit's dialogs: a button listener whose true answer closes the dialog.
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object o);

    boolean onCancel(Object o);
}
