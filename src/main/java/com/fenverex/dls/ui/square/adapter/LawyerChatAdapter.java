/*
 * Shows a chat conversation in a RecyclerView with six row kinds: left and right text, image and
 * file messages. getItemViewType reads each ChatMessageVO's item type, and onCreateViewHolder
 * inflates the matching layout and holder, whose view fields ButterKnife fills through the binding
 * classes. onBindViewHolder then fills avatar, name, time and body, branching on the holder class.
 * Long pressing a text body opens a copy popup above it, and its callback puts that text on the
 * clipboard and dismisses the popup. Taps on pictures and file boxes send the row position to the
 * OnItemClickListener, and the message list belongs to the caller and is read in place.
 */
package com.fenverex.dls.ui.square.adapter;

import listener.OnItemClickListener;

import app.util2.ImageLoader;
import app.util2.ToastUtil;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.ChatMessageVO;

import dialog.CopyPopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 消息RecyclerView的适配器
 */
public class LawyerChatAdapter extends RecyclerView.Adapter {

    /** 上下文 */
    public Context context;
    /**
     * Holds the last popup built by showCopyPopup; onCopyClick dismisses whatever this field
     * refers to, so it has to run after a popup was shown.
     */
    public CopyPopupWindow popupWindow;
    /**
     * May be null; each click handler checks it first, so without a listener taps are ignored.
     */
    public OnItemClickListener clickListener;
    public LayoutInflater inflater;
    /**
     * The caller's list, stored without copying. Every element is cast to ChatMessageVO, and its
     * size and order are the adapter's rows, so changes must be followed by a notify call.
     */
    public List messages;

