/*
 * Offers a fixed range of years on a non-draggable bottom-sheet wheel and reports the confirmed
 * year, as a string, to an OnYearSelectedListener. newInstance puts the initial year and a
 * secondary text into the arguments, and onCreate reads them unless setInitialYear has already
 * run. onCreateView inflates the wheel, fills it in initWheel and wires three labels, and
 * selectCurrentYear moves the wheel to the starting year.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.base.BottomActionSheet;
import app.ui.binding.WheelPickerBinding2;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;

public class YearPickerDialog  extends BottomActionSheet {
    public WheelPickerBinding2 binding;
    /**
     * Index into years. It starts at 0, the first year, and stays there if the starting year is
     * not in the list.
     */
    public int selectedIndex = 0;
    public ArrayList<String> years = new ArrayList<>();
    public String initialYear; // 初始选择的年份
    public OnYearSelectedListener listener;
    public String secondaryText;

    /**
     * 使用 this class param create new instance.
     */
    public static YearPickerDialog newInstance(String param1, String param2) {
        YearPickerDialog dialog=new YearPickerDialog();
        Bundle args= new Bundle();
        args.putString("param1",param1);
        args.putString("param2",param2);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog  =(BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        // Dragging is turned off, so gestures cannot pull the sheet down or move it.
        BottomSheetBehavior<FrameLayout> d = dialog.getBehavior();
        d.setDraggable(false);
        return dialog;
    }
    public void setInitialYear(String year) {
        this.initialYear = year;
    }

    public void setListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a configuration change, the dialog has no listener for its buttons.
        if (listener == null) {
            dismiss();
        }
        // A year set through setInitialYear before onCreate takes precedence over param1. In that
        // case neither argument is read, so secondaryText stays null.
        if (getArguments()!=null && initialYear==null){
            initialYear = getArguments().getString("param1");
            secondaryText = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WheelPickerBinding2.inflate(inflater);
        initWheel();
        bindClickListeners();
        return binding.getRoot();
    }

    private void initWheel() {
        WheelView wheel = binding.wheelView;
        wheel.setCyclic(false);

        // 动态添加1990-2099年份
        years.clear();
        // Builds 110 entries, from "1990" at index 0 to "2099" at index 109, so a year's index is
        // its value minus 1990.
        for (int i = 1990; i < 2100; i++) {
            years.add(String.valueOf(i));
        }

        // 填充数据
        YearWheelAdapter adapter = new YearWheelAdapter(years);
        wheel.setAdapter(adapter);

        // 设置选中监听器
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                selectedIndex = position;
            }
        });

        // 设置显示数量
        wheel.setItemsVisibleCount(7);

        // 设置当前选中的年份
        selectCurrentYear();
    }

    /**
     * Requires binding and a filled years list, so it works only after initWheel has built the
     * wheel.
     */
    public void selectCurrentYear() {
        int currentPosition;
        // indexOf compares strings exactly, so an initial year with surrounding spaces or only two
        // digits finds nothing.
        if (initialYear != null) {
            // 如果有初始值，使用初始值
            currentPosition = years.indexOf(initialYear);
        } else {
            // 默认选择当前年份
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // A current year outside the list also yields -1.
            currentPosition = years.indexOf(String.valueOf(year));
        }
        
        // On -1, neither the wheel nor selectedIndex changes, so Confirm returns whatever index
        // was already current.
        if (currentPosition != -1) {
            binding.wheelView.setCurrentItem(currentPosition);
            selectedIndex = currentPosition;
        }
    }

    private void bindClickListeners() {
        // 取消按钮
        binding.secondLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet without calling the listener.
                dismiss();
            }
        });

        // 清除按钮
        binding.firstLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives onCancel before the sheet is dismissed, the reverse of the
                // order in JudgeCauseDialog.
                listener.onCancel();
                dismiss();
            }
        });

        // 确定按钮
        binding.thirdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the year string at selectedIndex, not a number, and then closes the
                // sheet.
                listener.onConfirm(years.get(selectedIndex));
                dismiss();
            }
        });
    }

    public class YearWheelAdapter implements WheelAdapter {
        /**
         * Holds the same list object as the dialog's years field, so later changes to years show
         * through here.
         */
        public ArrayList<String> items;

        public YearWheelAdapter(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return items.get(index);
        }
    }

    public interface OnYearSelectedListener {
        void onConfirm(String year);
        void onCancel();
    }

}
