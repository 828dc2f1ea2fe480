/*
 * Runs a one-to-one chat with a lawyer over the V2TIM SDK, holding every bubble in one shared
 * message list that the adapter redraws after each change. Cloud history is paged into that list,
 * and incoming lawyer messages and successfully sent ones are appended to it. Images and documents
 * are first uploaded through GptApi. The returned URLs are then sent as a JSON custom message,
 * which parseCustomMessage reads back when it arrives or is loaded from history. Holding the voice
 * bar streams microphone audio into the NUI recognizer, with start and stop run on a background
 * handler thread, and the recognized text goes into the input box. A summary of the last added
 * message is posted on the event bus when the activity stops.
 */
package com.fenverex.dls.ui.square.view;

import app.pathselector.listener.FilePickerItemListener;
import okhttp3.MultipartBody;

import util.StatusBarUtils;

import androidx.core.app.ActivityCompat;
import app.network.GptApi;
import app.network.VoiceUtils;
import app.ui.binding.XRecyclerBinding;
import app.util.LoadingFooterHelper;
import app.util.ScreenUtil;
import app.util2.CloudConfig;
import app.util2.DateUtils;
import app.util2.FileHelper;
import app.util2.PermissionRequester;
import app.util2.ToastUtil;
import app.util2.WindowResizer;
import app.util3.StatusBarUtil;

import app.upload.ProgressRequestBody;

import app.picker.FilePicker;

import app.picker.view.FilePickerViewHolder;

import app.permission.PermissionBuilder;
import app.permission.PermissionListener;

import app.pathselector.dialog.FilePickerDialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseActivity;
import com.fenverex.dls.dto.AskSendEvent;
import com.fenverex.dls.dto.ChatFileTypeVO;
import com.fenverex.dls.dto.ChatMessageVO;
import com.fenverex.dls.dto.UploadChatFileVO;
import com.fenverex.dls.dto.vo.VoiceAliyunResult;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.pathselector.entity.FileBean;
import com.fenverex.dls.pathselector.utils.MConstants;
import com.fenverex.dls.ui.square.adapter.LawyerChatAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The message list, the two sides' identities from the intent and the voice state below are shared
 * by UI handlers, IM callbacks and NUI callbacks.
 */
public class LawyerChatActivity extends BaseActivity<XRecyclerBinding> {

    private LawyerChatAdapter adapter;
    String userName = "";
    String userPhoto = "";
    String lawyerId = "";
    String lawyerName = "";
    String lawyerPhoto = "";
    /**
     * Filled in place by every addMessage call, for sent and received messages alike, and posted
     * on the bus in onStop; it is posted even if nothing was added.
     */
    AskSendEvent sendEvent = new AskSendEvent();
    /**
     * Oldest message loaded so far, set by each non-empty history page; pull-to-refresh passes it
     * as the anchor for the next older page.
     */
    V2TIMMessage lastMessage;
    private boolean moreOptionStatus = false;
    /**
     * Display order with the oldest at index 0; history loads, parseCustomMessage and addMessage
     * write here, then hand the list back to the adapter.
     */
    private List<ChatMessageVO> messages = new ArrayList<>();

    /**
     * Single worker thread so NUI startDialog and stopDialog run off the main thread, one after
     * another in the order they were posted.
     */
    HandlerThread handlerThread;
    Handler handler;

    private boolean isInited = false;//nui语音语言转换工具初始化
    private boolean isVoiceMode = true;//语音输入模式
    private boolean isPressVoice = false;//语音输入按键是否按下

    /**
     * One recognizer for the activity's lifetime; initNui configures it and the handler thread
     * starts and stops dialogs on it.
     */
    private NativeNui nui_instance = new NativeNui();

    /**
     * Created by initNui, then started, stopped, released and read by NuiCallback as the SDK
     * reports audio states and asks for data.
     */
    AudioRecord recorder;
    /**
     * Voice recognition is only set up when this is non-empty, both on permission grant and on a
     * press.
     */
    String token;
    /**
     * Size of the last image that decoded, written into every upload's JSON; it stays 100 by 100
     * until an image decodes.
     */
    int bitmapWidth = 100;
    int bitmapHeight = 100;

    /**
     * Output target handed to the camera app; onActivityResult reads it back for request code
     * 1000, because the camera result carries no data.
     */
    private Uri imageUri = null;
    private String filePath = "";
    /**
     * Set when the picker is built so that onBackPressed can let it consume back presses first.
     */
    private FilePickerDialog filePicker;
    GptApi gptApi;

    private V2TIMAdvancedMsgListener advancedMsgListener;

