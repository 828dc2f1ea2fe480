/*
 * Shows a bottom-sheet dialog that shares one item (title, content, image and link) to several
 * targets or copies its link. The factory methods pack the item into arguments, onCreate unpacks
 * them into fields, and onCreateView inflates the sheet and attaches a share action to each row.
 * The share rows start their work on new threads. Each share method picks a thumbnail, calls a
 * share helper and records the share with id and type. shareDefault and shareImageToPlatform also
 * dismiss the dialog and send a tracking event chosen by type. The fragment registers with the
 * event bus in onCreate and unregisters in onDestroy.
 */
package com.fenverex.dls.ui.wisdomsearch;

import app.util2.BitmapUtils;

import share.BitmapLoader;
import share.DingShareHelper;
import share.ShareStatistics;
import share.ShareHelper;
import share.ShareUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.event.BusProvider;

import app.config2.EventTracker;

public class ShareCommonFragment extends DialogFragment {

    /**
     * These are filled from the argument bundle in onCreate and read by the share methods on
     * worker threads.
     */
    public String title;
    public String content;
    public String imageUrl;
    public String link;
    public String id;
    public String type;
    /**
     * A value of 0 means no drawable was supplied, so the share methods fall back to the app icon
     * or, on the shareToDingtalkImpl path, to imageUrl.
     */
    public int imageResId;
    public View rootView;
    /**
     * This is only consulted for type "viewpoint", where true sends the viewpoint tracking event
     * instead of the legal-search one.
     */
    public boolean altAction;
    /**
     * This is set in onCreateView, and every share method uses it, so the share methods run only
     * from click handlers attached after it is set.
     */
    private FragmentActivity hostActivity;

