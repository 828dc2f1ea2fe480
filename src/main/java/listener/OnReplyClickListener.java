package listener;

/** An action on a comment: its position, the action, the message id and the author's name. */
public interface OnReplyClickListener {

    void onClick(int position, int action, String messageId, String name);
}
