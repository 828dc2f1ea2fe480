package app.chat.ui;

import app.util.LoadingFooterHelper;
import app.util2.DateUtil2;
import app.util2.DateUtils;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.RecyclerFrameBinding;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenverex.dls.dto.AskSendEvent;
import com.fenverex.dls.dto.ChatFileTypeVO;
import com.fenverex.dls.dto.vo.MyAskLawyerVO;
import com.fenverex.dls.ui.square.adapter.MyContactAdapter;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.chat.listener.ContactClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 会话列表Fragment
 */
public class ConversationListFragment extends BaseBindingFragment<RecyclerFrameBinding> {
    public MyContactAdapter adapter;
    public ContactClickListener listener;
    /**
     * Paging cursor taken from the last successful result; 0 requests the first page.
     */
    public long nextSeq = 0;
    /**
     * Copied from each server result; once true, load-more stops requesting pages.
     */
    public boolean isFinished = false;
    public List<MyAskLawyerVO> conversations = new ArrayList<>();
    /**
     * Subset of conversations shown while searching; filterConversations rebuilds it.
     */
    public List<MyAskLawyerVO> filteredConversations = new ArrayList<>();

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    @Override
    public void onViewReady() {
        initViews();
        // The first load is a refresh from nextSeq, which is 0 on a new fragment.
        fetchConversations(true, nextSeq);
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        LoadingFooterHelper.setupDefaultFooter(getBinding().recyclerView, getContext());
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // Only paging is enabled, so the list restarts from the top only through
        // fetchConversations(true, ...).
        getBinding().recyclerView.setPullRefreshEnabled(false);
        getBinding().recyclerView.setLoadingMoreEnabled(true);
        // The adapter shares the same list instance that later fetches mutate. Clicks come back
        // with the adapter position.
        adapter = new MyContactAdapter(getContext(), conversations,
                (position) -> ConversationListFragment.this.onItemClick(position));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Another page is requested only while the server has not reported the end. It
                // starts from the cursor of the previous successful fetch.
                if (!isFinished) {
                    //  拉取下一页
                    fetchConversations(false, nextSeq);
                } else {
                    getBinding().recyclerView.loadMoreComplete();
                }

            }
        });
    }

    /**
     * position is used as an index into conversations.
     */
    private void onItemClick(int position) {
        // 重置消息数
        if (conversations != null && conversations.size() > 0) {
            conversations.get(position).setCount(0);
            // The count is cleared on the shared item, then the whole list is redrawn.
            adapter.setContacts(conversations);
            adapter.notifyDataSetChanged();
        }
        // Without a listener, a click only clears the unread badge.
        if (listener != null) {
            listener.onContactClick(conversations.get(position));
        }
    }


    /**
     * 拉取聊天会话列表
     */

    public final void fetchConversations(boolean isRefresh, long seq) {
        // A refresh shows the loading indicator and replaces the rows once data arrives. A page
        // load appends.
        if (isRefresh) {
            showLoading();
        }
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);

        // Requests up to 20 one-to-one conversations starting at seq.
        V2TIMManager.getConversationManager().getConversationListByFilter(
                filter, seq, 20, new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        if (result != null) {
                            // The cursor and end flag are stored before the emptiness check, so an
                            // empty last page still stops further paging.
                            nextSeq = result.getNextSeq();
                            isFinished = result.isFinished();
                            List<V2TIMConversation> conversationList =
                                    result.getConversationList();
                            if (conversationList == null ||
                                    conversationList.size() <= 0) {
                                // An empty first page shows the empty layout; an empty later page
                                // keeps the rows already loaded.
                                if (isRefresh == true) {
                                    getBinding().recyclerView.setVisibility(View.GONE);
                                    getBinding().emptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    getBinding().recyclerView.loadMoreComplete();
                                }
                                dismissLoading();
                                return;
                            }
                            // Lists are cleared only once a refresh returns data. An empty or
                            // failed refresh hides the old rows without clearing them.
                            if (isRefresh == true) {
                                if (conversations != null && conversations.size() > 0) {
                                    conversations.clear();
                                }
                                if (filteredConversations != null && filteredConversations.size() > 0) {
                                    filteredConversations.clear();
                                }
                                getBinding().emptyLayout.setVisibility(View.GONE);
                                getBinding().recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().recyclerView.loadMoreComplete();
                            }
                            MyAskLawyerVO vo;
                            for (V2TIMConversation conv : conversationList) {
                                vo = new MyAskLawyerVO();
                                vo.setConversationID(conv.getConversationID());
                                V2TIMMessage v2TIMMessage = conv.getLastMessage();
                                // Text is trimmed; image messages get a fixed placeholder.
                                if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                    vo.setContent(v2TIMMessage.getTextElem().getText().trim());
                                } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                                    vo.setContent("[图片]");
                                } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                                    // Custom data is JSON bytes decoded with the platform default
                                    // charset. fileType "image" gets the image placeholder and any
                                    // other parsed type the file placeholder. If parsing yields
                                    // null, the content stays unset.
                                    String dataStr = new String(v2TIMCustomElem.getData());
                                    ChatFileTypeVO chatFileTypeVO = new Gson().fromJson(dataStr, ChatFileTypeVO.class);
                                    if (chatFileTypeVO != null) {
                                        if ("image".equals(chatFileTypeVO.getFileType())) {
                                            vo.setContent("[图片]");
                                        } else {
                                            vo.setContent("[文件]");
                                        }
                                    }
                                }
                                vo.setUserId(conv.getUserID());
                                vo.setPhoto(conv.getFaceUrl());
                                vo.setName(conv.getShowName());
                                vo.setCount(conv.getUnreadCount());
                                // The message timestamp is in seconds and formatTime takes
                                // milliseconds, e.g. 90 s becomes 90000 ms.
                                vo.setTime(formatTime(v2TIMMessage.getTimestamp() * 1000));
                                conversations.add(vo);
                            }
                            filteredConversations.addAll(conversations);
                            // Points the adapter back at the full list, replacing any filtered
                            // view.
                            adapter.setContacts(conversations);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A null result is handled like an error.
                            if (isRefresh == true) {
                                getBinding().recyclerView.setVisibility(View.GONE);
                                getBinding().emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().recyclerView.loadMoreComplete();
                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // On refresh, a failure shows the empty layout; on paging, the loaded rows
                        // stay.
                        if (isRefresh == true) {
                            getBinding().recyclerView.setVisibility(View.GONE);
                            getBinding().emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().recyclerView.loadMoreComplete();
                        }
                        dismissLoading();
                    }
                });
    }


    /**
     * 格式化会话时间显示
     */
    public final String formatTime(long timestamp) {
        // Labels a millisecond timestamp by calendar day. Today gives the time of day, the two
        // previous days give fixed words, and older days give a short date. Days are compared as
        // formatted strings, so formatDateString must match the format of formatToday and
        // formatDate.
        String dateString = DateUtil2.INSTANCE.formatDateString(timestamp);
        String todayDateString = DateUtil2.INSTANCE.formatToday();
        String yesterdayDateString =
                DateUtil2.INSTANCE.formatDateString(DateUtil2.INSTANCE.dateAfterDays(-1));
        String dayBeforeDateString =
                DateUtil2.INSTANCE.formatDateString(DateUtil2.INSTANCE.dateAfterDays(-2));
        if (dateString.equals(todayDateString)) {
            return DateUtil2.INSTANCE.formatTimeOfDay(timestamp);
        }
        if (dateString.equals(yesterdayDateString)) {
            return "昨天";
        }
        if (dateString.equals(dayBeforeDateString)) {
            return "前天";
        }
        return DateUtil2.INSTANCE.formatDateOnly(timestamp);
    }


    /**
     * 在现有会话基础上继续加载getUnreadCount()>0的会话
     */
    public final void loadUnreadConversations() {
        // Fetches up to 20 one-to-one conversations with unread messages, always from seq 0.
        // nextSeq and isFinished are left unchanged.
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        filter.setHasUnreadCount(true);

        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 20, new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(final V2TIMConversationResult result) {
                        if (result != null) {
                            List<V2TIMConversation> conversationList =
                                    result.getConversationList();
                            if (conversationList == null ||
                                    conversationList.size() <= 0) {
                                // With nothing unread, the list is left as it is.
                                return;
                            }
                            List<MyAskLawyerVO> myAskLawyerVOList = new ArrayList<>();
                            MyAskLawyerVO vo;
                            for (V2TIMConversation conv : conversationList) {
                                vo = new MyAskLawyerVO();
                                vo.setConversationID(conv.getConversationID());
                                V2TIMMessage v2TIMMessage = conv.getLastMessage();
                                if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                                    vo.setContent(v2TIMMessage.getTextElem().getText().trim());
                                } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                                    vo.setContent("[图片]");
                                } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                    V2TIMCustomElem v2TIMCustomElem = v2TIMMessage.getCustomElem();
                                    String dataStr = new String(v2TIMCustomElem.getData());
                                    ChatFileTypeVO chatFileTypeVO = new Gson().fromJson(dataStr, ChatFileTypeVO.class);
                                    if (chatFileTypeVO != null) {
                                        if ("image".equals(chatFileTypeVO.getFileType())) {
                                            vo.setContent("[图片]");
                                        } else {
                                            vo.setContent("[文件]");
                                        }
                                    }
                                }
                                vo.setUserId(conv.getUserID());
                                vo.setPhoto(conv.getFaceUrl());
                                vo.setName(conv.getShowName());
                                vo.setCount(conv.getUnreadCount());
                                // These rows get an hour-and-minute time, not the day labels of
                                // formatTime.
                                vo.setTime(DateUtils.formatHourMinute(v2TIMMessage.getTimestamp() * 1000));
                                myAskLawyerVOList.add(vo);
                            }
                            // The new rows go to the top, ahead of all loaded pages.
                            conversations.addAll(0, myAskLawyerVOList);
                            adapter.setContacts(conversations);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Failures are ignored and the list stays as it was.
                    @Override
                    public void onError(int code, String desc) {

                    }
                });
    }


    public void setListener(ContactClickListener listener) {
        this.listener = listener;
    }


    /**
     * Finds the first row whose user ID matches. It gets the new content, the current time and one
     * more unread message, and a copy of it moves to index 0. If no row matches, unread
     * conversations are fetched instead.
     */
    public void onNewMessage(V2TIMUserInfo userInfo, String content) {
        // With no rows loaded, the message is dropped without fetching anything.
        if (conversations == null || conversations.size() <= 0) {
            return;
        }
        MyAskLawyerVO tmpVo = null;
        int currentIndex = 0;
        int index = -1;
        for (int i = 0; i < conversations.size(); i++) {
            MyAskLawyerVO item = conversations.get(i);
            if (item.getUserId().equals(userInfo.getUserID())) {
                item.setContent(content);
                item.setTime(DateUtils.formatHourMinute(System.currentTimeMillis()));
                item.setCount(item.getCount() + 1);
                // Only the fields copied here carry over to the row that moves to the top.
                tmpVo = new MyAskLawyerVO();
                tmpVo.setConversationID(item.getConversationID());
                tmpVo.setUserId(item.getUserId());
                tmpVo.setName(item.getName());
                tmpVo.setPhoto(item.getPhoto());
                tmpVo.setCount(item.getCount());
                tmpVo.setContent(content);
                tmpVo.setTime(DateUtils.formatHourMinute(System.currentTimeMillis()));
                index = i;
                break;
            }
        }
        if (index == -1) {
            // 已有会话中没有对应会话时，加载未读消息数>0的会话（getUnreadCount()>0）
            loadUnreadConversations();
            return;
        }
        // A match already at the top is updated in place without reordering.
        if (index != currentIndex) {
            conversations.remove(index);
            conversations.add(currentIndex, tmpVo);
        }
        adapter.setContacts(conversations);
        adapter.notifyDataSetChanged();
    }


    /**
     * Keeps rows whose name contains key, case-sensitive. An empty key matches every row, and a
     * null key throws NullPointerException.
     */
    public void filterConversations(String key) {
        if (filteredConversations != null && filteredConversations.size() > 0) {
            filteredConversations.clear();
        }
        if (conversations != null && conversations.size() > 0) {
            filteredConversations.addAll(conversations);
            Iterator<MyAskLawyerVO> iterator = filteredConversations.iterator();
            while (iterator.hasNext()) {
                MyAskLawyerVO item = iterator.next();
                if (!item.getName().contains(key)) {
                    iterator.remove();
                }
            }
            if (filteredConversations != null && filteredConversations.size() > 0) {
                getBinding().recyclerView.setVisibility(View.VISIBLE);
                getBinding().emptyLayout.setVisibility(View.GONE);
                adapter.setContacts(filteredConversations);
                adapter.notifyDataSetChanged();
            } else {
                getBinding().recyclerView.setVisibility(View.GONE);
                getBinding().emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears unread on every row with conversationID. If an event is given, the row matching its
     * user ID takes the sent content and moves to the top.
     */
    public void onMessageSent(String conversationID, AskSendEvent askSendEvent) {
        if (conversations == null || conversations.size() <= 0) {
            return;
        }
        MyAskLawyerVO tmpVo = null;
        int currentIndex = 0;
        int index = -1;
        for (int i = 0; i < conversations.size(); i++) {
            MyAskLawyerVO item = conversations.get(i);
            if (item.getConversationID().equals(conversationID)) {
                item.setCount(0);
            }
            // Without an event, only unread counts change, but the list is still redrawn.
            if (askSendEvent == null) {
                continue;
            }
            if (item.getUserId().equals(askSendEvent.getUserID())) {
                item.setTime(askSendEvent.getTime());
                item.setContent(askSendEvent.getContent());
                tmpVo = new MyAskLawyerVO();
                tmpVo.setConversationID(item.getConversationID());
                tmpVo.setUserId(item.getUserId());
                tmpVo.setName(item.getName());
                tmpVo.setPhoto(item.getPhoto());
                tmpVo.setCount(item.getCount());
                tmpVo.setContent(item.getContent());
                // The moved copy is stamped with the current hour and minute, not the event time.
                tmpVo.setTime(DateUtils.formatHourMinute(System.currentTimeMillis()));
                index = i;
            }
        }
        if (index != -1 && index != currentIndex) {
            conversations.remove(index);
            conversations.add(currentIndex, tmpVo);
        }
        adapter.setContacts(conversations);
        adapter.notifyDataSetChanged();
    }
}
