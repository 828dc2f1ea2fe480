/*
 * Builds the filter-panel beans for law, case and judge searches. Each builder creates a fresh
 * result bean and fills its selectable lists with ChildBean entries. Other lists are copied
 * straight from the body of the supplied condition VO. Categories such as cause and area get an
 * entry named "请输入" with type "empty", and pre-selected choices from the caller are added ahead of
 * it with select set to true. The two year-range helpers return fixed option lists, which
 * buildJudgeFilter puts into the judge bean; nothing is cached between calls.
 */
package app.util;

import com.fenverex.dls.dto.judge.CaseTypeRingDto;
import com.fenverex.dls.dto.judge.JudgeFiterConditionVO;
import com.fenverex.dls.dto.vo.CaseFiterConditionVO;
import com.fenverex.dls.dto.vo.LawFiterConditionVO;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterCaseBean;
import com.fenverex.dls.dto.vo.WisdomSearchResultFilterLawBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for creating various filter condition objects.
 */
public abstract class FilterConditionFactory {

    /**
     * Creates filter conditions for law searches.
     */
    public static WisdomSearchResultFilterLawBean buildLawFilter(LawFiterConditionVO lawFiterVO) {
        // Only the issuer and area lists are built here; the level and timeliness lists are taken
        // from the VO with no placeholder added.
        WisdomSearchResultFilterLawBean filterBean = new WisdomSearchResultFilterLawBean();

        // Issuer list with a placeholder input entry
        List<WisdomSearchResultFilterLawBean.ChildBean> issuerOptions = new ArrayList<>();
        // The placeholder gets a name and the type "empty" but no id or select flag, unlike the
        // real option entries built elsewhere in this class.
        WisdomSearchResultFilterLawBean.ChildBean issuer = new WisdomSearchResultFilterLawBean.ChildBean();
        issuer.setName("请输入");
        issuer.setType("empty");
        issuerOptions.add(issuer);
        filterBean.setIssuerList(issuerOptions);

        // Area list with a placeholder input entry
        List<WisdomSearchResultFilterLawBean.ChildBean> areaOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean area = new WisdomSearchResultFilterLawBean.ChildBean();
        area.setName("请输入");
        area.setType("empty");
        areaOptions.add(area);
        filterBean.setAreaList(areaOptions);

        // Populate from the incoming VO
        filterBean.setLevelList(lawFiterVO.getBody().getLawLevel());
        // Like the line above, this dereferences lawFiterVO.getBody() directly, so a null VO or a
        // null body throws NullPointerException.
        filterBean.setPrescriptionList(lawFiterVO.getBody().getLawTimeliness());

        return filterBean;
    }

