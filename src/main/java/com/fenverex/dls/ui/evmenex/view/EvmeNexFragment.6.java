package com.fenverex.dls.ui.evmenex.view;

import android.graphics.Color;
import android.widget.EditText;

import butterknife.BindView;

import app.ui.base.BaseFragment2;
import com.fenverex.dls.R;
import app.util2.StyledText;

/**
 * Fragment whose input view is filled from a fixed set of prompt templates. The last template that
 * matched decides analysisType.
 */
public class EvmeNexFragment extends BaseFragment2 {

	/**
	 * ButterKnife fills this field when the view is bound, so it cannot be private and is null
	 * until binding. applyTemplate depends on it already being bound.
	 */
	@BindView(R.id.editView)
	EditText editView;

	/**
	 * Stays empty until a title matches. A title with no match, including null, leaves the
	 * previous value and the current text unchanged.
	 */
	public String analysisType = "";

	// Maps the selected template title to its analysis type and fills the input view
	// with the matching prompt text, highlighting the given character ranges.
	public void applyTemplate(String selectedText) {
		// Both are opaque #RRGGBB colors; for example, "#585EF8" parses to 0xFF585EF8. They are
		// parsed again on every call, and every span shares the same pair.
		int highlightColor = Color.parseColor("#585EF8");
		int backgroundColor = Color.parseColor("#F1F5FE");
		// Titles are compared with equals, so a match must be exact, including full-width
		// punctuation and spacing. Calling equals on the literal means a null selectedText does
		// not throw; it just matches nothing. The titles are distinct, so at most one branch runs.
		if ("案情梳理".equals(selectedText)) {
			// The type is assigned before the text is applied. Each branch must keep its type and
			// its prompt together, or the input will show one template while analysisType names
			// another.
			analysisType = "case_sort";
			// Span offsets are indices into the literal passed in the same applySpans call,
			// counted in Java chars. Every character in these prompts, full-width punctuation
			// included, counts as one. Rewording a prompt shifts every later offset, so the
			// numbers must be recounted whenever the text changes.
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(6, 10, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(32, 47, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(78, 84, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "根据我上传的案件材料，请你仔细阅读并分析，提取出案件的关键要素，如案件事实、争议焦点、证据链等，按照时间顺序和逻辑关系梳理出案件的全貌，形成一份清晰、简洁的案情梳理报告", span1, span2, span3);
		} else if ("证据梳理".equals(selectedText)) {
			analysisType = "evidence_sort";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(6, 12, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(16, 22, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(23, 32, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(33, 48, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "根据我上传的全部初始材料，帮我：生成案情摘要、构建案件事实时间线、提示初步的法律风险和缺失的证据", span1, span2, span3, span4);
		} else if ("案例对比".equals(selectedText)) {
			analysisType = "case_compare";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(9, 13, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(15, 24, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请对比分析我上传的案例文件，从事实认定/法律适用等角度，找出它们的异同点。", span1, span2);
		} else if ("裁判结果分析".equals(selectedText)) {
			analysisType = "judgment_result";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 10, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(16, 26, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请对比我上传的判决书和我方提交的起诉状/答辩状与证据，分析法官采纳了哪些我方主张、未采纳的理由是什么。", span1, span2);
		} else if ("起诉状解析".equals(selectedText)) {
			analysisType = "complaint_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(13, 37, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(45, 61, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(65, 88, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请帮我分析这份起诉状，首先排查诉讼时效、管辖权及主体资格是否存在程序性瑕疵；其次，帮我总结诉讼请求、核心事实主张和法律依据，并指出原告证据链的薄弱环节及我方最有力的多个抗辩方向。", span1, span2, span3);
		} else if ("答辩状解析".equals(selectedText)) {
			analysisType = "defense_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(9, 20, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(24, 35, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(36, 49, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(50, 71, highlightColor, backgroundColor);
			StyledText.SpanStyle span5 = new StyledText.SpanStyle(72, 83, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请深度分析我上传的被告的答辩状和证据材料，帮我：总结被告的核心抗辩观点、分析其抗辩所依赖的关键证据、指出其抗辩逻辑或证据中可能存在的弱点或矛盾、提出我方可用的反驳思路", span1, span2, span3, span4, span5);
		} else if ("判决书分析".equals(selectedText)) {
			analysisType = "judgment_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(18, 37, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(46, 56, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请对我上传的判决书进行深入分析，提取关键事实、争议焦点、法院判决理由和结果，总结该类型案件的法律适用和裁判趋势。", span1, span2);
		} else if ("聊天证据梳理".equals(selectedText)) {
			analysisType = "chat_evidence_collation";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 13, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(34, 44, highlightColor, backgroundColor);
			// The ellipsis is a single char, so it takes up one offset position and falls inside
			// the second span.
			StyledText.applySpans(editView, "帮我整理上传的聊天记录截图，按“发言人-时间”的格式梳理，并提取与款项支付/合同签订/…相关的对话内容。", span1, span2);
		} else if ("证据整理与编目".equals(selectedText)) {
			analysisType = "evidence_sort_and_cataloging";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 11, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(18, 22, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(43, 60, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的证据材料，为我生成一份证据目录，并简要说明每份证据拟证明的事实。输出包含序号、证据名称、证明内容、证明目的的表格。", span1, span2, span3);
		} else if ("证明力分析".equals(selectedText)) {
			analysisType = "evidence_credibility_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(2, 7, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(26, 37, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(44, 52, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(65, 86, highlightColor, backgroundColor);
			StyledText.SpanStyle span5 = new StyledText.SpanStyle(93, 119, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "我是原告/被告，针对我上传的意见和证据，请综合证据的真实性、合法性和关联性进行分析，并对证明力有无及大小进行评估；判断前述我方证据是否能实现证明目的，是否能有效支持我方主张，并判断证据链是否完善，证据是否存在薄弱之处并提出证据补强的建议。", span1, span2, span3, span4, span5);
		} else if ("草拟质证意见".equals(selectedText)) {
			analysisType = "cross_examination_opinion";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(2, 7, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(16, 22, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(29, 33, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(39, 48, highlightColor, backgroundColor);
			StyledText.SpanStyle span5 = new StyledText.SpanStyle(55, 66, highlightColor, backgroundColor);
			StyledText.SpanStyle span6 = new StyledText.SpanStyle(75, 86, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "我是原告/被告方，请基于我上传的对方证据材料，结合我上传的己方意见，按照对方的证据编号及证据名称，逐项对证据的真实性、合法性、关联性进行分析，并对证据有无证明力及证明力大小进行综合评价，输出一份质证意见。", span1, span2, span3, span4, span5, span6);
		} else if ("合同核心要素与摘要".equals(selectedText)) {
			analysisType = "contract_core";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(17, 48, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(67, 81, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的合同文件，提取合同的当事人、标的、金额、履行期限、付款方式、合同有效期、核心要点等核心要素，生成一份合同摘要，概括合同的主要内容和各方核心权利义务。", span1, span2);
		} else if ("合同义务清单梳理".equals(selectedText)) {
			analysisType = "contract_obligation";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(19, 32, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(43, 57, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的合同文件，为合同各方生成一份清晰的“待办事项”清单，列出在合同履行过程中需要完成的所有义务和时间节点，便于项目管理。", span1, span2);
		} else if ("合同一致性对比".equals(selectedText)) {
			analysisType = "contract_compare";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(47, 85, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的两份合同，对比分析合同的条款内容，找出其中的差异和矛盾之处，并说明这些差异和矛盾可能对合同履行和合作关系产生的影响，提出修正建议，以保证合同之间的协调一致。", span1);
		} else if ("法规政策分析".equals(selectedText)) {
			analysisType = "law_policy_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(7, 12, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(65, 83, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(85, 97, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请根据我上传的法规和政策文件，分析文件的核心条款内容，并结合近年来的政策变化趋势，提供一份详细的解读报告，报告中需包含该法规政策的适用范围、核心要点、对相关行业的影响以及未来可能的发展方向预测。", span1, span2, span3);
		} else if ("文献分析".equals(selectedText)) {
			analysisType = "literature_analysis";
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(37, 45, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(50, 68, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "请阅读并分析我上传的学术文献，提炼文献的核心观点、研究方法和结论，梳理出在xx法律研究主题方面的主要研究成果、争议焦点以及未来的研究方向，按照一定的逻辑结构形成一篇综述报告。", span1, span2);
		} else if ("刑事阅卷笔录".equals(selectedText)) {
			analysisType = "record";
			// Offsets here reach 183. This prompt must stay at least that long, or the last span
			// will run past the end of the text.
			StyledText.SpanStyle span1 = new StyledText.SpanStyle(1, 35, highlightColor, backgroundColor);
			StyledText.SpanStyle span2 = new StyledText.SpanStyle(102, 116, highlightColor, backgroundColor);
			StyledText.SpanStyle span3 = new StyledText.SpanStyle(119, 140, highlightColor, backgroundColor);
			StyledText.SpanStyle span4 = new StyledText.SpanStyle(157, 183, highlightColor, backgroundColor);
			StyledText.applySpans(editView, "按阅卷概述→程序性文书审查→证据摘录与分析→综合分析论证→辩护方向提炼五部分结构输出报告：首先明确案件信息与阶段侧重点，其次逐项审查程序性文书的合法性瑕疵，核心环节按“先客观后主观”顺序逐类摘录证据并附带来源标注、证明事项与问题分析，随后对证据的三性、链完整性、矛盾点进行整体评价并区分非法证据与瑕疵证据，最终输出时间轴、量刑情节检索表、四线辩点清单及辩护方向建议。", span1, span2, span3, span4);
		}
	}
}
