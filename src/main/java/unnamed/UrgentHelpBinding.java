/*
 * Base for hand-written data bindings that hold one variable. setVariable stores it and, when it
 * is Observable, registers it as local field 0, so any change marks the binding dirty. The
 * framework then calls executeBindings, which clears the flag and runs the subclass's bind. The
 * static dialog helper and the rows, view and text helpers let subclasses fill dialogs, lists and
 * text views from that variable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Common part of the urgent-help bindings: one variable, bound again when it is an observable
 * that changes (local field 0).
 */
public abstract class UrgentHelpBinding extends ViewDataBinding {
    private final int variableId;
    protected Object variable;
    /**
     * True from a change or an invalidateAll until executeBindings runs; hasPendingBindings
     * reports it.
     */
    private boolean pending;

    protected UrgentHelpBinding(DataBindingComponent bindingComponent, View root, int variableId) {
        // Reserves one local field slot, the index 0 that setVariable registers; setRootTag lets
        // the binding be found from its root view.
        super(bindingComponent, root, 1);
        this.variableId = variableId;
        setRootTag(root);
    }

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    protected abstract void bind();

    /** Shows a dialog of the layout, its variable viewModel bound to the view model. */
    public static Dialog dialog(Context context, int layoutId, Object viewModel) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.setVariable(BR.viewModel, viewModel);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    /** One bound row per item; a tap hands its item to the listener, when there is one. */
    protected void rows(int containerId, int layoutId, int variableId, List<?> items, final OnItemClickListener listener) {
        ViewGroup container = view(containerId);
        // Old rows are removed first, so calling rows again replaces the list instead of appending
        // to it.
        container.removeAllViews();
        for (final Object item : items) {
            ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, true);
            row.setVariable(variableId, item);
            // Each row is bound at once, so it shows its item before the next layout pass.
            row.executePendingBindings();
            if (listener != null) {
                row.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(item);
                    }
                });
            }
        }
    }

    protected <T extends View> T view(int id) {
        return getRoot().findViewById(id);
    }

    protected void text(int id, CharSequence text) {
        ((TextView) view(id)).setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false.
        if (variableId != this.variableId) {
            return false;
        }
        variable = value;
        if (value instanceof Observable) {
            updateRegistration(0, (Observable) value);
        }
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any field of the registered observable marks the whole binding for
        // rebinding.
        pending = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        pending = false;
        bind();
    }

    @Override
    public void invalidateAll() {
        pending = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }
}
