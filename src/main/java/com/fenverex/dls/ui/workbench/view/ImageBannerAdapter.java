/*
 * Feeds banner pages from a list of BannerVO to the youth banner's BannerAdapter. Each page is a
 * full-size ImageView made in code, with no layout file. Binding loads the item's banner value
 * into it through ImageLoader.loadCachedImage. Because the base adapter is used without type
 * arguments, onBindView receives plain Objects and casts them to the holder and item types used
 * here.
 */
package com.fenverex.dls.ui.workbench.view;

import app.util2.ImageLoader;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.dto.vo.BannerVO;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter {
    public ImageBannerAdapter(List<BannerVO> data) {
        // 设置数据，也可以调用 banner 提供的方法，或者自行创建数据源
        super(data);
    }


    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated. The holder's whole view is this single ImageView.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims the overflow, so images with another aspect ratio
        // leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(Object imageHolder, Object babyHomeRotationVO, int position, int size) {
        // The casts assume that every holder comes from onCreateHolder and that every item in the
        // list is a BannerVO.
        bindImage((ImageHolder) imageHolder, (BannerVO) babyHomeRotationVO, position, size);
    }

    // 数据绑定
    public void bindImage(ImageHolder holder, BannerVO data, int position, int size) {
        //常规加载
        ImageLoader.loadCachedImage(data.getBanner(), holder.imageView);//图片加载
    }

    /**
     * Holds the page's ImageView directly, so binding needs no view lookup.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }


}
