/*
 * Static helpers for AI expert entries: one picks an expert from a server list by name, one builds
 * copies of a list with a local icon resource chosen from each display name, and one trims a
 * display name for compact labels. The class is abstract, holds no state, and each method works
 * only on its arguments.
 */
package app.util2;

import android.text.TextUtils;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AiExpertListVO;

import java.util.ArrayList;
import java.util.List;

public abstract class AiExpertUtil {
    /**
     * 获取专家
     */
    public static AiExpertListVO.BodyBean findExpert(List<AiExpertListVO.BodyBean> expertVOList, List<String> expertList) {
        // Returns null when either list is null or empty. Otherwise the first expert is the
        // fallback when no name matches. Only the first entry of expertList is compared, by exact,
        // case-sensitive equality with getExpertName().
        if (expertVOList != null && !expertVOList.isEmpty() && expertList != null && !expertList.isEmpty()) {
            AiExpertListVO.BodyBean expertBean = expertVOList.get(0);
            for (AiExpertListVO.BodyBean bodyBean : expertVOList) {
                if (bodyBean.getExpertName().equals(expertList.get(0))) {
                    expertBean = bodyBean;
                    break;
                }
            }
            return expertBean;
        }
        return null;
    }

    /**
     * Builds new beans field by field, so later changes to the copies do not touch the beans of
     * the input list. Null or empty input gives null, not an empty list.
     */
    public static List<AiExpertListVO.BodyBean> copyExperts(List<AiExpertListVO.BodyBean> expertVOList) {
        if (expertVOList != null && !expertVOList.isEmpty()) {
            List<AiExpertListVO.BodyBean> newExperts = new ArrayList<>();
            for (AiExpertListVO.BodyBean bodyBean : expertVOList) {
                AiExpertListVO.BodyBean newBodyBean = new AiExpertListVO.BodyBean();
                newBodyBean.setExpertName(bodyBean.getExpertName());
                newBodyBean.setExpertSort(bodyBean.getExpertSort());
                newBodyBean.setExpertIconUrl(bodyBean.getExpertIconUrl());
                newBodyBean.setExpertShowName(bodyBean.getExpertShowName());
                newBodyBean.setExpertInputTip(bodyBean.getExpertInputTip());
                newBodyBean.setExpertDescription(bodyBean.getExpertDescription());
                // The icon is picked by exact match on the show name. Any other name, including
                // null, falls through to the generic avatar, because equals is called on the
                // literal.
                if ("劳动法专家".equals(bodyBean.getExpertShowName())) { // 劳动法专家
                    newBodyBean.setExpertIcon(R.mipmap.job_icon);
                } else if ("婚姻家事专家".equals(bodyBean.getExpertShowName())) { // 婚姻家事专家
                    newBodyBean.setExpertIcon(R.mipmap.marry_icon);
                } else if ("地产工程专家".equals(bodyBean.getExpertShowName())) { // 地产工程专家
                    newBodyBean.setExpertIcon(R.mipmap.land_icon);
                } else if ("知识产权专家".equals(bodyBean.getExpertShowName())) { // 知识产权专家
                    newBodyBean.setExpertIcon(R.mipmap.zhishi_icon);
                } else if ("刑法专家".equals(bodyBean.getExpertShowName())) { // 刑法专家
                    newBodyBean.setExpertIcon(R.mipmap.xingfa_icon);
                } else if ("破产专家".equals(bodyBean.getExpertShowName())) { // 破产专家
                    newBodyBean.setExpertIcon(R.mipmap.poschan_icon);
                } else {
                    newBodyBean.setExpertIcon(R.mipmap.ai_avatar);
                }
                newExperts.add(newBodyBean);
            }
            return newExperts;
        }
        return null;
    }


    /**
     * Null or empty input gives "". "劳动法专家" is cut to its first 3 characters, "劳动法". Any other
     * name longer than 4 characters keeps its first 4, for example "婚姻家事专家" becomes "婚姻家事".
     * Shorter names come back unchanged.
     */
    public static String shortenName(String name) {
        if (!TextUtils.isEmpty(name)) {
            if ("劳动法专家".equals(name)) {
                return name.substring(0, 3);
            } else if (name.length() > 4) {
                return name.substring(0, 4);
            } else {
                return name;
            }
        } else {
            return "";
        }
    }
}
