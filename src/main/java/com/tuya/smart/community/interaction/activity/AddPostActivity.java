/*
 * Screen for writing a neighbor post with text of up to 500 characters, pictures from a
 * three-column picker, and one of three post types. The publish button starts disabled and is
 * enabled only while the text is non-blank. Tapping it hands the pictures, text and type to the
 * presenter. On success, onPublishSuccess posts an add-post event and closes the screen. The back
 * key and the Cancel button ask for confirmation when text was typed. Activity and permission
 * results are forwarded to the picture picker.
 */
package com.tuya.smart.community.interaction.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.interaction.bean.InteractionAddPostEventModel;
import com.tuya.smart.community.interaction.view.IAddPostView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AddPostPresenter;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.DensityUtils;
import unnamed.PicSelector;
import unnamed.PicSelectorConfig;
import unnamed.PostType;
import unnamed.R;

public class AddPostActivity extends BaseActivity implements TextWatcher, View.OnClickListener, IAddPostView {
    private RecyclerView picsRecyclerView;
    private EditText contentEditText;
    private PicSelector picSelector;
    private TextView saveButton;
    private AddPostPresenter presenter;
    private TextView shareTypeView;
    private TextView transTypeView;
    private TextView helpTypeView;
    private TextView cancelButton;
    /**
     * Stays ShareLife when the user never taps a type view.
     */
    PostType postType = PostType.ShareLife;
    /**
     * Holds the three type views so selectPostType can reset them all before highlighting one.
     */
    private List<TextView> typeViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interaction_activity_add_post);
        // initViews must run before initPicSelector, because the picker binds to picsRecyclerView
        // found there.
        initToolbar();
        initViews();
        initPicSelector();
    }

    private void initViews() {
        hideTitleBarLine();
        // The left title button acts as Cancel and goes through the same exit confirmation as the
        // back key.
        cancelButton = setDisplayLeftTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                confirmExit();
            }
        });
        cancelButton.setText(getResources().getString(R.string.action_cancel));
        cancelButton.setTextColor(this.getResources().getColor(R.color.uispecs_text_color_title));
        cancelButton.setCompoundDrawables(null, null, null, null);
        // No listener is passed here. ClickUtils routes clicks to onClick, which publishes on the
        // tv_right_color id.
        saveButton = setDisplayRightRedSave(null);
        saveButton.setText(R.string.ty_community_neighbor_public);
        saveButton.setTextColor(this.getResources().getColor(R.color.white));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        ViewGroup.LayoutParams layoutParams = saveButton.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_26);
        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_58);
        saveButton.setLayoutParams(layoutParams);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.community_interaction_add_post);
        saveButton.setBackground(drawable);
        // Stays disabled until afterTextChanged or selectPostType sees non-blank text.
        saveButton.setEnabled(false);
        ClickUtils.setOnClickListener(saveButton, this);
        picsRecyclerView = findViewById(R.id.rv_selected_pics);
        contentEditText = findViewById(R.id.et_order_content);
        shareTypeView = findViewById(R.id.tv_type_share);
        transTypeView = findViewById(R.id.tv_type_trans);
        helpTypeView = findViewById(R.id.tv_type_help);
        typeViews = new ArrayList<>();
        typeViews.add(shareTypeView);
        typeViews.add(transTypeView);
        typeViews.add(helpTypeView);
        ClickUtils.setOnClickListener(shareTypeView, this);
        ClickUtils.setOnClickListener(transTypeView, this);
        ClickUtils.setOnClickListener(helpTypeView, this);
        contentEditText.addTextChangedListener(this);
    }

    private void confirmExit() {
        // This check does not trim, so text made only of spaces still asks for confirmation before
        // leaving.
        if (!TextUtils.isEmpty(contentEditText.getText().toString())) {
            FamilyDialogUtils.showConfirmAndCancelDialog(this,
                    getString(R.string.ty_community_post_exit_title), "",
                    getString(R.string.ty_community_post_exit_confirm),
                    getString(R.string.cancel),
                    new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object data) {
                            // Calls the superclass directly, because this class's onBackPressed
                            // would show the dialog again.
                            AddPostActivity.super.onBackPressed();
                            return false;
                        }

                        @Override
                        public boolean onCancel(Object data) {
                            return true;
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    private void initPicSelector() {
        // The presenter's picture handler must exist before the picker config below is built.
        presenter = new AddPostPresenter(this, this);
        PicSelectorConfig config = new PicSelectorConfig.Builder()
                .setSpanCount(3)
                .setPicHandler(presenter.getPicHandler())
                .setPicSize(DensityUtils.dip2px(this, 80))
                .setDeleteIconSize(DensityUtils.dip2px(this, 20))
                .setItemSpacing(DensityUtils.dip2px(this, 6))
                .setCornerRadius(DensityUtils.dip2px(this, 3))
                .setAddPicRes(R.mipmap.community_neighbour_add_pic)
                .setDeleteIconRes(R.drawable.ic_choose_pic_delete)
                .setShowDelete(true)
                .setShowAdd(true)
                .build();
        picSelector = new PicSelector(picsRecyclerView, this, config);
    }

    @Override
    public String getPageName() {
        return AddPostActivity.class.getName();
    }


    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Sends the selected pictures, the untrimmed text and the current post type.
        if (v.getId() == R.id.tv_right_color) {
            presenter.publishPost(picSelector.getSelectedPics(),
                    contentEditText.getText().toString(),
                    postType
            );
        }
        if (v.getId() == R.id.tv_type_share) {
            selectPostType(PostType.ShareLife, shareTypeView);
        }
        if (v.getId() == R.id.tv_type_trans) {
            selectPostType(PostType.SecondHand, transTypeView);
        }
        if (v.getId() == R.id.tv_type_help) {
            selectPostType(PostType.Help, helpTypeView);
        }
    }

    private void selectPostType(PostType type, TextView tv) {
        postType = type;
        // Resets every type view to the unselected look, then highlights the chosen one, so
        // exactly one shows as selected.
        for (int i = 0; i < typeViews.size(); i++) {
            typeViews.get(i).setBackgroundResource(R.drawable.community_interaction_item_post_type);
            typeViews.get(i).setTextColor(getResources().getColor(R.color.ty_theme_color_b1_n1));
        }
        tv.setBackgroundResource(R.drawable.community_interaction_item_post_type_selec);
        tv.setTextColor(getResources().getColor(R.color.ty_theme_color_m1));
        // Choosing a type can enable publishing when the text is non-blank, but never disables it.
        if (!TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
            saveButton.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same confirmation as Cancel.
        confirmExit();
    }

    @Override
    public void onPublishSuccess() {
        showToast(R.string.ty_community_neighbor_public_post_success);
        // Posts an add-post event on the SDK event bus, then finishes the screen.
        TuyaSdk.getEventBus().post(new InteractionAddPostEventModel());
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        L.i("", "");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        L.i("", "");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, pasting 520 characters shows a toast, keeps the first 500 and puts the
        // cursor at 500. setText calls this method again with 500 characters, which passes the
        // check.
        if (s.toString().length() > 500) {
            showToast(R.string.ty_community_neighbor_post_not_over_500);
            contentEditText.setText(s.subSequence(0, 500));
            contentEditText.setSelection(500);
        }
        // The trimmed check catches whitespace-only text. For example, "   " trims to empty and
        // keeps publishing disabled.
        if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(s.toString().trim())) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker can handle results from screens it started.
        picSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker can continue once a permission it requested is answered.
        picSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
