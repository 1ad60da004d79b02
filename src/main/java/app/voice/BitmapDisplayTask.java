/*
 * Runnable that applies the result of an image load to the ImageAttachmentFragment, reached
 * through the holder's task cast to ImageLoadTask. It shows the bitmap, or a short error toast
 * when the bitmap is null, and then hides the progress bar.
 */
package app.voice;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.instabug.chat.R;

import app.callback.FragmentHolder;

public final class BitmapDisplayTask implements Runnable {
    public final Bitmap bitmap;
    public final FragmentHolder holder;

    public BitmapDisplayTask(FragmentHolder fragmentHolder, Bitmap bitmap) {
        this.holder = fragmentHolder;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object task = this.holder.task;
        // onDestroyView sets the image view to null, so a null here means the view is gone and
        // nothing is updated.
        if (((ImageLoadTask) task).fragment.imageView != null) {
            ImageAttachmentFragment fragment = ((ImageLoadTask) task).fragment;
            if (this.bitmap != null) {
                fragment.imageView.setImageBitmap(this.bitmap);
            } else if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), R.string.instabug_str_image_loading_error, 0).show();
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The spinner is hidden whether the load
            // succeeded or failed.
            if (fragment.progressBar.getVisibility() == 0) {
                fragment.progressBar.setVisibility(8);
            }
        }
    }
}
