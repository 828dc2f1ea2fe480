/*
 * Shows one message thread: the root message's author, time and text, a paged list of replies, and
 * a paged list of comments under each reply, with an input for posting. initView reads the intent
 * extras, and initData then loads the phone number and the detail, whose first comments go into
 * wordDetailList. Pull-to-refresh and load-more page through replies with pageNum and totalPage.
 * The adapter's comment-action callback picks a reply target, loads the next page of a reply's
 * comments, or collapses a reply. A successful send adds entries flagged tempAdd so the post
 * appears at once, and later reply or comment pages strip those entries again.
 */
package com.fenverex.dls.ui.square.view;

import app.util.LoadingFooterHelper;

import app.util2.DateUtils;
import app.util2.ImageLoader;
import app.util2.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenverex.dls.base.BaseActivity;
import com.fenverex.dls.dto.WordNumberEvent;
import com.fenverex.dls.dto.vo.BaseStringVo;
import com.fenverex.dls.dto.vo.ItemWordDetailPage;
import com.fenverex.dls.dto.vo.MyWordDetailVo;
import com.fenverex.dls.dto.vo.VipCommonUpdateVO;
import com.fenverex.dls.dto.vo.WordDetailList;
import com.fenverex.dls.dto.vo.WordDetailListVO;
import com.fenverex.dls.dto.vo.WordDetailPageListVO;
import com.fenverex.dls.event.BusProvider;
import com.fenverex.dls.ui.square.adapter.MyWordDetailAdapter;
import com.fenverex.dls.widget.PhoneNumberDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.api2.DiscussRequests;
import app.network.GptApi;
import app.ui.binding.ChatInputBinding;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWordDetailActivity extends BaseActivity<ChatInputBinding> {

    /**
     * Reply page last requested. Refresh sets it to 1, load-more raises it only while it is below
     * totalPage, and a failed load steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Derived first from the detail's totalComment in loadWordDetail, then replaced by totalPage
     * from each reply page response.
     */
    private int totalPage = 1;

    /**
     * Page passed to the next loadComments call. loadComments copies it into requestPage at
     * enqueue time, so a later change does not affect a response still in flight.
     */
    private int commentPageNum = 1;
    /**
     * Also used by handleCommentAction to work out how many comment pages a reply has.
     */
    private int commentPageSize = 5;

    /**
     * Thread id from the MESSAGE_ID extra. It is used for reply paging and the phone lookup, and
     * it is the default send target.
     */
    private String rootMessageId;
    /**
     * Target of the next send and the id queried by loadWordDetail. It equals rootMessageId except
     * after a reply action picks another target.
     */
    private String messageId;

    private MyWordDetailAdapter adapter;
    private GptApi apiService;

    /**
     * Filled from the detail response and passed on by openChat. All three stay empty until that
     * response arrives.
     */
    private String lawyerId = "";
    private String lawyerName = "";
    private String lawyerPhoto = "";

    /**
     * Taken from the intent. They are used for openChat's extras and as the author of temporary
     * entries.
     */
    private String userPhoto = "";
    private String userName = "";
    /**
     * Name of the one being answered. It is shown in the input hint and stored on a temporary
     * comment.
     */
    private String coverName = "";

    /**
     * Index into wordDetailList of the reply being answered when it was picked. When messageId
     * differs from the root, sendComment finds that reply by replyMessageId.
     */
    private int replyPosition = 0;
    /**
     * Id of the reply picked by a reply action. findReplyItem matches on this id, so the lookup
     * does not depend on the reply's list position.
     */
    private String replyMessageId;
    /**
     * Stays empty until loadPhoneNumber gets a non-empty body. callPhone uses whatever value is
     * held at tap time.
     */
    private String phoneNumber = "";
    /**
     * Keys are reply message ids and values are the last comment page requested for that item. It
     * is cleared on refresh so every reply starts again at page 1.
     */
    private Map commentPageMap = new HashMap();

    /**
     * List of server replies plus tempAdd entries. The same list is handed to the adapter at
     * construction and again through setItems.
     */
    private List<WordDetailListVO> wordDetailList = new ArrayList<>();


    /**
     * Wired to taps on inputLayout.
     */
    private void closePage(View view) {
        finish();
    }

    /**
     * Scans the list in order and returns the first reply whose id equals replyMessageId, or null.
     * If a refresh has dropped that reply, the result is null and sendComment skips the local
     * insert.
     */
    private WordDetailListVO findReplyItem() {
        for (WordDetailListVO item : wordDetailList) {
            if (TextUtils.equals(item.getMessageId(), replyMessageId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Opens the dialog with the current phoneNumber, which is still empty if loadPhoneNumber has
     * not succeeded.
     */
    private void callPhone(View view) {
        PhoneNumberDialog phoneNumberDialog = new PhoneNumberDialog(this, phoneNumber);
        phoneNumberDialog.show();
    }

    private void openChat(View view) {
        Intent intent = new Intent(this, LawyerChatActivity.class);
        intent.putExtra("USER_NAME", userName);
        intent.putExtra("USER_PHOTO", userPhoto);
        intent.putExtra("LAWYER_ID", lawyerId);
        intent.putExtra("LAWYER_NAME", lawyerName);
        intent.putExtra("LAWYER_PHOTO", lawyerPhoto);
        startActivity(intent);
    }

    /**
     * Points the send target back at the root and hides the keyboard with focus cleared.
     */
    private void resetReply(View view) {
        messageId = rootMessageId;
        hideKeyboard(binding.inputEdit, true);

    }

    private void loadWordDetailList() {
        // Fetches reply page pageNum for the root message. The response handler replaces or
        // extends wordDetailList, and every outcome ends both loading indicators.
        apiService.findReplyMessagePageList(pageNum, pageSize, rootMessageId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (((WordDetailList)response.body()).getBody() != null) {
                        // totalPage is updated even when the page holds no data, but an empty page
                        // leaves the list untouched.
                        totalPage = ((WordDetailList)response.body()).getBody().getTotalPage();
                        if (((WordDetailList)response.body()).getBody().getData() != null && ((WordDetailList)response.body()).getBody().getData().size() > 0) {
                            // Page 1 replaces the whole list.
                            if (pageNum == 1) {
                                if (wordDetailList != null && wordDetailList.size() > 0) {
                                    wordDetailList.clear();
                                }
                            } else {
                                // For later pages, temporary replies, and temporary comments under
                                // kept replies, are removed first so the server's data stands in
                                // for them. Removal goes through iterators so the lists can change
                                // during traversal.
                                Iterator<WordDetailListVO> wordDetailListVOIterator = wordDetailList.iterator();
                                while (wordDetailListVOIterator.hasNext()) {
                                    WordDetailListVO wordDetailListVO = wordDetailListVOIterator.next();
                                    if (wordDetailListVO.isTempAdd()) {
                                        wordDetailListVOIterator.remove();
                                    } else {
                                        List<ItemWordDetailPage> commentList = wordDetailListVO.getCommentList();
                                        if (commentList != null && commentList.size() > 0) {
                                            Iterator<ItemWordDetailPage> commentListIterator = commentList.iterator();
                                            while (commentListIterator.hasNext()) {
                                                if (commentListIterator.next().isTempAdd()) {
                                                    commentListIterator.remove();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            wordDetailList.addAll(((WordDetailList)response.body()).getBody().getData());
                            adapter.setItems(wordDetailList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Ending both states lets XRecyclerView start another refresh or load-more.
                if (binding.messageList != null) {
                    binding.messageList.loadMoreComplete();
                    binding.messageList.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Stepping back means the next load-more asks for the same page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (binding.messageList != null) {
                    binding.messageList.loadMoreComplete();
                    binding.messageList.refreshComplete();
                }
            }
        });
    }

    /**
     * Codes from the adapter: 1 or 4 pick a send target, 2 loads the next page of a reply's
     * comments, and 3 collapses a reply to its first comment. Any other value does nothing.
     */
    private void handleCommentAction(int position, int commentAction, String messageId, String coverName) {
        if (commentAction == 1 || commentAction == 4) {
            // The target id comes from the adapter and can differ from the reply's own id, while
            // replyMessageId always holds the id of the reply at position. A later send therefore
            // goes to the target, and the temporary comment lands under the reply.
            this.messageId = messageId;
            this.coverName = coverName;
            replyPosition = position;
            replyMessageId = wordDetailList.get(position).getMessageId();
            binding.inputEdit.setHint("回复 @" + coverName);
            showKeyboard(binding.inputEdit);
        } else if (commentAction == 2) {
            // 2 加载更多
            String commentKey = wordDetailList.get(position).getMessageId();
            // The first request for a reply records page 1 and loads it.
            if (!commentPageMap.containsKey(commentKey)) {
                commentPageNum = 1;
                commentPageMap.put(commentKey, commentPageNum);
                loadComments(wordDetailList.get(position).getMessageId(), position);
            } else {
                int totalCount = Integer.parseInt(wordDetailList.get(position).getTotalComment());
                // This is a ceiling division. For example, totalComment "12" with size 5 gives
                // 12/5+1 = 3 pages, and "10" gives 2.
                int totalPage = totalCount%commentPageSize != 0 ? totalCount/commentPageSize + 1 : totalCount/commentPageSize;
                try {
                    // The try covers the unboxing cast of the stored page and the requests below,
                    // and only logs what it catches.
                    int localCurrentPage = (int)commentPageMap.get(commentKey);
                    // When there is a single page and it was already loaded, page 1 is fetched
                    // again and replaces the comments. When a multi-page reply has reached its
                    // last page (for example page 3 of 3), nothing is requested.
                    if (totalPage == 1 && localCurrentPage == 1) {
                        commentPageNum = 1;
                        commentPageMap.put(commentKey, commentPageNum);
                        loadComments(wordDetailList.get(position).getMessageId(), position);
                    } else if (localCurrentPage < totalPage) {
                        // The stored page is advanced before the request. loadComments' failure
                        // handler steps it back.
                        commentPageNum = localCurrentPage + 1;
                        commentPageMap.put(commentKey, commentPageNum);
                        loadComments(wordDetailList.get(position).getMessageId(), position);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (commentAction == 3) {
            WordDetailListVO wordDetailListVO = wordDetailList.get(position);
            if (wordDetailListVO.getCommentList() != null && wordDetailListVO.getCommentList().size() > 0) {
                // Keeps only the first comment.
                wordDetailListVO.setCommentList(wordDetailListVO.getCommentList().subList(0, 1));
            }
            // Dropping the entry makes the next load-more for this reply start again at page 1.
            commentPageMap.remove(wordDetailListVO.getMessageId());
            adapter.setItems(wordDetailList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a loading dialog while the detail for messageId loads, and dismisses it on both
     * success and failure.
     */
    private void loadWordDetail() {
        showLoadingDialog();
        apiService.queryLeaveMessageDetail(messageId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (((MyWordDetailVo)response.body()).getBody() != null) {
                        // Posted on BusProvider whenever the response carries a body.
                        BusProvider.getInstance().post(new WordNumberEvent());
                        MyWordDetailVo.WordDetail wordDetail = ((MyWordDetailVo)response.body()).getBody();
                        lawyerId = wordDetail.getUserId();
                        lawyerName = wordDetail.getName();
                        lawyerPhoto = wordDetail.getAvatar();

                        // The bottom layout that opens the chat is shown only when the detail
                        // reports a session.
                        if (wordDetail.isSession()) {
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.bottomLayout.setVisibility(View.GONE);
                        }

                        // For example, 23 comments with pageSize 10 gives 3 pages and 20 gives 2.
                        // Zero gives 0, so load-more stops at once until a reply page sets
                        // totalPage.
                        if (wordDetail.getTotalComment()%pageSize != 0) {
                            totalPage = wordDetail.getTotalComment()/pageSize + 1;
                        } else {
                            totalPage = wordDetail.getTotalComment()/pageSize;
                        }

                        if (!TextUtils.isEmpty(wordDetail.getAvatar())) {
                            ImageLoader.loadCached(wordDetail.getAvatar(), binding.avatarImage);
                        }

                        if (wordDetail.getPublishTime() > 0) {
                            // The formatted publish time goes into contentText and the message
                            // body into emptyText.
                            binding.contentText.setText(DateUtils.formatMinute(wordDetail.getPublishTime()));
                        }
                        if (!TextUtils.isEmpty(wordDetail.getName())) {
                            binding.nameText.setText(wordDetail.getName());
                        }

                        if (!TextUtils.isEmpty(wordDetail.getContent())) {
                            binding.emptyText.setText(wordDetail.getContent());
                        }

                        if (wordDetail.getCommentList() != null && wordDetail.getCommentList().size() > 0) {
                            // The detail's first comments are appended to the shared list.
                            wordDetailList.addAll(wordDetail.getCommentList());
                            adapter.setItems(wordDetail.getCommentList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                dismissLoadingDialog();
            }
        });
    }

    private void loadPhoneNumber() {
        // Only a successful response with a non-empty body replaces phoneNumber. A failure leaves
        // it unchanged.
        apiService.queryPhone(rootMessageId).enqueue(
                new Callback<BaseStringVo>() {
                    @Override
                    public void onResponse(Call<BaseStringVo> call, Response<BaseStringVo> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (!TextUtils.isEmpty(response.body().getBody())) {
                                    phoneNumber = response.body().getBody();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseStringVo> call, Throwable t) {}
                }
        );
    }


    /**
     * Makes the view focusable, including in touch mode, and focuses it before asking the input
     * method to show, since the soft keyboard attaches to the focused view.
     */
    private void showKeyboard(View targetView) {
        if (targetView != null) {
            targetView.setFocusable(true);
            targetView.setFocusableInTouchMode(true);
            targetView.requestFocus();
            InputMethodManager imm = (InputMethodManager)targetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(targetView, 0);
        }
    }

    /**
     * The two requests run independently, with no order between their responses. Both use
     * apiService and the ids set in initView.
     */
    @Override
    public void initData() {
        loadPhoneNumber();
        loadWordDetail();
    }

    @Override
    public void initListener() {
        // Lets the message body scroll inside its view.
        binding.emptyText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.inputLayout.setOnClickListener(this::closePage);
        binding.replyLayout.setOnClickListener(this::callPhone);
        binding.bottomLayout.setOnClickListener(this::openChat);
        binding.timeText.setOnClickListener(this::onSendClicked);
        binding.inputEdit.setOnEditorActionListener(this::onEditorAction);
        binding.infoLayout.setOnClickListener(this::resetReply);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        LoadingFooterHelper.setupDefaultFooter(binding.messageList, this);
        // The adapter shares wordDetailList and reports row actions through onCommentAction.
        adapter = new MyWordDetailAdapter(this, wordDetailList, this::onCommentAction);
        binding.messageList.setLayoutManager(linearLayoutManager);
        binding.messageList.setPullRefreshEnabled(true);
        binding.messageList.setLoadingMoreEnabled(true);
        binding.messageList.setAdapter(adapter);
        binding.messageList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging at 1 and forgets every reply's comment page, so comment
                // paging also starts over.
                pageNum = 1;
                if (commentPageMap != null && commentPageMap.size() > 0) {
                    commentPageMap.clear();
                }
                loadWordDetailList();
            }

            @Override
            public void onLoadMore() {
                // For example, with totalPage 3 and pageNum 3 no request is made, and the
                // indicators are ended at once.
                if (totalPage > pageNum) {
                    pageNum++;
                    loadWordDetailList();
                } else {
                    binding.messageList.loadMoreComplete();
                    binding.messageList.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Posts the text for the current messageId as a JSON body. Success requires a non-empty body,
     * which is used as the new entry's id, and any other outcome shows a failure toast.
     */
    private void sendComment(String content) {
        Map sendParams = new HashMap();
        sendParams.put("content", content);
        sendParams.put("messageId", messageId);
        apiService.saveLeaveMessage(DiscussRequests.toJsonBody(sendParams)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (!TextUtils.isEmpty(((BaseStringVo)response.body()).getBody())) {
                        // A send to the root inserts a temporary reply at the top with zero
                        // comments, using the id the server returned. Any other target appends a
                        // temporary comment under the picked reply, if it is still listed, and
                        // adds one to its count.
                        if (messageId.equals(rootMessageId)) {
                            WordDetailListVO wordDetailListVO = new WordDetailListVO();
                            wordDetailListVO.setTempAdd(true);
                            wordDetailListVO.setName(userName);
                            wordDetailListVO.setAvatar(userPhoto);
                            wordDetailListVO.setContent(content);
                            wordDetailListVO.setMessageId(((BaseStringVo)response.body()).getBody());
                            wordDetailListVO.setTotalComment("0");
                            wordDetailListVO.setPublishTime(System.currentTimeMillis());
                            // Index 0 places the new reply at the top of the list.
                            wordDetailList.add(0, wordDetailListVO);
                        } else if (findReplyItem() != null) {
                            WordDetailListVO wordDetailListVO = findReplyItem();
                            // The count is stored as a string, so it is parsed, incremented and
                            // written back.
                            wordDetailListVO.setTotalComment(String.valueOf(Integer.parseInt(wordDetailListVO.getTotalComment()) + 1));
                            List<ItemWordDetailPage> commentList = wordDetailListVO.getCommentList();
                            ItemWordDetailPage itemWordDetailPage = new ItemWordDetailPage();
                            itemWordDetailPage.setTempAdd(true);
                            itemWordDetailPage.setName(userName);
                            itemWordDetailPage.setAvatar(userPhoto);
                            itemWordDetailPage.setContent(content);
                            itemWordDetailPage.setCoverName(coverName);
                            itemWordDetailPage.setMessageId(((BaseStringVo)response.body()).getBody());
                            itemWordDetailPage.setPublishTime(System.currentTimeMillis());
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                                commentList.add(itemWordDetailPage);
                                wordDetailListVO.setCommentList(commentList);
                            } else {
                                commentList.add(itemWordDetailPage);
                                wordDetailListVO.setCommentList(commentList);
                            }
                        }
                        // After a successful send, the target returns to the root and the input
                        // and hint are reset.
                        messageId = rootMessageId;
                        binding.inputEdit.setText("");
                        binding.inputEdit.setHint("请输入文字");
                        adapter.setItems(wordDetailList);
                        adapter.notifyDataSetChanged();
                        // Goes to the default EventBus, not BusProvider.
                        EventBus.getDefault().post(new VipCommonUpdateVO());
                    } else {
                        ToastUtil.INSTANCE.show(MyWordDetailActivity.this, "操作失败，请重新尝试");
                    }
                } else {
                    ToastUtil.INSTANCE.show(MyWordDetailActivity.this, "操作失败，请重新尝试");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(MyWordDetailActivity.this, "操作失败，请重新尝试");
            }
        });
    }

    /**
     * Optionally clears focus, then asks the input method to hide only when it is active.
     * HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
     */
    private void hideKeyboard(View targetView, boolean isClearFocus) {
        if (targetView != null) {
            if (isClearFocus) {
                targetView.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager)targetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(targetView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Registers on BusProvider, resolves the API service and reads the intent extras. The send
     * target starts as the root message.
     */
    @Override
    public void initView() {
        BusProvider.getInstance().register(this);
        apiService = (GptApi)resolveInstance(GptApi.class);

        userName = getIntent().getStringExtra("USER_NAME");
        userPhoto = getIntent().getStringExtra("USER_PHOTO");

        rootMessageId = getIntent().getStringExtra("MESSAGE_ID");
        messageId = rootMessageId;
    }

    private void onSendClicked(View view) {
        hideKeyboard(binding.inputEdit, true);
        String content = binding.inputEdit.getText().toString().trim();
        // Text that is empty after trimming sends nothing and shows a prompt. Otherwise the input
        // is cleared before the request is made.
        if (content.length() > 0) {
            binding.inputEdit.setText("");
            sendComment(content);
        } else {
            ToastUtil.INSTANCE.show(this, "请输入留言内容");
        }
    }

    /**
     * Done only hides the keyboard and does not send. Returning true consumes Done, and other
     * actions fall through to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(binding.inputEdit, true);
            return true;
        }
        return false;
    }


    /**
     * Adapter callback. It forwards unchanged to handleCommentAction.
     */
    private void onCommentAction(int position, int commentAction, String messageId, String coverName) {
        handleCommentAction(position, commentAction, messageId, coverName);
    }

    /**
     * Fetches page commentPageNum of the comments under the given reply. position is read only
     * when the response arrives, so it indexes the list as it stands at that time.
     */
    private void loadComments(String messageId, int position) {
        final int requestPage = commentPageNum;
        apiService.findReplyMessageItemPageList(requestPage, commentPageSize, messageId).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (((WordDetailPageListVO)response.body()).getBody() != null && ((WordDetailPageListVO)response.body()).getBody().getData() != null) {
                        // An empty page changes nothing, and the stored page stays advanced.
                        if (((WordDetailPageListVO)response.body()).getBody().getData() != null && ((WordDetailPageListVO)response.body()).getBody().getData().size() > 0) {

                            // 加载评论的时候，先清理之前添加的临时评论列表
                            Iterator<WordDetailListVO> wordDetailListVOIterator = wordDetailList.iterator();
                            while (wordDetailListVOIterator.hasNext()) {
                                WordDetailListVO wordDetailListVO = wordDetailListVOIterator.next();
                                List<ItemWordDetailPage> commentList = wordDetailListVO.getCommentList();
                                if (commentList != null && commentList.size() > 0) {
                                    Iterator<ItemWordDetailPage> commentListIterator = commentList.iterator();
                                    while (commentListIterator.hasNext()) {
                                        if (commentListIterator.next().isTempAdd()) {
                                            commentListIterator.remove();
                                        }
                                    }
                                }
                            }


                            WordDetailListVO wordDetailListVO = wordDetailList.get(position);


                            // Page 1 replaces the reply's comments. Later pages add to the list
                            // that page 1 set.
                            if (requestPage == 1) {
                                wordDetailListVO.setCommentList(((WordDetailPageListVO)response.body()).getBody().getData());
                            } else {
                                List<ItemWordDetailPage> commentList = wordDetailListVO.getCommentList();
                                commentList.addAll(((WordDetailPageListVO)response.body()).getBody().getData());
                                wordDetailListVO.setCommentList(commentList);
                            }

                            adapter.setItems(wordDetailList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Rolls back the stored page. For example, if page 3 fails the map holds 2, so the
                // next tap requests 3 again. If page 1 fails, the entry is removed and the next
                // tap starts fresh.
                if (requestPage > 1) {
                    commentPageMap.put(messageId, requestPage - 1);
                } else {
                    commentPageMap.remove(messageId);
                }
                ToastUtil.INSTANCE.show(MyWordDetailActivity.this, "操作失败，请重新尝试");
            }
        });
    }


}
