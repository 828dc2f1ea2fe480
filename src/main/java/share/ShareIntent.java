package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A system share (ACTION_SEND) of a content URI, offered through the chooser.
 * With a request code the chooser is started for a result.
 */
public final class ShareIntent {

    private final Activity activity;
    private final Intent intent;
    private final String chooserTitle;
    private final int requestCode;

    private ShareIntent(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        chooserTitle = builder.title;
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TextUtils.isEmpty(builder.type) ? "*/*" : builder.type);
        if (builder.stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, builder.stream);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /** The chooser intent this share starts. */
    public Intent chooser() {
        return Intent.createChooser(intent, chooserTitle);
    }

    public void share() {
        if (activity == null) {
            return;
        }
        if (requestCode > 0) {
            activity.startActivityForResult(chooser(), requestCode);
        } else {
            activity.startActivity(chooser());
        }
    }

    public static class Builder {
        private final Activity activity;
        private int requestCode = -1;
        private String type;
        private Uri stream;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setStream(Uri stream) {
            this.stream = stream;
            return this;
        }

        public Builder setChooserTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            return setChooserTitle(title);
        }

        public ShareIntent build() {
            return new ShareIntent(this);
        }
    }
}
