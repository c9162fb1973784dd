/*
 * Visitor invitation form screen. VisitorInfoPresenter owns the form and reports back through
 * IVisitorInfoView. Items land in a RecyclerView adapter, and the name, phone, gender and time
 * dialogs hand confirmed values back to presenter setters. A KeyboardHelper keyboard is built
 * lazily for an EditText and placed in a container, and the back key hides it before leaving.
 * Name, gender and face id extras on the starting or any new intent prefill the form; activity
 * results and new intents also go to ActivityEventDispatcher.
 */
package com.tuya.community.visitor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;
import com.tuya.community.visitor.view.IVisitorInfoView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.ActivityEventDispatcher;
import unnamed.BaseActivity;
import unnamed.KeyboardHelper;
import unnamed.MobileInputView;
import unnamed.NameInputView;
import unnamed.R;
import unnamed.TimeSelectView;
import unnamed.VisitorInfoAdapter;
import unnamed.VisitorInfoPresenter;

public class VisitorInfoActivity extends BaseActivity implements IVisitorInfoView {

    private RecyclerView visitorInfoList;
    private VisitorInfoAdapter adapter;
    private TextView userInfoView;
    private TextView locationView;
    private VisitorInfoPresenter presenter;
    private LinearLayout keyboardContainer;
    /**
     * Null until bindKeyboard or a touch on a bound EditText creates it; later calls reuse the
     * same instance.
     */
    KeyboardHelper keyboard;
    private String pendingText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_info);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        // Created before initViews because the adapter is constructed with the presenter.
        initPresenter();
        initViews();
        initRightButton();
        presenter.refreshView();
        // Runs after refreshView, and showInvitedVisitor runs after both so intent values are
        // applied last.
        presenter.setStartTimeNow();
        // A form started fresh by "Invite again" shows the invited visitor as one brought to the front does.
        showInvitedVisitor(getIntent());
    }

    private void initPresenter() {
        presenter = new VisitorInfoPresenter(this, this);
    }

    private void initViews() {
        userInfoView = findViewById(R.id.tv_common_user_info);
        locationView = findViewById(R.id.tv_common_user_location);
        visitorInfoList = findViewById(R.id.rv_visitor_info);
        keyboardContainer = findViewById(R.id.ll_car_number_keyboard_container);
        // The adapter receives the same presenter instance that the activity uses.
        adapter = new VisitorInfoAdapter(getBaseContext(), presenter);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        visitorInfoList.setLayoutManager(manager);

        visitorInfoList.setAdapter(adapter);
    }

    /**
     * Creates the helper on the first call with a non-null EditText and adds its view to
     * keyboardContainer once; every later call rebinds it and shows or hides it according to show.
     * With a null EditText and no helper yet, nothing happens.
     */
    private void bindKeyboard(EditText editText, boolean show) {
        if (keyboard == null && editText != null) {
            keyboard = new KeyboardHelper(this, editText);
            keyboardContainer.addView(keyboard.getView());
        }
        if(keyboard!= null) {
            keyboard.bind();
            if (show) {
                keyboard.show();
            } else {
                keyboard.hide();
            }
        }
        if (editText != null) {
            // Each touch rebinds and shows the keyboard, creating a helper if none exists;
            // returning false lets the EditText still handle the touch itself.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (keyboard == null) {
                        keyboard = new KeyboardHelper(VisitorInfoActivity.this, editText);
                        keyboard.bind();
                        keyboard.show();
                    } else {
                        keyboard.bind();
                        keyboard.show();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The toolbar's right text reports the click to ViewTrackerAgent, then opens the visitor
     * records through the presenter.
     */
    private void initRightButton() {
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.openVisitorRecords();
            }
        }).setText(R.string.ty_community_visitor_records);
    }

    @Override
    public void setUserInfo(String userLocation, String ownerName) {
        userInfoView.setText(ownerName);
        locationView.setText(userLocation);
    }

    @Override
    public void showItems(final List<ItemBean> items) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; posting defers the adapter swap until the current message finishes instead
        // of running it inside the ongoing callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.setItems(items);
                // notifyDataSetChanged redraws the whole list because the adapter is not told
                // which items changed.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void showNameDialog(String name) {
        final NameInputView inputView = new NameInputView(this);
        inputView.setText(name);
        final View view = inputView.getView();
        FamilyDialogUtils.showCustomDialog(this,
                this.getString(R.string.ty_community_visitor_name), view,
                new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        String memberName = inputView.getText();
                        if (memberName == null) {
                            return;
                        }
                        presenter.setVisitorName(memberName);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
    }

    @Override
    public void showMobileDialog(String phone) {
        final MobileInputView mobileInputView = new MobileInputView(this);
        mobileInputView.setText(phone);
        final View view = mobileInputView.getView();
        FamilyDialogUtils.showCustomDialog(this, getString(R.string.ty_family_member_mobile), view, new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                String memberPhone = mobileInputView.getText();
                if (memberPhone == null) {
                    return;
                }
                presenter.setVisitorPhone(memberPhone);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void showGenderDialog(Gender gender) {
        FamilyDialogUtils.showBottomChooseDialog(this, getString(R.string.ty_community_visitor_sex), "", new String[]{
                getString(R.string.ty_community_visitor_sir), getString(R.string.ty_community_visitor_madam)}, new FamilyDialogUtils.SingleChooseListener() {
            @Override
            public void onChoose(int which) {
                if (which == 0) {
                    presenter.setVisitorSex(Gender.MALE);
                } else if(which ==1){
                    presenter.setVisitorSex(Gender.FEMALE);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    public void showTimeDialog(final int titleRes, long time) {
        final String title = getString(titleRes);
        final TimeSelectView view = new TimeSelectView(this);
        view.setTime(time);

        FamilyDialogUtils.showBottomCustomDialog(this, title, "", view.getView(), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                if (titleRes == R.string.ty_community_visitor_start_time) {
                    if (presenter.isValidStartTime(view.getTime())) {
                        presenter.setStartTime(view.getTime());
                        return true;
                    }
                } else if (titleRes == R.string.ty_community_visitor_end_time) {
                    if (presenter.isValidEndTime(view.getTime())) {
                        presenter.setEndTime(view.getTime());
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onCancel(Object o) {
                return false;
            }
        });
    }

    @Override
    public void showBindRoomDialog() {
        String msg = getString(R.string.ty_family_bind_room_please);
        FamilyDialogUtils.showConfirmAndCancelDialogWithCancleAble(this, "", msg,
                getString(R.string.Confirm), "", false, false,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object arg) {
                        onBackPressed();
                        return false;
                    }

                    @Override
                    public boolean onCancel(Object arg) {
                        return false;
                    }
                });
    }

    @Override
    public String getPageName() {
        return "VisitorInfoActivity";
    }

    @Override
    public void showKeyboard(EditText editText, boolean show) {
        bindKeyboard(editText, show);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to ActivityEventDispatcher after the superclass has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityEventDispatcher.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // created the activity.
        setIntent(intent);
        ActivityEventDispatcher.INSTANCE.onNewIntent(intent);
        // Dispatch runs before prefilling, so dispatcher listeners see the intent first.
        showInvitedVisitor(intent);
    }

    // 根据回传的访客信息更新表单
    private void showInvitedVisitor(Intent intent) {
        // Skips everything for a null intent or while the presenter is not yet created.
        if (intent != null && presenter != null) {
            String memberName = intent.getStringExtra("key_visitor_name");
            String memberSex = intent.getStringExtra("key_visitor_gender");
            // A missing face id extra defaults to true, and the flag is applied on every call, so
            // an intent without it still enables face id.
            boolean isEnabled = intent.getBooleanExtra("key_visitor_face_id", true);
            // valueOfKey turns "1" into MALE and "2" into FEMALE; a missing or other key gives
            // UNKNOWN, which is skipped so the current gender stays. Example: an intent carrying
            // only key_visitor_gender "2" sets FEMALE, keeps the name and enables face id.
            if (Gender.valueOfKey(memberSex) != Gender.UNKNOWN) {
                presenter.setVisitorSex(Gender.valueOfKey(memberSex));
            }
            // Null or empty names are skipped, leaving any earlier name in place.
            if (!TextUtils.isEmpty(memberName)) {
                presenter.setVisitorName(memberName);
            }
            presenter.setFaceIdEnabled(isEnabled);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes a showing custom keyboard, and only a later one finishes the
        // activity; false is returned for every key and super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboard != null && keyboard.isShowing()) {
                keyboard.hide();
            } else {
                finish();
            }
        }
        return false;
    }
}
