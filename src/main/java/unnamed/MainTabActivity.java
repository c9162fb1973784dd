package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.home.CommunityHomeTabGetter;
import com.tuya.smart.personal.ProfileTabGetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen: the page of the selected tab above the bottom tab bar. Route "home" brings it
 * to the front; its extra "tab" names the tab to show.
 */
public class MainTabActivity extends FragmentActivity {
    public static final String EXTRA_TAB = "tab";

    private final List<String> tabIds = new ArrayList<>();
    private final List<BaseTabWidget> widgets = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private int current = -1;

    /**
     * The tabs in bar order, by tab id.
     */
    private static Map<String, BaseTabWidget> createTabs() {
        Map<String, BaseTabWidget> tabs = new LinkedHashMap<>();
        tabs.put("ty_comm_home", new CommunityHomeTabGetter());
        tabs.put("ty_comm_profile", new ProfileTabGetter());
        return tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        LinearLayout bar = findViewById(R.id.main_tab_bar);
        for (Map.Entry<String, BaseTabWidget> tab : createTabs().entrySet()) {
            View view = tab.getValue().createTabView(this);
            if (view == null) {
                continue;
            }
            final int index = widgets.size();
            tabIds.add(tab.getKey());
            widgets.add(tab.getValue());
            tabViews.add(view);
            fragments.add(null);
            bar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        selectTab(getIntent().getStringExtra(EXTRA_TAB));
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                for (BaseTabWidget widget : widgets) {
                    widget.onAppIdle();
                }
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getStringExtra(EXTRA_TAB));
    }

    private void selectTab(String tabId) {
        int index = tabIds.indexOf(tabId);
        select(index >= 0 ? index : Math.max(current, 0));
    }

    private void select(int index) {
        if (index == current || index >= widgets.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
            tabViews.get(current).setSelected(false);
            widgets.get(current).onTabUnselected();
        }
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            fragment = widgets.get(index).getFragment();
            if (fragment == null) {
                fragment = new Fragment();
            }
            fragments.set(index, fragment);
            transaction.add(R.id.main_tab_content, fragment, tabIds.get(index));
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        current = index;
        tabViews.get(index).setSelected(true);
        widgets.get(index).onTabSelected();
    }
}
