/*
 * Builds fixed, hard-coded lists of preset prompt suggestions as TipWordDescVO.BodyBean objects,
 * with no input and no shared state between calls. The lists come in two shapes. The four "Tips"
 * methods each return four beans that set only the prompt text and show=false. The three "Topics"
 * methods return beans that set a title, a prompt and an icon resource id, and never call setShow.
 * Every method builds a new ArrayList on each call, so a caller may reorder or edit the result
 * without affecting later calls. No call order is required. Each method returns a raw List, so
 * callers get Object elements and must cast them to BodyBean.
 */
package app.util2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.TipWordDescVO;

import java.util.ArrayList;
import java.util.List;

// Preset prompt suggestions; icon values are drawable resource ids.
public abstract class TipWordPresets {
    /**
     * Returns four untitled equity and company-capital questions in insertion order, index 0 to 3.
     * The local names start at "topic" and then "topic0", so a bean's name suffix is one less than
     * its list index.
     */
    public static List equityTips() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();
        TipWordDescVO.BodyBean topic = new TipWordDescVO.BodyBean();
        topic.setContext("股权转让协议约定由转让方代持受让方股权，存在什么风险？");
        // Each Tips method sets show to false explicitly and leaves title and icon unset. The
        // Topics methods set a title and an icon instead and leave show at whatever default the
        // bean has.
        topic.setShow(false);
        tipWordDescVOs.add(topic);

        TipWordDescVO.BodyBean topic0 = new TipWordDescVO.BodyBean();
        topic0.setContext("企业在什么情况下需要解散清算？");
        topic0.setShow(false);
        tipWordDescVOs.add(topic0);

