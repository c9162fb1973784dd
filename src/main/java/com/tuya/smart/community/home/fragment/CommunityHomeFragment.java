/*
 * Builds and runs a community home screen. In onViewCreated the fragment creates a presenter and a
 * view model, then fills each section container (toolbar, dashboard, banner, services,
 * announcements, community life, recommendations) from its own layout. Data loading always goes
 * through presenter.loadHome. That call is made from onActivityCreated, pull-to-refresh and
 * matching event-bus events. When updateHomeTitle is called, it sets the title and attaches
 * view-model observers keyed by the current project id, and each observer fills its section. The
 * presenter must exist before any refresh or observer runs, and the section views must be found
 * before their observers fire.
 */
package com.tuya.smart.community.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.community.dashboard.api.AbsDashboardService;
import com.tuya.smart.community.home.adapter.CommunityHomeServiceAdapter;
import com.tuya.smart.community.home.adapter.HomeBannerAdapter;
import com.tuya.smart.community.home.adapter.HomeRecommendAdapter;
import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.entity.HomeCheckStateEvent;
import com.tuya.smart.community.home.entity.HomeCheckStateEventModel;
import com.tuya.smart.community.home.util.ShakeUtils;
import com.tuya.smart.community.home.view.ICommunityHomeView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.community.banner.CircleIndicator;
import com.tuya.smart.uispecs.community.banner.LoopViewPager;
import com.tuya.smart.uispecs.component.SwipeToLoadLayout;
import com.tuya.smart.uispecs.component.swipetoloadlayout.OnRefreshListener;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.InterceptRequest;
import unnamed.WebNavigator;
import unnamed.ServiceManager;
import unnamed.StatusBarConfig;
import unnamed.DensityUtils;
import unnamed.R;
import unnamed.CommunityHomePresenter;
import unnamed.CommunityHomeViewModel;
import unnamed.ColorDividerDecoration;
import unnamed.ClickUtils;
import unnamed.ViewUtils;
import unnamed.PreferenceStore;

/**
 * Two interfaces feed this class. HomeCheckStateEvent delivers onEvent through the SDK event bus,
 * which is registered in onCreate and unregistered in onDestroy. ICommunityHomeView lets the
 * presenter push the title, the manager name and the end of a refresh back into the fragment.
 */
public class CommunityHomeFragment extends BaseFragment implements HomeCheckStateEvent, ICommunityHomeView {

    //region 视图
    /**
     * toolbar 上的title 视图
     */
    private TextView titleView;

    /**
     * 下拉刷新视图
     */
    private SwipeToLoadLayout swipeLayout;

    /**
     * banner容器视图
     */
    private FrameLayout bannerContainer;

    /**
     * 服务容器视图
     */
    private FrameLayout serviceContainer;

    /**
     * 服务版块的空页面
     */
    private LinearLayout serviceEmptyView;

    /**
     * 服务版块的布局
     */
    private RecyclerView serviceRecycler;

    /**
     * 公告版块的视图
     */
    private ViewFlipper announceFlipper;

    /**
     * 公司名称视图
     */
    private TextView managerNameView;

    /**
     * 公告空页面
     */
    private TextView emptyAnnounceView;

    /**
     * 社区生活容器
     */
    private FrameLayout lifeContainer;

    /**
     * 推荐视图列表
     */
    private RecyclerView recommendRecycler;

    /**
     * 推荐版块空页面
     */
    private TextView emptyRecommendView;

    //endregion

    //region model

    ShakeUtils shakeUtils;

    /**
     * Looked up by class name in initDashboard and stays null when no implementation is
     * registered, so every use is guarded.
     */
    private AbsDashboardService dashboardService;

    /**
     * Created in onViewCreated and scoped to this fragment; updateHomeTitle only attaches
     * observers when it is non-null.
     */
    private CommunityHomeViewModel viewModel;
    /**
     * Created in onViewCreated before any section is set up. Click handlers null-check it, but
     * updateHomeTitle, getProjectId, observeAnnouncements, openCertification and the shake handler
     * call it directly and rely on it already existing.
     */
    private CommunityHomePresenter presenter;

