/*
 * Result screen that VipChangeActivity opens when the exchange response body is 0. Like
 * VipChangedActivity, it posts VipChangedEvent on every start, which makes the waiting exchange
 * screen finish, and a tap on its container closes it.
 */
package com.fenverex.dls.ui.my.view.vip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenverex.dls.base.BaseActivity;
import com.fenverex.dls.dto.vo.VipChangedEvent;
import com.fenverex.dls.event.BusProvider;

import app.ui.binding.RelativeContainerBinding;

public class VipChangedDaysActivity extends BaseActivity<RelativeContainerBinding> {

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.relativeContainer.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted in onStart rather than once, so it fires again each time the screen returns to
        // the foreground.
        BusProvider.getInstance().post(new VipChangedEvent());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VipChangedDaysActivity.class);
        context.startActivity(intent);
    }
}
