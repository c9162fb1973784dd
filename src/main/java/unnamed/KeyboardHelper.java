/*
 * Builds an on-screen keyboard as a ten-column grid of buttons that types into one EditText in
 * place of the system soft keyboard. The keys depend on the text: while it is empty the grid
 * offers the PROVINCES characters, afterwards LETTERS_AND_DIGITS, each set followed by a delete
 * and a done key. onClick edits the text and rebuilds the grid whenever the text turns empty or
 * stops being empty. The caller adds getView to its layout, calls bind so focusing the field no
 * longer raises the system keyboard, and calls show to display the grid, which starts hidden.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

public class KeyboardHelper implements View.OnClickListener {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS_AND_DIGITS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final Activity activity;
    private final EditText editText;
    private final GridLayout view;

    public KeyboardHelper(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        view = new GridLayout(activity);
        view.setColumnCount(10);
        view.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void bind() {
        editText.setShowSoftInputOnFocus(false);
        editText.requestFocus();
    }

    public void show() {
        view.removeAllViews();
        // The key set follows the current length, so show must run again whenever the text changes
        // between empty and non-empty.
        String keys = editText.length() == 0 ? PROVINCES : LETTERS_AND_DIGITS;
        for (int i = 0; i < keys.length(); i++) {
            // Each character becomes its own key.
            addKey(keys.substring(i, i + 1));
        }
        addKey(activity.getString(R.string.visitor_keyboard_delete));
        addKey(activity.getString(R.string.visitor_keyboard_done));
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    private void addKey(String key) {
        Button button = new Button(activity);
        button.setText(key);
        button.setOnClickListener(this);
        // Column weight 1 with a width of 0 makes the ten keys of a row share its width equally.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        view.addView(button, params);
    }

    @Override
    public void onClick(View key) {
        // Keys are told apart only by their label, so delete and done are recognised by comparing
        // with the same localized strings used to label them.
        String text = ((Button) key).getText().toString();
        int length = editText.length();
        if (text.equals(activity.getString(R.string.visitor_keyboard_done))) {
            hide();
            // Done hides the grid and returns before the key set check below.
            return;
        } else if (text.equals(activity.getString(R.string.visitor_keyboard_delete))) {
            // Removes the last character; on empty text the range is 0 to 0 and nothing changes.
            editText.getText().delete(Math.max(length - 1, 0), length);
        } else if (length < 8) {
            editText.append(text);
        }
        // The grid is rebuilt only when emptiness flips: typing the first character (0 to 1)
        // switches to LETTERS_AND_DIGITS, deleting the last one (1 to 0) switches back to
        // PROVINCES.
        if ((editText.length() == 0) != (length == 0)) {
            show();
        }
    }
}
