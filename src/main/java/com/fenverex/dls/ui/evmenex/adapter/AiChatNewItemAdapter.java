/*
 * Shows the tool and thinking steps of an AI chat answer, each with a title, status icon, elapsed
 * time and a collapsible scrolling text area. Binding reads each ToolDataBean and writes back its
 * open flag, scroll offset and completion flag, so view state lives in the beans and survives
 * recycling. Steps that have no text yet get a looping dot animation run on the main-thread
 * handler. When a step first reaches status 1 it opens and collapses again after 500 ms.
 * updateItems compares snapshots taken at bind time to choose between a full refresh and per-item
 * change notices, and the unsynchronized per-bean maps are shared by binding and handler
 * callbacks.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import app.util2.StringUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.QuestionNewDeepVO;
import com.fenverex.dls.widget.MaxHeightNestedScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiChatNewItemAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<QuestionNewDeepVO.ToolDataBean> items;
    public Context context;

    /**
     * Runs dot ticks and auto-collapse runnables on the main looper, the same thread that binds
     * views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the running dot ticker for each bean, at most one per bean because startDotAnimation
     * returns early when an entry exists.
     */
    public final Map<QuestionNewDeepVO.ToolDataBean, Runnable> tickerTasks = new HashMap<>();
    /**
     * Holds the last dot count shown per bean, so a holder rebound to the bean resumes the count
     * instead of restarting.
     */
    public final Map<QuestionNewDeepVO.ToolDataBean, Integer> dotCounts = new HashMap<>();

    /**
     * Holds the holders currently showing dots for a bean; the ticker writes only into a holder
     * listed here that is still bound to that bean.
     */
    public final Map<QuestionNewDeepVO.ToolDataBean, ItemViewHolder> waitingHolders = new HashMap<>();
    /**
     * Holds the field values rendered at each bean's last bind, read by updateItems.
     */
    public final Map<QuestionNewDeepVO.ToolDataBean, ToolDataSnapshot> snapshots = new HashMap<>();
    /**
     * Holds the pending auto-collapse runnable per bean, so a newer schedule can cancel an older
     * one.
     */
    public final Map<QuestionNewDeepVO.ToolDataBean, Runnable> collapseTasks = new HashMap<>();

    public AiChatNewItemAdapter(Context context, List<QuestionNewDeepVO.ToolDataBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 禁用 item 动画，防止位移动画
        recyclerView.setItemAnimator(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.ai_chat_new_item_adapter_01aa, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionNewDeepVO.ToolDataBean item = items.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // True when the holder is bound again to the same bean, as after notifyItemChanged; then
        // the saved scroll offset is not re-applied below.
        boolean reused = itemViewHolder.boundBean == item;

        // Before the holder switches beans, the old bean keeps its scroll offset and loses this
        // holder from waitingHolders, so its ticker stops writing into a row that now shows
        // another step.
        if (itemViewHolder.boundBean != null && itemViewHolder.boundBean != item) {
            itemViewHolder.boundBean.setContentScrollY(itemViewHolder.contentView.getScrollY());
            waitingHolders.remove(itemViewHolder.boundBean);
        }
        itemViewHolder.boundBean = item;

        String toolType = item.getToolType();
        boolean isThinking = "thinking".equals(toolType);

        itemViewHolder.toolTextView.setText(isThinking ? "深度思考"
                : (TextUtils.isEmpty(item.getTitle()) ? "调用工具" : item.getTitle()));

        // Status 1 means finished; any other value takes the in-progress branch.
        boolean isDone = item.getStatus() == 1;
        if (isDone) {
            waitingHolders.remove(item);
            cancelDotAnimation(item);

            // statusCompletionHandled makes the open-then-collapse sequence run once per
            // completion; the in-progress branch resets it, and the ticker may already have set it
            // when it saw the finish first.
            boolean firstDone = !item.isStatusCompletionHandled();
            if (firstDone) {
                item.setOpen(true);
                item.setStatusCompletionHandled(true);
            }

            itemViewHolder.toolImgView.setImageResource(R.mipmap.ai_chat_new_item_adapter_0046);
            String showText = getDisplayText(item, isThinking);
            // With no text after finishing, the arrow is made INVISIBLE rather than GONE, so it
            // keeps its space in the header.
            if (!TextUtils.isEmpty(showText)) {
                showText = StringUtils.instance.stripMaskChars(showText);
                setTextIfChanged(itemViewHolder.contentTextView, showText);
                itemViewHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                setTextIfChanged(itemViewHolder.contentTextView, "");
                itemViewHolder.arrowView.setVisibility(View.INVISIBLE);
            }

            // 首次完成时展开，稍后自动收起
            if (firstDone) {
                scheduleCollapse(item, itemViewHolder);
            }
        } else {
            // An unfinished step shows a status icon chosen by type: thinking, tool, or anything
            // else.
            item.setStatusCompletionHandled(false);
            itemViewHolder.toolImgView.setImageResource(
                    isThinking ? R.mipmap.ai_chat_new_item_adapter_0045
                            : "tool".equals(toolType) ? R.mipmap.ai_chat_new_item_adapter_004c : R.mipmap.ai_chat_new_item_adapter_0048);

            // Null means no text yet. Once text exists the dots stop and the text replaces them;
            // without text the holder is registered for the ticker and shows the saved dot count
            // at once, so a rebind does not drop back to one dot.
            String streamText = getDisplayText(item, isThinking);
            if (streamText != null) {
                waitingHolders.remove(item);
                cancelDotAnimation(item);
                setTextIfChanged(itemViewHolder.contentTextView, streamText);
            } else {
                waitingHolders.put(item, itemViewHolder);
                showInitialDots(item, itemViewHolder);
                startDotAnimation(item);
            }
        }

        // Applied after the branches above, because first completion may just have set the open
        // flag to true.
        setExpanded(itemViewHolder, item.isOpen());

        // Each scroll is written to the bean. The listener is replaced on every bind, so it always
        // writes to the bean the holder now shows.
        itemViewHolder.contentView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    item.setContentScrollY(scrollY);
                });

        if (!reused) {
            // Posted so the scroll runs after the content is laid out; the bound-bean check skips
            // it if the holder was rebound to another bean in between.
            itemViewHolder.contentView.post(() -> {
                if (itemViewHolder.boundBean == item
                        && itemViewHolder.contentView.getScrollY() != item.getContentScrollY()) {
                    itemViewHolder.contentView.scrollTo(0, item.getContentScrollY());
                }
            });
        }

        // A time of -1 hides the clock icon and label; otherwise the label shows seconds, for
        // example 12 becomes "12s".
        int t = item.getTime();
        if (t == -1) {
            itemViewHolder.timeImgView.setVisibility(View.GONE);
            itemViewHolder.timeTextView.setVisibility(View.GONE);
        } else {
            itemViewHolder.timeTextView.setText(t + "s");
            itemViewHolder.timeImgView.setVisibility(View.VISIBLE);
            itemViewHolder.timeTextView.setVisibility(View.VISIBLE);
        }
        if (item.getStatus() == 1) {
            itemViewHolder.timeImgView.setImageResource(R.mipmap.ai_chat_new_item_adapter_004a);
            itemViewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.ai_chat_new_item_adapter_00a3));
        } else {
            itemViewHolder.timeImgView.setImageResource(R.mipmap.ai_chat_new_item_adapter_004b);
            itemViewHolder.timeTextView.setTextColor(ContextCompat.getColor(context, R.color.ai_chat_new_item_adapter_0074));
        }

        itemViewHolder.toolView.setOnClickListener(v -> toggleExpand(itemViewHolder, item, v));
        // While a finger is down on the content, the parent is asked not to intercept touches so
        // the inner view can scroll; the request is lifted on up or cancel. Returning false keeps
        // normal touch handling.
        itemViewHolder.contentView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Stores what this bind rendered, so updateItems can later tell whether the bean's fields
        // changed since.
        snapshots.put(item, new ToolDataSnapshot(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (itemViewHolder.boundBean != null) {
            // Saves the scroll offset and detaches the holder from the ticker. The text is then
            // emptied so the row does not briefly show the old step when reused.
            itemViewHolder.boundBean.setContentScrollY(itemViewHolder.contentView.getScrollY());
            waitingHolders.remove(itemViewHolder.boundBean);
        }
        itemViewHolder.boundBean = null;

        itemViewHolder.contentTextView.setText("");
        super.onViewRecycled(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Removes pending ticks and collapses from the handler and clears the tick, dot, holder
        // and snapshot maps, so dots restart at one after reattaching.
        for (Runnable r : tickerTasks.values())
            mainHandler.removeCallbacks(r);
        tickerTasks.clear();
        for (Runnable r : collapseTasks.values())
            mainHandler.removeCallbacks(r);
        dotCounts.clear();
        waitingHolders.clear();
        snapshots.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public final void toggleExpand(ItemViewHolder holder, QuestionNewDeepVO.ToolDataBean item, View v) {
        // Decides from what is visible, not from item.isOpen(), so a tap always flips what the
        // user sees and then stores the result in the bean.
        boolean willOpen = holder.contentView.getVisibility() != View.VISIBLE;
        item.setOpen(willOpen);
        setExpanded(holder, willOpen);
    }

    public final void setExpanded(ItemViewHolder holder, boolean expanded) {
        // Collapsing uses GONE so the content takes no space. Visibility is set only when it
        // differs, while the arrow icon is set every time.
        int vis = expanded ? View.VISIBLE : View.GONE;
        if (holder.contentView.getVisibility() != vis) {
            holder.contentView.setVisibility(vis);
        }
        holder.arrowView.setImageResource(expanded ? R.mipmap.ai_chat_new_item_adapter_004d : R.mipmap.ai_chat_new_item_adapter_0047);
    }

    /**
     * Returns count dots; zero or a negative count gives an empty string.
     */
    public final String buildDots(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
            sb.append('.');
        return sb.toString();
    }

    /**
     * Thinking steps show only streamed reasoning and return null when it is empty. Other steps
     * return null when both texts are empty; otherwise reasoning plus a newline comes first, then
     * the answer or a count label. Example: reasoning "abc", a 120-char answer and showAnswer
     * false give "abc\n" followed by the label with 120.
     */
    public final String getDisplayText(QuestionNewDeepVO.ToolDataBean item, boolean isThinking) {
        String reasoning = item.getStreamReasoningAnswer();
        if (isThinking) {
            return TextUtils.isEmpty(reasoning) ? null : reasoning;
        }
        String subAnswer = item.getAnswer();
        if (TextUtils.isEmpty(subAnswer) && TextUtils.isEmpty(reasoning))
            return null;
        if (item.isShowAnswer()) {
            return (reasoning == null ? "" : reasoning + "\n")
                    + (subAnswer == null ? "" : subAnswer);
        }
        // The count is the answer's length in UTF-16 chars; an empty non-null answer still shows a
        // count of 0.
        return (reasoning == null ? "" : reasoning + "\n")
                + (subAnswer == null ? "" : "已生成" + item.getAnswer().length() + "个字");
    }

    public final void scheduleCollapse(final QuestionNewDeepVO.ToolDataBean item, final ItemViewHolder holder) {
        // Cancels any earlier pending collapse for this bean, so only the newest one fires, 500 ms
        // after this call.
        Runnable old = collapseTasks.remove(item);
        if (old != null)
            mainHandler.removeCallbacks(old);
        final Runnable r = () -> autoCollapse(item, holder);
        collapseTasks.put(item, r);
        mainHandler.postDelayed(r, 500);
    }

    /**
     * The bean is always closed, but the holder is touched only if it still shows this bean, since
     * it may have been recycled during the delay.
     */
    public final void autoCollapse(QuestionNewDeepVO.ToolDataBean item, ItemViewHolder holder) {
        collapseTasks.remove(item);
        item.setOpen(false);
        if (holder.boundBean == item) {
            setExpanded(holder, false);
        }
    }

    public void updateItems(List<QuestionNewDeepVO.ToolDataBean> newItems) {
        this.items = newItems;

        // 列表项集合有变化时整体刷新，否则只刷新内容变化的项
        boolean needFullRefresh = snapshots.size() != newItems.size();
        // Snapshots exist only for beans bound at least once, so with equal sizes a bean never
        // bound, such as a replaced or off-screen one, still forces a full refresh.
        if (!needFullRefresh) {
            for (QuestionNewDeepVO.ToolDataBean item : newItems) {
                if (!snapshots.containsKey(item)) {
                    needFullRefresh = true;
                    break;
                }
            }
        }
        if (needFullRefresh) {
            // Cleared because the rebind after notifyDataSetChanged fills it again for the bound
            // items.
            snapshots.clear();
            notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < newItems.size(); i++) {
            QuestionNewDeepVO.ToolDataBean item = newItems.get(i);
            ToolDataSnapshot snapshot = snapshots.get(item);
            // A bean changed in place is caught here because the snapshot kept its field values
            // from the last bind; notices use positions in the new list.
            if (snapshot == null || !snapshot.matches(item)) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Skips setText when the content is equal, avoiding needless text resets and relayouts on
     * frequent rebinds.
     */
    public final void setTextIfChanged(TextView textView, String text) {
        if (!TextUtils.equals(textView.getText(), text)) {
            textView.setText(text);
        }
    }

    /**
     * The first tick runs at once inside this call, then every 1000 ms. The count starts from
     * dotCounts, so a resumed ticker at 2 shows 3 dots next, then 1.
     */
    public final void startDotAnimation(final QuestionNewDeepVO.ToolDataBean item) {
        if (tickerTasks.containsKey(item))
            return;
        if (!dotCounts.containsKey(item))
            dotCounts.put(item, 0);

        // A one-element array lets the anonymous runnable change the count between ticks.
        final int[] counter = new int[] { dotCounts.get(item) };
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // When a tick sees the step finished, it stops without reposting and does the
                // first-completion work itself: open, fill the text, collapse after 500 ms. With
                // no bound waiting holder, the bean stays closed.
                if (item.getStatus() == 1) {
                    tickerTasks.remove(item);
                    dotCounts.remove(item);
                    item.setOpen(true);
                    item.setStatusCompletionHandled(true);

                    ItemViewHolder holder = waitingHolders.remove(item);
                    if (holder != null && holder.boundBean == item) {
                        boolean isThinking = "thinking".equals(item.getToolType());
                        String showText = getDisplayText(item, isThinking);
                        if (!TextUtils.isEmpty(showText)) {
                            showText = StringUtils.instance.stripMaskChars(showText);
                            setTextIfChanged(holder.contentTextView, showText);
                        } else {
                            setTextIfChanged(holder.contentTextView, "");
                        }
                        setExpanded(holder, true);
                        scheduleCollapse(item, holder);
                    } else {
                        item.setOpen(false);
                    }
                    return;
                }

                // 循环显示 1~3 个点
                counter[0] = (counter[0] % 3) + 1;
                // Trace of the cycle: 0 to 1, 1 to 2, 2 to 3, then 3 % 3 + 1 = 1. The value is
                // saved for showInitialDots and restarts.
                dotCounts.put(item, counter[0]);

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < counter[0]; i++)
                    sb.append(".");

                ItemViewHolder holder = waitingHolders.get(item);
                if (holder != null && holder.boundBean == item) {
                    setTextIfChanged(holder.contentTextView, sb.toString());
                }

                // Reposts itself; only cancelDotAnimation or the finish check ends the loop.
                mainHandler.postDelayed(this, 1000);
            }
        };
        tickerTasks.put(item, r);
        r.run();
    }

    public final void cancelDotAnimation(QuestionNewDeepVO.ToolDataBean item) {
        // The ticker entry is removed so a later startDotAnimation can start a new one, while
        // dotCounts is kept so the count resumes.
        Runnable r = tickerTasks.remove(item);
        if (r != null)
            mainHandler.removeCallbacks(r);
    }

    public final void showInitialDots(QuestionNewDeepVO.ToolDataBean item, ItemViewHolder holder) {
        // Falls back to one dot when no count is saved yet.
        Integer n = dotCounts.get(item);
        if (n == null || n < 1)
            n = 1;
        setTextIfChanged(holder.contentTextView, buildDots(n));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The bean this holder shows, or null after recycling; delayed callbacks compare against
         * it to detect that the holder was rebound.
         */
        public QuestionNewDeepVO.ToolDataBean boundBean;
        @BindView(R.id.view_evmenex_tool_title)
        LinearLayout toolView;
        @BindView(R.id.iv_evmenex_item13)
        ImageView toolImgView;
        @BindView(R.id.tv_evmenex_tool_title)
        TextView toolTextView;
        @BindView(R.id.iv_evmenex_item14)
        ImageView timeImgView;
        @BindView(R.id.tv_evmenex_item14)
        TextView timeTextView;
        @BindView(R.id.iv_evmenex_item16)
        ImageView arrowView;
        @BindView(R.id.nestedScrollView_item)
        MaxHeightNestedScrollView contentView;
        @BindView(R.id.tv_evmenex_item44)
        TextView contentTextView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the fields onBindViewHolder renders, taken at bind time.
     */
    public static class ToolDataSnapshot {
        public final int status;
        public final int time;
        public final boolean showAnswer;
        public final String toolType;
        public final String title;
        public final String answer;
        public final String streamReasoningAnswer;

        public ToolDataSnapshot(QuestionNewDeepVO.ToolDataBean item) {
            this.toolType = item.getToolType();
            this.title = item.getTitle();
            this.answer = item.getAnswer();
            this.streamReasoningAnswer = item.getStreamReasoningAnswer();
            this.showAnswer = item.isShowAnswer();
            this.status = item.getStatus();
            this.time = item.getTime();
        }

        /**
         * True only when all seven fields are equal; strings are compared null-safely with
         * TextUtils.equals.
         */
        public boolean matches(QuestionNewDeepVO.ToolDataBean item) {
            return status == item.getStatus()
                    && time == item.getTime()
                    && showAnswer == item.isShowAnswer()
                    && TextUtils.equals(toolType, item.getToolType())
                    && TextUtils.equals(title, item.getTitle())
                    && TextUtils.equals(answer, item.getAnswer())
                    && TextUtils.equals(streamReasoningAnswer, item.getStreamReasoningAnswer());
        }
    }
}
