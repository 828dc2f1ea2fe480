package com.fenverex.dls.ui.evmenex.view;

import app.api2.SearchApi;
import app.evmenex.dialog.EvmeNexRelatedDialog;
import util.AccountHelper;
import app.util2.EventTracker;
import util.HtmlConverter;
import util.LinkParser;
import util.ToastUtil;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.dto.vo.QuestionLawBookVO;
import com.fenverex.dls.dto.vo.QuestionLawCaseVO;
import com.fenverex.dls.ui.evmenex.adapter.QuestionNewModelAdapter;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.widget.BackKeyDownDialog;
import com.fenverex.dls.widget.OneKeySearchDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 法律问答新AI模式界面
 */
public class AiNewModelActivity extends BaseOriActivity {
    public SearchApi lawService;
    @BindView(R.id.model_list_view)
    XRecyclerView modelListView;  // 回答列表视图
    @BindView(R.id.ai_num_view)
    RelativeLayout aiNumberView;  // AI数字引用视图
    @BindView(R.id.ai_num_name)
    TextView aiNumberNameView;  // AI数字文本视图
    @BindView(R.id.ai_num_content)
    TextView aiNumberContentView;  // AI数字内容视图
    @BindView(R.id.bottom_tab_view)
    LinearLayout bottomTabView;  // 底部标签页
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;  // 底部容器视图
    @BindView(R.id.end_view)
    ImageView endView;  // 结束视图
    @BindView(R.id.user_vip_view)
    LinearLayout userVipView;  // 用户VIP视图
    @BindView(R.id.number_think_line)
    View numberThinkLine;  // 思考行
    @BindView(R.id.case_number_layout)
    RelativeLayout caseNumberLayout;  // 案例数字布局
    @BindView(R.id.number_content_text)
    TextView numberContentText;  // 数字内容文本
    public QuestionNewModelAdapter modelAdapter; // 问题回答适配器
    /**
     * When true, question editing is refused.
     */
    public boolean deepEnabled = false;
    public boolean isVip = false; // 是否VIP用户
    public String sessionId; // 会话ID
    public String qaId; // 问答ID
    public String articleUrl = ""; // 文章URL
    public String articleTitle = "";
    public int remainingQuota = -1; // 剩余提问配额，-1 时不做限制
    public int currentIndex = 0;
    /**
     * Starts true. Regenerating law, viewpoint or one-key answers sets it to false before
     * requesting.
     */
    public boolean answerFinished = true;
    /**
     * While true, most actions that send a request or open a case are refused with a share-state
     * toast.
     */
    public boolean isRefreshing = false;
    public List checkedQaIds = new ArrayList<>();
    public List answerHistory = new ArrayList<>();
    public String currentQuestion;
    public String lastKeyword = "";
    public String caseId;
    public int caseIndex = 0;
    public TimerTask timerTask;
    public int lastChildBottom = 0;
	public boolean autoScroll = true;
    public Uri cameraImageUri = null;
    /**
     * Every action first calls refreshAfterAnswer(false), even when a guard below then returns. A
     * type code not listed here does nothing after that call.
     */
    public final void handleItemAction(int position, int type, String content){
		refreshAfterAnswer(false);
    	if(type == 1){ // 重新生成
            regenerateAnswer(position);
    	}else if(type == 2){ // 复制项目内容
            String extractText = modelAdapter.extractPlainText(position);
            if (!TextUtils.isEmpty(extractText)) {
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                String data = HtmlConverter.Companion.convert(extractText);
                // Only text holding both "<" and "</" is parsed again and reduced to its body
                // text. Other text is copied as the converter returned it.
                if (data.contains("<") && data.contains("</")){
                    data = html.HtmlParser.parse(data).body().text();
                }
                cmb.setPrimaryClip(ClipData.newPlainText("DATA", data));
                ToastUtil.Companion.show(this, "复制成功");
            }
        }else if(type == 3){ // 对项目内容进行点赞
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setCheck(true);
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().setUseful(2);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            submitFeedback(position, true);
        }else if(type == 4){ // 对项目内容进行点踩
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setCheck(true);
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().setUseful(3);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            submitFeedback(position, false);
        }else if(type == 5){ // 猜你想问
			if(!answerFinished){
                ToastUtil.Companion.show(this, "答案正在生成中...");
                return;
            }
			if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
			// Non-VIP users are stopped only when a quota is set and used up. The value -1 means
			// no limit, so 0 or below shows the VIP view, while -1 never does.
			if(!isVip){
				//判断当前登录用户是否为vip
				if(remainingQuota != -1 && remainingQuota < 1) {
					userVipView.setVisibility(View.VISIBLE);
					return;
				}
			}
            // With an open session the question is sent under the current qaId. Without one, a
            // session is requested first and the question goes with it.
            if(!TextUtils.isEmpty(sessionId)) {
                convertHistoryBeans(answerHistory);
                sendAnswerRequest(qaId, content, false, false, "evmeNex");
            }else {
                requestSession("operator_hot", content, true);
            }
        }else if(type == 6){ // 打开该条数据的链接
            String quote = LinkParser.extractLink(content);
            if (!TextUtils.isEmpty(quote)){
                showLawQuote(quote);
            }else{
                ToastUtil.Companion.show(this, "该条数据的链接不存在");
            }
        }else if(type == 7){ // 案例跳转
            WisdomCaseDetailActivity.start(this, 9, content, null, null, 0, "案例", "");
        }else if(type == 8){ // 展开案例
            if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
            loadRelatedCases(position);
        }else if(type == 18){ // 举报
            // openAnswerHistory runs only from the dialog's callback, never directly from this
            // tap.
            new BackKeyDownDialog(this, "是否确定举报该条问答？", () -> openAnswerHistory(position)).show();
        }else if(type == 19){ // 停止回复
            // The end marker is hidden before the answer is stopped.
            endView.setVisibility(View.GONE);
            stopAnswer(position);
        }else if(type == 30){ // 类案库
            Intent intent = new Intent(this, MainWisdomSearchResultActivity.class);
            intent.putExtra("selectKey", 0);
            intent.putExtra("searchKey", content);
            intent.putExtra("tabName", "案例");
            startActivity(intent);
        }else if(type == 40){ // 小理观点
            if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if(TextUtils.isEmpty(sessionId)) {
                ToastUtil.Companion.show(this, "该会话不存在，请在新建对话后再操作！");
                return;
            }
            // currentIndex records which item the viewpoint request belongs to before it is sent.
            currentIndex = position;
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setCheckTab(3);
            String questionPre = ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().getQuestion();
            sendAnswerRequest(((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getQaId(), questionPre, false, false, "viewpointQa");
        }else if(type == 41){ // 重新生成- 小理观点
            if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            if(TextUtils.isEmpty(sessionId)) {
                ToastUtil.Companion.show(this, "该会话不存在，请在新建对话后再操作！");
                return;
            }
            currentIndex = position;
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setAiKey(-1);
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setAiLoaded(false);
            String questionPre = ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().getQuestion();
            convertHistoryBeans(answerHistory);
            sendAnswerRequest(((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getQaId(), questionPre, true, false, "viewpointQa");
        }else if(type == 42){ // 小理观点_参考资料，格式为 "标题->链接" 或仅链接
            if(!TextUtils.isEmpty(content)){
                if(content.contains("->")){
                    // Text before the first "->" is the title and the next part is the link, so
                    // "A->B" opens B titled A. Any further "->" parts are ignored.
                    String[] split = content.split("->");
                    WebViewActivity.launch(this, split[1], split[0]);
                }else{
                    WebViewActivity.launch(this, content, "");
                }
            }else {
                ToastUtil.Companion.show(this, "抱歉，参考资料的链接不存在！");
            }
        }else if(type == 43){ // 收起 & 查看更多
            boolean open = ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isOpen();
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setOpen(!open);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
        }else if(type == 44){ // [1] 引用数字点击后展示
            // The citation URL and title are cleared before any check, so a rejected citation
            // never leaves the previous article's values behind.
            articleUrl = "";
            articleTitle = "";
            int dataPos = LinkParser.parseIndex(content);
            if (dataPos == -1) {
                ToastUtil.Companion.show(this, "该条数据不存在");
                return;
            }

            AnswerHistoryVO.BodyBean value = (AnswerHistoryVO.BodyBean) answerHistory.get(position);
            if (value == null || value.getData() == null) {
                ToastUtil.Companion.show(this, "该条数据不存在");
                return;
            }

            List<QuestionLawBookVO> relatedList = value.getData().getViewpointQaRelatedArticles();
            if (relatedList == null || relatedList.isEmpty()) {
                ToastUtil.Companion.show(this, "该条数据不存在");
                return;
            }

            if (dataPos > relatedList.size()) {
                ToastUtil.Companion.show(this, "该条数据不存在");
                return;
            }

            String name = "[" + dataPos + "]";
            aiNumberNameView.setText(name);
            // dataPos is 1-based, so "[3]" selects relatedList.get(2). The check above accepts
            // values up to the list size.
            QuestionLawBookVO selected = relatedList.get(dataPos - 1);
            if (!TextUtils.isEmpty(selected.getTitle())) {
                // articleTitle is only set from a non-empty title; otherwise it keeps the "" set
                // at the start of this branch.
                articleTitle = selected.getTitle();
                aiNumberContentView.setText(selected.getTitle());
            } else {
                aiNumberContentView.setText("");
            }
            articleUrl = selected.getUrl();
            aiNumberView.setVisibility(View.VISIBLE);
        }else if(type == 45){ // 重新生成 [法条]
            if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // answerFinished becomes false before the request, so the "guess you want to ask" and
            // edit actions are refused until it is reset.
            answerFinished = false;
            // qaId always comes from the last history entry, not from position, so answerHistory
            // must not be empty here.
            qaId = ((AnswerHistoryVO.BodyBean) answerHistory.get(answerHistory.size() - 1)).getQaId();
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setLawKey(0);
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setLawLoaded(true);
            // The item's state is changed before the adapter refresh so the redraw shows it. The
            // scroll is posted 100 ms later rather than run at once.
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            modelListView.postDelayed(this::scrollModelListToBottom, 100);
            startRequest("law", position);
        }else if(type == 46){ // 重新生成 [观点]
            if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            answerFinished = false;
            qaId = ((AnswerHistoryVO.BodyBean) answerHistory.get(answerHistory.size() - 1)).getQaId();
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setAiKey(0);
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setAiLoaded(true);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            modelListView.postDelayed(this::scrollModelListDown, 100);
            startRequest("view", position);
        }else if(type == 47){ // 一键检索弹窗
            // content and position are captured so the chosen search type is applied to this item.
            new OneKeySearchDialog(AiNewModelActivity.this, type1 -> onOneKeySearchSelected(content, position, type1)).show();
        }else if(type == 48){ // 展示案例观点
            if (TextUtils.isEmpty(content)) return;
            hideNumberLines();
            // The number panel is reset before the lookup so an earlier case's text is never shown
            // for this one.
            caseIndex = 0;
            numberContentText.setText("");
            numberThinkLine.setVisibility(View.VISIBLE);
            // The first related case whose id appears in content wins, and the loop returns after
            // it. A case with an empty viewpoint, no match, or no cases at all falls back to the
            // summary.
            if ((((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData() != null) && (((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().getEvmeNexRelatedCases() != null && !((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().getEvmeNexRelatedCases().isEmpty())) {
                for (QuestionLawCaseVO vo : ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).getData().getEvmeNexRelatedCases()) {
                    if (content.contains(vo.getCaseId())) {
                        caseId = vo.getCaseId();
                        // lastKeyword is overwritten by the matched case even when its viewpoint
                        // is empty.
                        lastKeyword = vo.getViewPoint();
                        if (!TextUtils.isEmpty(lastKeyword)){
                            caseNumberLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(lastKeyword)) numberContentText.setText(lastKeyword);
                        }else{
                            showCaseSummary(content);
                        }
                        return;
                    }
                }
            }
            showCaseSummary(content);
        }else if(type == 49){ // 编辑问题
            if (!answerFinished) {
                ToastUtil.Companion.show(this, "问答还在进行中");
                return;
            }
            if (isRefreshing) {
                ToastUtil.Companion.show(this, "当前处于分享状态，禁止编辑");
                return;
            }
            // Editing is refused while deepEnabled is on, in addition to the answer and share
            // checks above.
            if(deepEnabled){
                ToastUtil.Companion.show(this, "当前处于留言状态，禁止编辑");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                // Both bottom bars are hidden before the edit dialog opens.
                bottomView.setVisibility(View.GONE);
                bottomTabView.setVisibility(View.GONE);
                showEditQuestionDialog(content, position);
            } else {
                ToastUtil.Companion.show(this, "请输入您想问的问题");
            }
        }else if(type == 50){ // 展开 / 收起
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setOpen(!((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isOpen());
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setSeeAll(true);
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            if (((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isDeep()) {
                if (((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isOpen()) { //展开
                    if (((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isDone()) {
                        EventTracker.onEvent(this, "小理AI_AI对话_展开深度思考", "小理AI_AI对话_展开深度思考");
                    } else {
                        EventTracker.onEvent(this, "小理AI_AI对话_生成中展开深度思考", "小理AI_AI对话_生成中展开深度思考");
                    }
                } else { //收起
                    if (((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isDone()) {
                        EventTracker.onEvent(this, "小理AI_AI对话_收起深度思考", "小理AI_AI对话_收起深度思考");
                    } else {
                        EventTracker.onEvent(this, "小理AI_AI对话_生成中收起深度思考", "小理AI_AI对话_生成中收起深度思考");
                    }
                }
            } else {
                //  数据[非深度思考->展开]、[非深度思考->收起]
                if (((AnswerHistoryVO.BodyBean) answerHistory.get(position)).isOpen()) { //展开
                    EventTracker.onEvent(this, "小理AI_AI对话_非深度思考展开工具调度", "小理AI_AI对话_非深度思考展开工具调度");
                } else {
                    EventTracker.onEvent(this, "小理AI_AI对话_非深度思考收起工具调度", "小理AI_AI对话_非深度思考收起工具调度");
                }

            }
        }else if(type == 51){ // 网页/法规/案例列表
            EventTracker.onEvent(this, "小理AI_AI对话_点击打开网页/法规/案例列表", "小理AI_AI对话_点击打开网页/法规/案例列表");
            EvmeNexRelatedDialog deitaDialog = new EvmeNexRelatedDialog(this, lawService, (AnswerHistoryVO.BodyBean) answerHistory.get(position));
            deitaDialog.show();
        } else if(type == 52){ // 重新生成 [一键]
            if(isRefreshing) {
                ToastUtil.Companion.show(this, "分享中，不支持该操作");
                return;
            }
            if(!isVip){
                //判断当前登录用户是否为vip
                if(remainingQuota != -1 && remainingQuota < 1) {
                    userVipView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            answerFinished = false;
            qaId = ((AnswerHistoryVO.BodyBean) answerHistory.get(answerHistory.size() - 1)).getQaId();
            ((AnswerHistoryVO.BodyBean) answerHistory.get(position)).setKeyLoad(0);;
            modelAdapter.updateItems(answerHistory);
            modelAdapter.notifyDataSetChanged();
            modelListView.postDelayed(this::scrollModelListToEnd, 100);
            startRequest("one_key", position);
        } else if(type == 53){ // 附件预览
            // content is appended straight after the qaId value with no separator. It must begin
            // with its own "&" to form a separate parameter.
            AiFileWebActivity.start(this, "token=" + AccountHelper.getUserToken() + "&sessionId=" + sessionId + "&qaId=" + qaId + content);
        } else if(type == 54){ //点击图表 -- 全屏
            EventTracker.onEvent(this, "小理AI_AI对话_图表生成_全屏", "小理AI_AI对话_图表生成_全屏");
            PreviewMermaidActivity.start(this, 0, content);
        } else if(type == 55){ //点击图表 -- 全屏(模式 1)
            EventTracker.onEvent(this, "小理AI_AI对话_图表生成_全屏", "小理AI_AI对话_图表生成_全屏");
            PreviewMermaidActivity.start(this, 1, content);
        } else if(type == 56){ //点击重新生成
            EventTracker.onEvent(this, "小理AI_AI对话_图表生成_失败后重新生成", "小理AI_AI对话_图表生成_失败后重新生成");
            if (!TextUtils.isEmpty(content)) {
                String mermaid = content;
                // Unfenced chart text is wrapped before repair. For example, "graph TD" becomes
                // "```mermaid\ngraph TD```".
                if (!content.startsWith("```")) {
                    mermaid = "```mermaid\n" + content + "```";
                }
                // showLoading goes through runOnUiThread before repairMermaid starts.
                runOnUiThread(this::showLoading); //显示加载动画
                repairMermaid(position, mermaid);
            }
        }
    }
}
