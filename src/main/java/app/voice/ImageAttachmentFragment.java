/*
 * Fragment that shows one image attachment with a progress bar. onCreate reads the image location
 * from the arguments or the saved state. onCreateView inflates the viewer and keeps its image view
 * and spinner. onViewCreated computes size limits from the display and starts the load on one of
 * two paths chosen by URL validity. onDestroyView clears the view fields, and BitmapDisplayTask
 * checks the image view for null before it updates the screen.
 */
package app.voice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.instabug.chat.R;
import com.instabug.library.view.ScaleImageView;

@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED", "ERADICATE_FIELD_NOT_NULLABLE"})
public class ImageAttachmentFragment extends Fragment {
    public ScaleImageView imageView;
    public String imageUrl;
    public float maxHeight;
    public float maxWidth;
    public ProgressBar progressBar;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments take priority over saved state. If both are absent, imageUrl stays null.
        if (getArguments() != null) {
            this.imageUrl = getArguments().getString("img_url");
        } else if (bundle != null) {
            this.imageUrl = bundle.getString("img_url");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.instabug_fragment_image_attachment_viewer, viewGroup, false);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.instabug_attachment_progress_bar);
        ScaleImageView scaleImageView = (ScaleImageView) inflate.findViewById(R.id.instabug_img_attachment);
        this.imageView = scaleImageView;
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields is how a late load result learns that the view was destroyed.
        this.imageView = null;
        this.progressBar = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // It is saved under the same key that onCreate reads, so a recreated fragment without
        // arguments can still recover the location.
        bundle.putString("img_url", this.imageUrl);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without an activity there are no display metrics, so no load starts and the spinner
        // stays as inflated.
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // 24dp margin converted to pixels
        int fetchDimensions = (int) (getActivity().getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F);
        // For example, at 480 dpi the margin is 480 / 160 * 24 = 72 px, so a 1080 x 1920 display
        // gives limits of 1008 by 1848.
        this.maxWidth = displayMetrics.widthPixels - fetchDimensions;
        this.maxHeight = displayMetrics.heightPixels - fetchDimensions;
        // A string that passes isValidUrl is loaded through ImageLoadTask. Any other string goes
        // to the second loader, together with the image view and the computed limits.
        if (URLUtil.isValidUrl(this.imageUrl)) {
            com.instabug.library.util.threading.h_2.k(new ImageLoadTask(this));
            return;
        }
        // Only this path passes maxWidth and maxHeight on. The URL path does not use them.
        new com.instabug.library.util.g_2(this.imageView, this.maxWidth, this.maxHeight).execute(new String[]{this.imageUrl});
    }
}
