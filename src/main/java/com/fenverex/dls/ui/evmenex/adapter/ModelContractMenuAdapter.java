/*
 * Lists contract sessions in a menu where each row shows one of three layouts chosen by the bean's
 * type. Type 1 shows an editable name, type 2 asks to confirm deletion, and any other value shows
 * the plain row with edit and delete icons. Handlers never change the list; each one sends the
 * row, an action code and a name to the ContractActionListener, and new data arrives through
 * updateData. Codes sent: -1 open, 0 cancel, 1 begin rename, 2 begin delete, 3 confirm rename with
 * the new name, 4 confirm delete.
 */
package com.fenverex.dls.ui.evmenex.adapter;

import callback.ContractActionListener;

import app.util2.ToastUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.ContractListVO;

import java.util.List;

public class ModelContractMenuAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<ContractListVO.ContractBean> sessions;
  private ContractActionListener listener;
  /**
   * Id of the current session; the plain row with this id gets the highlighted colors.
   */
  private String sessionId;
  /**
   * Row whose edit or delete icon was tapped last, or -1 when there is none. onOriginClick and the
   * edit and delete rows' cancel and confirm buttons reset it.
   */
  private int selectedPosition = -1;

  public ModelContractMenuAdapter(Context context,  String id, List<ContractListVO.ContractBean> sessions, ContractActionListener listener) {
    this.context = context;
    this.sessionId = id;
    this.sessions = sessions;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // 1.填充布局
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model_contract_menu, parent, false);
    // 2.把view传递给RecycleView的ViewHolder父类
    MenuViewHolder menuViewHolder = new MenuViewHolder(itemView);
    return menuViewHolder;
  }

