/*
 * ViewPager adapter that builds one page per banner from the list given to setData.
 * instantiateItem inflates the page, loads the image and title, wires the tap and adds the page to
 * the pager container, and destroyItem removes it again. The page view itself serves as the key
 * object, which isViewFromObject compares by identity. Taps are recorded with ViewTrackerAgent
 * before the listener, read at tap time, gets the banner.
 */
package com.tuya.smart.community.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.R;

/**
 * One page per banner: its picture and title; a tap goes to the listener.
 */
public class HomeBannerAdapter extends PagerAdapter {
    private final Context context;
    private final List<BannerListResponseBean> banners = new ArrayList<>();
    private OnBannerItemClickListener listener;

    public interface OnBannerItemClickListener {
        void onItemClick(BannerListResponseBean item);
    }

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<BannerListResponseBean> data) {
        banners.clear();
        banners.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and rebuild all pages on
        // notifyDataSetChanged, so setData always shows fresh content, even when the count is
        // unchanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerListResponseBean banner = banners.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.item_home_banner, container, false);
        SimpleDraweeView image = page.findViewById(R.id.iv_banner);
        // Uri.parse rejects null, so a missing image URL becomes an empty string.
        image.setImageURI(Uri.parse(banner.getImageUrl() != null ? banner.getImageUrl() : ""));
        ((TextView) page.findViewById(R.id.tv_banner_title)).setText(banner.getTitle());
        ClickUtils.setOnClickListener(page, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(banner);
                }
            }
        });
        // A PagerAdapter must attach the page itself, and the inflate above was told not to attach
        // it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
