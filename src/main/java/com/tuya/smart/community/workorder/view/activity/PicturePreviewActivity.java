/*
 * Shows full-screen pictures in a ViewPager from a list of URLs passed in the intent. Each page is
 * a picture view created when the pager needs it and removed when the pager drops it. A page
 * counter is kept in step by a page-change listener and is also set once by hand for the starting
 * page.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * Pictures to swipe through (extra data_preview_data), opened at data_current_position, with
 * "n/total" under them when data_show_page is set.
 */
public class PicturePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("data_preview_data");
        final TextView page = findViewById(R.id.tv_picture_page);
        page.setVisibility(getIntent().getBooleanExtra("data_show_page", false) ? View.VISIBLE : View.GONE);
        ViewPager pager = findViewById(R.id.vp_picture_preview);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key that instantiateItem returns is the view itself, so an identity check
                // matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView picture = new SimpleDraweeView(container.getContext());
                picture.setImageURI(urls.get(position));
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This pairs with addView in instantiateItem, so pages the pager drops also leave
                // the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                page.setText((position + 1) + "/" + urls.size());
            }
        });
        int current = getIntent().getIntExtra("data_current_position", 0);
        // It is set here because setCurrentItem fires onPageSelected only when the page changes,
        // so opening at position 0 would leave the counter blank. With 5 URLs and position 2 it
        // reads "3/5".
        page.setText((current + 1) + "/" + urls.size());
        // false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(current, false);
    }
}