    @Override
    public void initData() {
        // The API resolved here is the one uploadFile posts attachments through.
        gptApi = (GptApi) resolveInstance(GptApi.class);

        // lawyerId is also the peer ID for every send, every history query and the filter on
        // incoming messages.
        userName = getIntent().getStringExtra("USER_NAME");
        userPhoto = getIntent().getStringExtra("USER_PHOTO");
        lawyerId = getIntent().getStringExtra("LAWYER_ID");
        lawyerName = getIntent().getStringExtra("LAWYER_NAME");
        lawyerPhoto = getIntent().getStringExtra("LAWYER_PHOTO");
        binding.textView2.setText(lawyerName);

        // First page of history: the loading dialog is shown, there is no anchor message, and the
        // list is replaced.
        loadHistory(false, null);
    }

    @Override
    public void initListener() {
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        StatusBarUtil.setImmersiveStatusBar(this);
        //沉浸式状态栏
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // A divider sized to the full screen width and the status bar height keeps the content
        // below the immersive status bar.
        LinearLayout.LayoutParams linearParams = new
                LinearLayout.LayoutParams(screenWidth, statusBarHeight);
        binding.dividerView.setLayoutParams(linearParams);
        WindowResizer.install(this);
        //layout manager
        LinearLayoutManager manager = new LinearLayoutManager(this);

        // Pull-to-refresh fetches older pages; loading more at the bottom stays off because new
        // messages are appended directly.
        LoadingFooterHelper.setupDefaultFooter(binding.xRecyclerView, this);
        binding.xRecyclerView.setLayoutManager(manager);
        binding.xRecyclerView.setPullRefreshEnabled(true);
        binding.xRecyclerView.setLoadingMoreEnabled(false);
        //创建adapter
        adapter = new LawyerChatAdapter(this, messages, this::onItemClick);

        //set adapter
        binding.xRecyclerView.setAdapter(adapter);
        binding.xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // The anchor is the oldest message loaded so far, so each pull fetches the page
                // just before it.
                loadHistory(true, lastMessage);
            }
        });

        binding.relativeLayout1.setOnClickListener(this::onBackClick);
        binding.imageView2.setOnClickListener(this::onToggleInputMode);
        // 长按录音
        binding.relativeLayout3.setOnTouchListener(this::onVoiceTouch);

        binding.imageView3.setOnClickListener(this::onToggleMorePanel);

        binding.textView1.setOnClickListener(this::onSendClick);
        binding.linearLayout3.setOnClickListener(this::onImageClick);
        binding.linearLayout1.setOnClickListener(this::onCameraClick);
        binding.linearLayout2.setOnClickListener(this::onFileClick);
        binding.editText.setOnFocusChangeListener(this::onInputFocusChange);

        // The thread must be started before its looper exists, so the handler is built only after
        // start().
        handlerThread = new HandlerThread("process_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Registered once the adapter exists, because incoming messages redraw it; onDestroy
        // removes it.
        addMessageListener();
    }

    private void onItemClick(int position) {
        openMessageItem(position);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Focusing the text box closes the attachment panel and the voice bar.
     */
    private void onInputFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            hideOptionPanels();
        }
    }

    /**
     * When isVoiceMode is true, a tap enters voice input: it hides the keyboard and shows the
     * hold-to-talk bar. Otherwise it returns to the keyboard and shows it, then flips the flag.
     * The attachment panel is closed in both cases.
     */
    private void onToggleInputMode(View view) {
        binding.linearLayout5.setVisibility(View.GONE);
        if (isVoiceMode) {
            // 语音输入
            InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager2.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
            binding.imageView2.setImageResource(R.mipmap.jianpan);
            binding.relativeLayout3.setVisibility(View.VISIBLE);
            binding.relativeLayout2.setVisibility(View.VISIBLE);
        } else {
            binding.imageView2.setImageResource(R.mipmap.icon_shengyin);
            binding.relativeLayout3.setVisibility(View.GONE);
            binding.relativeLayout2.setVisibility(View.GONE);
            binding.editText.requestFocus();
            binding.editText.setFocusable(true);
            binding.editText.setFocusableInTouchMode(true);
            InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager2.showSoftInput(binding.editText, 0);
        }
        isVoiceMode = !isVoiceMode;
    }

    /**
     * Hold-to-talk. A press starts recognition and the animation, and a release or cancel stops
     * them. Returning true consumes the whole gesture, so the UP and CANCEL events reach this
     * listener.
     */
    private boolean onVoiceTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Without the record permission, a press only asks for it under code 1009.
                    // isPressVoice stays false, so the matching release does nothing, and the user
                    // must press again once it is granted.
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 1009);
                } else {
                    isPressVoice = true;
                    // With permission granted before, onRequestPermissionsResult never set NUI up.
                    if (!isInited && !TextUtils.isEmpty(token)) {
                        initNui(token);
                    }
                    scheduleNuiStart();
                    showVoiceAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a press that really started recognition is stopped, which keeps a release
                // after the permission prompt from stopping anything.
                if (isPressVoice) {
                    isPressVoice = false;
                    // Stop goes to the same thread as start, so even a very short press runs
                    // startDialog before stopDialog.
                    handler.post(this::stopNuiDialog);
                    stopVoiceAnimation();
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Opens or closes the attachment panel by flipping moreOptionStatus; the voice bar is hidden
     * either way.
     */
    private void onToggleMorePanel(View view) {
        binding.relativeLayout3.setVisibility(View.GONE);
        if (!moreOptionStatus) {
            binding.linearLayout5.setVisibility(View.VISIBLE);
            binding.relativeLayout2.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout5.setVisibility(View.GONE);
            binding.relativeLayout2.setVisibility(View.GONE);
        }
        moreOptionStatus = !moreOptionStatus;
    }

    /**
     * Blank or whitespace-only input is not sent; the trimmed text is what is sent and later
     * shown.
     */
    private void onSendClick(View view) {
        hideOptionPanels();
        if (binding.editText.getText().toString().trim().length() > 0) {
            sendTextMessage(binding.editText.getText().toString().trim());
        }
    }

    /**
     * The picker opens only after the storage permission is granted, through
     * ImagePermissionListener calling startImagePick.
     */
    private void onImageClick(View view) {
        hideOptionPanels();
        PermissionRequester.requestStoragePermission(
                this,
                "APP请求访问相册的权限，进行图片选择的操作。",
                new ImagePermissionListener(this)
        );
    }

    /**
     * The capture starts only after the camera permission is granted, through
     * CameraPermissionListener calling startCameraCapture.
     */
    private void onCameraClick(View view) {
        hideOptionPanels();
        PermissionRequester.requestCameraPermission(
                this,
                "APP请求打开相机的权限，进行拍照操作。",
                new CameraPermissionListener(this)
        );
    }

    private void onFileClick(View view) {
        hideOptionPanels();
        requestFileAccess();
    }

    /**
     * Closes the attachment panel, and the hold-to-talk bar when it is showing (isVoiceMode
     * false).
     */
    private void hideOptionPanels() {
        if (moreOptionStatus) {
            binding.linearLayout5.setVisibility(View.GONE);
            moreOptionStatus = false;
        }
        if (!isVoiceMode) {
            binding.relativeLayout3.setVisibility(View.GONE);
            moreOptionStatus = true;
        }
        binding.relativeLayout2.setVisibility(View.GONE);
    }

    /**
     * Receives every new IM message while this activity lives and keeps only those from this
     * chat's lawyer.
     */
    private void addMessageListener() {
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                super.onRecvNewMessage(v2TIMMessage);
                // Only messages whose peer user ID is this chat's lawyer are shown. Incoming text
                // is added with lawyer-side item type 1.
                if (!TextUtils.isEmpty(v2TIMMessage.getUserID()) && v2TIMMessage.getUserID().equals(lawyerId)) {
                    if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                        String messageForShow = v2TIMMessage.getTextElem().getText();
                        if (!TextUtils.isEmpty(messageForShow)) {
                            // Going through addMessage also overwrites sendEvent, so the bus event
                            // can describe a received message.
                            addMessage(messageForShow, "", -1, 1, 2);
                        }
                    } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        ChatMessageVO chatMessageVO = new ChatMessageVO();
                        chatMessageVO.setName(lawyerName);
                        chatMessageVO.setPhoto(lawyerPhoto);
                        chatMessageVO.setTime(DateUtils.formatMinute(v2TIMMessage.getTimestamp()));
                        // parseCustomMessage only appends to the list, so the redraw and the
                        // scroll to the end are done here.
                        parseCustomMessage(v2TIMMessage, chatMessageVO, true, false);
                        adapter.setMessages(messages);
                        adapter.notifyDataSetChanged();
                        binding.xRecyclerView.scrollToPosition(messages.size());
                    }
                }
            }
        };

        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    /**
     * The chosen image comes back to onActivityResult under code 1001, as the result intent's data
     * URI.
     */
    void startImagePick() {
        Intent intentPick = new Intent(Intent.ACTION_PICK, null);
        intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentPick, 1001);
    }

    /**
     * Saves the photo into a new file. On Android N and later the file is shared through the app's
     * FileProvider, since plain file URIs may not be passed to another app there; older versions
     * use a file URI.
     */
    void startCameraCapture() {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens if no camera app handles the intent or the image file cannot be
            // made; exceptions are printed and swallowed.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = FileHelper.createImageFile();
                if (photoFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileProvider", photoFile);
                    } else {
                        imageUri = Uri.fromFile(photoFile);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(cameraIntent, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera (1000) and gallery (1001) results both resolve to a file path and upload it as an
     * image (type 0). Cancelled results, missing data and paths that cannot be resolved are
     * dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // The saved URI is used because the camera writes to EXTRA_OUTPUT and returns no
                // data.
                if (imageUri != null) {
                    filePath = FileHelper.getPathFromUri(this, imageUri);
                    if (filePath != null) {
                        uploadFile(0, filePath);
                    }
                }
            } else if (requestCode == 1001 && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    filePath = FileHelper.getPathFromUri(this, uri);
                    if (filePath != null) {
                        uploadFile(0, filePath);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // the open file picker consumes the back press first
        if (filePicker != null && filePicker.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Fetches 20 older messages from the cloud. With isLoadmore false (first load) it shows a
     * dialog, replaces the list and scrolls to the end. With true (pull-to-refresh) it prepends
     * the page and does not scroll. Either mode ends its own dialog or refresh indicator on a
     * page, an empty page or an error.
     */
    void loadHistory(boolean isLoadmore, V2TIMMessage lastMessage) {
        if (!isLoadmore)
            showLoadingDialog();
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        option.setLastMsg(lastMessage);
        option.setCount(20);
        option.setUserID(lawyerId);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (v2TIMMessages != null && v2TIMMessages.size() > 0) {
                    // After this reversal the page is oldest first, so index 0 is the anchor for
                    // the next older page.
                    Collections.reverse(v2TIMMessages);
                    LawyerChatActivity.this.lastMessage = v2TIMMessages.get(0);
                    // A load more adds each message at index 0, so it walks the page newest first.
                    if (isLoadmore)
                        Collections.reverse(v2TIMMessages);
                    // Example: the list is [d, e] and the older page, oldest first, is a, b, c.
                    // Walking c, b, a with add(0) gives [a, b, c, d, e].
                    if (!isLoadmore && LawyerChatActivity.this.messages != null &&
                            LawyerChatActivity.this.messages.size() > 0) {
                        LawyerChatActivity.this.messages.clear();
                    }
                    for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
                        ChatMessageVO chatMessageVO = new ChatMessageVO();
                        // The sender decides whose name and photo are shown; anything not from the
                        // lawyer counts as the user.
                        if (v2TIMMessage.getSender().equals(lawyerId)) {
                            chatMessageVO.setName(lawyerName);
                            chatMessageVO.setPhoto(lawyerPhoto);
                        } else {
                            chatMessageVO.setName(userName);
                            chatMessageVO.setPhoto(userPhoto);
                        }
                        chatMessageVO.setTime(DateUtils.formatMinute(v2TIMMessage.getTimestamp()));
                        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            if (v2TIMMessage.getSender().equals(lawyerId)) {
                                chatMessageVO.setItemType(1);
                            } else {
                                chatMessageVO.setItemType(2);
                            }
                            chatMessageVO.setFileType(-1);
                            chatMessageVO.setMsg(v2TIMMessage.getTextElem().getText());
                            if (isLoadmore) {
                                LawyerChatActivity.this.messages.add(0, chatMessageVO);
                            } else {
                                LawyerChatActivity.this.messages.add(chatMessageVO);
                            }
                        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            // Custom messages are inserted by parseCustomMessage itself, at the
                            // top on refresh. Other element types are skipped and add no bubble.
                            parseCustomMessage(v2TIMMessage, chatMessageVO, true, isLoadmore);
                        }
                    }
                    adapter.setMessages(messages);
                    adapter.notifyDataSetChanged();
                    if (!isLoadmore) {
                        // Only a first load jumps to the newest message; a refresh leaves the
                        // scroll position to the pull gesture.
                        binding.xRecyclerView.scrollToPosition(messages.size());
                    }
                }
                if (!isLoadmore)
                    dismissLoadingDialog();
                else
                    binding.xRecyclerView.refreshComplete();
            }

            // Errors show nothing to the user; they only end the dialog or the refresh indicator.
            @Override
            public void onError(int i, String s) {
                if (!isLoadmore)
                    dismissLoadingDialog();
                else
                    binding.xRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * Decodes a custom message's JSON into vo and inserts it at index 0 when addToTop is true,
     * else at the end. Images get item type 3 from the lawyer and 4 from the user, files 5 and 6;
     * with checkSender false the lawyer types are used. Any other fileType or a JSON that fails to
     * parse adds nothing, and exceptions are printed and swallowed.
     */
    void parseCustomMessage(V2TIMMessage message, ChatMessageVO vo, boolean checkSender, boolean addToTop) {
        try {
            V2TIMCustomElem customElem = message.getCustomElem();
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String decodeStr = new String(customElem.getData());
            ChatFileTypeVO chatFileTypeVO = new Gson().fromJson(decodeStr, ChatFileTypeVO.class);
            if (chatFileTypeVO != null) {
                if ("image".equals(chatFileTypeVO.getFileType())) {
                    if (checkSender) {
                        if (message.getSender().equals(lawyerId)) {
                            vo.setItemType(3);
                        } else {
                            vo.setItemType(4);
                        }
                    } else {
                        vo.setItemType(3);
                    }
                    vo.setFileType(0);
                    vo.setMsg(chatFileTypeVO.getFileName());
                    vo.setOriginPath(chatFileTypeVO.getFileUrl());
                    vo.setThumbPath(chatFileTypeVO.getThumbFileUrl());
                    if (addToTop) {
                        LawyerChatActivity.this.messages.add(0, vo);
                    } else {
                        LawyerChatActivity.this.messages.add(vo);
                    }
                } else if ("file".equals(chatFileTypeVO.getFileType())) {
                    if (checkSender) {
                        if (message.getSender().equals(lawyerId)) {
                            vo.setItemType(5);
                        } else {
                            vo.setItemType(6);
                        }
                    } else {
                        vo.setItemType(5);
                    }
                    vo.setMsg(chatFileTypeVO.getFileName());
                    // The document kind comes from the lowercased URL suffix, not the file name.
                    // For example, a URL ending in .DOCX gives fileType 3. A null URL throws here,
                    // and the catch drops the message.
                    String fileType = chatFileTypeVO.getFileUrl().toLowerCase(Locale.ROOT);
                    if (fileType.endsWith("txt")) {
                        vo.setFileType(1);
                    } else if (fileType.endsWith("pdf")) {
                        vo.setFileType(2);
                    } else if (fileType.endsWith("doc") || fileType.endsWith("docx")
                            || fileType.endsWith("dot") || fileType.endsWith("dotx")) {
                        vo.setFileType(3);
                    } else if (fileType.endsWith("xls") || fileType.endsWith("xlsx")
                            || fileType.endsWith("xlsm")) {
                        vo.setFileType(4);
                    } else if (fileType.endsWith("ppt")) {
                        vo.setFileType(5);
                    } else {
                        // Unsupported suffixes become a text bubble with a placeholder message
                        // (fileType -1), but they keep the URL as their origin path.
                        if (checkSender) {
                            if (message.getSender().equals(lawyerId)) {
                                vo.setItemType(1);
                            } else {
                                vo.setItemType(2);
                            }
                        } else {
                            vo.setItemType(1);
                        }
                        vo.setFileType(-1);
                        vo.setMsg("[暂时不支持该格式的文件]");
                    }
                    vo.setOriginPath(chatFileTypeVO.getFileUrl());
                    if (addToTop) {
                        LawyerChatActivity.this.messages.add(0, vo);
                    } else {
                        LawyerChatActivity.this.messages.add(vo);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uploads a file, then sends it as a custom IM message. type 0 is an image and 1 to 5 are the
     * document kinds chosen in the file picker, all sent as "file". The loading dialog stays up
     * until sendFileMessage or one of the failure paths here dismisses it.
     */
    void uploadFile(int type, String filePath) {
        showLoadingDialog();
        File file = new File(filePath);
        if (type == 0) {
            // Only images are decoded for their size; a file that does not decode leaves the
            // previous size.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }
        }
        ProgressRequestBody requestuploadFile = new ProgressRequestBody(file, "text/x-markdown; charset=utf-8",
                new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {

                    }
                });
        String fileName = file.getName();
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestuploadFile);
        Call<UploadChatFileVO> uploadFile = gptApi.uploadFileIm(body);
        uploadFile.enqueue(new Callback<UploadChatFileVO>() {
            @Override
            public void onResponse(Call<UploadChatFileVO> call, Response<UploadChatFileVO> response) {
                // Success needs an HTTP 2xx, a body, the body's own success flag and a non-empty
                // URL; any other outcome shows the upload-failure toast.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getBody() != null && !TextUtils.isEmpty(response.body().getBody().getUrl())) {
                        ChatFileTypeVO chatFileTypeVO = new ChatFileTypeVO();
                        if (type == 0) {
                            chatFileTypeVO.setMessageForShow("[图片]");
                            chatFileTypeVO.setFileType("image");
                        } else {
                            chatFileTypeVO.setMessageForShow("[文件]");
                            chatFileTypeVO.setFileType("file");
                        }
                        chatFileTypeVO.setWidth(bitmapWidth);
                        chatFileTypeVO.setHeight(bitmapHeight);
                        chatFileTypeVO.setFileName(fileName);
                        chatFileTypeVO.setFileSize(getFileLength(file));
                        chatFileTypeVO.setFileUrl(response.body().getBody().getUrl());
                        chatFileTypeVO.setThumbFileUrl(response.body().getBody().getSimpleUrl());
                        // Each attachment gets a fresh random ID.
                        chatFileTypeVO.setUuid(UUID.randomUUID().toString());
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(chatFileTypeVO);
                        // This JSON is exactly what parseCustomMessage later reads back from
                        // history and from incoming messages.
                        sendFileMessage(chatFileTypeVO, jsonString, type);
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.INSTANCE.show(LawyerChatActivity.this,"上传失败，请稍后再试！");
                    }
                } else {
                    dismissLoadingDialog();
                    ToastUtil.INSTANCE.show(LawyerChatActivity.this,"上传失败，请稍后再试！");
                }
            }

            @Override
            public void onFailure(Call<UploadChatFileVO> call, Throwable t) {
                dismissLoadingDialog();
                ToastUtil.INSTANCE.show(LawyerChatActivity.this,"上传失败，请稍后再试！");
            }

        });
    }

    /**
     * Sends the JSON bytes to the lawyer as a custom message. The bubble is added locally only
     * after the send succeeds, as item type 4 for an image or 6 for a file on the user side. A
     * failure shows the upload-failure toast.
     */
    void sendFileMessage(final ChatFileTypeVO chatFileTypeVO, String message, final int type) {
        V2TIMValueCallback<V2TIMMessage> sendCallback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (type == 0) {
                    // The upload type is passed as fileType, so images get 0 and documents their
                    // kind from 1 to 5.
                    LawyerChatActivity.this.addMessage(chatFileTypeVO.getFileName(),
                            chatFileTypeVO.getFileUrl(), type, 4, 1);
                } else {
                    LawyerChatActivity.this.addMessage(chatFileTypeVO.getFileName(),
                            chatFileTypeVO.getFileUrl(), type, 6, 1);
                }
                LawyerChatActivity.this.dismissLoadingDialog();
            }

            @Override
            public void onError(int i, String s) {
                LawyerChatActivity.this.dismissLoadingDialog();
                ToastUtil.INSTANCE.show(LawyerChatActivity.this,"上传失败，请稍后再试！");
            }
        };

        V2TIMManager.getInstance().sendC2CCustomMessage(message.getBytes(), lawyerId, sendCallback);
    }

    /**
     * Tapping an image (fileType 0) opens the in-app image viewer with its URL; any other bubble
     * is opened with a view intent on its origin path.
     */
    void openMessageItem(int position) {
        if (messages.get(position).getFileType() == 0) {
            Intent intent = new Intent(LawyerChatActivity.this, ImageReviewActivity.class);
            intent.putExtra("IMAGE_URL", messages.get(position).getOriginPath());
            startActivity(intent);
        } else {
            Uri uri = Uri.parse(messages.get(position).getOriginPath());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the record-audio request from onVoiceTouch is handled. On grant, NUI is set up if a
        // token exists, but recording waits for the next press.
        if (requestCode == 1009) {
            // 语音
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(token)) {
                    initNui(token);
                }
            } else {
                ToastUtil.INSTANCE.show(this, "权限已被禁用");
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Posting on every stop hands the latest message summary to bus subscribers while the
        // activity is still registered.
        BusProvider.getInstance().post(sendEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        // Ends the NUI thread once what was posted to it has run, and frees the recorder.
        handlerThread.quitSafely();
        if (recorder != null) {
            recorder.release();
        }
    }

    /**
     * Sending documents needs the all-files access permission. The picker opens only when the
     * grant callback's boolean is true, and a denial does nothing.
     */
    private void requestFileAccess() {
        PermissionBuilder.with(this)
                .permission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new PermissionListener() {
                    @Override
                    public void onDenied(List<String> list, boolean b) {
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        if (b)
                            openFilePicker();
                    }
                });
    }

    private void openFilePicker() {
        // The item callback maps the lowercased extension to upload types 1 to 5, the same codes
        // parseCustomMessage derives from URLs. Other extensions show a toast. The holder is
        // closed after every tap.
        filePicker = FilePicker.create(this, 2)
                .setShowFile(false)
                .setShowHidden(false)
                .setMaxCount(1000)
                .setIncludeSuffixes("txt", "pdf", "doc", "docx", "dot", "dotx", "xls",
                        "xlsx", "xlsm", "ppt")
                .setExcludeSuffixes("txt", "pdf", "doc", "docx", "dot", "dotx", "xls",
                        "xlsx", "xlsm", "ppt")
                .reset()
                .setSortRule(MConstants.SortRules.SORT_NAME_ASC)
                .setListener(new FilePickerItemListener() {
                    @Override
                    public boolean onItemClick(View view, FileBean fileBean, String msg, FilePickerViewHolder holder) {
                        String fileType = fileBean.getFileExtension().toLowerCase(Locale.ROOT);
                        if (fileType.equals("txt")) {
                            LawyerChatActivity.this.uploadFile(1, fileBean.getPath());
                        } else if (fileType.equals("pdf")) {
                            LawyerChatActivity.this.uploadFile(2, fileBean.getPath());
                        } else if (fileType.equals("doc") || fileType.equals("docx")
                                || fileType.equals("dot") || fileType.equals("dotx")) {
                            LawyerChatActivity.this.uploadFile(3, fileBean.getPath());
                        } else if (fileType.equals("xls") || fileType.equals("xlsx")
                                || fileType.equals("xlsm")) {
                            LawyerChatActivity.this.uploadFile(4, fileBean.getPath());
                        } else if (fileType.equals("ppt")) {
                            LawyerChatActivity.this.uploadFile(5, fileBean.getPath());
                        } else {
                            ToastUtil.INSTANCE.show(LawyerChatActivity.this, "暂不支持该格式的文件");
                        }
                        holder.close();
                        return false;
                    }
                })
                .build();
    }

    /**
     * Shows the recording overlay and starts the frame animation set as the image's background;
     * the cast needs that drawable to be an animation list.
     */
    private void showVoiceAnimation() {
        binding.relativeLayout4.setVisibility(View.VISIBLE);
        binding.imageView1.setBackgroundResource(R.drawable.icon_sound_xml);
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.imageView1.getBackground();
        animationDrawable.start();
    }

    private void scheduleNuiStart() {
        handler.post(this::startNuiDialog);
    }

    /**
     * Stops the frame animation and restores the static icon; any exception, such as a background
     * that is not an animation, is printed and ignored.
     */
    private void stopVoiceAnimation() {
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.imageView1.getBackground();
            animationDrawable.stop();
            binding.imageView1.setBackgroundResource(R.mipmap.icon_sound);
            binding.relativeLayout4.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the model assets, makes a debug directory, builds the recorder and initializes the
     * SDK with NuiCallback. If the asset copy fails, it returns before any of this. isInited turns
     * true only on a 0 return, while the ASR parameters are applied either way. Each call creates
     * a new recorder and a new debug directory named with the current time.
     */
    private void initNui(String token) {
        if (!CommonUtils.copyAssetsData(this))
            return;
        String asset_path = CommonUtils.getModelPath(this);
        String debug_path = getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        VoiceUtils.createDirectory(debug_path);
        // 16 kHz mono 16-bit PCM. The 2560-byte buffer holds 1280 samples, which is 80 ms of
        // audio.
        recorder = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER,
                16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 2560);
        int ret = nui_instance.initialize(new NuiCallback(),
                buildNuiInitJson(asset_path, debug_path, token),
                Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret == 0) {
            isInited = true;
        }
        nui_instance.setParams(buildAsrConfigJson());
    }

    /**
     * Builds the init JSON from the app key, token, service address, device ID, model path and
     * debug path; a serialization failure returns an empty string.
     */
    String buildNuiInitJson(String model_path, String debug_path, String token) {
        String result = "";
        try {
            Map<String, Object> object = new HashMap<>();
            object.put("app_key", CloudConfig.appKey);
            object.put("token", token);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("device_id", VoiceUtils.getSerialNumber());

            object.put("workspace", model_path);
            object.put("debug_path", debug_path);
            result = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Requests intermediate results, which arrive as EVENT_ASR_PARTIAL_RESULT and update the input
     * box while the user speaks.
     */
    String buildAsrConfigJson() {
        String params = "";
        try {
            Map<String, Object> nls_config = new HashMap<>();
            nls_config.put("enable_intermediate_result", true);

            Map<String, Object> object = new HashMap<>();
            object.put("nls_config", nls_config);
            object.put("service_type", 4);
            params = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * toString of an empty HashMap is "{}", so startDialog receives an empty object.
     */
    private String buildEmptyNuiParams() {
        String str = "";
        try {
            Map<String, Object> nls_config = new HashMap<>();
            str = nls_config.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Handles NUI callbacks, which come on the SDK's own thread. Recognized text replaces the
     * input box content on the main thread and the cursor moves to its end. The SDK's audio states
     * drive the AudioRecord.
     */
    public class NuiCallback implements INativeNuiCallback {

        /**
         * Final, partial and sentence-end results are handled alike: each replaces the whole input
         * text with the latest payload, so partial text is overwritten as recognition moves on.
         */
        @Override
        public void onNuiEventCallback(Constants.NuiEvent nuiEvent, int resultCode,
                                       int arg2, KwsResult kwsResult, AsrResult asrResult) {
            if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                VoiceAliyunResult aliyunResult =
                        new Gson().fromJson(asrResult.asrResult, VoiceAliyunResult.class);
                runOnUiThread(() -> {
                    binding.editText.setText(aliyunResult.getPayload().getResult());
                    binding.editText.setSelection(aliyunResult.getPayload().getResult().length());
                });
            } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT
                    || nuiEvent == Constants.NuiEvent.EVENT_SENTENCE_END) {
                VoiceAliyunResult aliyunResult =
                        new Gson().fromJson(asrResult.asrResult, VoiceAliyunResult.class);
                runOnUiThread(() -> {
                    binding.editText.setText(aliyunResult.getPayload().getResult());
                    binding.editText.setSelection(aliyunResult.getPayload().getResult().length());
                });
            } else if (nuiEvent == Constants.NuiEvent.EVENT_VAD_START) {

            }
        }

        /**
         * Open starts recording, pause stops it and close releases the recorder; other states are
         * ignored.
         */
        @Override
        public void onNuiAudioStateChanged(Constants.AudioState state) {
            try {
                if (recorder != null) {
                    if (state == Constants.AudioState.STATE_OPEN) {
                        recorder.startRecording();
                    } else if (state == Constants.AudioState.STATE_CLOSE) {
                        recorder.release();
                    } else if (state == Constants.AudioState.STATE_PAUSE) {
                        recorder.stop();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                // Any failure while changing the recorder's state runs initNui again, which builds
                // a new recorder and reinitializes the SDK.
                initNui(token);
            }
        }

        /**
         * Fills the SDK's buffer from the recorder. It returns -1 if the recorder is not
         * initialized, otherwise the byte count or negative error code from read.
         */
        @Override
        public int onNuiNeedAudioData(byte[] buffer, int len) {
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return -1;
            }
            int ret = recorder.read(buffer, 0, len);
            return ret;
        }

        @Override
        public void onNuiAudioRMSChanged(float val) {
        }

        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {

        }
    }

    /**
     * Starts a push-to-talk dialog on the handler thread; it ends when the release posts
     * stopNuiDialog to the same thread.
     */
    private void startNuiDialog() {
        nui_instance.startDialog(Constants.VadMode.TYPE_P2T, buildEmptyNuiParams());
    }

    private void stopNuiDialog() {
        nui_instance.stopDialog();
    }

    /**
     * Returns 0 when the file is missing or cannot be opened, otherwise the byte count the
     * stream's available() reports.
     */
    private long getFileLength(File file) {
        long fileSize = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                fileSize = fis.available();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileSize;
    }

    /**
     * The input box is cleared and the bubble added only after the IM send succeeds; on failure
     * nothing changes and the text stays in the box.
     */
    private void sendTextMessage(String str) {
        V2TIMValueCallback<V2TIMMessage> sendCallback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                binding.editText.setText("");
                LawyerChatActivity.this.addMessage(str, "", -1, 2, 1);
            }

            @Override
            public void onError(int i, String s) {

            }
        };

        V2TIMManager.getInstance().sendC2CTextMessage(str, lawyerId, sendCallback);
    }

    /**
     * Appends one bubble at the end, stamped with the current time, then redraws, scrolls and
     * overwrites sendEvent. messageForJump serves as both the thumbnail and the origin path.
     * uiType 2 shows the lawyer's name and photo, and any other value the user's.
     */
    private void addMessage(String messageForShow, String messageForJump, int fileType,
                            int itemType, int uiType) {
        ChatMessageVO chatMessageVO = new ChatMessageVO();
        chatMessageVO.setMsg(messageForShow);
        chatMessageVO.setFileType(fileType);
        chatMessageVO.setItemType(itemType);
        chatMessageVO.setThumbPath(messageForJump);
        chatMessageVO.setOriginPath(messageForJump);
        if (uiType == 2) {
            chatMessageVO.setName(lawyerName);
            chatMessageVO.setPhoto(lawyerPhoto);
        } else {
            chatMessageVO.setName(userName);
            chatMessageVO.setPhoto(userPhoto);
        }
        chatMessageVO.setTime(DateUtils.formatMinute(System.currentTimeMillis()));
        messages.add(chatMessageVO);
        adapter.setMessages(messages);
        adapter.notifyDataSetChanged();
        binding.xRecyclerView.scrollToPosition(messages.size());
        sendEvent.setUserID(lawyerId);
        // fileType -1 is text, so the event carries the text itself. For example, an image send
        // has fileType 0 and carries the image placeholder, while documents carry the file
        // placeholder.
        if (fileType == -1) {
            sendEvent.setContent(messageForShow);
        } else {
            if (fileType == 0) {
                sendEvent.setContent("[图片]");
            } else {
                sendEvent.setContent("[文件]");
            }
        }
        sendEvent.setTime(DateUtils.formatMinute(System.currentTimeMillis()));
    }

}
