/*
 * Shows one image full screen. initListener binds views, makes the status bar transparent, loads
 * the IMAGE_URL intent extra into the photo view and closes the screen when the content layout is
 * tapped.
 */
package com.fenverex.dls.ui.square.view;

import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.fenverex.dls.base.BaseActivity;

import app.ui.binding.PhotoPageBinding;
import app.util2.ImageLoader;
import app.util3.StatusBarUtil;

public class ImageReviewActivity extends BaseActivity<PhotoPageBinding> {

    private void close(View view) {
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarTransparent(this);
        String imageUrl = getIntent().getStringExtra("IMAGE_URL");
        // An absent or empty extra skips loading and leaves the photo view as it is.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadCached(imageUrl, binding.photoView);
        }
        // Any tap on the content layout finishes the activity.
        binding.contentLayout.setOnClickListener(v -> close(v));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
