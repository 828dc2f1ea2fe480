package app.chat.listener;

import com.fenverex.dls.dto.vo.MyAskLawyerVO;

/** A tap on a conversation with a lawyer. */
public interface ContactClickListener {

    void onContactClick(MyAskLawyerVO contact);
}