    /**
     * The inflater is taken from ctx once here and reused for every row.
     */
    public LawyerChatAdapter(Context ctx,List mList,OnItemClickListener clickListener){
        this.context = ctx;
        this.messages = mList;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * 显示自定义布局弹窗
     */
    private void showCopyPopup(TextView tvContext) {
        // A new popup is built on every long press; its callback passes a position that
        // onCopyClick receives along with the pressed TextView.
        popupWindow = new CopyPopupWindow(context, position -> {
            onCopyClick(tvContext, position);
        });
        // The popup's content has not been laid out yet, so it is measured by hand here; otherwise
        // the measured width and height read below would not reflect the content.
        popupWindow.getContentView().measure(
                measureSpec(popupWindow.getWidth()),
                measureSpec(popupWindow.getHeight()));
        int offsetX;
        int offsetY;
        int popupWidth = popupWindow.getContentView().getMeasuredWidth();
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        int edtWidth = tvContext.getMeasuredWidth();
        int edtHeight = tvContext.getMeasuredHeight();
        // Centers the popup horizontally over the text: a 300 px popup over 200 px text gives
        // offsetX = -(100 / 2) = -50, while a 100 px popup over the same text gives (200 - 100) /
        // 2 = 50.
        if (popupWidth > edtWidth) {
            offsetX = -((popupWidth - edtWidth) / 2);
        } else {
            offsetX = (edtWidth - popupWidth) / 2;
        }

        // showAsDropDown places the popup below the anchor, so shifting it up by the anchor's
        // height, the popup's height and 20 px puts it above the text with a gap; an 80 px popup
        // over 60 px text gives offsetY = -160.
        offsetY = -(popupHeight+edtHeight+20);
        PopupWindowCompat.showAsDropDown(popupWindow,tvContext,offsetX,offsetY,0);
    }

    /**
     * 点击复制
     *
     * @param tvContext      单击View
     * @param position 弹窗回调参数
     */
    public final void onCopyClick(TextView tvContext, int position) {
        // Copies the whole text of the pressed TextView as plain text labelled "COPY_DATA",
        // replacing the current primary clip, then confirms with a toast and closes the popup
        // stored in popupWindow.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("COPY_DATA", tvContext.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtil.INSTANCE.show(context, "复制成功");
        popupWindow.dismiss();
    }

    /**
     * Turns a popup width or height into a MeasureSpec. WRAP_CONTENT becomes UNSPECIFIED so the
     * content picks its own size, and a pixel size such as 300 becomes EXACTLY 300.
     */
    private int measureSpec(int size) {
        int result = 0;
        int model = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        result = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), model);
        return result;
    }

    /**
     * Maps each item type to a layout and holder: 1 and 2 are text, 3 and 4 image, 5 and 6 file,
     * odd for left and even for right. Any other type returns null, so getItemType must stay
     * within 1 to 6.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
//如果viewType是1 就加载左边文字的布局
        if (viewType == 1) {
            // Passing viewGroup with attachToRoot false gives the row layout params from the
            // RecyclerView, which attaches the view itself later.
            itemView = inflater.inflate(R.layout.item_chat_left_text, viewGroup, false);
            return new ViewHolderLeftText(itemView);
        } else if (viewType == 2) {
//否则加载右边文字的布局
            itemView = inflater.inflate(R.layout.item_chat_right_text, viewGroup, false);
            return new ViewHolderRightText(itemView);
        } else if (viewType == 3) {
            itemView = inflater.inflate(R.layout.item_chat_left_image, viewGroup, false);
            return new ViewHolderLeftImage(itemView);
        } else if (viewType == 4) {
            itemView = inflater.inflate(R.layout.item_chat_right_image, viewGroup, false);
            return new ViewHolderRightImage(itemView);
        } else if (viewType == 5) {
            itemView = inflater.inflate(R.layout.item_chat_left_file, viewGroup, false);
            return new ViewHolderLeftFile(itemView);
        } else if (viewType == 6) {
            itemView = inflater.inflate(R.layout.item_chat_right_file, viewGroup, false);
            return new ViewHolderRightFile(itemView);
        }
        return null;
    }

    /**
     * The branch is chosen by the holder's class, which onCreateViewHolder picked from the item
     * type of the message at this position, so holder and message kind agree.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Throws a ClassCastException if the list holds anything but ChatMessageVO.
        final ChatMessageVO chatMessageVO = (ChatMessageVO) messages.get(position);
        if (viewHolder instanceof ViewHolderLeftText) {
            // Both branches set the avatar, so a recycled holder never keeps the previous row's
            // picture; an empty or null photo shows the default head image.
            if (!TextUtils.isEmpty(chatMessageVO.getPhoto())){
                ImageLoader.loadCached(chatMessageVO.getPhoto(), ((ViewHolderLeftText) viewHolder).ivLeftPhoto);
            }else {
                ((ViewHolderLeftText) viewHolder).ivLeftPhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }
            // Empty name, time and message values clear the TextView, so a recycled row never
            // keeps another message's text.
            if (!TextUtils.isEmpty(chatMessageVO.getName())){
                ((ViewHolderLeftText) viewHolder).tvLeftName.setText(chatMessageVO.getName());
            }else {
                ((ViewHolderLeftText) viewHolder).tvLeftName.setText("");
            }
            if (!TextUtils.isEmpty(chatMessageVO.getTime())){
                ((ViewHolderLeftText) viewHolder).tvLeftTime.setText(chatMessageVO.getTime());
            }else {
                ((ViewHolderLeftText) viewHolder).tvLeftTime.setText("");
            }
            if (!TextUtils.isEmpty(chatMessageVO.getMsg())){
                ((ViewHolderLeftText) viewHolder).tvLeftContent.setText(chatMessageVO.getMsg());
            }else {
                ((ViewHolderLeftText) viewHolder).tvLeftContent.setText("");
            }
            ((ViewHolderLeftText) viewHolder).tvLeftContent.setOnLongClickListener(v -> {
                // The listener is replaced on each bind and captures this holder, so the popup
                // anchors to the content view that was pressed.
                showCopyPopup(((ViewHolderLeftText) viewHolder).tvLeftContent);
                // Returning false reports the long click as not consumed.
                return false;
            });
        } else if (viewHolder instanceof ViewHolderRightText) {
            if (!TextUtils.isEmpty(chatMessageVO.getPhoto())){
                ImageLoader.loadCached(chatMessageVO.getPhoto(), ((ViewHolderRightText) viewHolder).ivRightPhoto);
            }else {
                ((ViewHolderRightText) viewHolder).ivRightPhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }
            // Unlike the left text row, an empty name or time here leaves the TextView as it was;
            // only the message body is cleared when empty.
            if (!TextUtils.isEmpty(chatMessageVO.getName())){
                ((ViewHolderRightText) viewHolder).tvRightName.setText(chatMessageVO.getName());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getTime())){
                ((ViewHolderRightText) viewHolder).tvRightTime.setText(chatMessageVO.getTime());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getMsg())){
                ((ViewHolderRightText) viewHolder).tvRightContent.setText(chatMessageVO.getMsg());
            }else {
                ((ViewHolderRightText) viewHolder).tvRightContent.setText("");
            }
            ((ViewHolderRightText) viewHolder).tvRightContent.setOnLongClickListener(v -> {
                showCopyPopup(((ViewHolderRightText) viewHolder).tvRightContent);
                return false;
            });
        } else if (viewHolder instanceof ViewHolderLeftImage) {
            // Image rows fill avatar, name and time the way right text rows do, and have no long
            // press copy.
            if (!TextUtils.isEmpty(chatMessageVO.getPhoto())){
                ImageLoader.loadCached(chatMessageVO.getPhoto(), ((ViewHolderLeftImage) viewHolder).ivImagePhoto);
            }else {
                ((ViewHolderLeftImage) viewHolder).ivImagePhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }
            if (!TextUtils.isEmpty(chatMessageVO.getName())){
                ((ViewHolderLeftImage) viewHolder).tvImageName.setText(chatMessageVO.getName());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getTime())){
                ((ViewHolderLeftImage) viewHolder).tvImageTime.setText(chatMessageVO.getTime());
            }
            // For image rows the picture comes from getOriginPath, not getMsg. When the path is
            // empty, the image view is cleared.
            if (!TextUtils.isEmpty(chatMessageVO.getOriginPath())){
                ImageLoader.loadCached(chatMessageVO.getOriginPath(), ((ViewHolderLeftImage) viewHolder).ivImageContent);
            }else {
                ((ViewHolderLeftImage) viewHolder).ivImageContent.setImageDrawable(null);
            }
            ((ViewHolderLeftImage) viewHolder).ivImageContent.setOnClickListener(v -> onLeftImageClick(position,v));
        } else if (viewHolder instanceof ViewHolderRightImage) {
            // Same steps as the left image row on the right image views; a tap on the picture goes
            // to onRightImageClick with the position given to this bind.
            if (!TextUtils.isEmpty(chatMessageVO.getPhoto())){
                ImageLoader.loadCached(chatMessageVO.getPhoto(), ((ViewHolderRightImage) viewHolder).ivRImagePhoto);
            }else {
                ((ViewHolderRightImage) viewHolder).ivRImagePhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }
            if (!TextUtils.isEmpty(chatMessageVO.getName())){
                ((ViewHolderRightImage) viewHolder).tvRImageName.setText(chatMessageVO.getName());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getTime())){
                ((ViewHolderRightImage) viewHolder).tvRImageTime.setText(chatMessageVO.getTime());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getOriginPath())){
                ImageLoader.loadCached(chatMessageVO.getOriginPath(), ((ViewHolderRightImage) viewHolder).ivRImageContent);
            }else {
                ((ViewHolderRightImage) viewHolder).ivRImageContent.setImageDrawable(null);
            }
            ((ViewHolderRightImage) viewHolder).ivRImageContent.setOnClickListener(v -> onRightImageClick(position,v));
        } else if (viewHolder instanceof ViewHolderLeftFile) {
            // File rows show the file name from getMsg and an icon chosen by getFileType; tapping
            // lFileView reports the position given to this bind.
            if (!TextUtils.isEmpty(chatMessageVO.getPhoto())){
                ImageLoader.loadCached(chatMessageVO.getPhoto(), ((ViewHolderLeftFile) viewHolder).ivFilePhoto);
            }else {
                ((ViewHolderLeftFile) viewHolder).ivFilePhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }
            if (!TextUtils.isEmpty(chatMessageVO.getName())){
                ((ViewHolderLeftFile) viewHolder).tvUserName.setText(chatMessageVO.getName());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getTime())){
                ((ViewHolderLeftFile) viewHolder).tvFileTime.setText(chatMessageVO.getTime());
            }
            // Name, time and file name are only written when non-empty.
            if (!TextUtils.isEmpty(chatMessageVO.getMsg())){
                ((ViewHolderLeftFile) viewHolder).tvFileName.setText(chatMessageVO.getMsg());
            }
            // File types 1 to 5 each get their own icon, and every other value, such as 0 or 6,
            // falls through to the generic icon. The icon is set as the view's background, not its
            // image.
            if (chatMessageVO.getFileType() == 1){
                ((ViewHolderLeftFile) viewHolder).ivFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_1);
            }else if (chatMessageVO.getFileType() == 2){
                ((ViewHolderLeftFile) viewHolder).ivFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_2);
            }else if (chatMessageVO.getFileType() == 3){
                ((ViewHolderLeftFile) viewHolder).ivFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_3);
            }else if (chatMessageVO.getFileType() == 4){
                ((ViewHolderLeftFile) viewHolder).ivFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_4);
            }else if (chatMessageVO.getFileType() == 5){
                ((ViewHolderLeftFile) viewHolder).ivFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_5);
            }else {
                ((ViewHolderLeftFile) viewHolder).ivFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_other);
            }
            ((ViewHolderLeftFile) viewHolder).lFileView.setOnClickListener(v -> onLeftFileClick(position,v));
        } else if (viewHolder instanceof ViewHolderRightFile) {
            // Mirrors the left file branch on the right file holder, with the same type to icon
            // mapping and a tap on rFileView reporting the bound position.
            if (!TextUtils.isEmpty(chatMessageVO.getPhoto())){
                ImageLoader.loadCached(chatMessageVO.getPhoto(), ((ViewHolderRightFile) viewHolder).ivRFilePhoto);
            }else {
                ((ViewHolderRightFile) viewHolder).ivRFilePhoto.setImageResource(R.mipmap.icon_lawyer_default_head);
            }
            if (!TextUtils.isEmpty(chatMessageVO.getName())){
                ((ViewHolderRightFile) viewHolder).tvRUserName.setText(chatMessageVO.getName());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getTime())){
                ((ViewHolderRightFile) viewHolder).tvRFileTime.setText(chatMessageVO.getTime());
            }
            if (!TextUtils.isEmpty(chatMessageVO.getMsg())){
                ((ViewHolderRightFile) viewHolder).tvRFileName.setText(chatMessageVO.getMsg());
            }
            if (chatMessageVO.getFileType() == 1){
                ((ViewHolderRightFile) viewHolder).ivRFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_1);
            }else if (chatMessageVO.getFileType() == 2){
                ((ViewHolderRightFile) viewHolder).ivRFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_2);
            }else if (chatMessageVO.getFileType() == 3){
                ((ViewHolderRightFile) viewHolder).ivRFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_3);
            }else if (chatMessageVO.getFileType() == 4){
                ((ViewHolderRightFile) viewHolder).ivRFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_4);
            }else if (chatMessageVO.getFileType() == 5){
                ((ViewHolderRightFile) viewHolder).ivRFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_5);
            }else {
                ((ViewHolderRightFile) viewHolder).ivRFileImage.setBackgroundResource(R.mipmap.lawyer_file_icon_other);
            }
            ((ViewHolderRightFile) viewHolder).rFileView.setOnClickListener(v -> onRightFileClick(position,v));
        }
    }

    /**
     * 左侧图片点击处理
     *
     * @param position 位置
     * @param view     View
     */
    private void onLeftImageClick(int position, View view) {
        // All four click handlers forward only the position and ignore the view, so the listener
        // must look the message up itself to tell an image tap from a file tap.
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }

    /**
     * 右侧图片点击处理
     *
     * @param position 位置
     * @param view     View
     */
    private void onRightImageClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }

    /**
     * 左侧文件点击处理
     *
     * @param position 位置
     * @param view     View
     */
    private void onLeftFileClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }

    /**
     * 右侧文件点击处理
     *
     * @param position 位置
     * @param view     View
     */
    public final void onRightFileClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the caller's list, so adding to it without a notify call
        // leaves RecyclerView out of step.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type picks the row layout; it is read from the same element onBindViewHolder
        // later casts, and must be 1 to 6.
        ChatMessageVO chatMessageVO = (ChatMessageVO) messages.get(position);
        return chatMessageVO.getItemType();
    }

    /**
     * 左侧消息  ViewHolder
     */
    public static class ViewHolderLeftText extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the binding class in this package can assign them;
         * each id must exist in item_chat_left_text, which onCreateViewHolder inflates for this
         * holder.
         */
        @BindView(R.id.iv_left_photo)
        CircleImageView ivLeftPhoto;
        @BindView(R.id.tv_left_name)
        TextView tvLeftName;
        @BindView(R.id.tv_left_time)
        TextView tvLeftTime;
        @BindView(R.id.tv_left_content)
        TextView tvLeftContent;

        /**
         * ButterKnife.bind finds the matching _ViewBinding class and fills all four fields, so
         * they are set before onBindViewHolder reads them.
         */
        public ViewHolderLeftText(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 管理布局中的控件
        }
    }

    /**
     * 右侧消息  ViewHolder
     */
    public static class ViewHolderRightText extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_right_photo)
        CircleImageView ivRightPhoto;
        @BindView(R.id.tv_right_name)
        TextView tvRightName;
        @BindView(R.id.tv_right_time)
        TextView tvRightTime;
        @BindView(R.id.tv_right_content)
        TextView tvRightContent;

        /**
         * Same binding step as the left text holder, using the ids of item_chat_right_text.
         */
        public ViewHolderRightText(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);// 管理布局中的控件
        }
    }

    /**
     * Holder for item_chat_left_image rows; ivImageContent shows the picture and receives the tap
     * listener.
     */
    public static class ViewHolderLeftImage extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_photo)
        CircleImageView ivImagePhoto;
        @BindView(R.id.tv_image_name)
        TextView tvImageName;
        @BindView(R.id.tv_image_time)
        TextView tvImageTime;
        @BindView(R.id.iv_image_content)
        ImageView ivImageContent;

        public ViewHolderLeftImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 管理布局中的控件
        }
    }

    /**
     * Holder for item_chat_right_image rows, bound the same way as the left image holder.
     */
    public static class ViewHolderRightImage extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_r_image_photo)
        CircleImageView ivRImagePhoto;
        @BindView(R.id.tv_r_image_name)
        TextView tvRImageName;
        @BindView(R.id.tv_r_image_time)
        TextView tvRImageTime;
        @BindView(R.id.iv_r_image_content)
        ImageView ivRImageContent;
        public ViewHolderRightImage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 管理布局中的控件
        }
    }


    /**
     * Holder for item_chat_left_file rows; lFileView receives the tap listener and ivFileImage the
     * file type icon.
     */
    public static class ViewHolderLeftFile extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_l_file_photo)
        CircleImageView ivFilePhoto;
        @BindView(R.id.tv_file_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_l_file_time)
        TextView tvFileTime;
        @BindView(R.id.iv_l_file_image)
        ImageView ivFileImage;
        @BindView(R.id.tv_l_file_name)
        TextView tvFileName;
        @BindView(R.id.l_file_view)
        LinearLayout lFileView;
        public ViewHolderLeftFile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 管理布局中的控件
        }
    }

    /**
     * Holder for item_chat_right_file rows; rFileView receives the tap listener and ivRFileImage
     * the file type icon.
     */
    public static class ViewHolderRightFile extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_r_file_photo)
        CircleImageView ivRFilePhoto;
        @BindView(R.id.tv_r_file_user_name)
        TextView tvRUserName;
        @BindView(R.id.tv_r_file_time)
        TextView tvRFileTime;
        @BindView(R.id.iv_r_file_image)
        ImageView ivRFileImage;
        @BindView(R.id.tv_r_file_name)
        TextView tvRFileName;
        @BindView(R.id.r_file_view)
        LinearLayout rFileView;
        public ViewHolderRightFile(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 管理布局中的控件
        }
    }

    /**
     * Only the list reference is replaced and nothing is notified here, so the caller must call
     * notifyDataSetChanged or a similar method afterwards for the rows to refresh.
     */
    public void setMessages(List messages) {
        this.messages = messages;
    }
}
