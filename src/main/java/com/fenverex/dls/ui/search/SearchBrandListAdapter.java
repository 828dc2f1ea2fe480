/*
 * Shows a list of search results, one row per item: name, register number, date, class, status,
 * type, registrant, description, picture and a collect marker. onBindViewHolder fills each row
 * from the item at that position. Text goes through setHtmlText, so highlighted fragments keep a
 * colour. Three click areas are wired to the listener, each with an action code: 0 for the row, 1
 * for collect and 2 for share. The adapter reads the list it was given and never changes it, so
 * callers that alter the list must notify the adapter themselves.
 */
package com.fenverex.dls.ui.search;

import listener.OnItemActionListener;

import app.util2.ImageLoader;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.BrandTypeVO;

import java.util.List;

public class SearchBrandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public LayoutInflater inflater;
  public Context context;
  /**
   * Kept by reference and not copied. getItemCount and onBindViewHolder read it directly, so it
   * must not be null.
   */
  public List<BrandTypeVO.BodyData.ItemBean> items;
  public OnItemActionListener listener;

  public SearchBrandListAdapter(Context context, List<BrandTypeVO.BodyData.ItemBean> items,
      OnItemActionListener listener) {
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
    // so the row's layout params are built for it.
    View view = inflater.inflate(R.layout.item_search_brand, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    BrandTypeVO.BodyData.ItemBean itemBean = items.get(position);
    // The cast holds because onCreateViewHolder builds nothing but MyViewHolder.
    MyViewHolder myViewHolder = (MyViewHolder) holder;

    // Every text field goes through setHtmlText, so a null or empty value shows as "--" and bare
    // <font> markers get a colour.
    setHtmlText(myViewHolder.tvTitle, itemBean.getTrademarkName());
    setHtmlText(myViewHolder.tvNumber, itemBean.getRegisterNo());
    setHtmlText(myViewHolder.tvDate, itemBean.getApplicationDate());
    setHtmlText(myViewHolder.tvGlobal, itemBean.getInterClassificationName());
    setHtmlText(myViewHolder.tvStatus, itemBean.getTrademarkStatus());
    setHtmlText(myViewHolder.tvType, itemBean.getTrademarkTypeName());
    setHtmlText(myViewHolder.tvName, itemBean.getRegistrantChineseName());
    setHtmlText(myViewHolder.tvContent, itemBean.getTrademarkDesignDesc());

    // Rows are recycled, so the else branch must reset the image. Without it, a row with no
    // picture would keep the previous item's image.
    if (!TextUtils.isEmpty(itemBean.getTrademarkPictureUrl())) {
      ImageLoader.loadRounded(itemBean.getTrademarkPictureUrl(), myViewHolder.ivImage);
    } else {
      myViewHolder.ivImage.setImageResource(R.drawable.default_img);
    }

    // Only the exact string "1" counts as collected. Null, "0" or any other value shows the
    // uncollected icon.
    if ("1".equals(itemBean.getIsCollect())) {
      myViewHolder.ivCollect.setBackgroundResource(R.mipmap.point_collected);
    } else {
      myViewHolder.ivCollect.setBackgroundResource(R.mipmap.point_uncollected);
    }
    // Each lambda captures the position at bind time. Listeners are replaced on every bind, so a
    // recycled row reports its new position.
    myViewHolder.llItem.setOnClickListener(view -> onItemClick(position, view));
    myViewHolder.llCollect.setOnClickListener(view -> onCollectClick(position, view));
    myViewHolder.llShare.setOnClickListener(view -> onShareClick(position, view));
  }

  private void onItemClick(int position, View view) {
    // Code 0 reports a tap on the row itself. The view argument is not used.
    listener.onItemAction(position, 0);
  }

  private void onCollectClick(int position, View view) {
    // Code 1 reports a tap on the collect area. The adapter does not change isCollect, so the icon
    // only changes after the data is updated and rebound.
    listener.onItemAction(position, 1);
  }

  private void onShareClick(int position, View view) {
    // Code 2 reports a tap on the share area.
    listener.onItemAction(position, 2);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Renders text as HTML after adding a colour attribute to every bare <font> tag. For example,
   * "a<font>b</font>" becomes "a<font color='#4876FF'>b</font>", so only b is tinted.
   */
  public final void setHtmlText(TextView textView, String text) {
    if (!TextUtils.isEmpty(text)) {
      // replaceAll takes a regex, but "<font>" has no special characters, so it matches literally.
      // Tags that already carry attributes are left as they are.
      CharSequence charSequence = Html.fromHtml(text.replaceAll("<font>", "<font color='#4876FF'>"));
      textView.setText(charSequence);
    } else {
      // Null and empty text both show the "--" placeholder.
      textView.setText("--");
    }
  }

  /**
   * Inner holder whose view fields are filled by ButterKnife.bind in its constructor.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.llItem)
	LinearLayout llItem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvGlobal)
    TextView tvGlobal;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.ivShare)
    ImageView ivShare;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
