/*
 * Shows the conflicts found for the client, related-party and party names passed in through start,
 * and lets the user submit an approval for them. initView reads the Intent extras into lists and
 * adapters and sets up the observers for both results. initListener uses those lateinit adapters,
 * so it must run after initView. requestData turns the adapters' entries into filters and asks
 * ServiceViewModel for page `page`. The list observer appends each result to conflictAdapter and
 * keeps the latest page in queryPage, whose queryId both submit buttons need; a successful submit
 * posts APPLY_SUCCESS, may open ConflictFlowActivity and finishes.
 */
package com.fenverex.dls.ui.approval.view

import app.adapter.ConflictAdapter
import app.adapter.TextItemAdapter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.R
import com.fenverex.dls.base.BaseActivity
import com.fenverex.dls.dto.ApplyConflictResultDto
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.ConflactQuerryDto
import com.fenverex.dls.dto.ConflictQueryPageDto
import com.fenverex.dls.event.ApplyEcent
import com.fenverex.dls.net.IStateObserver
import app.ui.binding.ConflictDetailBinding
import app.evmenex.dialog.SpaceItemDecoration
import log.Logger
import org.greenrobot.eventbus.EventBus
import app.util2.StringUtils
import app.util2.ToastUtil
import app.comment.ServiceViewModel

class ConflictDetailActivity : BaseActivity<ConflictDetailBinding>() {

    /**
     * 0 shows the default layouts and sends account type "2"; any other value shows
     * otherTypeLayout and sends "1".
     */
    private var type = 0
    private var projectData: String? = null
    lateinit var clientAdapter: TextItemAdapter
    lateinit var relatedAdapter: TextItemAdapter
    lateinit var partyAdapter: TextItemAdapter
    lateinit var conflictAdapter: ConflictAdapter
    /**
     * Replaced only when a new page arrives, so after refreshView clears the list the buttons
     * still use the previous queryId until the new result lands.
     */
    var queryPage: ConflictQueryPageDto<ConflactQuerryDto>? = null
    private val viewModel by viewModels<ServiceViewModel>()
    private val clientData: MutableList<String> = arrayListOf()
    private val relatedData: MutableList<String> = arrayListOf()
    private val partyData: MutableList<String> = arrayListOf()
    private val conflictData: MutableList<ConflactQuerryDto> = arrayListOf()
    /**
     * 1-based; load-more raises it before the request, and error or failure lowers it again so the
     * next swipe asks for the same page.
     */
    var page = 1
    override fun initData() {
        requestData(true)
    }


