/*
 * Draws an approval flow as a vertical list of steps, one WorkflowDto per row. Each row shows a
 * title, an optional creator comment, handler avatars, a time, a reviewer comment and a status
 * badge. bindItem first hides the optional views, then the handler block picks the title, icon and
 * a nested horizontal UserAdapter by workType. Next the status switch sets the badge and label and
 * calls showStatus to choose between two connector lines. The last-row check runs after that
 * switch so it can hide both lines no matter what showStatus chose.
 */
package app.adapter

import com.fenverex.dls.R

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserProfileBinding
import app.util2.DateUtil2
import app.util2.ImageLoader
import com.fenverex.dls.dto.WorkflowDto

/**
 * The list is read only by index and size; the adapter never changes it.
 */
class WorkflowAdapter(private val processList: List<WorkflowDto>) : RecyclerView.Adapter<WorkflowAdapter.WorkflowViewHolder>() {

    /**
     * Hands binding.contentLayout to ViewHolder as the item view.
     */
    inner class WorkflowViewHolder(val binding: UserProfileBinding) :
        RecyclerView.ViewHolder(binding.contentLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkflowViewHolder {
        val binding = UserProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WorkflowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorkflowViewHolder, position: Int) {

        bindItem(holder, position)



    }

    override fun getItemCount(): Int = processList.size




    fun bindItem(holder: WorkflowViewHolder, position: Int) {
        val item = processList[position]

        // The resets below matter because RecyclerView reuses holders: a step that needs no badge,
        // count, list, title, avatar, button row or time would otherwise keep those views as the
        // previous step left them.
        holder.binding.apply {
            // These start hidden and are turned on only by the branches below.
            badgeImage.visibility = View.GONE
            countText.visibility = View.GONE
            recyclerView.visibility = View.GONE
            titleText.visibility = View.GONE
            avatarImage.visibility = View.GONE
            buttonRow.visibility = View.GONE
            timeText.visibility = View.GONE

            infoText.text = item.title
            // nameText is shown only for a non-empty createComment; TextUtils.isEmpty treats null
            // and "" alike.
            if (TextUtils.isEmpty(item.createComment)){
                nameText.visibility = View.GONE
            }else{
                nameText.text = item.createComment
                nameText.visibility = View.VISIBLE
            }
            // handler is the list of users on this step. When it is null the whole block is
            // skipped, so the title, avatar, button row, time text and nested list stay hidden and
            // statusText is not assigned.
            item.handler?.let {
                // statusText shows the time when present and is cleared otherwise.
                if (item.time!=null){
                    val timeString =DateUtil2.formatWith(item.time!!.toLong(), DateUtil2.dateTimeFormat)
                    statusText.text =timeString
                }else{
                    statusText.text =""
                }
                // For the four multi-person types the button row is always shown, even with no
                // comment. Both connector lines are constrained to its top and bottom.
                if (item.workType ==WorkflowDto.TYPE_AND_SIGN || item.workType==WorkflowDto.TYPE_OR_SIGN||item.workType==WorkflowDto.TYPE_CC||item.workType==WorkflowDto.TYPE_IN_TURN){
                    holder.binding.buttonRow.visibility= View.VISIBLE
                        // timeText displays the reviewer comment, not a time.
                        if (!TextUtils.isEmpty(item.comment)){
                            holder.binding.timeText.text =item.comment
                            holder.binding.timeText.visibility =View.VISIBLE
                        }else{
                            holder.binding.timeText.visibility =View.GONE
                        }
                    (holder.binding.separator.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = R.id.buttonRow
                        bottomToBottom = R.id.buttonRow
                    }
                    (holder.binding.divider.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = R.id.buttonRow
                        bottomToBottom = R.id.buttonRow
                    }
                }else{
                    // Other types show the button row only when there is a comment. With none, the
                    // lines are re-anchored below textView and down to the bottom of recyclerView
                    // instead.
                    if (!TextUtils.isEmpty(item.comment)){
                        holder.binding.timeText.text =item.comment
                        holder.binding.timeText.visibility =View.VISIBLE
                        holder.binding.buttonRow.visibility= View.VISIBLE
                        (holder.binding.separator.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = R.id.buttonRow
                            bottomToBottom = R.id.buttonRow
                        }
                        (holder.binding.divider.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = R.id.buttonRow
                            bottomToBottom = R.id.buttonRow
                        }
                    }else{
                        holder.binding.timeText.visibility =View.GONE
                        holder.binding.buttonRow.visibility= View.GONE
                        (holder.binding.separator.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // topToTop is cleared because the other branches may have set it to
                            // buttonRow on this reused holder.
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            topToBottom = R.id.textView
                            bottomToBottom = R.id.recyclerView
                        }
                        (holder.binding.divider.layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            topToBottom = R.id.textView
                            bottomToBottom = R.id.recyclerView
                        }
                    }
                }

                // Single-person types show only the first handler: its avatar via
                // loadOrPlaceholder and, for TYPE_MINE, the fixed title "我" in place of its name.
                // Further handlers are ignored.
                if (item.workType==WorkflowDto.TYPE_DEFAUT || item.workType==WorkflowDto.TYPE_MINE){
                    // This returns from the let block only. An empty list still gets the status
                    // badge and the last-row line hiding.
                    if (it.isEmpty()) return@let
                    val userDto = it.get(0)
                    ImageLoader.loadOrPlaceholder(userDto.avatar, holder.binding.avatarImage)
                    if (item.workType==WorkflowDto.TYPE_MINE){
                        holder.binding.titleText.text ="我"
                    }else{

                        holder.binding.titleText.text =userDto.name
                    }
                }else if (item.workType==WorkflowDto.TYPE_AND_SIGN ){
                    holder.binding.titleText.text =it.size.toString()+"人会签" //workType 1或2  1和 2的处理
                    holder.binding.avatarImage.setImageResource(R.drawable.icon_binglu)
                    // Each bind builds a new UserAdapter over a copy of the handler list and a new
                    // horizontal LinearLayoutManager for the nested list.
                    val userAdapter =UserAdapter(it.toMutableList())
                    holder.binding.recyclerView.layoutManager = LinearLayoutManager(
                        holder.binding.avatarImage.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    holder.binding.recyclerView.adapter =userAdapter

                    holder.binding.recyclerView.visibility= View.VISIBLE
                }else if (item.workType==WorkflowDto.TYPE_OR_SIGN){
                    holder.binding.titleText.text =it.size.toString()+"人或签" //workType 1或2  1和 2的处理
                    holder.binding.avatarImage.setImageResource(R.drawable.icon_binglu)
                    val userAdapter =UserAdapter(it.toMutableList())
                    holder.binding.recyclerView.layoutManager = LinearLayoutManager(
                        holder.binding.avatarImage.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    holder.binding.recyclerView.adapter =userAdapter

                    holder.binding.recyclerView.visibility= View.VISIBLE
                }else  if (item.workType==WorkflowDto.TYPE_CC){
                    holder.binding.titleText.text ="抄送"+it.size.toString()+"人"
                    holder.binding.avatarImage.setImageResource(R.drawable.icon_chaosong)
                    val userAdapter =UserAdapter(it.toMutableList())
                    holder.binding.recyclerView.layoutManager = LinearLayoutManager(
                        holder.binding.avatarImage.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    holder.binding.recyclerView.adapter =userAdapter

                    holder.binding.recyclerView.visibility= View.VISIBLE
                }else if (item.workType==WorkflowDto.TYPE_IN_TURN ){
                    holder.binding.titleText.text =it.size.toString()+"人依次审批"
                    holder.binding.avatarImage.setImageResource(R.drawable.icon_binglu)
                    val userAdapter =UserAdapter(it.toMutableList())
                    holder.binding.recyclerView.layoutManager = LinearLayoutManager(
                        holder.binding.avatarImage.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    holder.binding.recyclerView.adapter =userAdapter
                    holder.binding.recyclerView.visibility= View.VISIBLE
                }else{
                    // Any other workType gets the nested avatar list with no title text or icon of
                    // its own.
                    val userAdapter =UserAdapter(it.toMutableList())
                    holder.binding.recyclerView.layoutManager = LinearLayoutManager(
                        holder.binding.avatarImage.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    holder.binding.recyclerView.adapter =userAdapter
                    holder.binding.recyclerView.visibility= View.VISIBLE
                }


                // Reached for every non-empty list, and for the multi-person types even when their
                // list is empty. The empty single-person case returns earlier and leaves both
                // views hidden.
                holder.binding.titleText.visibility =View.VISIBLE
                holder.binding.avatarImage.visibility =View.VISIBLE
            }


            // Status sets the badge icon and a bracketed label in countText. The approved,
            // rejected and withdrawn labels stay hidden for TYPE_MINE and TYPE_CC rows, while the
            // abandoned label is always shown.
            when (item.status) {
                WorkflowDto.STATUS_AGREE -> {
                    badgeImage.setImageResource(R.drawable.icon_bangzhuming)
                    badgeImage.visibility = View.VISIBLE
                    if (item.workType!=WorkflowDto.TYPE_MINE&&item.workType!=WorkflowDto.TYPE_CC){//3和 4不展示签字状态
                        countText.visibility = View.VISIBLE
                        countText.text ="(已通过)"
                    }
                    // Finished statuses call showStatus(false), so the separator line is drawn and
                    // the divider hidden; under-review and unknown statuses do the opposite.
                    showStatus(false,holder)
                }
                WorkflowDto.STATUS_REJECTED -> {
                    badgeImage.setImageResource(R.drawable.icon_jujue)
                    badgeImage.visibility = View.VISIBLE
                    if (item.workType!=WorkflowDto.TYPE_MINE&&item.workType!=WorkflowDto.TYPE_CC){//3和 4不展示签字状态
                        countText.visibility = View.VISIBLE
                        countText.text ="(已拒绝)"
                    }
                    showStatus(false,holder)
                }
                WorkflowDto.STATUS_WITHDRAW -> {
                    badgeImage.visibility = View.GONE
                    if (item.workType!=WorkflowDto.TYPE_MINE&&item.workType!=WorkflowDto.TYPE_CC){//3和 4不展示签字状态
                        countText.visibility = View.VISIBLE
                        countText.text ="(已撤回)"
                    }
                    showStatus(false,holder)
                }
                WorkflowDto.STATUS_ABANDONED -> {
                    badgeImage.visibility = View.GONE
                    countText.text ="(已废弃)"
                    countText.visibility = View.VISIBLE
                    showStatus(false,holder)
                }
                WorkflowDto.STATUS_UNDER -> {
                    badgeImage.setImageResource(R.drawable.icon_shenpizhong)
                    badgeImage.visibility = View.VISIBLE
                    if (item.workType!=WorkflowDto.TYPE_MINE&&item.workType!=WorkflowDto.TYPE_CC){//3和 4不展示签字状态
                        countText.visibility = View.VISIBLE
                        countText.text ="(审批中)"
                    }

                    showStatus(true,holder)
                }
                else -> {
                    // An unrecognised status gets no badge and no label.
                    countText.visibility = View.GONE
                    showStatus(true,holder)
                }
            }

            // Must follow the status switch: on the final step it hides both lines regardless of
            // what showStatus just set.
            if (position == processList.size - 1) {
                holder.binding.separator.visibility = View.GONE
                holder.binding.divider.visibility = View.GONE
            }
        }
    }

    /**
     * Makes exactly one of the two connector lines visible: true shows divider and hides
     * separator, while false shows separator and hides divider.
     */
    fun showStatus(show: Boolean,holder: WorkflowViewHolder){
        if (show) {
            holder.binding.separator.visibility = View.GONE

            holder.binding.divider.visibility = View.VISIBLE
        }else{
            holder.binding.separator.visibility = View.VISIBLE

            holder.binding.divider.visibility = View.GONE
        }
    }


}
