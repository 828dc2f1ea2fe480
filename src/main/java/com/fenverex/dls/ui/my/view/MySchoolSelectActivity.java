/*
 * Lets the user edit a list of school names, one row per school, with suggestions fetched while
 * typing, and saves the non-empty names to the user profile. initViews builds one suggestion
 * adapter shared by every row and the save handler, then creates rows from the comma-separated
 * "school" extra. Each SchoolRow holds a row's input, suggestion list and delete icon; schoolItems
 * keeps rows in screen order and selectedIndex points at the focused one. Typing feeds
 * searchSchools, whose results fill searchResults under the selected row, and picking a suggestion
 * writes it back into that row.
 */
package com.fenverex.dls.ui.my.view;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api2.DiscussRequests;
import app.api2.UserPointsApi;
import app.util2.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.base.BaseOriActivity;
import com.fenverex.dls.dto.vo.MySchoolSearchVO;
import com.fenverex.dls.event.UpdateUserInfoEvent;
import com.fenverex.dls.ui.my.adapter.MySchoolSelectSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.Logger;
import callback.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;

public class MySchoolSelectActivity extends BaseOriActivity {

    @BindView(R.id.base_Layout_statusBarView)
    View statusBarView;
    @BindView(R.id.base_back)
    ImageView backBtn;
    @BindView(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @BindView(R.id.base_Layout_title_name_text)
    TextView titleNameText;
    @BindView(R.id.base_Layout_title_name_bottom_text)
    TextView titleNameBottomText;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.student_shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    @BindView(R.id.base_Layout_title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.ll_schoolList)
    LinearLayout llSchoolList;
    /**
     * Raw comma-separated "school" extra; when null or empty, two blank rows are shown instead.
     */
    private String initialSchools;
    /**
     * Rows in the same order as their views in llSchoolList; positions in this list are the row
     * positions used everywhere else.
     */
    private List<SchoolRow> schoolItems = new ArrayList<>();
    /**
     * Index into schoolItems of the row that last gained focus; suggestion picks and search
     * results go to this row.
     */
    private int selectedIndex;
    private MySchoolSelectSearchAdapter searchAdapter;
    /**
     * Single list backing searchAdapter for all rows; entries carry the query wrapped in highlight
     * markup.
     */
    private List<String> searchResults = new ArrayList<>();
    // false while a picked suggestion is written into the input, so no new search starts
    private boolean searchEnabled = true;
    // Query of the most recent search call. Responses for any other query are ignored.
    private String latestQuery;
    private UserPointsApi schoolSearchService;
    private UserPointsApi schoolSaveService;
    /**
     * For example, query "Tech" turns "City Tech College" into "City <font
     * color='#4876FE'>Tech</font> College".
     */
    String highlightFormat = "<font color='#4876FE'>%1$s</font>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_school);
        
        //绑定ButterKnife
        ButterKnife.bind(this);
        initBackButton();
        //初始化控件
        initViews();
        afterInit();
    }

    private void afterInit() {
    }

