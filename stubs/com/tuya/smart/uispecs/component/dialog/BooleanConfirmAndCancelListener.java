// Stand-in for the maker's UI kit: the buttons of a confirm dialog; true closes the dialog.
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {

    boolean onConfirm(Object data);

    boolean onCancel(Object data);
}