    /**
     * Taken from the fragment context in onCreate. The section init methods inflate through it
     * with a null parent, so each section root gets the container's default layout params when it
     * is added.
     */
    private LayoutInflater inflater;

    //适配器
    private HomeBannerAdapter bannerAdapter;
    /**
     * Starts with eight placeholder items from fillPlaceholderServices and is later given the
     * flattened service list from observeServices.
     */
    private CommunityHomeServiceAdapter serviceAdapter;
    /**
     * Filled only by observeRecommend; item clicks pass the project id as it is at click time.
     */
    private HomeRecommendAdapter recommendAdapter;

    //服务数据占位器
    private List<CommHomeServiceListBean> serviceList;

    //endregion

    public static Fragment newInstance() {
        return new CommunityHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the section init methods that run later in
        // onViewCreated can reuse it.
        inflater = LayoutInflater.from(getContext());
        // Registration lets onEvent trigger a reload while the fragment lives; the matching
        // unregister is in onDestroy.
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment manager attaches the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_community_home, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The AndroidViewModelFactory hands the Application to the view model, which is retained
        // for this fragment. It needs getActivity() to be non-null, and that holds while the view
        // is being created.
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(CommunityHomeViewModel.class);
        //reigon delegate 代理
        initPresenter();
        //endregion
        //region UI 初始化
        //顶部页面，状态栏
        setupToolbar(view);
        //下拉刷新
        initSwipeLayout(view);
        //社区
        initDashboard(view);
        //banner
        initBanner(view);
        //服务
        initServices(view);
        //公告
        initAnnouncement(view);
        //社区生活
        initLifeEntries(view);
        //推荐
        initRecommend(view);
        //endregion
    }