    override fun initListener() {
        binding.titleBar.setBackClickListener {
            finish()
        }
        binding.approvalButton.setOnClickListener {
            // Clicks are ignored until a result page with a queryId has arrived; both buttons
            // differ only in the second argument to submitConflictInterest.
            val dto = this.queryPage ?: return@setOnClickListener
            val queryId = dto.queryId ?: return@setOnClickListener
            showLoadingDialog()
            viewModel.submitConflictInterest(queryId,1)
        }
        binding.contractButton.setOnClickListener {
            val dto = this.queryPage ?: return@setOnClickListener
            val queryId = dto.queryId ?: return@setOnClickListener
            showLoadingDialog()
            viewModel.submitConflictInterest(queryId,2)
        }
        binding.clientList.adapter = clientAdapter
        binding.clientList.layoutManager = LinearLayoutManager(this)
        binding.relatedList.adapter = relatedAdapter
        binding.relatedList.layoutManager = LinearLayoutManager(this)
        binding.partyList.adapter = partyAdapter
        binding.partyList.layoutManager = LinearLayoutManager(this)
        binding.conflictList.adapter = conflictAdapter
        binding.conflictList.layoutManager = LinearLayoutManager(this)
        // The spacing decoration is added only when the dimension could be read.
        val dimensionPixelSize = resources?.getDimensionPixelSize(R.dimen.dp10)
        if (dimensionPixelSize != null) {
            binding.conflictList.addItemDecoration(SpaceItemDecoration(dimensionPixelSize))
        }
        // Resets to page 1 and empties the shown rows first, so the new first page is not appended
        // after the old rows.
        binding.refreshView.setOnClickListener {
            page = 1
            conflictData.clear()
            conflictAdapter.notifyDataSetChanged()
            requestData(true)
        }
        // For example, with pages 1 and 2 shown, a swipe asks for page 3; if that fails, page
        // returns to 2.
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            requestData(false)
        }
        // Pull-to-refresh is off, so refreshView is the only way to reload from page 1.
        binding.refreshLayout.setEnableRefresh(false)
    }

    /**
     * The false branch leaves noConflictActionView and submitText as they were.
     */
    fun showConflictView(isConflict: Boolean) {
        if (isConflict) {
            binding.noConflictLayout.visibility = View.GONE
            binding.conflictLayout.visibility = View.VISIBLE
            binding.conflictList.visibility = View.VISIBLE
            binding.noConflictActionView.visibility = View.GONE
            binding.submitText.text = "发起利冲审批并创建合同"
        } else {
            binding.noConflictLayout.visibility = View.VISIBLE
            binding.conflictLayout.visibility = View.GONE
            binding.conflictList.visibility = View.GONE
        }
    }

    fun updateTypeVisibility(type: Int) {
        if (type == 0) {
            binding.otherTypeLayout.visibility = View.GONE
            binding.defaultTypeLayout.visibility = View.VISIBLE
            binding.defaultTypeExtraLayout.visibility = View.VISIBLE
        } else {
            binding.otherTypeLayout.visibility = View.VISIBLE
            binding.defaultTypeLayout.visibility = View.GONE
            binding.defaultTypeExtraLayout.visibility = View.GONE
        }

    }


    /**
     * Filters come from the adapters' data rather than the raw lists, so the "--" that initView
     * puts into the related adapter is seen here.
     */
    fun requestData(isShowLoading: Boolean) {
        var cpStr: String? = StringUtils.instance.joinWithSemicolon(clientAdapter.data)
        var rcpStr: String? = StringUtils.instance.joinWithSemicolon(relatedAdapter.data)
        var dlStr: String? = StringUtils.instance.joinWithSemicolon(partyAdapter.data)
        // A lone placeholder entry means no filter for that field
        if (cpStr == "--") {
            cpStr = null
        }
        if (rcpStr == "--") {
            rcpStr = null;
        }
        if (dlStr == "--") {
            dlStr = null;
        }
        // For example, type 0 gives account type "2", and type 1 or 5 gives "1".
        val accountType = if(type == 0) { "2" } else { "1" }
        if (isShowLoading) {
            showLoadingDialog()
        }
        Logger.log("clientData $cpStr relateData $rcpStr partyData $dlStr")
        // The reply arrives through the conflictListResult observer set up in initView.
        viewModel.fetchConflictInterestList(accountType, dlStr, cpStr, rcpStr, projectData, page)
    }

    override fun initView() {
        // Missing list extras leave the matching list empty, and a missing type falls back to 0.
        type = intent.getIntExtra("type", 0)
        projectData = intent.getStringExtra("projectData")
        val clients = intent.getStringArrayListExtra("clientData")
        val relateds = intent.getStringArrayListExtra("relatedData")
        val parties = intent.getStringArrayListExtra("partyData")
        updateTypeVisibility(type)
        clients?.let {
            clientData.addAll(it)
        }
        relateds?.let {
            relatedData.addAll(it)
        }
        parties?.let {
            partyData.addAll(it)
        }
        clientAdapter = TextItemAdapter(clientData)
        relatedAdapter = TextItemAdapter(relatedData)
        // Only the related list gets the placeholder, so an empty related list is sent to the
        // server as null.
        if (relatedAdapter.data.size == 0) {
            relatedAdapter.addData("--")
        }
        partyAdapter = TextItemAdapter(partyData)
        if (TextUtils.isEmpty(projectData)) {
            binding.projectText.text = "--"
        } else {
            binding.projectText.text = projectData
        }
        conflictAdapter = ConflictAdapter(conflictData)
        viewModel.conflictListResult.observe(this, object : IStateObserver<ConflictQueryPageDto<ConflactQuerryDto>>(null) {
            // Stops both the load-more animation and the loading dialog, whichever of them was
            // started.
            override fun onDissmiss() {
                binding.refreshLayout.finishLoadMore()
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Page 1 is never lowered, so a failed first load retries page 1.
                if (page > 1) {
                    page -= 1
                }
                ToastUtil.show(this@ConflictDetailActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<ConflictQueryPageDto<ConflactQuerryDto>>?) {
                if (page > 1) {
                    page -= 1
                }
                ToastUtil.show(this@ConflictDetailActivity, data?.msg)
            }

            // A null page is dropped without changing the view or queryPage.
            override fun onDataChange(data: ConflictQueryPageDto<ConflactQuerryDto>?) {
                if(data == null) return
                if(data.data == null || data.data.size == 0) {
                    // An empty first page means no conflicts were found
                    if (page == 1) {
                        showConflictView(false)
                    } else {
                        showConflictView(true)
                        data.data?.let {
                            conflictAdapter.addData(it)
                        }
                    }
                } else {
                    showConflictView(true)
                    data.data?.let {
                        conflictAdapter.addData(it)
                    }
                }
                // Kept even when the page is empty, which lets the buttons submit with the newest
                // queryId.
                queryPage = data
            }
        })
        // The submit result has no paging state, so errors only show a toast.
        viewModel.conflictSubmitResult.observe(this, object : IStateObserver<ApplyConflictResultDto>(null) {
            override fun onDissmiss() {
                dismissLoadingDialog()
            }

            override fun onError(e: Throwable?) {
                ToastUtil.show(this@ConflictDetailActivity, e?.message)
            }

            override fun onFailed(data: BaseDto<ApplyConflictResultDto>?) {
                ToastUtil.show(this@ConflictDetailActivity, data?.msg)
            }

            override fun onDataChange(data: ApplyConflictResultDto?) {
                // Lets screens subscribed to ApplyEcent, such as InitiateTypeActivity, close
                // themselves.
                EventBus.getDefault().post(ApplyEcent("APPLY_SUCCESS"))
                ToastUtil.showIconToast(this@ConflictDetailActivity, "提交成功", null,0)
                // ConflictFlowActivity opens only when the result has an id; the activity finishes
                // either way.
                data?.id?.let {
                    ConflictFlowActivity.startWithId(this@ConflictDetailActivity, it)
                }
                finish()
            }
        })
    }

    companion object ConflictDetailLauncher{
        /**
         * clientData cannot be null, but relatedData and partyData may be, which gives initView
         * empty lists for them.
         */
        fun start(act: Activity, type: Int, clientData:ArrayList<String>,  relatedData:ArrayList<String>?,
                    partyData:ArrayList<String>?, projectData:String?){
            val intent = Intent(act, ConflictDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("projectData", projectData)
            intent.putStringArrayListExtra("clientData", clientData)
            intent.putStringArrayListExtra("relatedData", relatedData)
            intent.putStringArrayListExtra("partyData", partyData)
            act.startActivity(intent)
        }
    }
}
