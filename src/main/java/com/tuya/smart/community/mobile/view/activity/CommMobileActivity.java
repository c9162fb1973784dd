/*
 * Shows a project's community contact numbers in a two-line list and dials the one that is tapped.
 * onCreate reads the project id from the intent and asks the inner business object for the list.
 * Its success callback hands the JSON rows to showMobiles, which binds each row's "name" and
 * "mobile" keys to the two text lines. A failure only shows the cloud's error message. The
 * business object lives as long as the activity and is ended in onDestroy.
 */
package com.tuya.smart.community.mobile.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.mobile.view.viewinterface.ICommMobileView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * The community's contact phone numbers for one project (extra "project_id"); a tap dials one.
 */
public class CommMobileActivity extends BaseActivity implements ICommMobileView {
    private final MobileBusiness business = new MobileBusiness();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_mobile);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        // The request is asynchronous, so the list stays empty until the answer arrives. A missing
        // extra gives a null projectId.
        business.requestMobiles(getIntent().getStringExtra("project_id"));
    }

    private void showMobiles(final List<Map<String, ?>> mobiles) {
        ListView list = findViewById(R.id.lv_comm_mobile);
        list.setAdapter(new SimpleAdapter(this, mobiles, android.R.layout.simple_list_item_2,
                new String[]{"name", "mobile"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The number comes from the same row map the list displays,
                // so the dialled row always matches the tapped one.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobiles.get(position).get("mobile"))));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the business object together with the activity, before the superclass runs its own
        // teardown.
        business.onDestroy();
        super.onDestroy();
    }

    private class MobileBusiness extends Business {

        void requestMobiles(String projectId) {
            ApiParams params = new ApiParams("tuya.industry.estate.app.community.mobile.list", "1.0");
            params.putPostData("projectId", projectId);
            asyncArrayList(params, JSONObject.class, new ResultListener<ArrayList<JSONObject>>() {
                @Override
                public void onFailure(BusinessResponse response, ArrayList<JSONObject> result, String apiName) {
                    showToast(response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, ArrayList<JSONObject> result, String apiName) {
                    // Each fastjson JSONObject is itself a Map, so the result is copied into a
                    // list of rows for SimpleAdapter without converting any fields.
                    showMobiles(new ArrayList<Map<String, ?>>(result));
                }
            });
        }
    }
}
