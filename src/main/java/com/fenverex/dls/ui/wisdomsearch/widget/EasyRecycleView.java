/*
 * A RecyclerView that wraps any adapter it is given so the list can also show a header, an
 * empty-state view and a footer around the adapter's items. The wrapper counts and positions these
 * extra rows itself and maps the remaining positions back to the wrapped adapter. It also builds
 * plain holders for the extra views. setAdapter must run before setEmptyView or setFooterView,
 * because both notify the wrapper directly.
 */
package com.fenverex.dls.ui.wisdomsearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EasyRecycleView extends RecyclerView {

    /**
     * Stays null until setAdapter receives a non-null adapter.
     */
    public WrapperAdapter wrapperAdapter;
    public View headerView;
    public View emptyView;
    public View footerView;

    public EasyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter creates no new wrapper, so RecyclerView is handed the previous wrapper,
        // or null if there was none.
        if (null != adapter) {
            wrapperAdapter = new WrapperAdapter(adapter);
        }
        super.setAdapter(wrapperAdapter);
    }


    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        wrapperAdapter.notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // With the footer now counted, the last position is the new footer row.
        wrapperAdapter.notifyItemInserted(wrapperAdapter.getItemCount() - 1);
    }

    public class WrapperAdapter extends Adapter<ViewHolder> {

        public final Adapter wrappedAdapter;
        /**
         * The wrapped adapter's own view types must avoid 1, 2 and 3, since onCreateViewHolder
         * sends those types to the extra views.
         */
        public final int typeHeader = 1;
        public final int typeEmpty = 3;
        public final int typeNormal = 0;
        public final int typeFooter = 2;

        public WrapperAdapter(Adapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            // Any change the wrapped adapter reports redraws the whole list, because the empty
            // view comes and goes with its count.
            wrappedAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        public final int toWrappedPosition(int position) {
            // Only the header shifts positions, because the empty row appears only when the
            // wrapped adapter has no items and the footer sits after them. Example: with a header,
            // position 3 maps to wrapped position 2.
            if (headerView != null) return position - 1;

            return position;
        }

        @Override
        public int getItemCount() {
            int count = wrappedAdapter.getItemCount();

            // 数据为空，且空布局不为空
            if (null != emptyView && (count == 0)) count++;
            // 头布局不为空
            if (null != headerView) count++;
            // 尾布局不为空
            if (null != footerView) count++;
            // Example: no items, an empty view and a footer give 0+1+1 = 2 rows, with empty at 0
            // and footer at 1. Three items with a header and a footer give 5 rows, with the header
            // at 0, the items at 1 to 3 and the footer at 4.
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // 如果头布局不为空，且为第一个位置
            if (null != headerView && position == 0) return typeHeader;
            // 如果尾布局不为空，且为最后一个位置
            if (null != footerView && (position == (getItemCount() - 1))) return typeFooter;
            // 如果数据为空，且空布局不为空
            if (null != emptyView && (wrappedAdapter.getItemCount() == 0)) return typeEmpty;

            return wrappedAdapter.getItemViewType(toWrappedPosition(position));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Extra rows are fixed views with nothing to bind, so only item rows reach the wrapped
            // adapter.
            int type = getItemViewType(position);
            if (type == typeHeader) {
                return;
            }
            if (type == typeFooter) {
                return;
            }
            if (type == typeEmpty) {
                return;
            }
            int wrappedPosition = toWrappedPosition(position);
            //noinspection unchecked
            wrappedAdapter.onBindViewHolder(holder, wrappedPosition);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == typeHeader) {
                // The holder reuses the same header, empty or footer View instance; getItemCount
                // adds at most one row for each of them.
                return new ExtraViewHolder(headerView);
            } else if (viewType == typeEmpty) {
                return new ExtraViewHolder(emptyView);
            } else if (viewType == typeFooter) {
                return new ExtraViewHolder(footerView);
            }
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        public class ExtraViewHolder extends ViewHolder {

            public ExtraViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
