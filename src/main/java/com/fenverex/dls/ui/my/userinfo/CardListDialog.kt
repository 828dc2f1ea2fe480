/*
 * Shows a bottom sheet listing the user's cards loaded through CardViewModel. The factory stores a
 * card count in the arguments and onCreate reads it back. onCreateView then inflates the binding,
 * starts observing, builds the list and only then requests the cards. Each delivered list refills
 * the shared cards list the adapter was built on, and the adapter is told to redraw. Item taps and
 * the back control go to callbacks the host sets, while the close image dismisses the sheet.
 */
package com.fenverex.dls.ui.my.userinfo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BottomInfoSheet
import app.ui.binding.RecyclerListBinding
import app.util2.DensityUtil
import app.viewmodel3.CardViewModel
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.net.IStateObserver

class CardListDialog : BottomInfoSheet() {

    companion object {
        /**
         * The count is passed in the arguments Bundle under "cardCount", so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(cardCount: Int): CardListDialog {
            val fragment = CardListDialog()
            fragment.arguments = Bundle().apply {
                putInt("cardCount", cardCount)
            }
            return fragment
        }
    }


    private var binding: RecyclerListBinding? = null


    /**
     * Handed to the adapter by reference and changed in place, so the adapter keeps reading the
     * same list.
     */
    private val cards: MutableList<UserCardDto> = mutableListOf()

    private var backListener : (() -> Unit)? = null
    private var itemListener : ((p:Int, card: UserCardDto?) -> Unit)? = null

    private var adapter: UserCardAdapter? = null

    private val viewModel: CardViewModel by viewModels()

    private var cardCount: Int = 0


    private fun observeData() {
        viewModel.lawfirmResult.observe(this, object : IStateObserver<List<UserCardDto>>(null) {
            override fun onDataChange(data: List<UserCardDto>?) {
                // A null delivery leaves the current cards unchanged.
                if (data != null) {
                    if (cards.size > 0) {
                        cards.clear()
                    }
                    cards.addAll(data)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private fun requestCards() {
        viewModel.loadAllCards()
    }

    private fun setupViews() {
        // The list area takes 70% of the screen height
        val displayHeight = DensityUtil.getScreenHeight(context as Activity?)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (displayHeight * 0.7).toInt(),
        )
        binding!!.rvList.layoutParams = layoutParams

        // With 10 or more cards the back navigation is hidden; a count of 9 keeps it visible.
        if (cardCount > 9) {
            binding!!.topNavigation.visibility = View.GONE
        } else {
            binding!!.topNavigation.visibility = View.VISIBLE
        }

        adapter = UserCardAdapter(cards)
        binding!!.rvList.layoutManager = LinearLayoutManager(context)
        binding!!.rvList.adapter = adapter
        // The listener is looked up at tap time, so one set after the views are built is still
        // used.
        adapter!!.setListener{p, data ->
            getItemListener()?.invoke(p, data)
        }
        binding!!.imageView.setOnClickListener { onCancelClick(it) }
        binding!!.topNavigation.setOnClickListener { onBackClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        backListener?.invoke()
    }

    fun getItemListener(): ((p:Int, card: UserCardDto?) -> Unit)? {
        return itemListener
    }

    fun setItemListener(itemListener: (p:Int, card: UserCardDto?) -> Unit) {
        this.itemListener = itemListener
    }

    fun setBackListener(listener: () -> Unit){
        backListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments cardCount stays 0, so the back navigation is shown.
            cardCount = it.getInt("cardCount")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupViews relies on this being set first, as it uses non-null assertions.
        binding = RecyclerListBinding.inflate(inflater)

        observeData()
        setupViews()
        requestCards()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access through the non-null assertions in setupViews would
        // throw.
        binding = null
    }
}