    private void initViews() {
        schoolSaveService = createService(UserPointsApi.class);
        initialSchools = getIntent().getStringExtra("school");
        titleNameText.setText("选择院校");
        Logger.log("selectSchoolStr "+initialSchools);
        btnText.setText("保存");
        btnText.setVisibility(View.VISIBLE);
        btnText.setTextColor(getResources().getColor(com.fenverex.dls.R.color.orange_text_1));
        shdzAdd.setVisibility(View.GONE);

        schoolSearchService = createService(UserPointsApi.class);
        // Picking a suggestion strips the highlight tags, copies the plain name into the selected
        // row, then empties and hides the list.
        searchAdapter = new MySchoolSelectSearchAdapter(this, searchResults, (position, id, schoolName) -> {
            // setText below runs the row's TextWatcher at once; with the flag off it neither
            // searches nor changes the delete icon.
            searchEnabled = false;
            schoolItems.get(selectedIndex)
                    .getHolder()
                    .etSchoolInput
                    .setText(searchResults.get(position).replace("<font color='#4876FE'>", "").replace("</font>", ""));
            schoolItems.get(selectedIndex)
                    .getHolder()
                    .etSchoolInput
                    .clearFocus();
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            schoolItems.get(selectedIndex)
                    .getHolder()
                    .recyclerView
                    .setVisibility(View.GONE);
            searchEnabled = true;
        });

        // Collects non-empty row texts in screen order, so rows "A", "", "B" send ["A", "B"]; an
        // empty list is still sent.
        btnText.setOnClickListener(v -> {
            ArrayList<String> schoolList = new ArrayList<>();
            for(int i = 0; i < schoolItems.size(); i++) {
                String item = schoolItems.get(i)
                        .getHolder()
                        .etSchoolInput
                        .getText()
                        .toString();
                if(!TextUtils.isEmpty(item)) {
                    schoolList.add(item);
                }
            }
            requestSaveSchools(schoolList);
        });

        // Each piece becomes a filled row, then one blank row follows, so "A,B" gives three rows;
        // an empty piece, as in "A,,B", gives a blank row.
        if(!TextUtils.isEmpty(initialSchools)) {
            for(String schoolName : initialSchools.split(",")) {
                addSchoolRow(schoolName);
            }
            addEmptyRow();
        } else {
            addEmptyRow();
            addEmptyRow();
        }
    }

    private void addEmptyRow() {
        addSchoolRow(null);
    }

