package com.fenverex.dls.ui.evmenex.view;

import app.util2.AiExpertUtil;
import app.util2.EventTracker;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseFragment2;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiExpertListVO;
import com.fenverex.dls.event.UpdateLimitTimeEvent;
import com.fenverex.dls.widget.AiExpertListDialog;
import java.util.ArrayList;
import java.util.List;

public class EvmeNexFragment extends BaseFragment2 {

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;

    @BindView(R.id.aiCaseLayout)
    LinearLayout aiCaseLayout;

    @BindView(R.id.aiMoreLayout)
    LinearLayout aiMoreLayout;

    @BindView(R.id.aiChatLayout)
    LinearLayout aiChatLayout;

    @BindView(R.id.topCommonView)
    LinearLayout topCommonView;

    @BindView(R.id.contentFileView)
    LinearLayout contentFileView;

    @BindView(R.id.contentWriteView)
    LinearLayout contentWriteView;

    @BindView(R.id.contentBookView)
    LinearLayout contentBookView;

    @BindView(R.id.useView)
    LinearLayout useView;

    @BindView(R.id.editFileView)
    LinearLayout editFileView;
    @BindView(R.id.editSkillView)
    LinearLayout editSkillView;

    @BindView(R.id.editView)
    EditText editView;

    @BindView(R.id.caseTextView)
    TextView caseTextView;

    @BindView(R.id.ruleTextView)
    TextView ruleTextView;

    @BindView(R.id.hiView)
    ImageView hiView;

    @BindView(R.id.hiTextView)
    TextView hiTextView;

    @BindView(R.id.fileView)
    ImageView fileView;

    @BindView(R.id.deepImgView)
    ImageView deepImgView;

    @BindView(R.id.expertImgView)
    ImageView expertImgView;

    @BindView(R.id.expertTextView)
    TextView expertTextView;
    public AiExpertListDialog expertDialog;

    public int currentMode = -1;
    public List expertNames = new ArrayList<>();

    // --- 案例检索相关状态 ---
    public int caseSearchType = 0; // 0: 按案情, 1: 按法规

    public List gridFiveItems = new ArrayList<>();
    public List contractItems = new ArrayList<>();
    public List caseItems = new ArrayList<>();

    public AiExpertListVO.BodyBean selectedExpert;

    public final void selectExpert(AiExpertListVO.BodyBean item) {
        // 如果新选的专家和当前已选的专家名称不同，则加载对应的推荐技能
        if (item != null && selectedExpert != null && !item.getExpertShowName().equals(selectedExpert.getExpertShowName())) {
            List<String> expertName = new ArrayList<>();
            expertName.add(item.getExpertName());
            loadSkillsByExperts(expertName);
        }

        // 获取当前输入框文字状态，避免不必要的强制覆盖
        String currentInput = editView.getText().toString().trim();

        expertImgView.setImageResource(item.getExpertIcon());
        if (!TextUtils.isEmpty(item.getExpertShowName())) {
            expertTextView.setText(AiExpertUtil.shortenName(item.getExpertShowName()));
            // 只有在输入框完全为空时，才更新 Hint，避免干扰用户
            if (TextUtils.isEmpty(currentInput)) {
                if ("全能专家".equals(item.getExpertShowName())) {
                    editView.setHint("输入需求，为您自动匹配法律技能...");
                } else {
                    String showName = item.getExpertShowName();
                    // Removes every "专家" from the show name to get the domain; for example,
                    // "婚姻家事专家" puts "婚姻家事" into the hint.
                    String domain = showName.contains("专家") ? showName.replace("专家", "") : showName;
                    editView.setHint("将优先为您匹配" + domain + "领域的案例与法规...");
                }
            }
        } else {
            expertTextView.setText("");
        }

        // After this, expertNames holds exactly one entry, the name of the newly chosen expert.
        if (expertNames != null && !expertNames.isEmpty()){
            expertNames.clear();
        }
        expertNames.add(item.getExpertName());
        // Assigned only after the comparison at the top, which needs the previous expert.
        selectedExpert = item;
        expertDialog.dismiss();
    }


