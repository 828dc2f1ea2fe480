/*
 * Shows a non-draggable bottom sheet for picking a date on a calendar tab and an hour and minute
 * on a wheel tab, then turns the result into a millisecond timestamp for a caller-supplied
 * listener. The factory methods put the arguments in a Bundle, and onCreate reads them back.
 * initViews fills both tab labels from the passed time, or from now when there is none, and wires
 * the calendar, wheel and tab listeners. The two tab labels act as shared state: the selection
 * callbacks write them and onSubmit parses them back, checks them against now and against
 * otherDate, then calls the listener and dismisses.
 */
package com.fenverex.dls.ui.timeing.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.fenverex.dls.R
import app.util2.DateUtil2
import app.util2.DensityUtil
import app.util2.ToastUtil
import com.fenverex.dls.widget.TimeMonthViewTwo
import com.fenverex.dls.widget.wheelview.MyWheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import java.lang.reflect.Field
import java.util.Calendar
import log.Logger

/**
 * A simple [Fragment] subclass.
 * Use the [DateTimePickerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DateTimePickerFragment : BottomSheetDialogFragment() {
    /**
     * Upper bound for selectable days, set to today in initViews with a 1-based month;
     * isAfterMaxDate compares against these three fields.
     */
    private var maxYear: Int = 0
    private var maxMonth: Int = 0
    private var maxDay: Int = 0
    /**
     * Initial timestamp in milliseconds; both null and 0 mean "start from now".
     */
    private var currentDate:Long?=null
    // 使用 Long? 类型
    private var otherDate: Long? = null
    /**
     * 0 treats the picked time as a start and 1 as an end; any other value skips every check in
     * onSubmit.
     */
    private var dateType: Int? = null
    /**
     * When true, days after today are blocked in the calendar and a future time is rejected on
     * submit; when false, the month view is swapped for TimeMonthViewTwo instead.
     */
    private var checkDay: Boolean = true
    lateinit var  tabLayout : TabLayout
    lateinit  var tvSubmit : AppCompatTextView
    lateinit var calendarView :CalendarView
    /**
     * lateinit, so updateListener must be called before the user submits, or onSubmit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (time:Long)-> (Unit)
    /**
     * Written in three formats: unpadded year-month-day for today, zero-padded after a tap, and
     * the chineseDateFormat text for an initial time; onSubmit reads the tab label, not this
     * field.
     */
    var selectedDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so an omitted date arrives as 0L rather than
        // null; checkDay keeps its default of true when its key is absent.
        arguments?.let {
            currentDate = it.getLong("date_current_param") // 直接获取 Long 类型
            otherDate = it.getLong("date_other_param")   // 直接获取 Long 类型
            dateType = it.getInt("date_type_param")      // 获取 Int 类型
            checkDay= it.getBoolean("date_check_day_param",checkDay)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var layout= inflater.inflate(R.layout.layout_date_picker,container,false)
        initViews(layout!!)
        return layout
    }
    /**
     * setupTabIndicator reads the tab TextView's width, which is still 0 before layout, so it is
     * posted to run after the tab layout has been laid out.
     */
    fun postSetupTabIndicator() {
        // 在父布局绘制完所有的子布局后，再在下一帧绘制之前运行里面的内容
        tabLayout.post {
            setupTabIndicator(this)
        }
    }
    /**
     * 更新时间监听器
     */
    fun updateListener(listener: (time:Long)-> (Unit)){
        this.listener=listener
    }

    private fun initViews(view:View){
         var sCurrentDate = ""
         var sCurrentTime = ""
        // 0 is excluded, so an unset time leaves both strings empty and the later branches fall
        // back to now.
        if(currentDate !=null &&currentDate!=0L){
             sCurrentDate = DateUtil2.formatWith(currentDate!!, DateUtil2.chineseDateFormat)
        }
        if(currentDate !=null &&currentDate!=0L) {
            sCurrentTime = DateUtil2.formatWith(currentDate!!, DateUtil2.hourMinuteFormat)
        }
         calendarView=view.findViewById(R.id.indicator)
        tvSubmit= view.findViewById(R.id.tv_right)
        tabLayout=view.findViewById(R.id.tablayout)
        val wheelView= view.findViewById<MyWheelView>(R.id.wheelview_hour)
        postSetupTabIndicator()
        tabLayout.addOnTabSelectedListener(TabSelectedListener(wheelView,this))
        tvSubmit.setOnClickListener { this.onSubmit(it) }
        calendarView.setSelectSingleMode()
        //第一个tab
        val calendar=Calendar.getInstance()
        // Empty means there is no initial date: scroll to today and label tab 0 with it, adding 1
        // because Calendar months are 0-based.
        if(sCurrentDate.isEmpty()){
            calendarView.scrollToCalendar(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH))
            selectedDate="${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)+1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
            tabLayout.getTabAt(0)?.setText("${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH)+1}月${calendar.get(Calendar.DAY_OF_MONTH)}日")
            // Marks the selected day with a scheme; the select listener clears these marks as soon
            // as the user taps a day.
            calendarView.addSchemeDate(calendarView.selectedCalendar)
        }else{
            tabLayout.getTabAt(0)?.setText(sCurrentDate)
           currentDate?.let {
               // 使用 Calendar 实例的 setTimeInMillis 方法将时间戳转换为日期
               val calendarInstance = calendar.apply {
                   timeInMillis = it
               }
               // 获取年、月、日
               val year = calendarInstance.get(Calendar.YEAR)
               val month = calendarInstance.get(Calendar.MONTH) + 1 // 月份从 0 开始，+1 转换为实际月份
               val day = calendarInstance.get(Calendar.DAY_OF_MONTH)
               Logger.log("$year $month $day")
                calendarView.scrollToCalendar(year,month, day)
               calendarView.addSchemeDate(calendarView.selectedCalendar)
               selectedDate=sCurrentDate
           }
        }
        // With checkDay, the interceptor disables every day after today; calendar draws call it
        // later, after maxYear, maxMonth and maxDay are assigned further down in this method.
        if(checkDay){
            // 设置拦截器，用来限制最大日期
            calendarView.setOnCalendarInterceptListener(object :
                CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
                    return isAfterMaxDate(calendar)
                }

                override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                }
            })
        }else{
            calendarView.setMonthView(TimeMonthViewTwo::class.java);
        }
        // Rewrites tab 0 with a zero-padded month and day so that onSubmit can parse the label
        // with chineseDateTimeFormat.
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                calendarView.clearSchemeDate();
                if (calendar != null) {
                    selectedDate="${calendar.year}-${DateUtil2.padTwoDigits(calendar.month)}-${DateUtil2.padTwoDigits(calendar.day)}"
                    tabLayout.getTabAt(0)?.setText("${calendar.year}年${DateUtil2.padTwoDigits(calendar.month)}月${DateUtil2.padTwoDigits(calendar.day)}日")
                    Logger.log("onCalendarSelect $calendar")
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }
        })
        val currentCalendar = Calendar.getInstance()
       maxYear = currentCalendar.get(Calendar.YEAR)
        maxMonth = currentCalendar.get(Calendar.MONTH) + 1 // 月份从 0 开始，加 1
        maxDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
        //第二个tab
       wheelView.setSelectedListener{ startHTime,startMTime ->
           run {

               tabLayout.getTabAt(1)?.setText("$startHTime:$startMTime")
           }
       }
        val tCurrentTime = System.currentTimeMillis()

        // With no initial time, the wheel and tab 1 start at the current hour and minute.
        if(sCurrentTime.isEmpty()){
            val  sHour=  DateUtil2.formatHour(tCurrentTime)
            val  sMinute=  DateUtil2.formatMinute(tCurrentTime)
            Logger.log("$sHour : $sMinute")
            wheelView.setSelectedTime(sHour,sMinute)
            tabLayout.getTabAt(1)?.setText("$sHour:$sMinute")
        }else{
            tabLayout.getTabAt(1)?.setText(sCurrentTime)
            // sCurrentTime comes from hourMinuteFormat and is split on the colon; if there are
            // fewer than two parts, the index throws and the error is only logged, so tab 1 keeps
            // the string while the wheel keeps its default.
            try {
                   val list= sCurrentTime.split(":")
                wheelView.setSelectedTime(list[0],list[1])
            }catch (e:Exception){
                Logger.log(e.message)
            }
        }
    }

    /**
     * Compares year, then month, then day. For example, with maxMonth 5 and maxDay 10 in maxYear,
     * month 5 day 11 returns true, month 4 day 30 returns false, and any later year returns true.
     * A null calendar throws at the !! check.
     */
    fun isAfterMaxDate(calendar: com.haibin.calendarview.Calendar?):Boolean{
        calendar!!
        if (calendar.year > maxYear) {
            return true
        } else if (calendar.year == maxYear) {
            if (calendar.month > maxMonth) {
                return true
            } else if (calendar.month == maxMonth) {
                return  calendar.day > maxDay // 若相同月份，日期晚于最大日期则拦截
            }
        }
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Turns off dragging on the sheet's behavior, so the sheet cannot be moved by dragging.
        dialog.behavior.setDraggable(false)
        return dialog
    }
    /**
     * Shows the calendar for tab 0 and the wheel for tab 1, hiding the other; it keeps the
     * fragment only to reach calendarView.
     */
    private class TabSelectedListener(
        private val wheelView: MyWheelView,
        private val fragment:DateTimePickerFragment
    ) : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if(tab?.position ==0 ){
                  wheelView.setVisibility(View.GONE)
                  fragment.calendarView.setVisibility(View.VISIBLE)
            }else if(tab?.position==1){
                  wheelView.setVisibility(View.VISIBLE)
                  fragment.calendarView.setVisibility(View.GONE)
            }
            Logger.log("onTabSelected:${tab?.position}")
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }
    }
    /**
     * Joins the two tab labels as "date time" and parses them into one timestamp. The now check
     * comes before the range check, and the first failing check shows a toast and returns, so the
     * listener never runs. For example, with dateType 1, otherDate 1000 and a parsed time of 900,
     * the end-before-start toast is shown.
     */
    private fun onSubmit(view:View){
        val monthDay= tabLayout.getTabAt(0)?.text
        val time=tabLayout.getTabAt(1)?.text
        val startTime=DateUtil2.parseTime("$monthDay $time", DateUtil2.chineseDateTimeFormat)
        // 当前时间（单位：毫秒）
         val currentTime = System.currentTimeMillis()
        // checkDay gates only the comparison with the current time; the comparison with otherDate
        // below runs whatever checkDay is.
        if(dateType==0&&checkDay){
            if (startTime > currentTime) {
                ToastUtil.show(requireContext(), "开始时间不能大于当前时间")
                return
            }
        }else if(dateType==1&&checkDay){
            if (startTime>currentTime) {
                ToastUtil.show(requireContext(), "结束时间不能大于当前时间")
                return
            }
        }
        // otherDate equal to 0 counts as no other end, so no range check is done.
        if(dateType==0&&otherDate!=null &&otherDate!=0L){
            if(startTime>otherDate!!){
                ToastUtil.show(requireContext(), "开始时间不能大于结束时间")
                return
            }
        }else if(dateType==1&&otherDate!=null &&otherDate!=0L){
            if(startTime<otherDate!!){
                ToastUtil.show(requireContext(), "结束时间不能小于开始时间")
                return
            }
        }
        listener.invoke(startTime)
        dismiss()
    }
    companion object{
            //1.修改指示器宽度 字体一致
       private  fun setupTabIndicator(fragment: DateTimePickerFragment) {
                try {

                    val mTabStrip: Field = fragment.tabLayout.javaClass.getDeclaredField("slidingTabIndicator")
                    mTabStrip.isAccessible = true
                    val indicatorView: LinearLayout = mTabStrip.get(fragment.tabLayout) as LinearLayout
                    val padding: Int = DensityUtil.dpToPx(10f, fragment.context)
                    val tabCount = indicatorView.childCount
                    for (i in 0 until tabCount) {
                        // Only the first tab is resized: its padding is removed, its width is set
                        // to the text width, and a 10dp margin is added on each side.
                        if(i==0){
                            val tabView = indicatorView.getChildAt(i)
                            val textViewField: Field = tabView.javaClass.getDeclaredField("textView")
                            textViewField.isAccessible = true
                            val textView = textViewField.get(tabView) as TextView
                            // 取消内边距，避免后面增加宽度
                            tabView.setPadding(0, 0, 0, 0)
                            // 3.设置指示器以TextView为基准设置宽度
                            // 测量宽度
                            var finalTextViewWidth = textView.width
                            // A width of 0 means the text has not been laid out yet; measure(0, 0)
                            // passes UNSPECIFIED specs, so measuredWidth gives the text's natural
                            // width.
                            if (finalTextViewWidth == 0) {
                                textView.measure(0, 0)
                                finalTextViewWidth = textView.measuredWidth
                            }
                            textView.invalidate()
                            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
                            // 文字宽度为指示器宽度，不必精确这里提供一个测量的TextView宽度
                            layoutParams.width = finalTextViewWidth
                            // 设置左边距的偏移量
                            layoutParams.leftMargin = padding
                            // 设置右边距的偏移量
                            layoutParams.rightMargin = padding
                            tabView.layoutParams = layoutParams
                            textView.invalidate()
                            tabView.invalidate()

                        }
                    }
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameter.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DateTimePickerFragment.
         */
        fun newInstance(param1: Long, param2: String, param3: Int) =
            DateTimePickerFragment().apply {
                // param2 is a string parsed as a Long; if it is not numeric, the key is left out
                // and onCreate reads otherDate as 0. The check-day key is never stored here, so
                // checkDay stays true.
                arguments = Bundle().apply {
                    putLong("date_current_param", param1)  // 存储为 Long 类型
                    param2.toLongOrNull()?.let { putLong("date_other_param", it) }
                    putInt("date_type_param", param3)
                }
            }
        /**
         * 静态工厂方法，用于创建带可选参数的 Fragment 实例
         * @param currentTime 当前时间，单位为毫秒，传 null 表示不传
         * @param otherTime 另一个时间，单位为毫秒，传 null 表示不传
         * @param type 操作类型
         * @param needCheck 是否需要检查，可以传 null
         */
        fun newInstanceWithOptions(currentTime: Long?, otherTime: Long?, type: Int, needCheck: Boolean?) =
            DateTimePickerFragment().apply {
                // Null arguments are left out of the Bundle: missing timestamps read back as 0 and
                // count as absent, and a missing needCheck leaves checkDay at true.
                arguments = Bundle().apply {
                    currentTime?.let { putLong("date_current_param", it) }    // 如果不为 null 才存储
                    otherTime?.let { putLong("date_other_param", it) }       // 如果不为 null 才存储
                    putInt("date_type_param", type)
                    needCheck?.let { putBoolean("date_check_day_param", it)} // 如果不为 null 才存储
                }
            }
    }
}
