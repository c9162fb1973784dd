/*
 * Wraps a single-line EditText created in code, with setText and a trimmed getText, and leaves the
 * field itself to subclasses to change its input type, filters and hint.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class NameInputView {
    protected final EditText editText;

    public NameInputView(Context context) {
        editText = new EditText(context);
        editText.setSingleLine();
        editText.setHint(R.string.ty_community_visitor_name_input_hint);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public View getView() {
        return editText;
    }

    public String getText() {
        // Surrounding spaces are removed, so input of only spaces reads as an empty string.
        return editText.getText().toString().trim();
    }
}
