// Stand-in for the maker's UI kit: the buttons of a confirm dialog.
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {

    boolean onConfirm(Object data);

    boolean onCancel(Object data);
}
