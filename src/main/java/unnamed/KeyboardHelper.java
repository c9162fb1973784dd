package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The plate-number keyboard: province abbreviations for the first character, then letters (no I
 * or O) and digits, with delete and done keys. Keys write into the bound EditText.
 */
public class KeyboardHelper {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS_AND_DIGITS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int KEYS_PER_ROW = 10;
    private static final int MAX_LENGTH = 8;

    private final Activity activity;
    private final EditText editText;
    private final LinearLayout view;

    public KeyboardHelper(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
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
        String keys = editText.length() == 0 ? PROVINCES : LETTERS_AND_DIGITS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = addRow();
            }
            addKey(row, keys.substring(i, i + 1));
        }
        row = addRow();
        addKey(row, activity.getString(R.string.visitor_keyboard_delete));
        addKey(row, activity.getString(R.string.visitor_keyboard_done));
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(activity);
        view.addView(row);
        return row;
    }

    private void addKey(LinearLayout row, final String key) {
        Button button = new Button(activity);
        button.setText(key);
        button.setPadding(0, 0, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private void onKey(String key) {
        int length = editText.length();
        if (key.equals(activity.getString(R.string.visitor_keyboard_done))) {
            hide();
            return;
        }
        if (key.equals(activity.getString(R.string.visitor_keyboard_delete))) {
            if (length > 0) {
                editText.getText().delete(length - 1, length);
            }
        } else if (length < MAX_LENGTH) {
            editText.append(key);
        }
        if ((editText.length() == 0) != (length == 0)) {
            show();
        }
    }
}
