/*
 * A compound view that shows case counts as a ring chart with a clickable list of the same entries
 * below it. Tapping the chart or a list row opens JudgeSearchSecondaryActivity with the filters
 * stored by setSearchParams, setYear and setCause, so those should be set before the user can tap.
 * The setContent, setLawfirm, setLawyer and setLawyerLitigation methods each map a different DTO
 * shape into CaseTypeRingDto, then replace both the chart and the list. Every click first checks
 * licenseInfoBean.expire and shows the expiry dialog instead of navigating.
 */
package com.fenverex.dls.ui.judgesearch.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RingJudgeBinding
import app.util2.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fenverex.dls.R
import com.fenverex.dls.dto.judge.CaseTypeRingDto
import com.fenverex.dls.dto.judge.Cause
import com.fenverex.dls.dto.judge.CauseDetail
import com.fenverex.dls.dto.judge.JudgeCauseDto
import com.fenverex.dls.dto.judge.Status
import com.fenverex.dls.dto.vo.LicenseInfoBean

class JudgeChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var binding: RingJudgeBinding
    var adapter: CaseTypeRingAdapter
    var type = 0
    var title: String? = null
    var location: String? = null
    var id: String? = null
    var laywerTYpe: String? = null
    var workyear: Int? = null
    /**
     * This list is declared above init, so it is already built when the adapter is created from
     * it; the setters below change adapter.data, not this field.
     */
    var data: MutableList<CaseTypeRingDto> = ArrayList()
    var isCause: Boolean = true
    /**
     * Holds the cause filter as a CaseTypeRingDto with a null count, built from a JudgeCauseDto.
     */
    var cause: CaseTypeRingDto? = null
    var caseYear: String? = null
    var licenseInfoBean: LicenseInfoBean? = null

    /**
     * binding must be inflated and adapter created before setupViews, which attaches both to the
     * RecyclerView.
     */
    init {
        binding = RingJudgeBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = CaseTypeRingAdapter(data)
        setupViews()
    }

    /**
     * A chart tap navigates only when isCause is true; otherwise nothing happens. Type 20 forwards
     * caseYear, and other types pass null for it. The cast throws if the view's context is not an
     * Activity.
     */
    private fun onMoreClick(view: View) {
        if (licenseInfoBean?.expire == true) {
            DialogHelper.showExpireDialog(context as Activity)
            return
        }
        if (isCause){
            if (type == 20){
                JudgeSearchSecondaryActivity.launch(
                    context as Activity, "", type, title, location, id, laywerTYpe, workyear, cause,null,null,caseYear
                )
            }else{
                JudgeSearchSecondaryActivity.launch(
                    context as Activity, "", type, title, location, id, laywerTYpe, workyear, cause, null,null,null
                )
            }
        }

    }

    private fun setupViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.adapter = adapter
        binding.ringJudgeView.setOnClickListener(this::onMoreClick)
        // clickable child view inside each list item
        adapter.addChildClickViewIds(R.id.first_text_view_list)
        // A row tap has three routes. With isCause and type 20, both the stored cause and the
        // tapped row are sent. With isCause and any other type, the row replaces cause in the
        // cause slot. Without isCause, the row is wrapped in a one-element list. For example, with
        // type 5 and isCause true, tapping the second row sends that row's DTO as the cause.
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (licenseInfoBean?.expire == true) {
                    DialogHelper.showExpireDialog(context as Activity)
                    return
                }
                // The cast holds because every setter here adds only CaseTypeRingDto entries.
                val item = adapter.data[position] as CaseTypeRingDto
                if (isCause){
                    if (type == 20){
                        JudgeSearchSecondaryActivity.launch(
                            context as Activity, "", type, title, location, id, laywerTYpe, workyear, cause,item,null,caseYear
                        )
                    }else{
                        JudgeSearchSecondaryActivity.launch(
                            context as Activity, "", type, title, location, id, laywerTYpe, workyear, item,null,null,caseYear
                        )
                    }
                }else{
                    val profileList = mutableListOf<CaseTypeRingDto>().apply { this += item }
                    JudgeSearchSecondaryActivity.launch(
                        context as Activity, "", type, title, location, id, laywerTYpe, workyear, null,null,profileList,caseYear
                    )
                }
            }
        })
    }

    /**
     * cause is replaced only when a non-null value is passed, so a null leaves the earlier cause
     * in place; setCause(null) is what clears it.
     */
    fun setSearchParams(
        id: String,
        type: Int,
        title: String?,
        location: String?,
        laywerTYpe: String?,
        workyear: Int?,
        licenseInfoBean: LicenseInfoBean?,
        isCause: Boolean = true,
        caseYear: String? = null,
        cause: JudgeCauseDto? = null
    ) {
        this.id = id
        this.type = type
        this.title = title
        this.location = location
        this.laywerTYpe = laywerTYpe
        this.workyear = workyear
        this.isCause = isCause
        this.caseYear = caseYear
        this.licenseInfoBean = licenseInfoBean
        cause?.let {
            this.cause = CaseTypeRingDto(null,it.causeId,it.causeName)
        }
    }

    /**
     * Uses the given entries unchanged for both the chart and the list.
     */
    fun setContent(data: MutableList<CaseTypeRingDto>) {
        binding.ringJudgeView.updateContent("总办案件数", data)
        adapter.data.clear()
        adapter.addData(data)
    }
    /**
     * Maps each Cause to a row, taking caseTotal as its count.
     */
    fun setLawfirm(data: List<Cause>){
        val list = mutableListOf<CaseTypeRingDto>()
        data.forEach {
            list += CaseTypeRingDto(it.caseTotal,it.causeId,it.causeName)
        }
        binding.ringJudgeView.updateContent("总办案件数", list)
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.addData(list)
    }
    /**
     * Same as setLawfirm, but the count comes from JudgeCauseDto.count.
     */
    fun setLawyer(data: List<JudgeCauseDto>){
        val list = mutableListOf<CaseTypeRingDto>()
        data.forEach {
            list += CaseTypeRingDto(it.count,it.causeId,it.causeName)
        }
        binding.ringJudgeView.updateContent("总办案件数", list)
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.addData(list)
    }
    /**
     * The "次" unit is set on the adapter, and nothing in this view resets it, so it still applies
     * if another setter fills the list later.
     */
    fun setLawyerLitigation(data: List<Status>){
        val list = mutableListOf<CaseTypeRingDto>()
        adapter.setUnit("次")
        data.forEach {
            list += CaseTypeRingDto(it.value,it.id,it.name)
        }
        binding.ringJudgeView.updateContent("总办案件数", list,false)
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.addData(list)
    }

    /**
     * Both branches amount to assigning caseYear directly, and a null clears the year.
     */
    fun setYear(caseYear: String?) {
        if (caseYear != null) {
            this.caseYear = caseYear
        }else{
            this.caseYear = null
        }
    }
    fun setCause(cause: JudgeCauseDto?) {
        if (cause != null) {
            this.cause = CaseTypeRingDto(null,cause.causeId,cause.causeName)
        }else{
            this.cause = null
        }
    }

    /**
     * An empty or null caseTypeList clears the chart and list and shows contentLayout. Otherwise
     * contentLayout is hidden and each case type becomes a row built from its count, id and name.
     */
    fun setContent(data: CauseDetail) {
        val profileList = mutableListOf<CaseTypeRingDto>()
        if (data.caseTypeList == null || data.caseTypeList.size == 0){
            binding.ringJudgeView.updateContent("总办案件数", profileList)
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            binding.contentLayout.visibility = View.VISIBLE
        }else {
            binding.contentLayout.visibility = View.GONE
            data.caseTypeList.forEach {
                profileList += CaseTypeRingDto(it.count, it.id, it.name)
            }
            binding.ringJudgeView.updateContent("总办案件数", profileList)
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            adapter.addData(profileList)
        }
    }

}