    /**
     * 顶部页面，状态栏 初始化
     */
    private void setupToolbar(View rootView) {
        // Inside onViewCreated, getView() already returns the same root that was passed in as
        // rootView.
        initToolbar(getView());
        View toolbarView = rootView.findViewById(R.id.home_toolbar);
        // In immersive mode the status bar is drawn over content, so the toolbar is padded down by
        // the status bar height to keep its items below it.
        if (StatusBarConfig.isImmersive(getContext())) {
            ViewUtils.setStatusBar(getActivity(), 0, false, true);
            toolbarView.setPadding(0, ViewUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        // The toolbar starts fully transparent, and the scroll listener below fades it to white.
        toolbarView.setBackgroundColor(getResources().getColor(R.color.transparent));

        NestedScrollView homeScrollView = rootView.findViewById(R.id.swipe_target);
        ImageView viewTopCoverBg = rootView.findViewById(R.id.view_top_cover);
        // Copied once from the cover image's params and then changed on every scroll event, so the
        // same params object is reused rather than rebuilt.
        LinearLayout.LayoutParams topCoverLp = new LinearLayout.LayoutParams(viewTopCoverBg.getLayoutParams());
        homeScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The opacity grows by 25 per scrolled pixel and is capped at 255. For example,
                // scrollY 4 gives alpha 100, and scrollY 11 gives 275, which is clamped to fully
                // opaque white.
                int alpha = (scrollY * 25);
                toolbarView.setBackgroundColor(Color.argb(alpha > 255 ? 255 : alpha, 255, 255, 255));
                // The cover's top margin is 100dp minus the scroll offset. At density 3 that is
                // 300 px, so a scroll of 120 px leaves a 180 px margin. The margin becomes
                // negative once the scroll passes 100dp, which pushes the image up with the
                // content.
                topCoverLp.setMargins(0, DensityUtils.dip2px(getContext(), 100) - scrollY, 0, 0);
                viewTopCoverBg.setLayoutParams(topCoverLp);
            }
        });
        // The message icon routes through WebNavigator with the "messageCenter" request key.
        setMenuIcon(R.drawable.community_home_message_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                //打开消息中心
                WebNavigator.navigate(new InterceptRequest(getActivity(), "messageCenter"));
            }
        });
        // Both the title text and the whole title bar open the same certification or
        // home-selection flow.
        titleView = setupTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //跳转果家页
                openCertification();
            }
        });
        setTitleBarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //跳转果家页
                openCertification();
            }
        });
        titleView.setTextColor(getActivity().getResources().getColor(R.color.ty_theme_color_b1_n1));
        TextView bottomSloganView = rootView.findViewById(R.id.tv_home_bottom_slogan);
        // The slogan string is wrapped on both sides with the same full-width character.
        bottomSloganView.setText("\uff5e" + getActivity().getResources().getString(R.string.ty_experience_future_life) + "\uff5e");
    }

    /**
     * 进入果家页
     */
    private void openCertification() {
        // Signed-in users get the home selector. Guests are sent to house certification, but only
        // if that service is registered; otherwise the tap does nothing.
        if (!presenter.isGuestMode()) {
            presenter.showHomeSelector();
        } else {
            AbsHouseCertificationService service = (AbsHouseCertificationService) AppContext
                    .findService(AbsHouseCertificationService.class.getName());
            if (service != null) {
                service.startHouseCertification(getContext());
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the presenter already exists. The shake listener started
        // below is stopped in onDestroy, or here when a recreated view replaces it.
        refreshData();

        //region 注册shake事件监听
        if (shakeUtils != null) {
            shakeUtils.stop();
        }
        shakeUtils = new ShakeUtils(getActivity());
        shakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // The preference is read on every shake, so turning the setting on or off takes
                // effect without restarting the listener.
                Boolean isOpen = PreferencesUtil.getBoolean("sp_urgent_help_shakeable");
                // Guest mode blocks urgent help even when shaking is enabled.
                if (isOpen && !presenter.isGuestMode()) {
                    //打开应急
                    AbsCommunityUrgentHelpService service = (AbsCommunityUrgentHelpService) AppContext
                            .findService(AbsCommunityUrgentHelpService.class.getName());
                    if (service != null) {
                        service.startUrgentHelp(getActivity());
                    }
                }
            }
        });
        // Listening starts only after the handler is attached, so no shake is missed or delivered
        // to a null listener.
        shakeUtils.start();
        //endregion
    }

    /**
     * 设置代理
     */
    private void initPresenter() {
        // The presenter receives this fragment as its view, which is how updateHomeTitle,
        // showManagerName and finishRefresh get called back.
        presenter = new CommunityHomePresenter(getContext(), this);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Reloads whichever home id the presenter currently holds. The guard covers calls made
        // before onViewCreated has created the presenter.
        if (presenter != null) {
            //region 刷新接口数据
            //数据请求
            presenter.loadHome(presenter.getHomeId());
            //endregion
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeLayout(View rootView) {
        swipeLayout = rootView.findViewById(R.id.swipe_layout_home);
        // Sets a 1000 ms completion delay and a final drag offset of 150dp converted to pixels.
        swipeLayout.setRefreshCompleteDelayDuration(1000);
        swipeLayout.setRefreshFinalDragOffset(DensityUtils.dip2px(getContext(), 150));
        // With no network, the handler shows the offline state and makes no request. Online, a
        // guest house is loaded with id 0 and titled with its community name; every other case
        // reloads the current home id.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //关闭公告的轮播
                stopAnnounceFlipping();
                //region 刷新接口数据
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    //离线处理
                    showOfflineState();
                } else {
                    // Home id 0 means no current home, so the SDK lookup is skipped and the plain
                    // reload below runs.
                    if (presenter.getHomeId() != 0) {
                        TuyaCommunityHomeBean tuyaCommunityHomeBean = TuyaCommunitySDK
                                .newCommunityHomeInstance(presenter.getHomeId()).getCommunityHomeBean();

                        if (tuyaCommunityHomeBean != null && tuyaCommunityHomeBean.isGuestHouse()) {
                            // A guest house is loaded as home 0 instead of by its own id.
                            presenter.loadHome(0);
                            // The network is checked again before updateHomeTitle, which stops the
                            // spinner and attaches the section observers.
                            if (NetworkUtil.isNetworkAvailable(getContext())) {
                                updateHomeTitle(tuyaCommunityHomeBean.getCommunityName());
                            }
                            // Returning here skips the final loadHome, so each pull issues exactly
                            // one load.
                            return;
                        }
                    }
                    presenter.loadHome(presenter.getHomeId());
                }
                //endregion
            }
        });
    }

    /**
     * 初始化dashboard
     */
    private void initDashboard(View rootView) {
        FrameLayout dashBoardContainer = rootView.findViewById(R.id.fl_dashboard_container);
        // The dashboard is optional. Without a registered service the container stays empty, and
        // refreshDashboard does nothing.
        dashboardService = (AbsDashboardService) ServiceManager.getInstance().findService(AbsDashboardService.class.getName());
        if (dashboardService != null) {
            dashboardService.init(getActivity());
            // The view is created with attachToRoot false, so it is added explicitly, and only
            // when the service actually returns one.
            View dashboardView = dashboardService.createView(LayoutInflater.from(getActivity()), dashBoardContainer, false);
            if (dashboardView != null) {
                dashBoardContainer.addView(dashboardView);
            }
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(View rootView) {
        bannerContainer = rootView.findViewById(R.id.fl_banner_container);
        // Inflated without a parent and then added to the container, so the banner section follows
        // the container's visibility, which observeBanners toggles.
        View bannerView = inflater.inflate(R.layout.layout_home_banner_view, null);
        bannerContainer.addView(bannerView);

        LoopViewPager mViewPager = bannerView.findViewById(R.id.loop_view_pager);
        CircleIndicator circleIndicator = bannerView.findViewById(R.id.banner_indicator);

        bannerAdapter = new HomeBannerAdapter(getContext());
        bannerAdapter.setOnBannerItemClickListener(new HomeBannerAdapter.OnBannerItemClickListener() {
            @Override
            public void onItemClick(BannerListResponseBean item) {
                // Banner clicks are handed to the presenter, which decides what the item opens.
                if (presenter != null) {
                    presenter.onBannerClick(item);
                }
            }
        });
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.setLooperPic(true);
        circleIndicator.setViewPager(mViewPager);
    }

    /**
     * 初始化服务
     */
    private void initServices(View rootView) {
        serviceContainer = rootView.findViewById(R.id.fl_home_service_container);
        View serviceContainerView = inflater.inflate(R.layout.layout_home_service_view, null);
        serviceContainer.addView(serviceContainerView);

        serviceEmptyView = serviceContainerView.findViewById(R.id.ll_home_service_list_empty);

        serviceRecycler = serviceContainerView.findViewById(R.id.rv_home_service);
        // A four-column grid, so the eight placeholders fill exactly two rows.
        serviceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        serviceRecycler.addItemDecoration(new ColorDividerDecoration(0, DensityUtils.dip2px(getContext(), 10), getActivity()
                .getResources().getColor(R.color.transparent)));
        serviceAdapter = new CommunityHomeServiceAdapter(getActivity());
        serviceAdapter.setOnServiceItemClickListener(new CommunityHomeServiceAdapter.OnServiceItemClickListener() {
            @Override
            public void onItemClick(CommHomeServiceListBean item) {
                if (presenter != null) {
                    presenter.onServiceClick(item);
                }
            }
        });
        serviceRecycler.setAdapter(serviceAdapter);

        // Placeholders stay in place until observeServices delivers real data or shows the empty
        // view.
        fillPlaceholderServices();
    }

    /**
     * 初始化公告版
     */
    private void initAnnouncement(View rootView) {
        FrameLayout announceContainer = rootView.findViewById(R.id.fl_announcement_container);
        View announcementView = inflater.inflate(R.layout.layout_home_announce_view, null);
        announceContainer.addView(announcementView);
        View viewTipView = announcementView.findViewById(R.id.view_unread_tip);
        // The unread marker is always hidden here, and nothing in this class shows it again.
        viewTipView.setVisibility(View.GONE);
        managerNameView = announcementView.findViewById(R.id.tv_community_manager_name);
        announceFlipper = announcementView.findViewById(R.id.view_vertical_switch);
        emptyAnnounceView = announcementView.findViewById(R.id.tv_empty_announce);
        // The whole announcement card, not just one item, opens the announcement list.
        ClickUtils.bindClick(announcementView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);

                //打开公告列表
                if (presenter != null) {
                    presenter.openAnnouncementList();
                }
            }
        });
    }

    /**
     * 初始化社区生活
     */
    private void initLifeEntries(View rootView) {
        lifeContainer = rootView.findViewById(R.id.fl_community_life_container);
        View lifeContainerView = inflater.inflate(R.layout.layout_home_community_life_view, null);
        lifeContainer.addView(lifeContainerView);
        // The lookup runs on the container, which finds the same views because the inflated life
        // layout is its child.
        ConstraintLayout leftLayout = lifeContainer.findViewById(R.id.csl_home_life_left);
        ConstraintLayout rightLayout = lifeContainer.findViewById(R.id.csl_home_life_right);
        ClickUtils.bindClick(leftLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                //打开投诉建议
                if (presenter != null) {
                    // The presenter opens a page by this key; the same openPage call serves the
                    // interaction entry below.
                    presenter.openPage("community_service_survey");
                }
            }
        });
        ClickUtils.bindClick(rightLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // When the resource flag is false, the right entry switches the app's "home" route
                // to the native neighbour tab through a bundle extra and returns early. Only when
                // the flag is true does it go through the presenter.
                if (!getActivity().getResources().getBoolean(R.bool.is_mall_support_self)) {
                    //跳转原生邻里
                    InterceptRequest request = new InterceptRequest(getContext(), "home");
                    Bundle bundle = new Bundle();
                    bundle.putString("tab", "ty_comm_neighbor");
                    request.setExtras(bundle);
                    WebNavigator.navigate(request);
                    return;
                }
                if (presenter != null) {
                    presenter.openPage("community_interaction_main");
                }
            }
        });
    }

    /**
     * 初始化推荐
     */
    private void initRecommend(View rootView) {
        FrameLayout recommendContainer = rootView.findViewById(R.id.fl_community_recommend_contaier);
        View recommendContainerView = inflater.inflate(R.layout.layout_home_recommend_view, null);
        recommendContainer.addView(recommendContainerView);

        emptyRecommendView = recommendContainerView.findViewById(R.id.tv_empty_recommend);

        // This layout opens the full recommendation list for the current project id.
        ConstraintLayout allRecommendLayout = recommendContainerView.findViewById(R.id.cls_all_recommend);

        recommendRecycler = recommendContainerView.findViewById(R.id.rv_recommend);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new HomeRecommendAdapter(getContext());
        recommendAdapter.setOnRecommendItemClickListener(new HomeRecommendAdapter.OnRecommendItemClickListener() {
            @Override
            public void onItemClick(RecommendBean item) {
                if (presenter != null) {
                    // The project id is computed at click time, so it reflects whichever home is
                    // current when the user taps.
                    presenter.onRecommendClick(getProjectId(), item);
                }
            }
        });
        ClickUtils.bindClick(allRecommendLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (presenter != null) {
                    presenter.openRecommendList(getContext(), getProjectId());
                }
            }
        });
        recommendRecycler.setAdapter(recommendAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Lifecycle forwarding keeps the presenter in step with the screen; it is guarded
            // because it may run before the presenter is created.
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach a destroyed fragment.
        TuyaSdk.getEventBus().unregister(this);
        // Stops the shake listener that onActivityCreated started.
        shakeUtils.stop();
    }

    /**
     * 应用状态栏
     */
    public void applyStatusBar() {
        // Public so a host can reapply the immersive status bar, for example when this page
        // becomes visible again. It repeats the setup done in setupToolbar.
        if (StatusBarConfig.isImmersive(getContext())) {
            ViewUtils.setStatusBar(getActivity(), 0, false, true);
        }
    }

    @Override
    public void updateHomeTitle(String title) {
        // The refresh spinner stops first, even when the title view is not set up yet.
        finishRefresh();
        if (titleView != null) {
            // Guests see the add-house prompt. Signed-in users see the given title followed by a
            // down arrow that hints at the home selector. Both branches reset the background, size
            // and 17sp text in the same way.
            if (presenter.isGuestMode()) {
                titleView.setText(getActivity().getResources().getString(R.string.ty_community_guest_add_house));
                titleView.setBackground(null);
                ViewGroup.LayoutParams lp = titleView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleView.setLayoutParams(lp);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                titleView.setText(title);
                titleView.setBackground(null);
                ViewGroup.LayoutParams lp = titleView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleView.setLayoutParams(lp);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.community_home_gray_arrow_down);
                // 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // setCompoundDrawables uses the bounds set just above, and the arrow sits on the
                // right with 8 px padding.
                titleView.setCompoundDrawables(null, null, drawable, null);
                titleView.setCompoundDrawablePadding(8);
            }
        }

        // Each call asks the view model again using the current project id and attaches new
        // observers owned by this fragment. Switching homes therefore moves every section to the
        // new project's data.
        if (viewModel != null) {
            //dashboard
            refreshDashboard();
            //banner
            observeBanners();
            //services
            observeServices();
            //announcement
            observeAnnouncements();
            //recommend
            observeRecommend();
            observeH5Config();
            //社区生活
            if (lifeContainer != null && lifeContainer.getVisibility() == View.GONE) {
                lifeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void observeH5Config() {
        // The preference file name and the key below are how other screens find the current H5
        // address.
        final PreferenceStore preferences = new PreferenceStore(getContext(), "communityH5ConfigInfo");
        // Raw Observers with casts are used throughout this class, so the view model must emit the
        // types each handler casts to, or a ClassCastException follows.
        viewModel.getH5Config(getProjectId()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onH5ConfigChanged((H5ConfigBean) o);
            }

            public void onH5ConfigChanged(H5ConfigBean h5ConfigBean) {
                // A missing config or an empty URL stores an empty string, so a previous home's
                // address does not linger.
                if (h5ConfigBean != null && !TextUtils.isEmpty(h5ConfigBean.h5Url)) {
                    preferences.putStringValue("currentH5Config", h5ConfigBean.h5Url);
                } else {
                    preferences.putStringValue("currentH5Config", "");
                }
            }
        });
    }

    /**
     * 刷新dashboard数据
     */
    private void refreshDashboard() {
        if (dashboardService != null) {
            // Passes the presenter's home id to the dashboard; the offline state also calls this.
            dashboardService.refreshHome(presenter.getHomeId());
        }
    }

    /**
     * 观察轮播图数据的更新
     */
    private void observeBanners() {
        viewModel.getBannerList(getProjectId()).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onBannersChanged((List<BannerListResponseBean>) o);
            }

            public void onBannersChanged(List<BannerListResponseBean> currentBannerList) {
                // A null or empty list hides the entire banner section rather than showing an
                // empty pager.
                if (currentBannerList != null && !currentBannerList.isEmpty()) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    bannerAdapter.setData(currentBannerList);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 观察服务更新
     */
    private void observeServices() {
        viewModel.getServiceList(getProjectId(), "", "true").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onServicesChanged((List<CommHomeServiceTypeBean>) o);
            }

            public void onServicesChanged(List<CommHomeServiceTypeBean> currentServiceList) {
                // The container is shown again because showOfflineState hides it.
                if (serviceContainer != null && serviceContainer.getVisibility() == View.GONE) {
                    serviceContainer.setVisibility(View.VISIBLE);
                }
                if (currentServiceList != null && !currentServiceList.isEmpty()) {
                    showServiceEmpty(false);
                    // Nested lists are flattened into one grid. For example, types holding 3, null
                    // and 2 services give 5 items. If every type's list is empty, the adapter gets
                    // an empty list and the empty view stays hidden.
                    List<CommHomeServiceListBean> allServices = new ArrayList<>();
                    for (CommHomeServiceTypeBean serviceTypeBean : currentServiceList) {
                        if (serviceTypeBean.getCommunityServiceList() != null && !serviceTypeBean.getCommunityServiceList().isEmpty()) {
                            allServices.addAll(serviceTypeBean.getCommunityServiceList());
                        }
                    }
                    if (serviceAdapter != null) {
                        serviceAdapter.setData(allServices);
                    }
                } else {
                    showServiceEmpty(true);
                }
            }
        });
    }

    /**
     * 观察公告信息的更新
     */
    private void observeAnnouncements() {
        // Announcements are keyed by both the project id and the presenter's room id.
        viewModel.getAnnouncementList(getProjectId(), presenter.getRoomId())
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        onAnnouncementsChanged((List<AnnounceBean>) o);
                    }

                    public void onAnnouncementsChanged(List<AnnounceBean> data) {
                        // Flipping stops and all children are removed before rebuilding, so old
                        // items never stay in rotation.
                        announceFlipper.stopFlipping();
                        announceFlipper.removeAllViews();
                        // The empty text appears for a null or empty list, and also when the
                        // presenter reports announcements as disabled.
                        if (data == null || data.size() == 0 || !presenter.isAnnouncementEnabled()) {
                            emptyAnnounceView.setVisibility(View.VISIBLE);
                            announceFlipper.setVisibility(View.GONE);
                            return;
                        }
                        emptyAnnounceView.setVisibility(View.GONE);
                        announceFlipper.setVisibility(View.VISIBLE);
                        try {
                            if (announceFlipper.getChildCount() > data.size()) {
                                announceFlipper.removeViews(data.size(), announceFlipper.getChildCount());
                            }
                            for (int i = 0; i < data.size(); i++) {
                                if (i < announceFlipper.getChildCount()) {
                                    View reUseView = announceFlipper.getChildAt(i);
                                    bindAnnounceItem(reUseView, data.get(i), i);
                                } else {
                                    View view = LayoutInflater.from(getContext()).inflate(R.layout.comm_home_announce_item, null, false);
                                    bindAnnounceItem(view, data.get(i), i);
                                    announceFlipper.addView(view);
                                }
                            }
                            // A single announcement stays still; flipping starts only when there
                            // are at least two items.
                            if (!announceFlipper.isFlipping() && data.size() > 1) {
                                announceFlipper.startFlipping();
                            }
                        } catch (Exception e) {
                            // Failures while building items are only logged, and any items added
                            // before the failure remain in the flipper.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindAnnounceItem(View view, AnnounceBean bean, int position) {
        TextView announcementTitleText = view.findViewById(R.id.tv_banner);
        // A null title leaves the text view as it is, which for a newly inflated item means the
        // layout default.
        if (bean.getAnnouncementTitle() != null) {
            announcementTitleText.setText(bean.getAnnouncementTitle());
        }
    }

    /**
     * 观察推荐更新
     */
    private void observeRecommend() {
        viewModel.getRecommendList(false, getProjectId(), 3)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        onRecommendChanged((RecommendResponseBean) o);
                    }

                    public void onRecommendChanged(RecommendResponseBean data) {
                        // A null response, null data or an empty list all show the empty
                        // recommendation text.
                        if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                            showRecommendEmpty(false);
                            recommendAdapter.setData(data.getData());
                        } else {
                            showRecommendEmpty(true);
                        }
                    }
                });
    }

    @Override
    public void finishRefresh() {
        // Guarded because the presenter may report completion before the swipe layout is found.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showManagerName(String corporationName) {
        // Called by the presenter with the company name, and by showOfflineState with the "no
        // company" string.
        managerNameView.setText(corporationName);
    }

    @Override
    public String getPageName() {
        // Returns a fixed identifier used as this page's name.
        return "CommunityHomeFragment";
    }

    @Override
    public void onEvent(HomeCheckStateEventModel eventModel) {
        // Reloads only for events about the presenter's current room; events for other rooms are
        // ignored.
        if (presenter != null && eventModel != null && eventModel.roomId.equals(presenter.getRoomId())) {
            presenter.loadHome(presenter.getHomeId());
        }
    }

    public void onIdle() {

    }

    /**
     * 获取项目ID
     */
    private String getProjectId() {
        // The result is empty when the home id is 0, when the SDK has no bean for it, or when the
        // bean has no project id. The observers and click handlers receive that empty string as it
        // is.
        String projectId = "";
        if (presenter.getHomeId() != 0) {
            TuyaCommunityHomeBean bean = TuyaCommunitySDK
                    .newCommunityHomeInstance(presenter.getHomeId()).getCommunityHomeBean();
            if (bean != null && bean.getProjectId() != null) {
                projectId = bean.getProjectId();
            }
        }
        return projectId;
    }

    /**
     * 关闭公告滚动
     */
    private void stopAnnounceFlipping() {
        // Stopping only while flipping lets this run safely before the flipper has started or even
        // been found.
        if (announceFlipper != null && announceFlipper.isFlipping()) {
            announceFlipper.stopFlipping();
        }
    }

    /**
     * 填补占位数据
     */
    private void fillPlaceholderServices() {
        // The same list object is cleared and refilled, so repeated calls never add more than
        // eight placeholders.
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        } else {
            serviceList.clear();
        }
        for (int i = 0; i < 8; i++) {
            CommHomeServiceListBean placeBean = new CommHomeServiceListBean();
            // Placeholder beans carry only this flag, which the adapter can use to draw them
            // differently from real services.
            placeBean.setPlaceHolder(true);
            serviceList.add(placeBean);
        }
        serviceAdapter.setData(serviceList);
    }

    /**
     * 显示本页面的服务空页面,服务列表区域
     */
    private void showServiceEmpty(boolean isShowEmptyView) {
        // The grid and the empty view are always toggled opposite each other, and either may still
        // be unset.
        if (serviceRecycler != null) {
            serviceRecycler.setVisibility(isShowEmptyView ? View.GONE : View.VISIBLE);
        }
        if (serviceEmptyView != null) {
            serviceEmptyView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示本页面的推荐空页面
     */
    private void showRecommendEmpty(boolean isShowEmptyView) {
        if (recommendRecycler != null) {
            recommendRecycler.setVisibility(isShowEmptyView ? View.GONE : View.VISIBLE);
        }
        if (emptyRecommendView != null) {
            emptyRecommendView.setVisibility(isShowEmptyView ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 离线状态显示页面
     */
    private void showOfflineState() {
        // Going offline stops the spinner, hides the banner and service sections, shows the empty
        // announcement and recommendation states, and sets the manager name to the "no company"
        // text. The community life section is left unchanged.
        finishRefresh();
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
        if (serviceContainer != null) {
            serviceContainer.setVisibility(View.GONE);
        }
        //region 公告版
        stopAnnounceFlipping();
        emptyAnnounceView.setVisibility(View.VISIBLE);
        announceFlipper.setVisibility(View.GONE);
        String companyName = getActivity().getResources().getString(R.string.ty_home_notice_company_no);
        showManagerName(companyName);
        //endregion
        //推荐区域
        showRecommendEmpty(true);

        // The dashboard is still told to refresh with the current home id, even offline.
        refreshDashboard();

    }
}
