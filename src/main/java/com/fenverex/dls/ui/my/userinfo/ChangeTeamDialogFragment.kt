/*
 * Shows a bottom sheet of teams loaded through DocumentViewModel's summary, marks the one matching
 * the session's corp id, and hands a tapped team to a registered listener before closing.
 * onCreateView inflates the binding, registers the summaryData observer, then builds the list and
 * calls loadTeams, which shows the content layout and requests the summary. Each data update
 * replaces the adapter's rows and reapplies the selection. The binding is cleared in
 * onDestroyView, after which the binding-based calls do nothing.
 */
package com.fenverex.dls.ui.my.userinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverex.dls.dto.CurrentTeamDto
import com.fenverex.dls.net.IStateObserver
import app.util2.UserSession
import app.ui.base.BottomActionSheet
import app.teamlist.TeamListAdapter
import app.ui.binding.IncludedListBinding
import app.viewmodel2.DocumentViewModel

class ChangeTeamDialogFragment : BottomActionSheet() {

    private var binding: IncludedListBinding? = null

    private var param1Value: String? = null
    private var param2Value: String? = null
    private var adapter: TeamListAdapter? = null
    /**
     * Passed to TeamListAdapter as its starting rows.
     */
    private val teams = mutableListOf<CurrentTeamDto>()
    /**
     * Set through setOnSelectListener and called from the row click handler with the tapped row.
     */
    var selectListener: ((currentTeamDto: CurrentTeamDto?) -> Unit)? = null
        private set
    private val viewModel: DocumentViewModel by viewModels()

    fun loadTeams() {
        binding?.contentLayout?.visibility = View.VISIBLE
        viewModel.loadSummary()
    }

    fun observeTeams() {

        viewModel.summaryData.observe(this, object : IStateObserver<List<CurrentTeamDto>>(null) {
            override fun onDataChange(data: List<CurrentTeamDto>?) {
                data?.let {
                    // Clearing before adding replaces the rows, so a repeated load does not
                    // duplicate teams.
                    adapter?.data?.clear()
                    adapter?.data?.addAll(it)
                    updateSelection(UserSession.getCoripId())
                }
            }

            // Hides the content layout that loadTeams made visible.
            override fun onDissmiss() {
                dismissLoading()
                binding?.contentLayout?.visibility = View.GONE
            }
        })
    }

    fun setupRecyclerView() {
        adapter = TeamListAdapter(teams)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // The listener runs before dismiss, so it receives the team while the sheet is still
        // attached.
        adapter?.setOnItemClickListener { _, _, i ->
            val bean = adapter?.data?.get(i)
            selectListener?.invoke(bean)
            dismiss()
        }
        loadTeams()
    }

    companion object {
        /**
         * The two strings go into the arguments bundle under "param1" and "param2", which onCreate
         * reads back.
         */
        fun newInstance(param1: String, param2: String) =
            ChangeTeamDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    // Marks the team whose corp id matches as the selected one
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(cropId: String) {
        // Returns early if the adapter has not been built yet.
        val adapter = adapter ?: return
        adapter.data.forEach {
            // With rows of corp ids "A" and "B" and cropId "B", A is cleared and B is selected;
            // rows sharing the id would all be selected.
            it.isSelect = it.corpId == cropId
        }
        // A full refresh is used because any row's flag may have changed.
        adapter.notifyDataSetChanged()
    }

    fun setOnSelectListener(listener: (currentTeamDto: CurrentTeamDto?) -> Unit) {
        selectListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1Value = it.getString("param1")
            param2Value = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IncludedListBinding.inflate(inflater)
        // Register the observer before setupRecyclerView calls loadTeams, so the summary request
        // started there already has an observer.
        observeTeams()
        setupRecyclerView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
