/*
 * Builds the screen for adding or editing a linkage scene with a condition card, an action card, a
 * name, an effective period and save/delete controls. Subclasses pick one of four modes through
 * getMode(): 0 add, 1 edit, 2 car add, 3 car edit. That mode decides which views show, what is
 * loaded, and whether the car condition list exists. onCreate wires views, reads intent extras
 * into the presenter, then loads data. The presenter calls back through the ISmartConnectView
 * methods to fill the lists, the name and the period, and to enable saving. User actions go back
 * to the presenter as saveScene and deleteScene, or open picker activities seeded from the
 * presenter's current lists.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.smartexperience.activity.OneClickExcuteActivity;
import com.tuya.smart.community.smartexperience.activity.SmartEffectiveTimeActivity;
import com.tuya.smart.community.smartexperience.activity.SmartSelectCarActivity;
import com.tuya.smart.community.smartexperience.adapter.CarConditionAdapter;
import com.tuya.smart.community.smartexperience.adapter.SmartActionAdapter;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.view.ISmartConnectView;
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SmartConnectActivity extends BaseActivity implements ISmartConnectView {
    protected SmartConnectPresenter presenter;
    private CardView conditionCard;
    private RelativeLayout addConditionLayout;
    private TextView conditionTitle;
    private ImageView addConditionIcon;
    private ImageView nameArrow;
    private View conditionLine;
    private TextView conditionTip;
    private SwipeMenuRecyclerView conditionList;
    /**
     * Created only in car modes 2 and 3 by initConditionList, so it stays null in modes 0 and 1.
     */
    CarConditionAdapter carConditionAdapter;
    private CardView actionCard;
    private RelativeLayout addActionLayout;
    private ImageView addActionIcon;
    private View actionLine;
    private TextView actionTip;
    private SwipeMenuRecyclerView actionList;
    SmartActionAdapter smartActionAdapter;
    private RelativeLayout sceneNameLayout;
    private TextView sceneNameText;
    private RelativeLayout effectivePeriodLayout;
    private TextView effectivePeriodDay;
    private TextView effectivePeriodTime;
    private TextView deleteText;
    private RelativeLayout bottomLayout;
    private TextView bottomSaveText;
    /**
     * Title-bar save button. It mirrors bottomSaveText: setSaveEnabled toggles both, and its click
     * handler only saves while it is enabled.
     */
    TextView rightSaveText;
    int sceneType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Order matters here. initViews must run before initTitle, because the apply*ModeViews
        // methods touch the views. The presenter must be assigned before presenter.init is called.
        // Both adapters must exist before initListeners, which attaches item click listeners only
        // to non-null adapters.
        setContentView(R.layout.community_smart_experience_activity_base_smart_connect);
        initToolbar();
        initContent();
        initTitleBar();
        initViews();
        initTitle();
        // The scene type extra falls back to SceneType.ENTER_HOUSE's value when absent. initTitle
        // reads it again with the same default.
        presenter.init(getIntent().getStringExtra("project_id"),
                getIntent().getStringExtra("homeId"),
                getIntent().getStringExtra("room_id"),
                getIntent().getIntExtra("scenesType", SceneType.ENTER_HOUSE.getValue()));
        initActionList();
        initConditionList();
        initListeners();
        loadSceneData();
    }

    private void loadSceneData() {
        // Edit modes 1 and 3 load the existing scene and car mode 2 loads car data, each behind a
        // loading dialog. Mode 0 matches no case, so a plain add screen starts empty.
        switch (getMode()) {
            case 1:
            case 3:
                LoadingDialogUtils.show(this);
                presenter.loadSceneDetail();
                break;
            case 2:
                LoadingDialogUtils.show(this);
                presenter.loadCarSceneData();
                break;
        }
    }

    private void initViews() {
        conditionCard = findViewById(R.id.cv_condition);
        addConditionLayout = findViewById(R.id.add_condition_lay);
        conditionTitle = findViewById(R.id.tv_condition);
        addConditionIcon = findViewById(R.id.add_condition);
        nameArrow = findViewById(R.id.iv_name_arrow);
        conditionLine = findViewById(R.id.condition_line);
        conditionTip = findViewById(R.id.condition_tip);
        conditionList = findViewById(R.id.condition_list);
        actionCard = findViewById(R.id.cv_action);
        addActionLayout = findViewById(R.id.add_action_lay);
        addActionIcon = findViewById(R.id.add_action);
        actionLine = findViewById(R.id.action_line);
        actionTip = findViewById(R.id.action_tip);
        actionList = findViewById(R.id.action_list);
        sceneNameLayout = findViewById(R.id.rl_scene_name);
        sceneNameText = findViewById(R.id.tv_scene_name);
        effectivePeriodLayout = findViewById(R.id.effective_period);
        effectivePeriodDay = findViewById(R.id.tv_effective_period_day);
        effectivePeriodTime = findViewById(R.id.tv_effective_period_time);
        deleteText = findViewById(R.id.tv_delete);
        bottomLayout = findViewById(R.id.ll_bottom);
        bottomSaveText = findViewById(R.id.tv_bottom_save);
    }

    /**
     * 设置右上角进行保存的按钮
     */
    private void initTitleBar() {
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        // The save click is throttled with an interval argument of 1500. The isEnabled check means
        // taps while setSaveEnabled(false) is in force neither show the loading dialog nor save.
        rightSaveText = setDisplayRightRedSave(null);
        ClickUtils.setThrottledClickListener(rightSaveText, 1500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (rightSaveText.isEnabled()) {
                    LoadingDialogUtils.show(SmartConnectActivity.this);
                    presenter.saveScene();
                }
            }
        });
        // Add modes 0 and 2 save through the bottom button instead, so the title-bar one is
        // hidden. Edit modes get the text and the enabled colour.
        if (getMode() == 0 || getMode() == 2) {
            rightSaveText.setVisibility(View.GONE);
        } else {
            rightSaveText.setText(getString(R.string.save));
            rightSaveText.setTextColor(getResources().getColor(R.color.community_primary_button_bg_color));
        }

    }

    private void initTitle() {
        sceneType = getIntent().getIntExtra("scenesType", SceneType.ENTER_HOUSE.getValue());
        // Edit modes 1 and 3 share one title and add modes 0 and 2 share the other. The view
        // layout differs by mode through the matching apply method.
        switch (getMode()) {
            case 1:
                setTitle(R.string.community_smart_scene_edit_connect);
                applyEditModeViews();
                break;
            case 0:
                setTitle(R.string.community_smart_scene_add_connect);
                applyAddModeViews();
                break;
            case 3:
                setTitle(R.string.community_smart_scene_edit_connect);
                applyCarEditModeViews();
                break;
            case 2:
                setTitle(R.string.community_smart_scene_add_connect);
                applyCarAddModeViews();
                break;
        }
    }

    protected void initListeners() {
        sceneNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Opens a name dialog prefilled with the current name. The returned dialog's
                // et_content field is used to enforce the length cap below.
                EditText editText = FamilyDialogUtils.showInputNotEmptyDialog(SmartConnectActivity.this,
                        getString(R.string.community_smart_scene_please_enter_name), "",
                        getString(R.string.community_smart_scene_please_enter_name), sceneNameText.getText().toString(),
                        new FamilyDialogUtils.SaveListener() {
                            @Override
                            public boolean onConfirm(String content) {
                                // A name that is blank after trimming is turned down with a
                                // warning and false is returned. Otherwise the untrimmed content
                                // is shown as the name and true is returned.
                                if (TextUtils.isEmpty(content.trim())) {
                                    FamilyDialogUtils.showConfirmAndCancelDialog(SmartConnectActivity.this,
                                            getString(R.string.scene_name_not_empty), "", new FamilyDialogUtils.ConfirmListener() {
                                                @Override
                                                public void onConfirmClick() {
                                                }
                                            });
                                    return false;
                                }
                                setSceneName(content);
                                return true;
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).findViewById(R.id.et_content);
                editText.setMinEms(31);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int length = s.toString().length();
                        if (length > 30) {
                            showToast(R.string.community_smart_scene_name_30);
                            editText.setText(s.subSequence(0, 30));
                            editText.setSelection(30);
                        }
                    }
                });
            }
        });
        ClickUtils.setClickListener(deleteText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Deletion goes to the presenter only after the user confirms; cancelling does
                // nothing.
                FamilyDialogUtils.showConfirmAndCancelDialog(SmartConnectActivity.this, "",
                        getString(R.string.community_smart_scene_connect_delete),
                        new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onConfirmClick() {
                                LoadingDialogUtils.show(SmartConnectActivity.this);
                                presenter.deleteScene();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
            }
        });
        ClickUtils.setClickListener(addConditionIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The add icon, the empty-state tip and any existing condition row all open the
                // same car picker.
                openSelectCar();
            }
        });
        ClickUtils.setClickListener(conditionTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openSelectCar();
            }
        });
        if (carConditionAdapter != null) {
            carConditionAdapter.setOnItemClickListener(new CarConditionAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    openSelectCar();
                }
            });
        }
        ClickUtils.setClickListener(addActionIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The add icon, the empty-state tip and any action row all open the same action
                // picker, seeded with the presenter's current actions.
                openOneClickExecute();
            }
        });
        ClickUtils.setClickListener(actionTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openOneClickExecute();
            }
        });
        if (smartActionAdapter != null) {
            smartActionAdapter.setOnItemClickListener(new SmartActionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    openOneClickExecute();
                }
            });
        }
        ClickUtils.setThrottledClickListener(bottomSaveText, 1500, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (bottomSaveText.isEnabled()) {
                    LoadingDialogUtils.show(SmartConnectActivity.this);
                    presenter.saveScene();
                }
            }
        });
        ClickUtils.setClickListener(effectivePeriodLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                openEffectiveTime();
            }
        });
    }

    private void openEffectiveTime() {
        SmartEffectiveTimeActivity.Companion.start(this, presenter.getEffectiveTime());
    }

    private void openOneClickExecute() {
        // The cast requires presenter.getActions() to return an ArrayList at runtime.
        OneClickExcuteActivity.Companion.start(this, (ArrayList<SmartExperienceSceneBean>) presenter.getActions());
    }

    private void openSelectCar() {
        // Passes the project id from the intent and the current car conditions, which must be an
        // ArrayList for the cast to hold.
        SmartSelectCarActivity.Companion.start(this,
                getIntent().getStringExtra("project_id"),
                (ArrayList<CommunitySceneSubjectsBean>) presenter.getCarConditions());
    }


    /**
     * Mode 1 edit: no car add icon or tips, the action list shown, a delete button and the name
     * arrow.
     */
    private void applyEditModeViews() {
        addConditionIcon.setVisibility(View.GONE);
        deleteText.setVisibility(View.VISIBLE);
        conditionTip.setVisibility(View.GONE);
        actionTip.setVisibility(View.GONE);
        actionList.setVisibility(View.VISIBLE);
        nameArrow.setVisibility(View.VISIBLE);
    }

    /**
     * Mode 0 add: the bottom save bar starts disabled and faded at alpha 0.2 until
     * setSaveEnabled(true).
     */
    private void applyAddModeViews() {
        addConditionIcon.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomSaveText.setEnabled(false);
        bottomSaveText.setAlpha(0.2F);
        conditionTip.setVisibility(View.GONE);
    }

    /**
     * Mode 3 car edit: both lists and separators are shown with delete. The condition title
     * follows sceneType, with CAR_ENTER giving the enter wording and any other value the leave
     * wording.
     */
    private void applyCarEditModeViews() {
        addConditionIcon.setVisibility(View.VISIBLE);
        deleteText.setVisibility(View.VISIBLE);
        conditionTip.setVisibility(View.GONE);
        actionTip.setVisibility(View.GONE);
        actionLine.setVisibility(View.VISIBLE);
        conditionLine.setVisibility(View.VISIBLE);
        actionList.setVisibility(View.VISIBLE);
        conditionList.setVisibility(View.VISIBLE);
        nameArrow.setVisibility(View.VISIBLE);
        conditionTip.setText(getString(R.string.community_smart_scene_choose_cars));
        if (sceneType == SceneType.CAR_ENTER.getValue()) {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_enter_condition));
        } else {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_leave_condition));
        }
    }

    /**
     * Mode 2 car add: the choose-cars tip is visible because no cars are picked yet, and the
     * bottom save starts disabled as in mode 0.
     */
    private void applyCarAddModeViews() {
        addConditionIcon.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        bottomSaveText.setEnabled(false);
        bottomSaveText.setAlpha(0.2F);
        conditionTip.setVisibility(View.VISIBLE);
        conditionTip.setText(getString(R.string.community_smart_scene_choose_cars));
        if (sceneType == SceneType.CAR_ENTER.getValue()) {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_enter_condition));
        } else {
            conditionTitle.setText(getString(R.string.community_smart_scene_car_leave_condition));
        }
    }


    /**
     * Runs in onCreate after the toolbar is set up and before initViews, so it comes before the
     * presenter is first used.
     */
    protected abstract void initContent();

    /**
     * 初始化车辆条件表
     */
    private void initConditionList() {
        // Only car modes 2 and 3 get a condition adapter. Elsewhere carConditionAdapter stays
        // null, which initListeners checks.
        if (getMode() != 0 && getMode() != 1) {
            carConditionAdapter = new CarConditionAdapter(this);
            conditionList.setAdapter(carConditionAdapter);
            conditionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            conditionList.addItemDecoration(new SpaceItemDecoration(0, 0, false));
        }
    }

    /**
     * 初始化动作表
     */
    private void initActionList() {
        // Created in every mode, so showActionList can always call setData on it.
        smartActionAdapter = new SmartActionAdapter(this);
        actionList.setAdapter(smartActionAdapter);
        actionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        actionList.addItemDecoration(new SpaceItemDecoration(0, 0, false));
    }

    /**
     * 回显场景名字
     *
     * @param name：场景名字
     */
    @Override
    public void setSceneName(String name) {
        sceneNameText.setText(name);
        nameArrow.setVisibility(View.VISIBLE);
        presenter.checkSaveState();
    }

    /**
     * 回显车辆条件列表
     *
     * @param list:车辆条件列表
     */
    @Override
    public void showCarConditions(List<CommunitySceneSubjectsBean> list, boolean userChooses) {
        // When userChooses is true, a non-empty list is shown and an empty one shows the
        // "choose cars" tip. When it is false, only a list of exactly one entry changes the views:
        // the whole condition block, including the add icon, is hidden and the adapter is not
        // filled. Any other size leaves the views as they are.
        if (list != null && (getMode() == 2
                || getMode() == 3)) {
            // Only car modes 2 and 3 react, matching the modes in which carConditionAdapter
            // exists. A null list is ignored.
            if (userChooses) {
                if (list.size() > 0) {
                    conditionTip.setVisibility(View.GONE);
                    conditionLine.setVisibility(View.VISIBLE);
                    conditionList.setVisibility(View.VISIBLE);
                    carConditionAdapter.setData(list);
                } else {
                    conditionTip.setVisibility(View.VISIBLE);
                    conditionLine.setVisibility(View.GONE);
                    conditionList.setVisibility(View.GONE);
                }
            } else {
                // In the non-user path a single entry hides the whole condition block without
                // filling the adapter.
                if (list.size() == 1) {
                    conditionTip.setVisibility(View.GONE);
                    addConditionIcon.setVisibility(View.GONE);
                    conditionLine.setVisibility(View.GONE);
                    conditionList.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 回显动作列表
     *
     * @param list:动作列表
     */
    @Override
    public void showActionList(List<SmartExperienceSceneBean> list) {
        if (list != null) {
            // A non-empty list hides the tip and shows the list. An empty one shows the tip
            // instead, and setData below still runs, so the adapter is cleared in that case.
            if (list.size() > 0) {
                actionTip.setVisibility(View.GONE);
                actionLine.setVisibility(View.VISIBLE);
                actionList.setVisibility(View.VISIBLE);
                // Auto-names the scene from the first action only while no name is set. Mode 2
                // uses the car enter or leave wording and mode 0 the door wording. Edit modes
                // never auto-name.
                if (TextUtils.isEmpty(getSceneName())) {
                    if (getMode() == 2) {
                        if (sceneType == SceneType.CAR_ENTER.getValue()) {
                            setSceneName(SceneConditionHelper.buildSceneName(this,
                                    getString(R.string.community_smart_scene_car_enter_condition), list.get(0)));
                        } else {
                            setSceneName(SceneConditionHelper.buildSceneName(this,
                                    getString(R.string.community_smart_scene_car_leave_condition), list.get(0)));
                        }
                    } else if (getMode() == 0) {
                        setSceneName(SceneConditionHelper.buildSceneName(this,
                                getString(R.string.community_smart_scene_door_condition), list.get(0)));
                    }
                }
            } else {
                actionTip.setVisibility(View.VISIBLE);
                actionLine.setVisibility(View.GONE);
                actionList.setVisibility(View.GONE);
            }
            smartActionAdapter.setData(list);

        }
    }

    /**
     * 显示选中的生效时间段
     *
     * @param effectiveTimeBean：时间bean
     */
    @Override
    public void showEffectiveTime(EffectiveTimeBean effectiveTimeBean) {
        if (effectiveTimeBean != null) {
            // Only four exact loop strings get fixed labels, and "0000000" is shown the same as
            // "1111111". Any other pattern is turned into text by WeekUtils.getLoopsText.
            switch (effectiveTimeBean.getLoops()) {
                case "1111111":
                    effectivePeriodDay.setText(R.string.everyday);
                    break;
                case "0111110":
                    effectivePeriodDay.setText(R.string.weekday);
                    break;
                case "1000001":
                    effectivePeriodDay.setText(R.string.weekend);
                    break;
                case "0000000":
                    effectivePeriodDay.setText(R.string.everyday);
                    break;
                default:
                    effectivePeriodDay.setText(WeekUtils.getLoopsText(this, effectiveTimeBean.getLoops()));
            }
            // condType 1 shows a start-end range plus the day suffix from TimeFormatUtils. Any
            // other condType shows the all-day text.
            if (effectiveTimeBean.getCondType() == 1) {
                if (WeekUtils.shouldFormatTime(this.getApplicationContext())) {
                    effectivePeriodTime.setText(TimeFormatUtils.formatTime(effectiveTimeBean.getStart())
                            + "-" + TimeFormatUtils.formatTime(effectiveTimeBean.getEnd())
                            + TimeFormatUtils.getDaySuffix(this, effectiveTimeBean.getStart(), effectiveTimeBean.getEnd()));
                } else {
                    // Without formatting, the raw start and end are joined with an em dash and a
                    // space comes before the suffix. The formatted branch uses a hyphen and no
                    // space.
                    effectivePeriodTime.setText(effectiveTimeBean.getStart()
                            + "—" + effectiveTimeBean.getEnd() + " "
                            + TimeFormatUtils.getDaySuffix(this, effectiveTimeBean.getStart(), effectiveTimeBean.getEnd()));
                }
            } else {
                effectivePeriodTime.setText(getString(R.string.community_smart_scene_repeat_model_all_day));
            }
        }
    }

    /**
     * 获取名字
     */
    @Override
    public String getSceneName() {
        // Returns the trimmed name, or "" when the field is blank. showActionList relies on this
        // to decide whether to auto-name.
        return TextUtils.isEmpty(sceneNameText.getText().toString().trim()) ? "" : sceneNameText.getText().toString().trim();
    }

    /**
     * toast提示信息
     *
     * @param resId：要提示的字符串资源
     */
    @Override
    public void showToast(int resId) {
        super.showToast(resId);
    }

    /**
     * 保存成功
     */
    @Override
    public void onSaveSuccess() {
        // Reports success, dismisses the loading dialog opened by the save click, and closes
        // through ActivityNavigator with the same argument as back.
        setResult(RESULT_OK);
        LoadingDialogUtils.dismiss();
        ActivityNavigator.finishActivity(this, 4);
    }

    @Override
    public void onBackPressed() {
        // Back always reports a cancelled result and closes through ActivityNavigator instead of
        // calling super, even when there are unsaved edits.
        setResult(RESULT_CANCELED);
        ActivityNavigator.finishActivity(this, 4);
    }

    /**
     * 保存按钮状态
     *
     * @param enabled：true为可用，false反之
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        // Enables or disables both save buttons together. Their click handlers check isEnabled, so
        // this alone gates presenter.saveScene.
        if (enabled) {
            bottomSaveText.setEnabled(true);
            bottomSaveText.setAlpha(1F);
            rightSaveText.setEnabled(true);
            rightSaveText.setTextColor(getResources().getColor(R.color.community_primary_button_bg_color));
        } else {
            bottomSaveText.setEnabled(false);
            bottomSaveText.setAlpha(0.2F);
            rightSaveText.setEnabled(false);
            rightSaveText.setTextColor(getResources().getColor(R.color.community_primary_button_bg_color_un));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter clean up first, then drops the activity's reference to it.
        presenter.onDestroy();
        presenter = null;
    }

    /**
     * Base default is mode 0 (plain add). Subclasses override it to choose 1 edit, 2 car add or 3
     * car edit, which every mode switch in this class reads.
     */
    protected int getMode() {
        return 0;
    }

    @Override
    protected String getPageName() {
        return "BaseSmartConnectActivity";
    }
}
