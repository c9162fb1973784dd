/*
 * Draws a row of five tappable star images for a 0 to 5 score, with star size, spacing,
 * editability and starting score read from XML attributes. The constructor reads the attributes,
 * builds the stars, then applies the score. setScore checks the range and repaints through
 * setStar, which fills whole stars only. A tap reports its 1-based star to the listener, and the
 * row changes its own score only when editable is set.
 */
package com.tuya.smart.community.workorder.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tuya.android.tracker.core.ViewTrackerAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

public class StarLinearLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Stays 10 when built in code. When attrs exist but margin is unset, it becomes 15.
     */
    private int             starMargin   = 10;
    private List<ImageView> starViews    = new ArrayList<>();
    /**
     * 0 keeps the stars at wrap_content.
     */
    private float starSize;
    private float   score        = 0;
    private boolean editable;
    ChangeListener  changeListener;

    public interface ChangeListener {
        void onScoreChanged(int score);
    }


    public StarLinearLayout(Context context) {
        this(context, null);
    }


    public StarLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read only when attrs is non-null. score comes from an integer attribute and
     * is then passed through setScore.
     */
    public StarLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.star);
            starMargin = (int) mTypedArray.getDimension(R.styleable.star_margin, 15);
            starSize = mTypedArray.getDimension(R.styleable.star_starSize, 0);
            editable = mTypedArray.getBoolean(R.styleable.star_isEdit, false);
            score = mTypedArray.getInt(R.styleable.star_score, 0);

            mTypedArray.recycle();
        }
        initStars();
        setScore(score);
    }

    private void initStars() {
        // All five stars share this one params object, so setting height and width through any
        // star's getLayoutParams resizes every star. weight 1 splits the row's width evenly.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.rightMargin = starMargin;
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.work_order_star);
            starViews.add(imageView);
            addView(imageView, layoutParams);
            if (starSize != 0) {
                imageView.getLayoutParams().height = (int) starSize;
                imageView.getLayoutParams().width = (int) starSize;
            }

            imageView.setOnClickListener(this);
        }
    }

    /**
     * Values outside 0 to 5 become 0. Example: 3.7 gives (int)(37.0) = 37, then 37 / 5 = 7 half
     * stars, and setStar(7) fills 7 / 2 = 3 stars. A score of 6 fills none.
     */
    public void setScore(float score) {
        if (score < 0 || score > 5) {
            score = 0;
        }
        this.score = score;

        setStar((int) (score * 10) / 5);
    }

    public float getScore() {
        return score;
    }

    // i counts half stars
    private void setStar(int i) {
        // The first loop fills stars [0, i/2) and the second resets the rest, so an odd half-star
        // count rounds down and earlier fills are always cleared.
        int index = 0;
        for (; index < i / 2; index++) {
            starViews.get(index).setImageResource(R.drawable.work_order_star_clicked);
        }
        for (; index < starViews.size(); index++) {

            starViews.get(index).setImageResource(R.drawable.work_order_star);
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (starViews.contains(v)) {
            // indexOf is 0-based, so tapping the third star gives score 3.
            int position = starViews.indexOf(v) + 1;
            // The listener hears the tap before the editable check, so read-only rows still report
            // taps.
            if (changeListener != null) {
                changeListener.onScoreChanged(position);
            }
            if (!editable) {
                return;
            }
            // The int widens to float here, and 1 to 5 always passes the range check.
            setScore(position);
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

}