    /**
     * Stores the six strings under keys param1 to param6. onCreate reads them back, leaving
     * altAction false and imageResId 0 because their keys are absent.
     */
    public static ShareCommonFragment newInstance(String title, String content, String imageUrl, String link, String id, String type) {
        ShareCommonFragment fragment = new ShareCommonFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        args.putString("param2", content);
        args.putString("param3", imageUrl);
        args.putString("param4", link);
        args.putString("param5", id);
        args.putString("param6", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does the same as newInstance and also stores the altAction flag under param7.
     */
    public static ShareCommonFragment newInstanceWithFlag(String title, String content, String imageUrl, String link, String id, String type, boolean altAction) {
        ShareCommonFragment fragment = new ShareCommonFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        args.putString("param2", content);
        args.putString("param3", imageUrl);
        args.putString("param4", link);
        args.putString("param5", id);
        args.putString("param6", type);
        args.putBoolean("param7", altAction);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores imageResId under param8, and a nonzero value makes the share methods decode that
     * drawable for the thumbnail or image.
     */
    public static ShareCommonFragment newInstanceWithFlagAndResId(String title, String content, String imageUrl, String link, String id, String type, boolean altAction, int imageResId) {
        ShareCommonFragment fragment = new ShareCommonFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        args.putString("param2", content);
        args.putString("param3", imageUrl);
        args.putString("param4", link);
        args.putString("param5", id);
        args.putString("param6", type);
        args.putBoolean("param7", altAction);
        args.putBoolean("param7", altAction);
        args.putInt("param8", imageResId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sends only when the helper reports its target app installed: a nonzero imageResId is decoded
     * and sent as an image share, otherwise imageUrl goes into a link share. The share is recorded
     * either way, and this path neither dismisses nor sends a type-based tracking event.
     */
    private void shareToDingtalkImpl() {

        if (DingShareHelper.isDingtalkInstalled(hostActivity)) {
            if (imageResId != 0) {
                Bitmap thumbBitmap = BitmapFactory.decodeResource(hostActivity.getResources(), imageResId);
                DingShareHelper.shareImageToDingtalk(true, hostActivity, title, content, thumbBitmap, link);
            } else {
                DingShareHelper.shareLinkToDingtalk(true, hostActivity, title, content, imageUrl, link);
            }
        }
        ShareStatistics.recordShare(id, type);
    }

    private void shareDefault() {
        // Starts with the app icon so there is always a thumbnail, and a nonzero imageResId
        // replaces it.
        Bitmap thumbBitmap = BitmapFactory.decodeResource(hostActivity.getResources(), R.mipmap.icon);
        if (imageResId != 0) {
            thumbBitmap = BitmapFactory.decodeResource(hostActivity.getResources(), imageResId);
        }
        // This runs after any replacement, so a custom drawable also goes through
        // withWhiteBackground.
        thumbBitmap= BitmapUtils.Companion.getInstance().withWhiteBackground(thumbBitmap);
        ShareHelper.shareLink(hostActivity, hostActivity,
                title, content, link, thumbBitmap);
        ShareStatistics.recordShare(id, type);
        dismiss();
            // "laws" and "case" send the legal-search event, "viewpoint" picks between two events
            // by altAction, and "news" and "newLaws:article" each have their own event. Any other
            // type, including null, sends nothing.
            if (TextUtils.equals(type,"laws")) {
                EventTracker.trackLegalSearchForward(id, type);
            } else if (TextUtils.equals(type,"case")) {
                EventTracker.trackLegalSearchForward(id, type);
            }
            else if (TextUtils.equals(type,"viewpoint")) {
                if (altAction) {
                    EventTracker.trackViewpointForward(id, type);
                } else {
                    EventTracker.trackLegalSearchForward(id, type);
                }
            } else if (TextUtils.equals(type,"news")) {
                EventTracker.trackNewsForward(id, type);
            } else if (TextUtils.equals(type,"newLaws:article")) {
                EventTracker.trackNewLawsForward(id, type);
            }
    }
    /**
     * platForms is passed straight to ShareUtils.shareLinkWithImage, and the click handlers use 1
     * and 2.
     */
    private void shareImageToPlatform(int platForms) {
        // The thumbnail is chosen in order: the app icon, then imageResId if nonzero, then for
        // type TYPE_PROMOTE_TWO with a non-null imageUrl whatever loadBitmap returns. For example,
        // imageResId 0 with type "news" sends the icon.
        Bitmap bitmap = BitmapFactory.decodeResource(hostActivity.getResources(), R.mipmap.icon);
        if (imageResId != 0) {
            bitmap = BitmapFactory.decodeResource(hostActivity.getResources(), imageResId);
        }
        Bitmap thumbBitmap = bitmap;
        if (imageUrl != null&&"TYPE_PROMOTE_TWO".equals(type)) {
            thumbBitmap = BitmapLoader.loadBitmap(hostActivity,imageUrl) ;
        }

        ShareUtils.shareLinkWithImage(hostActivity, link, title, content, thumbBitmap, platForms);
        ShareStatistics.recordShare(id, type);
        dismiss();
        // This uses the same type-to-event mapping as shareDefault.
        if (TextUtils.equals(type,"laws")) {
            EventTracker.trackLegalSearchForward(id, type);
        } else if (TextUtils.equals(type,"case")) {
            EventTracker.trackLegalSearchForward(id, type);
        }
        else if (TextUtils.equals(type,"viewpoint")) {
            if (altAction) {
                EventTracker.trackViewpointForward(id, type);
            } else {
                EventTracker.trackLegalSearchForward(id, type);
            }
        } else if (TextUtils.equals(type,"news")) {
            EventTracker.trackNewsForward(id, type);
        } else if (TextUtils.equals(type,"newLaws:article")) {
            EventTracker.trackNewLawsForward(id, type);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
        // Without arguments, every item field stays null, 0 or false.
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            content = getArguments().getString("param2");
            imageUrl = getArguments().getString("param3");
            link = getArguments().getString("param4");
            id = getArguments().getString("param5");
            type = getArguments().getString("param6");
            // getBoolean and getInt give false and 0 when a key is missing, as happens with plain
            // newInstance.
            altAction = getArguments().getBoolean("param7", false);
            imageResId = getArguments().getInt("param8");

            // Content longer than 310 characters is cut to its first 300, so 311 characters become
            // 300 while 305 stay whole.
            if (content.length() > 310) {
                content = content.substring(0, 300);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        hostActivity = getActivity();
        // Inflating without a parent means the root layout params from the XML are not applied, so
        // onStart sets the window size instead.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bottom_share_new, null);
        // 获取布局文件中的控件
        ViewHolderShare holder = new ViewHolderShare(rootView);
        // Each share row starts its work on a new Thread, so bitmap decoding and the helper calls
        // run off the main thread.
        holder.llBottomWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share runs on a new thread, and dismiss() below is called right after start()
                // without waiting for it.
                new Thread() {
                    @Override
                    public void run() {
                        shareImageToPlatform(1);
                    }

                }.start();
                dismiss();
            }
        });
        // Works like the row above, passing platform value 2.
        holder.llBottomWechatmoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        shareImageToPlatform(2);
                    }

                }.start();
                dismiss();
            }
        });
        // This row goes through shareDefault, which uses ShareHelper.shareLink rather than
        // shareLinkWithImage.
        holder.llBottomWeblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        shareDefault();
                    }

                }.start();
                dismiss();
            }
        });
        holder.llBottomDingtail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch, including the final else, starts the same shareToDingtalkImpl call
                // on a new thread, so what happens does not depend on type.
                if (TextUtils.equals(type, "case") ) {
                    new Thread() {
                        @Override
                        public void run() {
                            shareToDingtalkImpl();
                        }
                    }.start();
                }else if (TextUtils.equals(type, "laws") ) {
                    new Thread() {
                        @Override
                        public void run() {
                            shareToDingtalkImpl();
                        }
                    }.start();
                } else if (TextUtils.equals(type, "viewpoint") ) {
                    new Thread() {
                        @Override
                        public void run() {
                            shareToDingtalkImpl();
                        }
                    }.start();
                }
                else if (TextUtils.equals(type, "business") ) {
                    new Thread() {
                        @Override
                        public void run() {
                            shareToDingtalkImpl();
                        }
                    }.start();
                }
                else if (TextUtils.equals(type, "vip_center") ) {
                    new Thread() {
                        @Override
                        public void run() {
                            shareToDingtalkImpl();
                        }
                    }.start();
                }
                else  {
                    new Thread() {
                        @Override
                        public void run() {
                            shareToDingtalkImpl();
                        }
                    }.start();
                }
                // The dialog is dismissed here because shareToDingtalkImpl does not dismiss it.
                dismiss();
            }
        });
        holder.llCancelShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.llBottomCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Copies link as plain text under the label "Label", shows a short toast and
                    // closes the sheet, all on the main thread with no worker started.
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", link);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "链接已复制", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        // The copy row is made visible only for TYPE_PROMOTE_TWO, and for other types it keeps the
        // visibility set in the layout.
        if ("TYPE_PROMOTE_TWO".equals(type)){
            holder.llBottomCopy.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register in onCreate, so the bus no longer holds this fragment.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts: it anchors the window to the bottom, stretches it to
        // full width and makes the window background transparent so only the inflated layout is
        // drawn.
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static class ViewHolderShare {
        @BindView(R.id.ll_bottom_wechat)
        LinearLayout llBottomWechat;
        @BindView(R.id.ll_bottom_wechatmoment)
        LinearLayout llBottomWechatmoment;
        @BindView(R.id.ll_bottom_weblog)
        LinearLayout llBottomWeblog;
        @BindView(R.id.ll_bottom_dingtail)
        LinearLayout llBottomDingtail;
        @BindView(R.id.ll_cancel_show)
        LinearLayout llCancelShow;
        @BindView(R.id.ll_bottom_copy)
        LinearLayout llBottomCopy;

        public ViewHolderShare(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