    /**
     * Creates filter conditions for case searches based on various parameters.
     *
     * @param caseFiterVO        The case filter condition data.
     * @param causeRing          Pre-selected cause.
     * @param trialLevelRing     Pre-selected trial level.
     * @param date               A pre-selected date.
     * @param selectedLawyers    Pre-selected types of lawyers.
     * @param searchType         An integer indicating the logic branch for trial level selection.
     * @return A configured WisdomSearchResultFilterCaseBean.
     */
    public static WisdomSearchResultFilterCaseBean buildCaseFilter(
            CaseFiterConditionVO caseFiterVO,
            CaseTypeRingDto causeRing,
            CaseTypeRingDto trialLevelRing,
            String date,
            ArrayList selectedLawyers,
            int searchType) {

        // Example: with causeRing and trialLevelRing both set and searchType 10, the reason list
        // is [cause (selected), placeholder] and the trial level list holds only the placeholder
        // entry.
        WisdomSearchResultFilterCaseBean filterBean = new WisdomSearchResultFilterCaseBean();

        // Cause filter: optional pre-selected cause plus a placeholder input entry
        List<WisdomSearchResultFilterLawBean.ChildBean> causeOptions = new ArrayList<>();
        // A null causeRing leaves the reason list with just the placeholder; otherwise the ring's
        // name and id become a selected entry placed before it.
        if (causeRing != null) {
            WisdomSearchResultFilterLawBean.ChildBean causeItem = new WisdomSearchResultFilterLawBean.ChildBean();
            causeItem.setName(causeRing.getName());
            causeItem.setId(causeRing.getId());
            causeItem.setSelect(true);
            causeOptions.add(causeItem);
        }
        WisdomSearchResultFilterLawBean.ChildBean emptyCause = new WisdomSearchResultFilterLawBean.ChildBean();
        emptyCause.setName("请输入");
        emptyCause.setType("empty");
        causeOptions.add(emptyCause);
        filterBean.setReasonList(causeOptions);

        // Default area filter (empty input)
        List<WisdomSearchResultFilterLawBean.ChildBean> areaOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean emptyArea = new WisdomSearchResultFilterLawBean.ChildBean();
        emptyArea.setName("请输入");
        emptyArea.setType("empty");
        areaOptions.add(emptyArea);
        filterBean.setAreaList(areaOptions);

        // Default trial level filter
        List<WisdomSearchResultFilterLawBean.ChildBean> trialLevelOptions = new ArrayList<>();
        // The pre-selected trial level is used only when searchType equals 20; for any other value
        // trialLevelRing is ignored even when it is non-null.
        if (trialLevelRing != null && searchType == 20) {
            WisdomSearchResultFilterLawBean.ChildBean trialLevelItem = new WisdomSearchResultFilterLawBean.ChildBean();
            trialLevelItem.setName(trialLevelRing.getName());
            trialLevelItem.setId(trialLevelRing.getId());
            trialLevelItem.setSelect(true);
            trialLevelOptions.add(trialLevelItem);
        }
        WisdomSearchResultFilterLawBean.ChildBean emptyTrialLevel = new WisdomSearchResultFilterLawBean.ChildBean();
        emptyTrialLevel.setName("请输入");
        emptyTrialLevel.setType("empty");
        trialLevelOptions.add(emptyArea); // Reusing the empty area bean
        filterBean.setTrialLevelList(trialLevelOptions);

        // Populate filters from the incoming VO data
        filterBean.setCaseTypeList(caseFiterVO.getBody().getCaseType());
        filterBean.setCourtLevelList(caseFiterVO.getBody().getCourtlevel());
        filterBean.setDocumentTypeList(caseFiterVO.getBody().getDocumentType());
        filterBean.setReferLevels(caseFiterVO.getBody().getReferLevels());

        // Populate lawyer type filter from passed data
        List<WisdomSearchResultFilterLawBean.ChildBean> lawyerTypeOptions = new ArrayList<>();
        // Each element of the raw ArrayList is cast to CaseTypeRingDto, so an element of another
        // type throws ClassCastException; a null or empty list still results in an empty, non-null
        // lawyer type list being set.
        if (selectedLawyers != null && selectedLawyers.size() > 0) {
            for (int i = 0; i < selectedLawyers.size(); i++) {
                WisdomSearchResultFilterLawBean.ChildBean lawyerItem = new WisdomSearchResultFilterLawBean.ChildBean();
                CaseTypeRingDto lawyerDto = (CaseTypeRingDto) selectedLawyers.get(i);
                lawyerItem.setName(lawyerDto.getName());
                lawyerItem.setId(lawyerDto.getId());
                lawyerItem.setSelect(true);
                lawyerTypeOptions.add(lawyerItem);
            }
        }
        filterBean.setLawyerType(lawyerTypeOptions);

        // Apply initial date if provided
        if (date != null) {
            // Start and end both receive the same string, so the range opens and closes on that
            // one value; a null date leaves both unset.
            filterBean.setStartDate(date);
            filterBean.setEndDate(date);
        }

        return filterBean;
    }

    /**
     * Creates a list of filter options for work years.
     */
    public static List workYearOptions() {
        // Entries run from the longest range down to the shortest, with string ids counting down
        // from "5" to "1"; a new list is built on every call.
        List<WisdomSearchResultFilterLawBean.ChildBean> options = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean option1 = new WisdomSearchResultFilterLawBean.ChildBean();
        option1.setName("10年以上");
        option1.setId("5");
        options.add(option1);

        WisdomSearchResultFilterLawBean.ChildBean option2 = new WisdomSearchResultFilterLawBean.ChildBean();
        option2.setName("6-10年");
        option2.setId("4");
        options.add(option2);

        WisdomSearchResultFilterLawBean.ChildBean option3 = new WisdomSearchResultFilterLawBean.ChildBean();
        option3.setName("3-6年");
        option3.setId("3");
        options.add(option3);

        WisdomSearchResultFilterLawBean.ChildBean option4 = new WisdomSearchResultFilterLawBean.ChildBean();
        option4.setName("1-3年");
        option4.setId("2");
        options.add(option4);

        WisdomSearchResultFilterLawBean.ChildBean option5 = new WisdomSearchResultFilterLawBean.ChildBean();
        option5.setName("0-1年");
        option5.setId("1");
        options.add(option5);
        return options;
    }

    /**
     * Creates a list of filter options for law firm years.
     */
    public static List lawFirmYearOptions() {
        // Uses the same id scheme as workYearOptions, "5" down to "1", but over wider brackets:
        // 15+, 10-15, 5-10, 1-5 and 0-1 years.
        List<WisdomSearchResultFilterLawBean.ChildBean> options = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean option1 = new WisdomSearchResultFilterLawBean.ChildBean();
        option1.setName("15年以上");
        option1.setId("5");
        options.add(option1);

        WisdomSearchResultFilterLawBean.ChildBean option2 = new WisdomSearchResultFilterLawBean.ChildBean();
        option2.setName("10-15年");
        option2.setId("4");
        options.add(option2);

        WisdomSearchResultFilterLawBean.ChildBean option3 = new WisdomSearchResultFilterLawBean.ChildBean();
        option3.setName("5-10年");
        option3.setId("3");
        options.add(option3);

        WisdomSearchResultFilterLawBean.ChildBean option4 = new WisdomSearchResultFilterLawBean.ChildBean();
        option4.setName("1-5年");
        option4.setId("2");
        options.add(option4);

        WisdomSearchResultFilterLawBean.ChildBean option5 = new WisdomSearchResultFilterLawBean.ChildBean();
        option5.setName("0-1年");
        option5.setId("1");
        options.add(option5);
        return options;
    }

