/*
 * A Fragment that shows one image, filling its container and scaled to fit. The url lives in the
 * arguments Bundle, so it comes back when the framework recreates the fragment.
 */
package preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fenverex.dls.dto.AiFileData;

/** One page of the chat's image viewer (ImagePreviewActivity): the picture at the file's url. */
public class FileItem extends Fragment {
    private static final String ARG_URL = "url";

    /**
     * The framework recreates fragments through this no-argument constructor and then restores the
     * saved arguments, url included.
     */
    public FileItem() {
    }

    public FileItem(AiFileData file) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, file.getUrl());
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without arguments or a url, the ImageView stays empty.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            // with(this) ties the load to the fragment's lifecycle, so it stops once the fragment
            // is destroyed.
            Glide.with(this).load(url).into(image);
        }
        return image;
    }
}
