/*
 * Collects the texts of a view tree for test assertions, walking it depth-first so a parent's text
 * comes before its children's. all reads every TextView, hidden or not. shown skips any view that
 * is not VISIBLE together with its whole subtree, and joins what is left into one string.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts a test reads off a screen, in view order.
 */
public final class ScreenTexts {

    /** The texts of the view and all its children. */
    public static List<String> all(View view) {
        List<String> texts = new ArrayList<>();
        // Subclasses of TextView, such as Button and EditText, match too, so their texts are
        // collected.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations and adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts of the view and its children that are shown, each followed by "|". */
    public static String shown(View view) {
        // INVISIBLE and GONE both end here, so a visible child under a hidden parent is left out
        // as well.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // For example, a visible layout holding TextViews "A", a GONE "B" and "C" gives "A|C|";
        // the layout adds nothing itself because it is not a TextView.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
