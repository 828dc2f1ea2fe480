/*
 * Renders CommonHistoryVO entries as rows with a type icon, a name, a time, an optional review
 * status and two action buttons. Each row can switch between showing the name and an inline edit
 * field. onBindViewHolder paints all row state from the item, and every tap goes to
 * ItemActionListener.onItemAction as a position, an action code and a string. The codes used here
 * are: 0 for a row tap, with the item id; 1 and 3 for the done and other buttons outside edit
 * mode; 2, with the new name, to save an edit; and 4 for the other button in edit mode.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import com.fenverex.dls.R;
import listener.ItemActionListener;

import app.util2.ToastUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.dto.vo.CommonHistoryVO;

import java.util.List;

public class CommonHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Elements are cast to CommonHistoryVO on bind. The list must be non-null, since getItemCount
     * reads its size.
     */
    public List items;
    public ItemActionListener listener;

    public CommonHistoryAdapter(Context context, List items,
                                ItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces only the reference and calls no notify method, so the view keeps the old rows until
     * something refreshes it.
     */
    public void setItems(List items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Its itemView field hides the one in RecyclerView.ViewHolder, so through a ViewHolderText
     * cast itemView means the bound LinearLayout.
     */
    public static class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.item_common_history_itemView)
        LinearLayout itemView;
        @BindView(R.id.item_common_history_imgView)
        ImageView imgView;
        @BindView(R.id.item_common_history_textView)
        TextView textView;
        @BindView(R.id.item_common_history_editView)
        EditText editView;
        @BindView(R.id.item_common_history_timeView)
        TextView timeView;
        @BindView(R.id.item_common_history_circleView)
        ImageView circleView;
        @BindView(R.id.item_common_history_statusView)
        TextView statusView;
        @BindView(R.id.item_common_history_doneView)
        ImageView doneView;
        @BindView(R.id.item_common_history_otherView)
        ImageView otherView;

        public ViewHolderText(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommonHistoryVO vo = (CommonHistoryVO) items.get(position);
        // bindText turns a null or empty value into "", which clears any text a recycled row may
        // still show.
        bindText(((ViewHolderText)holder).textView,vo.getName());
        bindText(((ViewHolderText)holder).timeView,vo.getTime());
        // The tint reflects the model's isClick flag. Both colors are set so that a recycled row
        // always resets.
        if (vo.isClick()){
            ((ViewHolderText)holder).textView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
        }else {
            ((ViewHolderText)holder).textView.setTextColor(context.getResources().getColor(R.color.tab_text_checked));
        }

        // icon by history type
        if (vo.getType() == 0){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01bb);
        }else if (vo.getType() == 1){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01bc);
        }else if (vo.getType() == 2){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01c0);
        }else if (vo.getType() == 3){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01be);
        }else if (vo.getType() == 4){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01bd);
        }else if (vo.getType() == 5){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01bf);
        }else if (vo.getType() == 6){
            ((ViewHolderText)holder).imgView.setImageResource(R.mipmap.history_img_view_01c1);
        }

        // -1 hides the review state
        if (vo.getContractReviewState() == -1){
            ((ViewHolderText)holder).circleView.setVisibility(View.INVISIBLE);
            ((ViewHolderText)holder).statusView.setVisibility(View.INVISIBLE);
        }else {
            // States 3 and 4 share the done label. Any other value, such as 0 or 5, still makes
            // both views visible but keeps whatever text, image and color the recycled views last
            // had.
            if (vo.getContractReviewState() == 1){
                ((ViewHolderText)holder).statusView.setText("待进行");
                ((ViewHolderText)holder).circleView.setImageResource(R.drawable.history_circle_view_02c2);
                ((ViewHolderText)holder).statusView.setTextColor(context.getResources().getColor(R.color.history_status_view_005e));
            }else if (vo.getContractReviewState() == 2){
                ((ViewHolderText)holder).statusView.setText("审查中");
                ((ViewHolderText)holder).circleView.setImageResource(R.drawable.history_circle_view_02d0);
                ((ViewHolderText)holder).statusView.setTextColor(context.getResources().getColor(R.color.history_status_view_00e5));
            }else if (vo.getContractReviewState() == 3 || vo.getContractReviewState() == 4){
                ((ViewHolderText)holder).statusView.setText("已完成");
                ((ViewHolderText)holder).circleView.setImageResource(R.drawable.history_circle_view_0297);
                ((ViewHolderText)holder).statusView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
            }
            ((ViewHolderText)holder).circleView.setVisibility(View.VISIBLE);
            ((ViewHolderText)holder).statusView.setVisibility(View.VISIBLE);
        }

        // When isStatus is true the done button is hidden, even in edit mode, where it would
        // otherwise carry the edit-mode icon.
        if (vo.isStatus()){
            ((ViewHolderText)holder).doneView.setVisibility(View.GONE);
        }else {
            ((ViewHolderText)holder).doneView.setVisibility(View.VISIBLE);
        }

        ((ViewHolderText)holder).itemView.setOnClickListener(v -> onItemClick(position,vo,v));

        // Edit mode swaps the name TextView for the EditText and gives both buttons their
        // edit-mode icons. The else branch restores the non-edit state.
        if (vo.isEdit()){
            ((ViewHolderText)holder).textView.setVisibility(View.GONE);
            ((ViewHolderText)holder).editView.setVisibility(View.VISIBLE);
            // The field is refilled from the model on every bind, so typed text that was not saved
            // is replaced whenever the row is rebound.
            bindEditText(((ViewHolderText)holder).editView,vo.getName());
            ((ViewHolderText)holder).doneView.setImageResource(R.mipmap.history_done_view_02bc);
            ((ViewHolderText)holder).otherView.setImageResource(R.mipmap.history_other_view_02be);
        }else {
            ((ViewHolderText)holder).editView.setVisibility(View.GONE);
            ((ViewHolderText)holder).textView.setVisibility(View.VISIBLE);
            ((ViewHolderText)holder).doneView.setImageResource(R.mipmap.history_done_view_02c1);
            ((ViewHolderText)holder).otherView.setImageResource(R.mipmap.history_other_view_02c0);
        }
        ((ViewHolderText)holder).doneView.setOnClickListener(v -> onDoneClick(vo,position,holder,v));
        ((ViewHolderText)holder).otherView.setOnClickListener(v -> onOtherClick(vo,position,v));
    }

    /**
     * Sends action 3 outside edit mode and 4 inside it. No text is passed, so the listener tells
     * the cases apart by the code alone.
     */
    public final void onOtherClick(CommonHistoryVO vo, int position, View v) {
        if (!vo.isEdit()){
            listener.onItemAction(position,3,"");
        }else {
            listener.onItemAction(position,4,"");
        }
    }

    /**
     * holder is passed in so that the save path can read what was typed into this row's EditText.
     */
    public final void onDoneClick(CommonHistoryVO vo,int position, RecyclerView.ViewHolder holder, View v) {
        if (!vo.isEdit()){
            listener.onItemAction(position,1,"");
        }else {
            String oldName = vo.getName();
            String newName = ((ViewHolderText)holder).editView.getText().toString().trim();
            if (!TextUtils.isEmpty(newName)){
                // Example: the old name is "Plan". If " Plan " is typed, it trims to "Plan",
                // equals oldName, and no callback fires. If "Plan B" is typed, code 2 is sent with
                // "Plan B".
                if (!newName.equals(oldName)){
                    listener.onItemAction(position,2,newName);
                }
            }else {
                // Only a blank or whitespace-only entry reaches this toast. The listener is not
                // called and vo.isEdit stays unchanged.
                ToastUtil.INSTANCE.show(context,"输入的内容不能为空");
            }
        }
    }

    public final void onItemClick(int position, CommonHistoryVO vo, View v) {
        // Unlike the button actions, a row tap passes the item's id as the string argument.
        listener.onItemAction(position,0,vo.getId());
    }

    public final void bindText(TextView textView, String str) {
        if (!TextUtils.isEmpty(str)){
            textView.setText(str);
        }else {
            textView.setText("");
        }
    }

    /**
     * Places the cursor after the last character; for example, "abc" sets the selection to 3. A
     * null or empty value writes "" and leaves the selection as it was.
     */
    public final void bindEditText(EditText editText, String str) {
        if (!TextUtils.isEmpty(str)){
            editText.setText(str);
            editText.setSelection(str.length());
        }else {
            editText.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every position, so viewType is ignored.
        View itemView = inflater.inflate(R.layout.item_common_history,parent,false);
        RecyclerView.ViewHolder holder = new ViewHolderText(itemView);
        return holder;
    }


}
