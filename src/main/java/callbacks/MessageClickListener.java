package callbacks;

/** A tap on a notice: its type, the id of the business item it is about, its title and its id. */
public interface MessageClickListener {

    void onMessageClick(Integer type, String businessId, String title, String noticeId);
}
