/*
 * Appends each piece to one SpannableStringBuilder and marks only that piece's range, so every
 * piece keeps its own style. applyTo sets the built text and a link movement method, which
 * clickable pieces need in order to receive taps.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds a text from pieces of their own size (sp) and colour, some of them clickable.
 */
public class SpanTextHelper {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public void appendText(Context context, String text, int textSizeSp, int color) {
        // The true flag makes the span read the size as dp.
        append(text, new AbsoluteSizeSpan(textSizeSp, true), new ForegroundColorSpan(color));
    }

    public void appendClickable(Context context, String text, int textSizeSp, final int color,
                                final View.OnClickListener listener) {
        // The colour is set after the default draw state, which would otherwise apply the link
        // colour; the default underline stays.
        append(text, new AbsoluteSizeSpan(textSizeSp, true), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(color);
            }
        });
    }

    private void append(String text, Object... spans) {
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            // Exclusive-exclusive spans do not grow when text is appended at their edges, so later
            // pieces do not take on these styles. Empty text gives a zero-length span.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void applyTo(TextView textView) {
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