@Override
  public int getItemCount() {
    return sessions.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // Each branch shows one layout and hides the other two, because a recycled holder may have
    // shown any of them. Every click listener captures the bind-time position i and this session.
    ContractListVO.ContractBean session = sessions.get(i);
    // Rename mode fills the name field, puts the cursor after its last character and gives it
    // focus.
    if (session.getType() == 1) {
      ((MenuViewHolder) viewHolder).origin.setVisibility(View.GONE);
      ((MenuViewHolder) viewHolder).delete.setVisibility(View.GONE);
      ((MenuViewHolder) viewHolder).edit.setVisibility(View.VISIBLE);
      ((MenuViewHolder) viewHolder).edit.setBackgroundResource(R.color.skill_commit_text_on);
      ((MenuViewHolder) viewHolder).editContent.setText(session.getSessionName());
      ((MenuViewHolder) viewHolder).editContent.setSelection(session.getSessionName().length());
      ((MenuViewHolder) viewHolder).editContent.requestFocus();
      ((MenuViewHolder) viewHolder).editContent.setFocusable(true);
      ((MenuViewHolder) viewHolder).editContent.setFocusableInTouchMode(true);
      ((MenuViewHolder) viewHolder).cancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onCancelEditClick(i, session, v);
        }
      });
      ((MenuViewHolder) viewHolder).sure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onSureEditClick(viewHolder, i, session, v);
        }
      });
    } else if (session.getType() == 2) {
      ((MenuViewHolder) viewHolder).origin.setVisibility(View.GONE);
      ((MenuViewHolder) viewHolder).edit.setVisibility(View.GONE);
      ((MenuViewHolder) viewHolder).delete.setVisibility(View.VISIBLE);
      ((MenuViewHolder) viewHolder).delete.setBackgroundResource(R.color.skill_commit_text_on);
      ((MenuViewHolder) viewHolder).deleteContent.setText(session.getSessionName());
      ((MenuViewHolder) viewHolder).deleteCancle.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onDeleteCancelClick(i, session, v);
        }
      });
      ((MenuViewHolder) viewHolder).deleteSure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onDeleteSureClick(i, session, v);
        }
      });
    } else {
      ((MenuViewHolder) viewHolder).edit.setVisibility(View.GONE);
      ((MenuViewHolder) viewHolder).delete.setVisibility(View.GONE);
      ((MenuViewHolder) viewHolder).origin.setVisibility(View.VISIBLE);
      ((MenuViewHolder) viewHolder).originContent.setText(session.getSessionName());
      // Calls equals on getSessionId(), so every bean shown as a plain row needs a non-null id.
      if (session.getSessionId().equals(sessionId)) {
        ((MenuViewHolder) viewHolder).originContent.setTextColor(context.getResources().getColor(R.color.vip_sign_success_text));
        ((MenuViewHolder) viewHolder).origin.setBackgroundResource(R.color.skill_commit_text_on);
      } else {
        ((MenuViewHolder) viewHolder).originContent.setTextColor(context.getResources().getColor(R.color.contract_menu_origin_content_0064));
        ((MenuViewHolder) viewHolder).origin.setBackgroundResource(R.color.contract_menu_origin_04f3);
      }
      ((MenuViewHolder) viewHolder).origin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onOriginClick(i, session, v);
        }
      });

      ((MenuViewHolder) viewHolder).originEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onOriginEditClick(i, session, v);
        }
      });

      ((MenuViewHolder) viewHolder).originDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onOriginDeleteClick(i, session, v);
        }
      });

    }

  }

  /**
   * Cancelling a rename sends action 0 with the unchanged name.
   */
  private void onCancelEditClick(final int i, final ContractListVO.ContractBean session, final View v) {
    selectedPosition = -1;
    listener.onContractAction(i, 0, session.getSessionName());
  }

  /**
   * Trims the edited text and sends a non-empty result as action 3. A blank entry such as "   "
   * shows a toast and sends action 0 with the old name, so the rename is abandoned rather than
   * left open.
   */
  private void onSureEditClick(final RecyclerView.ViewHolder viewHolder, final int i, final ContractListVO.ContractBean session, final View v) {
    selectedPosition = -1;
    String newContractName = ((MenuViewHolder) viewHolder).editContent.getText().toString().trim();
    if (!TextUtils.isEmpty(newContractName)) {
      listener.onContractAction(i, 3, newContractName);
    } else {
      ToastUtil.INSTANCE.show(context, "请输入对话名称");
      listener.onContractAction(i, 0, session.getSessionName());
    }

 }

  private void onDeleteCancelClick(final int i, final ContractListVO.ContractBean session, final View v) {
    selectedPosition = -1;
    listener.onContractAction(i, 0, session.getSessionName());
  }

  /**
   * Action 4 carries the session's current name; the deletion itself is left to the receiver.
   */
  private void onDeleteSureClick(final int i, final ContractListVO.ContractBean session, final View v) {
    selectedPosition = -1;
    listener.onContractAction(i, 4, session.getSessionName());
  }

  /**
   * While a rename or delete is pending, tapping any plain row cancels it with action 0 instead of
   * opening that row. Otherwise the tap sends -1 to open it.
   */
  private void onOriginClick(final int i, final ContractListVO.ContractBean session, final View v) {
    if (selectedPosition == -1) {
      listener.onContractAction(i, -1, session.getSessionName());
    } else {
      selectedPosition = -1;
      listener.onContractAction(i, 0, session.getSessionName());
    }
  }

  /**
   * Only marks the row pending and reports action 1. The bean's type is not changed here, so the
   * row keeps its plain layout until data with type 1 is bound.
   */
  private void onOriginEditClick(final int i, final ContractListVO.ContractBean session, final View v) {
    selectedPosition = i;
    listener.onContractAction(i, 1, session.getSessionName());
  }

  /**
   * Same as the edit icon, but with action 2; the confirm layout appears only after data with type
   * 2 is bound.
   */
  private void onOriginDeleteClick(final int i, final ContractListVO.ContractBean session, final View v) {
    selectedPosition = i;
    listener.onContractAction(i, 2, session.getSessionName());
  }

  /**
   * Replaces the id and list without notifying RecyclerView, so the caller must trigger a refresh
   * for rows to change.
   */
  public void updateData(String id, List<ContractListVO.ContractBean> sessions) {
    this.sessionId = id;
    this.sessions = sessions;
  }

  /**
   * ButterKnife.bind fills all twelve fields through
   * ModelContractMenuAdapter$MenuViewHolder_ViewBinding.
   */
  public static class MenuViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.origin_contract_session_name)
    TextView originContent;
    @BindView(R.id.origin_contract_session_edit_icon)
    ImageView originEdit;
    @BindView(R.id.origin_contract_session_delete_icon)
    ImageView originDelete;
    @BindView(R.id.contract_session_origin_ll)
    LinearLayout origin;

    @BindView(R.id.edit_contract_session_name)
    EditText editContent;
    @BindView(R.id.edit_contract_session_cancle)
    ImageView cancle;
    @BindView(R.id.edit_contract_session_sure)
    ImageView sure;
    @BindView(R.id.contract_session_edit_ll)
    LinearLayout edit;

    @BindView(R.id.delete_contract_session_name)
    TextView deleteContent;
    @BindView(R.id.delete_contract_session_cancle)
    TextView deleteCancle;
    @BindView(R.id.delete_contract_session_sure)
    LinearLayout deleteSure;
    @BindView(R.id.contract_session_delete_ll)
    LinearLayout delete;

    public MenuViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
