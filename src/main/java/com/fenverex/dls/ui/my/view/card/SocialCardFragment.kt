/*
 * Shows a user's card and keeps it current. onViewReady registers for EventBus events, attaches an
 * observer to the view model's searchResults, wires the honors list and the title click, then
 * starts loading. Each successful result is stored and passed to bindUserCard, which fills every
 * view and uses placeholder text for empty fields. A posted CardSaveEvent triggers the same load
 * again. onDestroyView unregisters from EventBus, balancing the registration made when the view
 * was ready.
 */
package com.fenverex.dls.ui.my.view.card

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingFragment
import app.ui.binding.ProfileBinding
import app.util2.ImageLoader
import app.util2.ToastUtil
import app.viewmodel3.CardViewModel
import org.greenrobot.eventbus.EventBus
import com.fenverex.dls.R
import com.fenverex.dls.dto.BaseDto
import com.fenverex.dls.dto.UserCardDto
import com.fenverex.dls.event.CardSaveEvent
import com.fenverex.dls.net.IStateObserver
import org.greenrobot.eventbus.Subscribe

class SocialCardFragment : BaseBindingFragment<ProfileBinding>() {

    // TODO: Rename and change types of parameters
    var param1: String? = null
    var param2: String? = null
    /**
     * Set only by the observer when a non-null result arrives, so it holds the most recently shown
     * card.
     */
    var userCard: UserCardDto? = null
    private var adapter: TextAdapter? = null
    /**
     * Backing list handed to TextAdapter; bindUserCard changes the shown honors only through the
     * adapter.
     */
    private var honors: MutableList<String> = ArrayList()
    private val viewModel: CardViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Unregistering here pairs with the register call in onViewReady, so each new view registers
     * once. EventBus throws if the same subscriber is registered twice.
     */
    override fun onDestroyView() {
        // unregister from the event bus
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
    override fun onViewReady() {
        // register on the event bus
        EventBus.getDefault().register(this)
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        // onDissmiss hides the loading indicator that loadCardData shows.
        viewModel.searchResults.observe(viewLifecycleOwner, object : IStateObserver<UserCardDto>(null) {
            override fun onDissmiss() {
                dismissLoading()
            }
            override fun onError(e: Throwable?) {
                ToastUtil.show(context, e?.message)
            }

            override fun onFailed(data: BaseDto<UserCardDto>?) {
                ToastUtil.show(context, data?.msg)
            }

            // A null result is ignored, so the views keep showing the previous card.
            override fun onDataChange(data: UserCardDto?) {
                if (data != null) {
                    userCard = data
                    bindUserCard(data)
                }
            }

        })
        // A new adapter is built for each view over the same honors list.
        adapter= TextAdapter(honors)
        binding.listView.setAdapter(adapter!!)
        binding.listView.setLayoutManager(LinearLayoutManager(context))
        // Tapping the title opens EditCardActivity with the value 1.
        binding.titleText.setOnClickListener { v: View? ->
            EditCardActivity.start(
                requireActivity(),
                1
            )
        }
        loadCardData()
    }

    /**
     * Shows loading, then requests card info with the value 2. The result arrives later through
     * the searchResults observer, not as a return value.
     */
    fun loadCardData(isShowLoading: Boolean = true) {
        showLoading()
        viewModel.queryCardInfo(2)
    }
    private fun bindUserCard(data: UserCardDto) {
        // When portrait is empty, the avatar keeps whatever image it already had.
        if(!TextUtils.isEmpty(data.portrait))
            ImageLoader.loadRounded(data.portrait, binding.avatar)
        // Gender "1" and "2" each show bottomLayout with their own cover drawable. Any other
        // value, such as "3" or null, hides the layout.
        if("1" == data.gender){
            binding.bottomLayout.visibility=View.VISIBLE
            binding.coverImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.ic_secondary_mars))
        }else if("2" == data.gender){
            binding.bottomLayout.visibility=View.VISIBLE
            binding.coverImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.mipmap.profile_ic_secondary_venus))
        }else
           binding.bottomLayout.visibility=View.GONE
        // TextUtils.isEmpty is true for both null and "", so either one shows the fixed
        // placeholder text.
        if(!TextUtils.isEmpty(data.nickName))
            binding.dateText.text=data.nickName
        else
           binding.dateText.text="姓名"
        if(!TextUtils.isEmpty(data.practiceAreas))
            binding.tagText.text=data.practiceAreas
        else
            binding.tagText.text="暂未填写职务"
        if(!TextUtils.isEmpty(data.workUnit))
            binding.infoText.text=data.workUnit
        else
           binding.infoText.text="暂未填写企业/单位"
        if(!TextUtils.isEmpty(data.encryptMobile))
            binding.summaryText.text=data.encryptMobile
        else
            binding.summaryText.text="暂未填写电话"
        if(!TextUtils.isEmpty(data.email))
            binding.countText.text=data.email
        else
            binding.countText.text="暂未填写邮箱"
        if(!TextUtils.isEmpty(data.address))
            binding.nameText.text=data.address
        else
            binding.nameText.text="暂未填写地址"
        // When honors has entries, the cert badge and the list are shown and the subtitle is
        // hidden. The adapter is cleared before new data is added, so repeated loads do not stack
        // duplicates. With no honors, the uncert badge and the subtitle show, and the adapter's
        // old data is left in place but hidden.
        if(data.honors != null && data.honors!!.size > 0) {
            binding.badgeImage.setImageDrawable(context?.let {
                ContextCompat.getDrawable(it, R.mipmap.profile_card_ic_cert) })
            binding.listView.visibility =View.VISIBLE
            binding.subtitleText.visibility =View.GONE
            adapter?.data?.clear()
            adapter?.addData(data.honors!!)
        }else{
            binding.badgeImage.setImageDrawable(context?.let {
                ContextCompat.getDrawable(it, R.mipmap.profile_card_ic_uncert) })
            binding.listView.visibility =View.GONE
            binding.subtitleText.visibility =View.VISIBLE
        }
    }

    /**
     * EventBus calls this when a CardSaveEvent is posted, so changes saved elsewhere reload the
     * card.
     */
    @Subscribe
    fun cardSaveEvent(event: CardSaveEvent) {
        if (event.cardPosition == 0) loadCardData(true)
        else loadCardData()
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SocialCardFragment.
         */
        fun newInstance(param1: String, param2: String): SocialCardFragment {
            val fragment = SocialCardFragment()
            val args = Bundle()
            // These keys must match the ones onCreate reads back from the arguments.
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
