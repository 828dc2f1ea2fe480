/*
 * Each group row is inflated from item_law_group, and GroupHolder looks up its three views once.
 * onBindViewHolder then fills them from the group at that position. Every bind builds a fresh
 * layout manager and child adapter for the nested list, and every callback it wires ends in the
 * one shared listener.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomLawListThreeVO;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultLawChildAdapter;

import java.util.List;

import listener.OnItemActionListener;
import listener.OnLawItemClickListener;

/**
 * Law search results grouped by level: each group shows "name(total)", its laws (rows of
 * WisdomSearchResultLawChildAdapter) and, while it has more, a "more" row. Row actions reach the
 * listener with the group's index; the "more" row reports action 4.
 */
public class LawGroupAdapter extends RecyclerView.Adapter<LawGroupAdapter.GroupHolder> {

    /**
     * This is a raw list, and each element must be a WisdomLawListThreeVO.BodyDTO.ResultDTO, or
     * the cast in onBindViewHolder throws ClassCastException.
     */
    public final List groups;
    public final OnLawItemClickListener listener;

    public LawGroupAdapter(List groups, OnLawItemClickListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law_group, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        WisdomLawListThreeVO.BodyDTO.ResultDTO group = (WisdomLawListThreeVO.BodyDTO.ResultDTO) groups.get(position);
        // Read once at bind time and captured by the callbacks below, so taps report the position
        // the group had when it was bound.
        int groupIndex = holder.getAdapterPosition();
        // For example, name "Criminal" with total 12 shows "Criminal(12)".
        holder.tvLawType.setText(group.getName() + "(" + group.getTotal() + ")");
        holder.rvLaws.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        holder.rvLaws.setAdapter(new WisdomSearchResultLawChildAdapter(holder.itemView.getContext(), group.getResultList(),
                new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int action) {
                        // The two-argument callback sends an empty data string with the group
                        // index in the last slot. The four-argument one below passes the child's
                        // own values through unchanged.
                        listener.onItemClick(position, action, "", groupIndex);
                    }

                    @Override
                    public void onItemAction(int position, int action, String data, int sourceType) {
                        listener.onItemClick(position, action, data, sourceType);
                    }
                }, groupIndex));
        holder.tvMore.setVisibility(group.getIsHaveMore() ? View.VISIBLE : View.GONE);
        // This always sends position 0 and action 4, so the listener tells a "more" tap apart by
        // the action and finds the group in the last argument.
        holder.tvMore.setOnClickListener(v -> listener.onItemClick(0, 4, "", groupIndex));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView tvLawType;
        final RecyclerView rvLaws;
        final TextView tvMore;

        public GroupHolder(View itemView) {
            super(itemView);
            tvLawType = itemView.findViewById(R.id.tv_law_type);
            rvLaws = itemView.findViewById(R.id.rv_law_group);
            tvMore = itemView.findViewById(R.id.tv_law_more);
        }
    }
}
