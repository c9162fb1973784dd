/*
 * Fills an urgent-help history row from its UrgentHelpRecordItem bean.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HistoryItemBinding extends UrgentHelpBinding {

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, BR.bean);
    }

    @Override
    protected void bind() {
        // variable holds the object bound under BR.bean, so it must be an UrgentHelpRecordItem or
        // the cast fails.
        UrgentHelpRecordItem bean = (UrgentHelpRecordItem) variable;
        // Only the item with index 0 shows the month and year heading; every other row hides it.
        view(R.id.tv_urgent_help_month).setVisibility(bean.getIndex() == 0 ? View.VISIBLE : View.GONE);
        text(R.id.tv_urgent_help_month, bean.getMonthText() + "  " + bean.getYearText());
        text(R.id.tv_urgent_help_description, bean.buildDescription());
        text(R.id.tv_urgent_help_time, bean.getTimeText());
        text(R.id.tv_urgent_help_location, bean.getLocationText());
        text(R.id.tv_urgent_help_phone, bean.getMaskedPhone());
    }
}
