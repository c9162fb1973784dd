/*
 * A NameInputView for phone numbers: the field takes phone input, is capped at 11 characters and
 * shows a phone hint in place of the name hint.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;

public class MobileInputView extends NameInputView {

    public MobileInputView(Context context) {
        super(context);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Text beyond 11 characters, typed or pasted, is dropped by the filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setHint(R.string.ty_community_please_input_phone);
    }
}
