/*
 * Shows a list of preview files, drawing each row's name and checked or unchecked style from its
 * FileData bean. Taps are reported as the position and the file URL through the ItemClickListener.
 * The check state is only read here, so the caller updates the beans and refreshes the list to
 * move the selection.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.DemoDataVO;

import listener.ItemClickListener;

import java.util.List;

public class PreviewFileListAdapter extends RecyclerView.Adapter {

  private LayoutInflater inflater;
  private List<DemoDataVO.BodyBean.BodyData.FileData> files = null;
  private Context context;
  protected ItemClickListener listener;

  public PreviewFileListAdapter(final Context contex, final List<DemoDataVO.BodyBean.BodyData.FileData> files, final ItemClickListener listener) {
    this.inflater = LayoutInflater.from(contex);
    this.files = files;
    this.context = contex;
    this.listener = listener;
  }

  /**
   * Swaps the list without notifying RecyclerView, so the caller must refresh. files must not be
   * null, because getItemCount calls size on it.
   */
  public void setFiles(List<DemoDataVO.BodyBean.BodyData.FileData> files) {
    this.files = files;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View view = inflater.inflate(R.layout.item_preview_file_list, parent, false);
    ViewHolderText viewHolderText = new ViewHolderText(view);
    return viewHolderText;
  }

  @Override
  public int getItemCount() {
    return files.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    final DemoDataVO.BodyBean.BodyData.FileData fileBean = files.get(i);
    // An empty name still sets "", so a recycled row does not keep the previous file's name.
    if (!TextUtils.isEmpty(fileBean.getFileName())) {
      ((ViewHolderText) viewHolder).textView.setText(fileBean.getFileName());
    } else {
      ((ViewHolderText) viewHolder).textView.setText("");
    }

    // Checked rows get the highlight color, icon and background; every other row gets the plain
    // set, which also resets recycled rows.
    if (fileBean.isCheck()) {
      ((ViewHolderText) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
      ((ViewHolderText) viewHolder).imgView.setImageResource(R.mipmap.preview_file_img_view_02a6);
      ((ViewHolderText) viewHolder).itemView.setBackgroundResource(R.drawable.preview_file_item_view_00d3);
    } else {
      ((ViewHolderText) viewHolder).textView.setTextColor(context.getResources().getColor(R.color.preview_file_text_view_0052));
      ((ViewHolderText) viewHolder).imgView.setImageResource(R.mipmap.preview_file_img_view_02a7);
      ((ViewHolderText) viewHolder).itemView.setBackgroundResource(R.drawable.preview_file_item_view_00d9);
    }
    ((ViewHolderText) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(i, fileBean.getFileUrl());
      }
    });

  }

  /**
   * Its itemView field hides the superclass itemView, so ViewHolderText.itemView means the
   * ll_file_item layout.
   */
  public static class ViewHolderText extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_checkout)
    ImageView imgView;

    @BindView(R.id.tv_file_name)
    TextView textView;

    @BindView(R.id.ll_file_item)
    LinearLayout itemView;

    public ViewHolderText(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

    }
  }
}
