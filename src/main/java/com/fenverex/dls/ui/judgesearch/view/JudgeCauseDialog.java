/*
 * Lets the user pick one JudgeCauseDto, shown by its cause name, from a non-draggable bottom-sheet
 * wheel, and reports the confirmed cause to an OnJudgeCauseSelectedListener. newInstance stores
 * the list and the preselected cause in the arguments, and onCreate reads them back. onCreateView
 * inflates the wheel layout, fills it in initWheel and wires the three labels. setListener must
 * run before the dialog is created, because onCreate dismisses a dialog that has no listener.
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
import com.fenverex.dls.dto.judge.JudgeCauseDto;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.base.BottomActionSheet;
import app.ui.binding.WheelPickerBinding2;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 案由选择器
 */
public class JudgeCauseDialog extends BottomActionSheet {
    public WheelPickerBinding2 binding;
    /**
     * Index into items of the cause that Confirm returns. It is set from the initial match and
     * then from wheel scrolling.
     */
    public int selectedIndex = 0;
    public List<JudgeCauseDto> items = new ArrayList<>();
    public JudgeCauseDto selectedCause; // 初始选择的案由
    public OnJudgeCauseSelectedListener listener;
    public ArrayList causes; // 从arguments中获取的案由列表

    /**
     * 使用 this class param create new instance.
     */
    public static JudgeCauseDialog newInstance(ArrayList causes, JudgeCauseDto selectedCause) {
        JudgeCauseDialog dialog = new JudgeCauseDialog();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads, and causes must hold Parcelable elements
        // to be stored this way.
        args.putParcelableArrayList("param1", causes);
        args.putParcelable("param2", selectedCause);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast relies on the base class creating a BottomSheetDialog. With dragging turned
        // off, the sheet cannot be moved or swiped away by gestures.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setDraggable(false);
        return dialog;
    }

    public void setListener(OnJudgeCauseSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a configuration change, the dialog has no listener for its buttons.
        if (listener == null) {
            dismiss();
        }
        if (getArguments() != null) {
            causes = getArguments().getParcelableArrayList("param1");
            selectedCause = getArguments().getParcelable("param2");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = WheelPickerBinding2.inflate(inflater);
        initWheel();
        bindClickListeners();
        return binding.getRoot();
    }

    private void initWheel() {
        WheelView wheel = binding.wheelView;
        // Non-cyclic, so scrolling stops at the first and last cause.
        wheel.setCyclic(false);

        List years = new ArrayList();
        // Without a cause list, the wheel gets no adapter and items is left as it was.
        if (causes == null) {
            return;
        }
        // 清空之前的数据
        items.clear();
        // Clearing before adding keeps items from doubling when the view is recreated and
        // initWheel runs again.
        items.addAll(causes);

        // 填充数据
        for (int i = 0; i < items.size(); i++) {
            // Names are added in the same order as items, so a wheel index is also an index into
            // items.
            years.add(items.get(i).getCauseName());
        }

        JudgeCauseWheelAdapter adapter = new JudgeCauseWheelAdapter((ArrayList) years);
        wheel.setAdapter(adapter);

        // 定位到初始选择的案由
        selectedIndex = 0;
        // The first cause whose name equals the preselected name wins: for names [A, B, B] and a
        // selection named "B", selectedIndex becomes 1.
        if (selectedCause != null && selectedCause.getCauseName() != null) {
            for (int i = 0; i < items.size(); i++) {
                if (selectedCause.getCauseName().equals(items.get(i).getCauseName())) {
                    selectedIndex = i;
                    wheel.setCurrentItem(i);
                    break;
                }
            }
        }

        // 设置选中监听器
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // selectedIndex changes when the user scrolls. Confirming without scrolling
                // returns the initial cause, or items.get(0) if none matches.
                selectedIndex = index;
            }
        });

        // 设置显示数量
        wheel.setItemsVisibleCount(7);
    }

    private void bindClickListeners() {
        // 取消按钮
        binding.secondLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This label only closes the sheet; no listener method is called.
                dismiss();
            }
        });

        // 清除按钮
        binding.firstLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Unlike the label above, this one reports onCancel, after dismiss has been
                // requested.
                listener.onCancel();
            }
        });

        // 确定按钮
        binding.thirdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Returns the JudgeCauseDto itself, looked up in items by the wheel index.
                listener.onConfirm(items.get(selectedIndex));
            }
        });
    }

    public class JudgeCauseWheelAdapter implements WheelAdapter {
        public ArrayList items;

        public JudgeCauseWheelAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            // The raw list holds the cause-name strings built in initWheel, so the cast matches.
            return (String) items.get(index);
        }
    }

    public interface OnJudgeCauseSelectedListener {
        void onConfirm(JudgeCauseDto cause);

        void onCancel();
    }
}