        TipWordDescVO.BodyBean topic1 = new TipWordDescVO.BodyBean();
        topic1.setContext("作为公司的股东，在出资期限到期无法缴纳注册资本，需要承担什么法律责任？");
        topic1.setShow(false);
        tipWordDescVOs.add(topic1);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setContext("注册资本过高是否存在法律风险？");
        topic2.setShow(false);
        tipWordDescVOs.add(topic2);
        return tipWordDescVOs;
    }

    /**
     * Returns nine titled topics, indexes 0 to 8. The ask-lawyer card is always at index 8, the
     * last position, as it is in everydayTopics. Several entries share titles or icons with
     * legalTopics, so changing a shared icon id changes both lists.
     */
    public static List generalTopics() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();
        TipWordDescVO.BodyBean topic0 = new TipWordDescVO.BodyBean();
        topic0.setTitle("公司经营");
        topic0.setContext("现公司计划合并，请问公司合并后股东如何变动？");
        // setIconUrl takes the int resource id itself rather than a URL string, despite the
        // setter's name. Nothing is loaded here; the id is only stored.
        topic0.setIconUrl(R.mipmap.tip_word_presets_0310);
        tipWordDescVOs.add(topic0);

        TipWordDescVO.BodyBean topic1 = new TipWordDescVO.BodyBean();
        topic1.setTitle("知识产权");
        // The same prompt text appears, character for character, as the fourth entry of
        // trademarkTips. Editing one copy does not update the other.
        topic1.setContext("请问在未缴纳专利年费的情况下，专利权是否有效？");
        topic1.setIconUrl(R.mipmap.tip_word_presets_0317);
        tipWordDescVOs.add(topic1);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setTitle("劳动用工");
        // employmentTips carries this request without the leading polite question prefix, so the
        // two strings are not equal.
        topic2.setContext("请问在劳动者不服从工作安排的情况下，用人单位是否可以解除劳动关系？");
        topic2.setIconUrl(R.mipmap.tip_word_presets_0327);
        tipWordDescVOs.add(topic2);

        TipWordDescVO.BodyBean topic3 = new TipWordDescVO.BodyBean();
        topic3.setTitle("合同文本");
        topic3.setContext("请帮我拟定一份保密协议，需明确保护商业机密、技术信息的义务及后果。");
        topic3.setIconUrl(R.mipmap.tip_word_presets_0311);
        tipWordDescVOs.add(topic3);

        TipWordDescVO.BodyBean topic4 = new TipWordDescVO.BodyBean();
        topic4.setTitle("公司规章制度");
        topic4.setContext("请帮我制定一份员工手册。");
        topic4.setIconUrl(R.mipmap.tip_word_presets_0321);
        tipWordDescVOs.add(topic4);

        TipWordDescVO.BodyBean topic5 = new TipWordDescVO.BodyBean();
        topic5.setTitle("文案创作");
        topic5.setContext("写一份企业家上台发言稿，关于金融行业数字化转型的主题。");
        topic5.setIconUrl(R.mipmap.tip_word_presets_0313);
        tipWordDescVOs.add(topic5);

        TipWordDescVO.BodyBean topic6 = new TipWordDescVO.BodyBean();
        topic6.setTitle("邮件助手");
        topic6.setContext("作为企业主，写一封给客户拜访的邮件，邮件内容需要包括拜访事项、约定时间、地点，要求表达热情、内容简洁");
        // The same icon id is used by the mail-assistant entry in legalTopics. That entry's prompt
        // differs only in the role the writer is asked to take.
        topic6.setIconUrl(R.mipmap.tip_word_presets_0315);
        tipWordDescVOs.add(topic6);

        // Shares icon id R.mipmap.tip_word_presets_0323 with the legalTopics entry of the same title. That version
        // adds a role instruction before the same request.
        TipWordDescVO.BodyBean topic7 = new TipWordDescVO.BodyBean();
        topic7.setTitle("头脑风暴助手");
        topic7.setContext("请讨论如何利用人工智能、大数据等技术提高法律服务的效率和质量。");
        topic7.setIconUrl(R.mipmap.tip_word_presets_0323);
        tipWordDescVOs.add(topic7);

        TipWordDescVO.BodyBean topic8 = new TipWordDescVO.BodyBean();
        // Title, prompt and icon are identical across generalTopics, legalTopics and
        // everydayTopics, and the entry is the last element of each. This prompt is phrased as a
        // service description rather than a question.
        topic8.setTitle("问律师");
        topic8.setContext("在线为您推荐律师解答您的法律问题");
        topic8.setIconUrl(R.mipmap.tip_word_presets_0319);
        tipWordDescVOs.add(topic8);

        return tipWordDescVOs;
    }

    /**
     * Returns eight titled topics, indexes 0 to 7. The first bean is named "topic" and the rest
     * "topic0" to "topic6", so local names are offset by one from list indexes here. Unlike
     * generalTopics, this list includes statute lookup, case search and text polishing entries.
     */
    public static List legalTopics() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();
        TipWordDescVO.BodyBean topic = new TipWordDescVO.BodyBean();
        topic.setTitle("法律分析");
        topic.setContext("请问公司在没有与劳动者协商一致情况下变更劳动合同相关的法律风险有哪些？");
        // Two of the icons in this list use the one_text_img_view_ resource prefix rather than the
        // tip_word_presets_ prefix used elsewhere in the class.
        topic.setIconUrl(R.mipmap.one_text_img_view_030e);
        tipWordDescVOs.add(topic);

        TipWordDescVO.BodyBean topic0 = new TipWordDescVO.BodyBean();
        topic0.setTitle("法律文书");
        topic0.setContext("帮我起草一份被告出轨情况下的离婚起诉书");
        topic0.setIconUrl(R.mipmap.tip_word_presets_030f);
        tipWordDescVOs.add(topic0);

        TipWordDescVO.BodyBean topic1 = new TipWordDescVO.BodyBean();
        topic1.setTitle("法律知识");
        topic1.setContext("法院可以根据当事人的申请对于哪些案件可以裁定先予执行？");
        topic1.setIconUrl(R.mipmap.one_text_img_view_0318);
        tipWordDescVOs.add(topic1);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setTitle("法条检索");
        // The prompt is a bare statute reference, not a full sentence. Presumably it is submitted
        // as the query text itself.
        topic2.setContext("消费者权益保护法第53条");
        topic2.setIconUrl(R.mipmap.tip_word_presets_031a);
        tipWordDescVOs.add(topic2);

        TipWordDescVO.BodyBean topic3 = new TipWordDescVO.BodyBean();
        topic3.setTitle("类案检索");
        topic3.setContext("请检索因调整工作地点而解除劳动合同的案例");
        topic3.setIconUrl(R.mipmap.tip_word_presets_0322);
        tipWordDescVOs.add(topic3);

        TipWordDescVO.BodyBean topic4 = new TipWordDescVO.BodyBean();
        topic4.setTitle("文本润色");
        // The text to polish is embedded after a full-width colon in the same string, so the
        // request and its sample input travel as one context value.
        topic4.setContext("请根据提供的文案结合上下文进行润色：春天来了，我去了很多有趣的地方踏青，真的很开心");
        topic4.setIconUrl(R.mipmap.tip_word_presets_0328);
        tipWordDescVOs.add(topic4);

        TipWordDescVO.BodyBean topic5 = new TipWordDescVO.BodyBean();
        topic5.setTitle("邮件助手");
        topic5.setContext("作为律师，写一封给客户拜访的邮件，邮件内容需要包括拜访事项、约定时间、地点，要求表达热情、内容简洁");
        // The icon id matches generalTopics' mail entry. Only the stated role in the prompt
        // differs.
        topic5.setIconUrl(R.mipmap.tip_word_presets_0315);
        tipWordDescVOs.add(topic5);

        TipWordDescVO.BodyBean topic6 = new TipWordDescVO.BodyBean();
        topic6.setTitle("头脑风暴助手");
        topic6.setContext("你是一位专业的头脑风暴专家，请讨论如何利用人工智能、大数据等技术提高法律服务的效率和质量。");
        topic6.setIconUrl(R.mipmap.tip_word_presets_0323);
        tipWordDescVOs.add(topic6);

        TipWordDescVO.BodyBean topic7 = new TipWordDescVO.BodyBean();
        topic7.setTitle("问律师");
        topic7.setContext("在线为您推荐律师解答您的法律问题");
        topic7.setIconUrl(R.mipmap.tip_word_presets_0319);
        tipWordDescVOs.add(topic7);

        return tipWordDescVOs;
    }

    /**
     * Returns nine titled topics, indexes 0 to 8, mixing legal and non-legal everyday subjects.
     * The ask-lawyer entry is again last.
     */
    public static List everydayTopics() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();

        TipWordDescVO.BodyBean topic0 = new TipWordDescVO.BodyBean();
        topic0.setTitle("法律问题");
        topic0.setContext("我被无故辞退了，有什么维权途径吗?");
        topic0.setIconUrl(R.mipmap.tip_word_presets_0320);
        tipWordDescVOs.add(topic0);

        TipWordDescVO.BodyBean topic1 = new TipWordDescVO.BodyBean();
        topic1.setTitle("法律知识");
        topic1.setContext("什么是合同的违约责任？");
        // This reuses the legal-knowledge icon id from legalTopics with a different prompt, so
        // both cards show the same image.
        topic1.setIconUrl(R.mipmap.one_text_img_view_0318);
        tipWordDescVOs.add(topic1);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setTitle("文书起草");
        topic2.setContext("写一份有效的婚前财产协议");
        topic2.setIconUrl(R.mipmap.tip_word_presets_031b);
        tipWordDescVOs.add(topic2);

        TipWordDescVO.BodyBean topic3 = new TipWordDescVO.BodyBean();
        topic3.setTitle("文本创作");
        topic3.setContext("帮我写一个关于冒险家寻找宝藏的故事开头。");
        topic3.setIconUrl(R.mipmap.tip_word_presets_031c);
        tipWordDescVOs.add(topic3);

        TipWordDescVO.BodyBean topic4 = new TipWordDescVO.BodyBean();
        topic4.setTitle("生活娱乐");
        topic4.setContext("我想购买一款智能手机，有哪些性价比高的选择？");
        topic4.setIconUrl(R.mipmap.tip_word_presets_031e);
        tipWordDescVOs.add(topic4);

        TipWordDescVO.BodyBean topic5 = new TipWordDescVO.BodyBean();
        topic5.setTitle("医疗健康");
        topic5.setContext("我感冒了，应该吃什么药？");
        topic5.setIconUrl(R.mipmap.tip_word_presets_0316);
        tipWordDescVOs.add(topic5);

        TipWordDescVO.BodyBean topic6 = new TipWordDescVO.BodyBean();
        topic6.setTitle("教育学习");
        topic6.setContext("牛顿三大定律是什么？");
        topic6.setIconUrl(R.mipmap.tip_word_presets_0314);
        tipWordDescVOs.add(topic6);

        TipWordDescVO.BodyBean topic7 = new TipWordDescVO.BodyBean();
        topic7.setTitle("中英文翻译");
        // The English sample sentence is wrapped in escaped double quotes, so the quote characters
        // are part of the stored prompt.
        topic7.setContext("请翻译这句话\"Our technology is leading in the industry, with over 50 patents.\"");
        topic7.setIconUrl(R.mipmap.tip_word_presets_0324);
        tipWordDescVOs.add(topic7);

        TipWordDescVO.BodyBean topic8 = new TipWordDescVO.BodyBean();
        topic8.setTitle("问律师");
        topic8.setContext("在线为您推荐律师解答您的法律问题");
        topic8.setIconUrl(R.mipmap.tip_word_presets_0319);
        tipWordDescVOs.add(topic8);

        return tipWordDescVOs;
    }

    /**
     * Returns four untitled questions with show=false, built the same way as equityTips. The local
     * names are topic, topic2, topic3 and topic4, so no bean is named topic1; list indexes still
     * run 0 to 3.
     */
    public static List trademarkTips() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();
        TipWordDescVO.BodyBean topic = new TipWordDescVO.BodyBean();
        topic.setContext("转让商标的法律风险有哪些？");
        topic.setShow(false);
        tipWordDescVOs.add(topic);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setContext("使用与他人商标相似的商标是否侵害商标权？");
        topic2.setShow(false);
        tipWordDescVOs.add(topic2);

        TipWordDescVO.BodyBean topic3 = new TipWordDescVO.BodyBean();
        topic3.setContext("公司10个月前申请了专利，现又就相同主题提出专利申请，是否享有专利优先权？");
        topic3.setShow(false);
        tipWordDescVOs.add(topic3);

        TipWordDescVO.BodyBean topic4 = new TipWordDescVO.BodyBean();
        topic4.setContext("请问在未缴纳专利年费的情况下，专利权是否有效？");
        topic4.setShow(false);
        tipWordDescVOs.add(topic4);

        return tipWordDescVOs;
    }

    /**
     * Returns four untitled contract questions in insertion order. The bean naming skips topic1
     * exactly as in trademarkTips.
     */
    public static List contractTips() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();
        TipWordDescVO.BodyBean topic = new TipWordDescVO.BodyBean();
        topic.setContext("合同没有盖章，只有法定代表人签字是否有效？");
        topic.setShow(false);
        tipWordDescVOs.add(topic);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setContext("合同违约金过高能否调减？");
        topic2.setShow(false);
        tipWordDescVOs.add(topic2);

        TipWordDescVO.BodyBean topic3 = new TipWordDescVO.BodyBean();
        topic3.setContext("合同条款相互冲突怎么办？");
        topic3.setShow(false);
        tipWordDescVOs.add(topic3);

        TipWordDescVO.BodyBean topic4 = new TipWordDescVO.BodyBean();
        topic4.setContext("对方合同履行不能，乙方应当如何救济？");
        topic4.setShow(false);
        tipWordDescVOs.add(topic4);

        return tipWordDescVOs;
    }

    /**
     * Returns four untitled employment questions with show=false. The second prompt repeats
     * generalTopics' labour entry minus its opening question prefix, and the fourth keeps that
     * prefix.
     */
    public static List employmentTips() {
        List<TipWordDescVO.BodyBean> tipWordDescVOs = new ArrayList<>();
        TipWordDescVO.BodyBean topic = new TipWordDescVO.BodyBean();
        topic.setContext("企业分立后，企业与劳动者的关系如何认定？");
        topic.setShow(false);
        tipWordDescVOs.add(topic);

        TipWordDescVO.BodyBean topic2 = new TipWordDescVO.BodyBean();
        topic2.setContext("在劳动者不服从工作安排的情况下，用人单位是否可以解除劳动关系？");
        topic2.setShow(false);
        tipWordDescVOs.add(topic2);

        TipWordDescVO.BodyBean topic3 = new TipWordDescVO.BodyBean();
        topic3.setContext("在劳动者旷工的情况下，公司是否可以拒绝向劳动者支付工资？");
        topic3.setShow(false);
        tipWordDescVOs.add(topic3);

        TipWordDescVO.BodyBean topic4 = new TipWordDescVO.BodyBean();
        topic4.setContext("请问在女职工怀孕期间调岗降薪存在什么风险？");
        topic4.setShow(false);
        tipWordDescVOs.add(topic4);

        return tipWordDescVOs;
    }
}