    /**
     * Creates a filter for judge searches.
     */
    public static WisdomSearchResultFilterCaseBean buildJudgeFilter(JudgeFiterConditionVO judgeFiterVO, int searchType, String preSelectedFirmId, String preSelectedFirmName) {
        // Unlike buildCaseFilter, the cause and area lists here hold only the placeholder entry,
        // with no caller pre-selection.
        WisdomSearchResultFilterCaseBean filterBean = new WisdomSearchResultFilterCaseBean();

        // Default cause filter
        List<WisdomSearchResultFilterLawBean.ChildBean> causeOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean causeItem = new WisdomSearchResultFilterLawBean.ChildBean();
        causeItem.setName("请输入");
        causeItem.setType("empty");
        causeOptions.add(causeItem);
        filterBean.setReasonList(causeOptions);

        // Default area filter
        List<WisdomSearchResultFilterLawBean.ChildBean> areaOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean areaItem = new WisdomSearchResultFilterLawBean.ChildBean();
        areaItem.setName("请输入");
        areaItem.setType("empty");
        areaOptions.add(areaItem);
        filterBean.setAreaList(areaOptions);
        
        // Default trial level filter
        List<WisdomSearchResultFilterLawBean.ChildBean> trialLevelOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean trialLevelItem = new WisdomSearchResultFilterLawBean.ChildBean();
        trialLevelItem.setName("请输入");
        trialLevelItem.setType("empty");
        trialLevelOptions.add(areaItem); // Reusing empty bean
        filterBean.setTrialLevelList(trialLevelOptions);

        // Populate filters from VO
        filterBean.setTrialLevelList(judgeFiterVO.getBody().getCause());
        filterBean.setCourtLevelList(judgeFiterVO.getBody().getCourtlevel());
        // Fresh work-year and law-firm-year lists are built for each bean, so changing one bean's
        // options never affects another bean.
        filterBean.setWorkYears(workYearOptions());
        filterBean.setLawFirmYears(lawFirmYearOptions());

        // Add a pre-selected law firm if provided
        if (preSelectedFirmId != null && preSelectedFirmName != null) {
            List<WisdomSearchResultFilterLawBean.ChildBean> lawFirmOptions = new ArrayList<>();
            WisdomSearchResultFilterLawBean.ChildBean lawFirmItem = new WisdomSearchResultFilterLawBean.ChildBean();
            lawFirmItem.setId(preSelectedFirmId);
            lawFirmItem.setName(preSelectedFirmName);
            lawFirmItem.setSelect(true);
            lawFirmOptions.add(lawFirmItem);
            filterBean.setLawfirmList(lawFirmOptions);
        }

        return filterBean;
    }

    /**
     * Creates a filter with default empty values.
     */
    public static WisdomSearchResultFilterCaseBean buildDefaultCaseFilter(CaseFiterConditionVO caseFiterVO) {
        // Sets the same VO-driven lists as buildCaseFilter, but with no pre-selections, lawyer
        // types or dates, so the reason list contains only the placeholder.
        WisdomSearchResultFilterCaseBean filterBean = new WisdomSearchResultFilterCaseBean();

        List<WisdomSearchResultFilterLawBean.ChildBean> causeOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean causeItem = new WisdomSearchResultFilterLawBean.ChildBean();
        causeItem.setName("请输入");
        causeItem.setType("empty");
        causeOptions.add(causeItem);
        filterBean.setReasonList(causeOptions);

        List<WisdomSearchResultFilterLawBean.ChildBean> areaOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean areaItem = new WisdomSearchResultFilterLawBean.ChildBean();
        areaItem.setName("请输入");
        areaItem.setType("empty");
        areaOptions.add(areaItem);
        filterBean.setAreaList(areaOptions);

        List<WisdomSearchResultFilterLawBean.ChildBean> trialLevelOptions = new ArrayList<>();
        WisdomSearchResultFilterLawBean.ChildBean trialLevelItem = new WisdomSearchResultFilterLawBean.ChildBean();
        trialLevelItem.setName("请输入");
        trialLevelItem.setType("empty");
        trialLevelOptions.add(areaItem); // Reusing empty bean
        filterBean.setTrialLevelList(trialLevelOptions);

        // caseFiterVO and its body must be non-null here as well; these four setters mirror the
        // ones in buildCaseFilter.
        filterBean.setCaseTypeList(caseFiterVO.getBody().getCaseType());
        filterBean.setCourtLevelList(caseFiterVO.getBody().getCourtlevel());
        filterBean.setDocumentTypeList(caseFiterVO.getBody().getDocumentType());
        filterBean.setReferLevels(caseFiterVO.getBody().getReferLevels());

        return filterBean;
    }
}
