/*
 * Result screen that VipChangeActivity opens when the exchange response body is nonzero and not
 * the limit code. Each time it starts, it posts VipChangedEvent on the BusProvider bus, which
 * closes the exchange screen. Tapping the container finishes it. A long press on the image asks
 * for storage permission and, if granted, saves the bundled success image.
 */
package com.fenverex.dls.ui.my.view.vip;

import app.util2.ImageSaver;
import app.util2.PermissionRequester;

import app.ui.binding.ImageRowBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseActivity;
import com.fenverex.dls.dto.vo.VipChangedEvent;
import com.fenverex.dls.event.BusProvider;

import permission.PermissionCallback;

public class VipChangedActivity extends BaseActivity<ImageRowBinding> {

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
        binding.imageView.setOnLongClickListener(v->onImageLongClick(v));
    }

    public final void onBackClick(View v) {
        finish();
    }

    public final boolean onImageLongClick(View v) {
        requestSavePermission();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the event can be posted
        // more than once. Once the exchange screen has finished, later posts no longer reach it.
        BusProvider.getInstance().post(new VipChangedEvent());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VipChangedActivity.class);
        context.startActivity(intent);
    }

    private void requestSavePermission() {
        PermissionRequester.requestStoragePermission(this, "保存图片需申请读写内容的权限才能进行存储。", new PermissionCallback() {
            @Override
            public void onGranted() {
                // Saving runs asynchronously; when permission is denied, nothing happens.
                ImageSaver.saveResourceAsync(VipChangedActivity.this, R.drawable.vip_changed_success_image);
            }

            @Override
            public void onDenied() {
            }
        });
    }
}
