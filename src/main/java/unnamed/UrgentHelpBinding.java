package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/**
 * Common part of the urgent-help bindings: one variable, bound on the next frame after it is set,
 * and again whenever it is an observable that changes (local field 0).
 */
public abstract class UrgentHelpBinding extends ViewDataBinding {
    private final int variableId;
    protected Object variable;
    private boolean pending;

    protected UrgentHelpBinding(DataBindingComponent bindingComponent, View root, int variableId) {
        super(bindingComponent, root, 1);
        this.variableId = variableId;
        setRootTag(root);
    }

    protected abstract void bind();

    protected <T extends View> T view(int id) {
        return getRoot().findViewById(id);
    }

    protected void text(int id, CharSequence text) {
        ((TextView) view(id)).setText(text);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
