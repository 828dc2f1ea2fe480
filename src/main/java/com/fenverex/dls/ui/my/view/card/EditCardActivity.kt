/*
 * Hosts three card-editing pages, all EditCardFragment, in a ViewPager2 with matching tabs, and
 * checks tab switches and the back action for unsaved edits. Swiping is turned off, so pages
 * change only through the custom tab views, the save dialogs and CardSaveEvent messages from the
 * EventBus. currentPosition tracks the visible page and decides which fragment gets hasChanged or
 * submitCard. initView must run before initListener, because it registers for events and assigns
 * the three lateinit fragments that the adapter hands out; onDestroy undoes the registration.
 */
package com.fenverex.dls.ui.my.view.card

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.evmenex.dialog.MessageDialog
import app.ui.binding.TabPagerBinding3
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.event.CardSaveEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditCardActivity : BaseActivity<TabPagerBinding3>() {
    /**
     * Page 0. The adapter returns this same instance rather than building a new one, so the
     * activity can call it directly.
     */
    lateinit var universalEditFragment: EditCardFragment;

    lateinit var socialEditFragment: EditCardFragment;

    lateinit var webEditFragment: EditCardFragment;

    /**
     * Set to this activity in initView. The tab listeners recolor text only when it is non-null.
     */
    var hostContext: Context? = null;
    /**
     * Index 0 to 2 of the shown page. Both the tab-selected and page-selected callbacks write it,
     * and every save and change check reads it.
     */
    var currentPosition = 0;

    /**
     * Read from the PARAM_CODE extra, default 0. It sets the page shown first and is passed to
     * every fragment.
     */
    private var initialPosition = 0;
    override fun initData() {

    }

    override fun initListener() {
        setupViewPager();
        binding.iconImage.setOnClickListener { onBackPressed() };
        // The title text acts as the save action for whichever page is shown.
        binding.titleText.setOnClickListener {
            when (currentPosition) {
                0 -> {
                    universalEditFragment.submitCard();
                }

                1 -> {
                    socialEditFragment.submitCard();
                }

                2 -> {
                    webEditFragment.submitCard();
                }
            }
        };
        // Runs after setupViewPager, so the adapter and tab listener already exist. The mediator
        // then selects the matching tab, which restyles it through the listener.
        binding.viewPager.setCurrentItem(initialPosition);
    }

    /**
     * Does nothing when the target is already shown. 不保存 dismisses and switches without saving. 保存
     * passes the target to SaveClickListener, which submits the shown page with that target.
     */
    private fun confirmTabSwitch(position: Int) {
        if (currentPosition != position) {
            MessageDialog.Builder(this).setTitle("是否保存当前已修改的信息？")
                .setConfirmButton("不保存", DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss();
                    binding.viewPager.setCurrentItem(position);
                }).setCancelButton("保存", SaveClickListener(position, this))
                .create().show();
        }
    }

    fun setupViewPager() {
        // createFragment returns the prebuilt fields rather than new instances. Since getItemCount
        // is fixed at 3, the else branch is never reached.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 3;
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> universalEditFragment;
                    1 -> socialEditFragment;
                    2 -> webEditFragment;
                    else -> universalEditFragment
                }
            }
        };

        // TabLayout 与 ViewPager2 关联
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                // Tab 0 starts in the selected style (red, 18sp) and the others in the unselected
                // style (gray, 14sp), matching the listener below.
                0 -> {
                    val title = AppCompatTextView(this);
                    title.text = "简易名片";
                    title.setTextSize(18f);
                    title.setTextColor(ContextCompat.getColor(this, R.color.red));
                    title.setGravity(Gravity.CENTER);
                    tab.customView = title;
                }

                1 -> {
                    val title = AppCompatTextView(this);
                    title.text = "详细名片";
                    title.setTextSize(14f);
                    title.setGravity(Gravity.CENTER);
                    title.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                    tab.customView = title;

                }

                2 -> {
                    val title = AppCompatTextView(this);
                    title.text = "个性名片";
                    title.setTextSize(14f);
                    title.setTextColor(ContextCompat.getColor(this, R.color.color_999));
                    title.setGravity(Gravity.CENTER);
                    tab.customView = title;
                }
            }
        }.attach();

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast assumes every tab carries the AppCompatTextView set by the mediator.
                val selectText: AppCompatTextView = tab?.customView as AppCompatTextView;
                selectText.let {
                    hostContext?.let { ctx ->
                        it.setTextColor(ContextCompat.getColor(ctx, R.color.red));
                    }
                    it.setTextSize(18f)
                }

                currentPosition = tab!!.position;
                Logger.debug("curPosition " + tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val unselectText: AppCompatTextView =
                    tab?.customView as AppCompatTextView;
                unselectText.let {
                    hostContext?.let { ctx ->
                        it.setTextColor(ContextCompat.getColor(ctx, R.color.color_999));
                    }
                    it.setTextSize(14f)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // Keeps currentPosition in step when the page changes through setCurrentItem, for example
        // from cardSaveEvent.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position;
            }
        })
        // Each custom tab view takes its own clicks, so a tap goes through this check rather than
        // selecting the tab directly. The ?. check skips indices that have no tab.
        for (i in 0..binding.tabLayout.tabCount) {
            if (binding.tabLayout.getTabAt(i)?.customView != null) {
                binding.tabLayout.getTabAt(i)?.customView!!.setOnClickListener {
                    Logger.debug("position " + i + " curPosition " + currentPosition)
                    // Tapping the shown tab does nothing. Otherwise the page switches at once,
                    // unless the shown fragment reports unsaved changes, in which case the dialog
                    // asks first.
                    if (i != currentPosition) {
                        when (currentPosition) {
                            0 -> {
                                if (universalEditFragment.hasChanged()) {
                                    confirmTabSwitch(i);
                                } else {
                                    binding.viewPager.setCurrentItem(i);
                                }
                            }

                            1 -> {
                                if (socialEditFragment.hasChanged()) {
                                    confirmTabSwitch(i);
                                } else {
                                    binding.viewPager.setCurrentItem(i);
                                }
                            }

                            2 -> {
                                if (webEditFragment.hasChanged()) {
                                    confirmTabSwitch(i);
                                } else {
                                    binding.viewPager.setCurrentItem(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Discarding finishes right away. Saving only submits the shown page; the screen closes later,
     * when a CardSaveEvent with toPosition -1 arrives.
     */
    private fun showExitConfirmDialog() {
        MessageDialog.Builder(this).setTitle("是否保存当前已修改的信息？")
            .setConfirmButton("不保存", DialogInterface.OnClickListener { dialog, which ->
                dialog?.dismiss();
                finish();
            }).setCancelButton("保存", DialogInterface.OnClickListener { dialog, which ->
                dialog?.dismiss();
                saveCurrentFragment();
            }).create().show();
    }

    /**
     * Calls submitCard with no target page, unlike SaveClickListener, which passes one.
     */
    private fun saveCurrentFragment() {
        when (currentPosition) {
            0 -> {
                universalEditFragment.submitCard();
            }

            1 -> {
                socialEditFragment.submitCard();
            }

            2 -> {
                webEditFragment.submitCard();
            }
        }
    }


    companion object {
        /**
         * index reaches initialPosition through the PARAM_CODE extra.
         */
        fun start(act: Activity, index: Int) {
            val intent = Intent(act, EditCardActivity::class.java);
            intent.putExtra("PARAM_CODE", index);
            act.startActivity(intent);
        }
    }

    /**
     * Handles the outcome of a save. A toPosition of -1 closes the screen, and any other value
     * moves to that page without the unsaved-change check.
     */
    @Subscribe
    fun cardSaveEvent(event: CardSaveEvent) {
        if (event.toPosition != -1) {
            binding.viewPager.setCurrentItem(event.toPosition);
            Logger.debug("event.position " + event.toPosition);
        } else {
            this.finish();
        }

    }

    /**
     * Falls back to the default back action only when the shown page has no unsaved changes.
     */
    override fun onBackPressed() {
        when (currentPosition) {
            0 -> {
                if (universalEditFragment.hasChanged()) {
                    showExitConfirmDialog();
                } else {
                    super.onBackPressed();
                }
            }

            1 -> {
                if (socialEditFragment.hasChanged()) {
                    showExitConfirmDialog();
                } else {
                    super.onBackPressed();
                }
            }

            2 -> {
                if (webEditFragment.hasChanged()) {
                    showExitConfirmDialog();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in initView, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    override fun initView() {
        EventBus.getDefault().register(this);
        hostContext = this;
        initialPosition = intent.getIntExtra("PARAM_CODE", 0);
        // Pages restored by the adapter after recreation are reused under their "f" + position tags.
        universalEditFragment = supportFragmentManager.findFragmentByTag("f0") as? EditCardFragment
            ?: EditCardFragment.newInstance(0, "");
        socialEditFragment = supportFragmentManager.findFragmentByTag("f1") as? EditCardFragment
            ?: EditCardFragment.newInstance(1, "");
        webEditFragment = supportFragmentManager.findFragmentByTag("f2") as? EditCardFragment
            ?: EditCardFragment.newInstance(2, "");
        // With swiping off, a swipe can't skip the unsaved-change checks on tab taps.
        binding.viewPager.isUserInputEnabled = false;
        // All three pages get the starting index, not just the page opened first.
        universalEditFragment.setSelectedPosition(initialPosition);
        socialEditFragment.setSelectedPosition(initialPosition);
        webEditFragment.setSelectedPosition(initialPosition);
    }


}
