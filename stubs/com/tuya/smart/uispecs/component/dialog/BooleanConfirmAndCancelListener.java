// Stand-in for the maker's UI kit: a dialog's buttons; onConfirm returning true closes the dialog.
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object o);

    boolean onCancel(Object o);
}
