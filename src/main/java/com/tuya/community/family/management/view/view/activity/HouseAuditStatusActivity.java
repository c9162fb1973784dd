/*
 * Shows the audit result of the house passed as "param_house", lets the user dial the property
 * office and, after a failed audit, start certification again. The AuditResultPresenter created in
 * onCreate drives the screen through the IAuditResultView callbacks and is detached in onDestroy.
 * When certification comes back with RESULT_OK, this screen closes as well.
 */
package com.tuya.community.family.management.view.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.community.family.management.view.view.IAuditResultView;
import com.tuya.community.house.certification.HouseCertificationActivity;

import unnamed.AuditResultPresenter;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.R;

/**
 * The audit of the user's application for a house: its state, a call to the property office, and
 * a new application when it was rejected.
 */
public class HouseAuditStatusActivity extends BaseActivity implements IAuditResultView {
    private AuditResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_activity_audit_status);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.family_audit_status_title);
        presenter = new AuditResultPresenter(this);
        ClickUtils.setOnClickListener(findViewById(R.id.btn_call_property), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.callProperty();
            }
        });
        ClickUtils.setOnClickListener(findViewById(R.id.btn_identify), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToIdentify();
            }
        });
        // Binding runs last, after the layout and both click listeners are set up, so any result
        // callback finds the views in place.
        presenter.bindHouse(getIntent().getParcelableExtra("param_house"));
    }

    @Override
    public void navigateToIdentify(Bundle identifyArgs) {
        // Request code 256 is not checked on return: any RESULT_OK closes this screen, and
        // HouseCertificationActivity sets RESULT_OK after a successful submit.
        startActivityForResult(new Intent(this, HouseCertificationActivity.class).putExtras(identifyArgs), 256);
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void showAuditResult(boolean fail, String title, String description) {
        TextView titleView = findViewById(R.id.tv_audit_title);
        titleView.setText(title);
        // A failed audit shows the title in the dialog confirm colour and reveals the identify
        // button; otherwise the button is gone, so certification can be restarted only after a
        // failed audit.
        titleView.setTextColor(getResources().getColor(fail ? R.color.family_management_operate_house_dialog_confirm : R.color.family_text));
        ((TextView) findViewById(R.id.tv_audit_desc)).setText(description);
        findViewById(R.id.btn_identify).setVisibility(fail ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