    public final void switchMode() {
        // The caller sets currentMode before calling this. Any value outside 0 to 5 falls through
        // to the default welcome.
        int mode = currentMode;
        if (mode == 0) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击文本分析快捷按钮","小理AI页面_点击文本分析快捷按钮");
            // 模式：文本分析 (bookView)
            editView.setHint("输入问题，开始分析...");
            useView.setVisibility(View.GONE);
            aiCaseLayout.setVisibility(View.GONE);
            topCommonView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.GONE);
            aiMoreLayout.setVisibility(View.GONE);
            contentWriteView.setVisibility(View.GONE);
            contentBookView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            // Mirrors the drafting branch except that it shows editFileView and hides fileView,
            // the reverse of mode 1.
            editFileView.setVisibility(View.VISIBLE);
            fileView.setVisibility(View.GONE);
            deepImgView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.GONE);

            contentFileView.setVisibility(View.GONE);
            hiView.setImageResource(2131689954);
            hiTextView.setText("一键上传，即享专业解读服务，法律文书分析从此轻松高效");
            hiTextView.setVisibility(View.VISIBLE);

        } else if (mode == 5) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击AI检索快捷按钮","小理AI页面_点击AI检索快捷按钮");
            // 模式：AI检索
            caseSearchType = 0;
            editView.setHint("请输入争议焦点/案情描述/法律问题搜索类案...");
            caseTextView.setBackgroundResource(2131230965);
            ruleTextView.setBackgroundResource(2131230957);

            caseTextView.setTypeface(Typeface.DEFAULT_BOLD);
            ruleTextView.setTypeface(Typeface.DEFAULT);

            showHelloView(2131689958, "智能匹配案例法规，从海量法律数据中一搜即得", caseItems);
        } else if (mode == 3) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击合同生成快捷按钮","小理AI页面_点击合同生成快捷按钮");
            // 模式：合同生成
            showModeView(2131689956, "高效、精准、安全，一键生成专业级合同文本", contractItems);

        } else if (mode == 2) {
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击合同审查快捷按钮","小理AI页面_点击合同审查快捷按钮");
            // 模式：合同审查
            showModeView(2131689955, "精准识别合同风险，让合同审查更高效无忧", contractItems);

        } else if (mode == 4) {
            // 模式：法律研究
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击法律研究快捷按钮","小理AI页面_点击法律研究快捷按钮");
            editView.setHint("请输入您想要研究的问题...");
            showHelloView(2131689957, "深入探索法律问题，助您精研法律专业，解锁法律难题", gridFiveItems);

        }else if (mode == 1) {
            // 模式：文书起草
            EventTracker.trackEvent(getActivity(),"小理AI页面_点击文书起草快捷按钮","小理AI页面_点击文书起草快捷按钮");
            editView.setHint("描述案情，起草文书...");
            useView.setVisibility(View.GONE);
            aiCaseLayout.setVisibility(View.GONE);
            topCommonView.setVisibility(View.GONE);
            aiChatLayout.setVisibility(View.GONE);
            aiMoreLayout.setVisibility(View.GONE);
            contentBookView.setVisibility(View.GONE);
            contentWriteView.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            editFileView.setVisibility(View.GONE);
            fileView.setVisibility(View.VISIBLE);
            deepImgView.setVisibility(View.GONE);
            editSkillView.setVisibility(View.GONE);
            contentFileView.setVisibility(View.GONE);
            hiView.setImageResource(2131689959);
            hiTextView.setText("传统法律文书起草，帮助您生成传统文书");
            hiTextView.setVisibility(View.VISIBLE);


            // 稍后再同步起草页面
            rootView.postDelayed(() -> {
                syncWriteFragmentWithInput();
            }, 200L);
        }  else {
            editView.setHint("开始提问，或选择其他进阶功能...");
            showDefaultWelcome();
        }

        // Runs for every mode, including the default welcome.
        refreshVipView();
    }

    @com.squareup.otto.Subscribe
    public void updateLimitTime(UpdateLimitTimeEvent event){
        // Otto delivers this event only while the fragment is registered on the bus.
        fetchLimitTimes();
    }
}
