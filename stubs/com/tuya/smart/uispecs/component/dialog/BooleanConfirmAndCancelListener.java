// Stand-in for the maker's UI kit: the answer to a confirm dialog.
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object o);

    boolean onCancel(Object o);
}
