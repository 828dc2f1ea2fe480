/*
 * Shows seven history pages in a ViewPager2 under a TabLayout whose titles come by index from the
 * ai_tab_array resource, and opens on the page one past the int passed to start(). onCreate
 * registers with two buses (Otto through BusProvider and greenrobot EventBus), binds views, then
 * initViews reads the extra before setupPager builds the fragment list, adapter and tab mediator.
 * Either bus can close the screen: an AiNewChatEvent or a non-null PageBackEvent calls finish().
 * onDestroy unregisters from both buses before the superclass runs.
 */
package com.fenverex.dls.ui.evmenex.view;

import org.greenrobot.eventbus.EventBus;
import util.StatusBarUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.AiNewChatEvent;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.event.PageBackEvent;
import com.fenverex.dls.ui.evmenex.fragment.AskHistoryFragment;
import com.fenverex.dls.ui.evmenex.fragment.BookHistoryFragment;
import com.fenverex.dls.ui.evmenex.fragment.CheckHistoryFragment;
import com.fenverex.dls.ui.evmenex.fragment.LawHistoryFragment;
import com.fenverex.dls.ui.evmenex.fragment.ProduceHistoryFragment;
import com.fenverex.dls.ui.evmenex.fragment.SearchHistoryFragment;
import com.fenverex.dls.ui.evmenex.fragment.WriteHistoryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommonHistoryActivity extends BaseOriActivity {

    @BindView(R.id.common_history_bar_view)
    View barView;
    @BindView(R.id.common_history_back_view)
    RelativeLayout backView;
    @BindView(R.id.tab_view)
    TabLayout tabView;
    @BindView(R.id.page_view)
    ViewPager2 pageView;

    /**
     * Requested page minus one; the page shown is position + 1, so the default -1 opens the first
     * page. For example, start(ctx, 2) opens index 3, the CheckHistoryFragment.
     */
    public int position=-1;

    /**
     * Filled once by setupPager and read by the adapter by index, so the order of the adds is the
     * tab order and must line up with the title array.
     */
    public List fragments = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_history);
        //监听OTTO
        BusProvider.getInstance().register(this);

        // Each register here is paired with an unregister in onDestroy; a missing unregister would
        // keep this activity reachable from the bus after it closes.
        EventBus.getDefault().register(this);

        // Must come before initViews, which dereferences barView, backView, tabView and pageView.
        ButterKnife.bind(this);
        makeStatusBarTransparent();
        initViews();
    }

    private void initViews() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_bg_00B7BF));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The layout-fullscreen flag lets content draw under the status bar, so this spacer is
        // sized to the status bar height to push the content below it.
        barView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        // Read before setupPager, which uses it to pick the starting page.
        position = getIntent().getIntExtra("INTENT_POSITION",-1);
        backView.setOnClickListener(this::onBackClicked);
        setupPager();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Entry point: passes position as INTENT_POSITION, which initViews reads back with -1 as the
     * default.
     */
    public static void start(Activity context,int position){
        Intent intent = new Intent(context,CommonHistoryActivity.class);
        intent.putExtra("INTENT_POSITION",position);
        context.startActivity(intent);
    }

    public final void setupPager(){
        fragments.add(AskHistoryFragment.newInstance());
        fragments.add(BookHistoryFragment.newInstance());
        fragments.add(WriteHistoryFragment.newInstance());
        fragments.add(CheckHistoryFragment.newInstance());
        fragments.add(ProduceHistoryFragment.newInstance());
        fragments.add(LawHistoryFragment.newInstance());
        fragments.add(SearchHistoryFragment.newInstance());

        String[] stringArray = getResources().getStringArray(R.array.ai_tab_array);
        pageView.setAdapter(new CommonHistoryPagerAdapter(this));
        // Keeps one page on each side of the current one alive.
        pageView.setOffscreenPageLimit(1);
        // The mediator calls bindTabTitle once per adapter position to label that tab.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabView, pageView, (tab, position) -> bindTabTitle(stringArray, tab, position));
        tabLayoutMediator.attach();

        // Out-of-range requests fall back to -1, that is, the first page. Example: position 9 with
        // seven titles gives 10 >= 7, so page 0 is shown; position -5 gives -4 < 0, also page 0.
        if ((position + 1) < 0 ||( position + 1) >= stringArray.length) {
            position = -1;
        }
        // Scrolls with animation to the chosen page.
        pageView.setCurrentItem(position + 1, true);
    }

    private static void bindTabTitle(String[] stringArray, TabLayout.Tab tab, int position) {
        tab.setText(stringArray[position]);
    }

    @Subscribe
    public void createNewAiChat(AiNewChatEvent aiNewChatEvent) {
        finish();
    }

    @Override
    public void onDestroy() {
        //登出EVENTBUS
        BusProvider.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Hands out the instances prebuilt in fragments instead of creating new ones, so getItemCount
     * is simply the list size.
     */
    public class CommonHistoryPagerAdapter extends FragmentStateAdapter {

        public CommonHistoryPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return (Fragment)fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @com.squareup.otto.Subscribe
    public void onPageBack(PageBackEvent pageBackEvent){
        if(pageBackEvent!=null){
            finish();
        }
    }
}