    /**
     * Inflates one row, wires its listeners and appends it to both llSchoolList and schoolItems; a
     * null or empty school leaves the input blank.
     */
    private void addSchoolRow(String school) {
        View rowView = LayoutInflater.from(this).inflate(R.layout.item_select_school, null);
        MyViewHolder holder = new MyViewHolder(rowView);
        SchoolRow row = new SchoolRow();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        holder.recyclerView.setLayoutManager(layoutManager);
        // The first row gets the plain unchecked icon and later rows the orange one; a prefilled
        // name or focus later swaps in the checked icon.
        if(schoolItems.size() == 0) {
            holder.ivSchoolSelectImg.setImageResource(com.fenverex.dls.R.mipmap.icon_select_nochecked);
        } else {
            holder.ivSchoolSelectImg.setImageResource(com.fenverex.dls.R.mipmap.icon_select_nochecked_orange);
        }
        if(!TextUtils.isEmpty(school)) {
            holder.etSchoolInput.setText(school);
            holder.ivDeleteSchool.setVisibility(View.VISIBLE);
            holder.ivSchoolSelectImg.setImageResource(com.fenverex.dls.R.mipmap.icon_select_checked);
        }

        holder.etSchoolInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit outside a suggestion pick, clearing included, runs a search and shows
                // the delete icon only while there is text.
                if (searchEnabled) {
                    searchSchools(holder.etSchoolInput.getText().toString());
                    if (holder.etSchoolInput.length() == 0) {
                        holder.ivDeleteSchool.setVisibility(View.GONE);
                    } else {
                        holder.ivDeleteSchool.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The row object itself is stored, so the listeners below find its current position with
        // indexOf even after earlier rows are deleted.
        llSchoolList.addView(rowView);
        row.setHolder(holder);
        schoolItems.add(row);

        holder.etSchoolInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Logger.log("获取到了焦点");
                    // Results from the previously focused row are cleared and every row's list
                    // hidden, because all rows share one adapter.
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    for(int i=0; i<schoolItems.size(); i++){
                        schoolItems.get(i)
                                .getHolder()
                                .recyclerView
                                .setVisibility(View.GONE);
                    }

                    // The position is looked up on each focus rather than captured, since deleting
                    // earlier rows shifts this one down.
                    int position = schoolItems.indexOf(row);
                    holder.ivSchoolSelectImg.setImageResource(com.fenverex.dls.R.mipmap.icon_select_checked);
                    schoolItems.get(position)
                            .getHolder()
                            .recyclerView
                            .setAdapter(searchAdapter);
                    // Focusing the last row appends a blank row, so there is room to add another
                    // school.
                    if(position == schoolItems.size() - 1) {
                        addEmptyRow();
                    }
                    selectedIndex = position;
                }
            }
        });

        // selectedIndex shifts only when an earlier row goes: with rows 0–3, row 2 selected and
        // row 0 deleted, it becomes 1 and still names the same row.
        holder.ivDeleteSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSchoolList.removeView(rowView);
                int removedIndex = schoolItems.indexOf(row);
                schoolItems.remove(row);
                if (removedIndex >= 0 && removedIndex < selectedIndex) {
                    selectedIndex--;
                }
            }
        });
    }

    /**
     * The query is recorded first so replies for older text are dropped; an empty query clears the
     * results without a request.
     */
    private void searchSchools(String query) {
        latestQuery = query;
        if (TextUtils.isEmpty(query)) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
        } else {
            enqueueCallWithLoading(schoolSearchService.queryAcademy(query), new ApiCallback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // A reply is used only if successful and still for latestQuery: typing "A"
                    // then "AB" makes a late reply for "A" fail here.
                    if (response.isSuccessful() && query.equals(latestQuery)) {
                        MySchoolSearchVO searchVO = (MySchoolSearchVO)response.body();
                        if(searchVO.getBody() != null) {
                            searchResults.clear();
                            // Each name has every occurrence of the query wrapped with
                            // highlightFormat.
                            for (int i = 0; i < ((MySchoolSearchVO) response.body()).getBody().size(); i++) {
                                searchResults.add(((MySchoolSearchVO) response.body()).getBody().get(i)
                                        .replace(query, String.format(highlightFormat, query)));
                            }

                            searchAdapter.notifyDataSetChanged();
                            // The list is shown only when there are results and the selected row
                            // still has focus, so a reply arriving after the user left the row
                            // stays hidden.
                            if (searchResults.size() != 0 && schoolItems.get(selectedIndex)
                                    .getHolder().etSchoolInput.hasFocus()) {
                                schoolItems.get(selectedIndex)
                                        .getHolder()
                                        .recyclerView
                                        .setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }

                public void onError() {

                }
            }, false);
        }
    }

    /**
     * Sends the names as a JSON body under the key "academyList" to updateUserInfo.
     */
    private void requestSaveSchools(ArrayList<String> formData) {
        Map data = new HashMap();
        data.put("academyList", formData);
        enqueueCall(schoolSaveService.updateUserInfo(DiscussRequests.toJsonBody(data)), new ApiCallback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    ToastUtil.INSTANCE.show(MySchoolSelectActivity.this, "保存成功");
                    // Posts UpdateUserInfoEvent.TYPE_OTHER and returns RESULT_OK before closing.
                    EventBus.getDefault().post(new UpdateUserInfoEvent(UpdateUserInfoEvent.TYPE_OTHER));
                    setResult(RESULT_OK);
                    finish();
                }
            }

            // A failed call shows the throwable's message; an unsuccessful response shows nothing
            // and leaves the screen open.
            @Override
            public void onFailure(Call call, Throwable t) {
                ToastUtil.INSTANCE.show(MySchoolSelectActivity.this, t.getMessage());
            }

            public void onError() {
                ToastUtil.INSTANCE.show(MySchoolSelectActivity.this, "请求失败");
            }
        });
    }

    class MyViewHolder{
        @BindView(R.id.iv_school_select_img)
        ImageView ivSchoolSelectImg;
        @BindView(R.id.et_school_input)
        EditText etSchoolInput;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.ll_rootView)
        LinearLayout llRootView;
        @BindView(R.id.iv_deleteSchool)
        ImageView ivDeleteSchool;
        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rows are matched by this object's identity in indexOf and remove, so each row needs its own
     * instance.
     */
    class SchoolRow{
        private MyViewHolder holder;

        public MyViewHolder getHolder() {
            return holder;
        }

        public void setHolder(MyViewHolder holder) {
            this.holder = holder;
        }
    }
}
