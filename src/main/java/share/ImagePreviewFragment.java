/*
 * A full-screen DialogFragment built in code: a black FrameLayout holding a ViewPager2 and a
 * counter TextView. onCreateView reads the url list and start index from the arguments, keeps the
 * index in range, and wires a page callback that rewrites the counter. PageAdapter makes one
 * zoomable PhotoView per page, filled by Glide, and tapping any page dismisses the dialog.
 */
package share;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a page's pictures: the urls in the argument "imageData", opened at
 * "currentPostion", swiped through one by one with "n/total" shown; a tap closes it.
 */
public class ImagePreviewFragment extends DialogFragment {

    public static final String ARG_IMAGES = "imageData";
    /**
     * The key is spelled exactly this way, so callers must use the same string.
     */
    public static final String ARG_POSITION = "currentPostion";

    private TextView indexView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less, full-screen black theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        List<String> images = args == null ? null : args.getStringArrayList(ARG_IMAGES);
        if (images == null) {
            // A missing list gives an empty pager with a blank counter.
            images = new ArrayList<>();
        }
        int position = args == null ? 0 : args.getInt(ARG_POSITION, 0);
        // An out-of-range index falls back to 0; position 5 with 3 images opens the first.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }

        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(inflater.getContext());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(inflater.getContext());
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // 40dp is converted to pixels by screen density, e.g. 120px at density 3.
        indexParams.topMargin = (int) (40 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(indexView, indexParams);

        // The count is fixed when the view is built, since the adapter's list isn't replaced
        // afterwards.
        final int total = images.size();
        pager.setAdapter(new PageAdapter(images));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int index) {
                indexView.setText((index + 1) + "/" + total);
            }
        });
        // false jumps without animating; the callback may not fire, e.g. when position is 0 and
        // the pager is already there, so the counter is also set directly below.
        pager.setCurrentItem(position, false);
        // An empty list shows nothing instead of "1/0".
        indexView.setText(total == 0 ? "" : (position + 1) + "/" + total);
        return root;
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> images;

        PageAdapter(List<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PhotoView photo = new PhotoView(parent.getContext());
            photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // dismissAllowingStateLoss avoids the exception plain dismiss throws after the host's
            // state is saved.
            photo.setOnClickListener(v -> dismissAllowingStateLoss());
            // ViewHolder is abstract, so an empty anonymous subclass wraps the PhotoView.
            return new RecyclerView.ViewHolder(photo) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Glide ties this load to the item view, and each page is zoomable because it is a
            // PhotoView.
            Glide.with(holder.itemView).load(images.get(position)).into((PhotoView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
