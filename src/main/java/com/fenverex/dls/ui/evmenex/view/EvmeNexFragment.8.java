package com.fenverex.dls.ui.evmenex.view;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenverex.dls.R;

import app.ui.base.BaseFragment2;
import app.util2.DensityUtil;
import app.util2.StyledText;

/**
 * Fragment for choosing a legal-document template; the chosen tab decides the codes and the prompt
 * placed in the input field.
 */
public class EvmeNexFragment extends BaseFragment2 {
    @BindView(R.id.edit_view)
    EditText editView;

    @BindView(R.id.tab_grid_top_view)
    View tabGridTopView;

    @BindView(R.id.tab_grid_view)
    LinearLayout tabGridView;

    @BindView(R.id.gridpoint_view)
    LinearLayout gridPointView;

    /**
     * These defaults match the "自由起草" branch, so a fragment that never gets a template call
     * behaves as free drafting.
     */
    public String docCode = "zyqc";
    /**
     * Each tab sets both fields together, and only templateCode tells apart the tabs that share
     * docCode "sqszx".
     */
    public String templateCode = "template01";

    // Selects the document template for the given tab and fills the input with its prompt,
    // highlighting the placeholder ranges.
    public final void applyTemplate2(String tab) {
        // Every highlighted placeholder in every template uses this one colour pair.
        int spanColor = Color.parseColor("#585EF8");
        int bgColor = Color.parseColor("#F1F5FE");
        // Tab labels are matched by exact string equality, so a caller's label must match each
        // literal below character for character. An unmatched label changes nothing.
        if ("起诉状撰写".equals(tab)) {
            this.docCode = "qszzx";
            this.templateCode = "template02";

            // Offsets are UTF-16 char indices into the text below, start inclusive and end
            // exclusive. For example, "我是原告" takes indices 0 to 3, so (4, 11) covers "原告姓名/信息" and
            // stops before the comma at index 11.
            StyledText.SpanStyle s1 = new StyledText.SpanStyle(4, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(17, 24, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(31, 35, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(43, 52, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(59, 65, spanColor, bgColor);

            // Changing any wording here shifts every later offset in this branch, so the SpanStyle
            // ranges must be recounted with it. Within each branch the ranges rise and never
            // overlap.
            String text = "我是原告原告姓名/信息，现起诉被告被告姓名/信息。本案的案由是纠纷类型，事实与理由是：案件事实及法律依据，诉讼请求是：具体诉讼请求。请基于上述信息，起草一份民事起诉状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4,s5);
        }else if ("答辩状撰写".equals(tab)) {
            this.docCode = "dbzzx";
            this.templateCode = "template03";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(4, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(17, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(24, 26, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(42, 55, spanColor, bgColor);

            String text = "我是被告被告姓名/信息，现针对原告原告姓名起诉的案由一案进行答辩。我的答辩意见是：逐条反驳原告诉请及事实理由。请结合起诉状内容，起草一份民事答辩状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("代理词撰写".equals(tab)) {
            this.docCode = "dlczx";
            this.templateCode = "template04";

            // Here (2, 7) covers "原告/被告", since "我是" takes indices 0 and 1.
            StyledText.SpanStyle s1 = new StyledText.SpanStyle(2, 7, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(15, 17, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(37, 45, spanColor, bgColor);

            String text = "我是原告/被告的代理人，针对案由一案，经庭审质证，我方的代理意见归纳为：分点叙述核心观点。请基于庭审实录及证据，起草一份逻辑严密的代理词。";
            StyledText.applySpans(editView, text, s1, s2, s3);
        }else if ("上诉状撰写".equals(tab)) {
            this.docCode = "sszzx";
            this.templateCode = "template10";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(3, 8, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(13, 18, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(22, 28, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(31, 35, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(52, 66, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(71, 88, spanColor, bgColor);
            StyledText.SpanStyle s7 = new StyledText.SpanStyle(97, 112, spanColor, bgColor);

            String text = "上诉人姓名/名称，被上诉人姓名/名称，因不服一审法院名称作出的一审案号民事判决，现提起上诉。上诉请求是：如：撤销一审判决，改判...，理由是：如：一审认定事实不清/适用法律错误。新证据（如有）：证据和证据来源，证人姓名和住所。请起草一份民事上诉状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4,s5,s6,s7);
        }else if ("反诉状撰写".equals(tab)) {
            this.docCode = "fszzx";
            this.templateCode = "template11";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(6, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(32, 36, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(44, 63, spanColor, bgColor);

            String text = "我是本案被告姓名/名称，现对原告姓名/名称提起反诉。反诉请求为：具体请求，事实与理由是：描述反诉的事实依据，如：原告也存在违约。请结合原告诉请，起草一份民事反诉状。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("刑事辩护词".equals(tab)) {
            this.docCode = "xsbhc";
            this.templateCode = "template12";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(6, 11, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(19, 23, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(59, 83, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(96, 103, spanColor, bgColor);

            String text = "我作为被告人被告人姓名的辩护律师，针对指控罪名的指控，现基于本案卷宗材料、证据情况以及庭审调查，提出以下核心辩护意见：请具体说明辩护方向，例如：作无罪辩护/罪轻辩护等。根据以上核心观点，并结合关键事实或证据，起草一份刑事辩护词。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("要素转传统".equals(tab)) {
            this.docCode = "yszct";
            this.templateCode = "template13";

            // This prompt has no placeholders, so it is set as plain text with no spans.
            String text = "请根据附件内容要素帮我生成相应的传统自然语言文书。";
            this.editView.setText(text);
        }else if ("法律意见书".equals(tab)) {
            this.docCode = "flyjs";
            this.templateCode = "template14";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(23, 56, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(57, 69, spanColor, bgColor);

            String text = "请根据我提供的背景资料与文件，起草一份用于支持交易或投融资或并购的合规审查/监管问询回应/一般合规咨询/内部风控的法律意见书或合规审查报告。报告应以明确结论为导向，结构需完整、论证透明且边界清晰。具体应涵盖以下内容：委托背景与目的声明、事实来源与相关核查程序说明、所依据的核心法律与监管规范、对关键法律与合规问题的逐项分析与论证、分级结论（如无保留、保留、否定或无法表示）与具体行动建议，以及全面的特别风险提示与保留事项（如缺乏法律及事实依据事项、某些非法律因素会影响判断结果等）。报告最终旨在为客户提供具有直接可操作性的法律风险评估与解决方案。";
            StyledText.applySpans(editView, text, s1, s2);
        }else if ("案情报告/分析".equals(tab)) {
            this.docCode = "aqbgfx";
            this.templateCode = "template15";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(20, 29, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(30, 40, spanColor, bgColor);

            String text = "请根据我提供的案件材料，为我起草一份用于诉讼/仲裁策略分析的法律意见书/审查报告具体应涵盖以下内容：意见书委托背景与目的声明、按顺序梳理案件基本事实并标注关键节点的案件基本事实梳理、核心争议焦点、结合法律依据及事实基础对焦点问题严谨论证并形成的明确论证意见、结论性意见需包含具体的诉讼或仲裁策略建议、对缺乏法律及事实依据事项作出提示及保留意见、对各类风险的全面评估。";
            StyledText.applySpans(editView, text, s1, s2);
        }else if ("律师函".equals(tab)) {
            this.docCode = "lsh";
            this.templateCode = "template16";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(19, 25, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(31, 39, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(44, 54, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(72, 92, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(98, 107, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(117, 159, spanColor, bgColor);
            StyledText.SpanStyle s7 = new StyledText.SpanStyle(170, 184, spanColor, bgColor);
            StyledText.SpanStyle s8 = new StyledText.SpanStyle(203, 207, spanColor, bgColor);
            StyledText.SpanStyle s9 = new StyledText.SpanStyle(216, 222, spanColor, bgColor);
            StyledText.SpanStyle s10 = new StyledText.SpanStyle(230, 249, spanColor, bgColor);
            StyledText.SpanStyle s11 = new StyledText.SpanStyle(256, 265, spanColor, bgColor);

            String text = "请根据以下信息为我起草一份律师函。我是发函律所全称的律师，接受委托人姓名/名称的委托，就对方当事人姓名/名称涉及的相关事宜致函。本函的核心目的是催告履行义务/答复对方来函/询问特定事实，具体背景为基础事实或争议焦点。本函的诉求/主张是请具体说明，例如：要求对方在X年X月X日前支付XX款项、停止XX行为，或澄清XX事实。支持我方主张的依据是合同条款、法律条文或关键事实。（若为催告函，请明确警示：如对方未在指定期限履行，我方将采取后续法律行动。请生成函号为（年份)行政区划律所简称律函字第XX号、落款日期为XXXX年X月X日的正式函件。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11);
        }else if ("信访行政".equals(tab)) {
            this.docCode = "xfxz";
            this.templateCode = "template17";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(2, 7, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(10, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(40, 55, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(67, 78, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(85, 100, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(107, 122, spanColor, bgColor);
            StyledText.SpanStyle s7 = new StyledText.SpanStyle(128, 142, spanColor, bgColor);

            String text = "我是姓名/名称，现就被反映的单位或个人全称的相关问题提出信访。我所反映的事项属于问题性质，如：土地征收补偿纠纷，涉及的具体部门/领域是行政机关名称或管理领域。具体经过是：事实经过、涉嫌违反的规定或政策。具体诉求是：分条列明希望行政机关处理的事项，相关依据是政策文件名称、文号或法律条文。请生成格式规范、陈述清晰的一份正式信访材料。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5,s6,s7);
        }else if ("律师见证书".equals(tab)) {
            this.docCode = "lsjzs";
            this.templateCode = "template18";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(2, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 30, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(45, 52, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(56, 60, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(61, 65, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(71, 92, spanColor, bgColor);

            String text = "我是委托人姓名/名称的律师，现对描述需要见证的法律事实或行为进行律师见证。见证的核心内容是行为性质及内容，发生于具体日期在具体地点。主要材料：如身份证明、合同文本、产权证书、决议文件等。请根据上述情况及提供的文件，制作一份结论明确、格式规范的律师见证书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("仲裁申请书".equals(tab)) {
            // From here on, four more tabs reuse docCode "sqszx". Only templateCode 05 through 09
            // separates them, so the two fields must be changed as a pair.
            this.docCode = "sqszx";
            this.templateCode = "template05";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(5, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(18, 23, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(26, 30, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(45, 52, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(64, 68, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(76, 85, spanColor, bgColor);

            String text = "我是申请人姓名/名称，现就与被申请人姓名/名称之间的纠纷类型，依据双方合同中的仲裁条款，向XX仲裁委员会提起仲裁。我的仲裁请求是具体请求。事实与理由是：案件事实及法律依据。请起草一份仲裁申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("强制执行申请书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template06";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(7, 12, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(18, 23, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(30, 42, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(50, 68, spanColor, bgColor);

            String text = "我是申请执行人姓名/名称，被执行人是姓名/名称。根据已生效的法律文书编号/上传的文书，被执行人应履行具体义务，如：支付金钱金额/交还房产，但至今未履行。请基于上述信息，起草一份强制执行申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("行为/财产/证据保全申情书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template07";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(5, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(27, 55, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(68, 84, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(96, 102, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(116, 130, spanColor, bgColor);

            String text = "我是申请人姓名/名称，被申请人是姓名/名称。请求法院对保全对象，例如：银行存款、房产、某特定行为或某份证据材料采取保全措施。事实与理由：行为损害/转移财产/证据可能灭失。具体案件（仅诉讼中填）当事人及案号。担保方式（证据保全不填）：如：提供保单/现金/保函担保。请起草一份保全申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("恢复强制执行申请书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template08";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(7, 12, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(16, 21, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(27, 41, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(79, 101, spanColor, bgColor);

            String text = "我是申请执行人姓名/名称，案号为原执行案号，执行依据为XX法院XX案号XX裁判文书。此前因被执行人无财产可供执行而终结执行程序，现我发现被执行人有新财产线索：描述财产线索，如：发现其名下有车辆/银行账号。现申请恢复执行，请起草一份恢复强制执行申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4);
        }else if ("行政复议申请书".equals(tab)) {
            this.docCode = "sqszx";
            this.templateCode = "template09";

            StyledText.SpanStyle s1 = new StyledText.SpanStyle(5, 10, spanColor, bgColor);
            StyledText.SpanStyle s2 = new StyledText.SpanStyle(18, 24, spanColor, bgColor);
            StyledText.SpanStyle s3 = new StyledText.SpanStyle(27, 39, spanColor, bgColor);
            StyledText.SpanStyle s4 = new StyledText.SpanStyle(42, 48, spanColor, bgColor);
            StyledText.SpanStyle s5 = new StyledText.SpanStyle(54, 85, spanColor, bgColor);
            StyledText.SpanStyle s6 = new StyledText.SpanStyle(90, 116, spanColor, bgColor);

            String text = "我是申请人姓名/名称，因不服被申请人行政机关名称作出的具体行政行为/决定书文号，现向行政机关名称申请行政复议如：撤销该决定/请求履行申请人曾要求被申请人履行的XX法定职责，理由是：简述该行为违法或不当之处/曾经要求履行法定职责的事实。请起草一份行政复议申请书。";
            StyledText.applySpans(editView, text, s1, s2, s3, s4, s5, s6);
        }else if ("自由起草".equals(tab)) {
            this.docCode = "zyqc";
            this.templateCode = "template01";

            // Only the hint changes. Any text already in the field stays, so the hint shows only
            // when the field is empty.
            this.editView.setHint("描述案情，起草文书...");
        }else if ("申请书撰写".equals(tab)) {
            // Position the grid below the anchor view and show it
            int[] p = new int[2];
            // This is an absolute screen position, so p[1] counts from the top of the display, not
            // from the parent layout.
            this.gridPointView.getLocationOnScreen(p);

            // The top spacer ends 15dp above the anchor, so the grid shown below it starts just
            // above gridPointView. This branch leaves docCode and templateCode as they were.
            this.tabGridTopView.getLayoutParams().height = p[1] - DensityUtil.dpToPx(15.0F, this.getActivity());
            this.tabGridTopView.requestLayout();
            this.tabGridView.setVisibility(View.VISIBLE);
        }
    }

}
