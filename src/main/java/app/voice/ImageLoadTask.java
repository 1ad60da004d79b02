/*
 * Runnable that starts loading the fragment's image URL through BitmapUtils with the fragment's
 * activity. It passes a FragmentHolder wrapping this task, which lets BitmapDisplayTask get back
 * to the fragment.
 */
package app.voice;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;

import app.callback.FragmentHolder;

public final class ImageLoadTask implements Runnable {
    public final ImageAttachmentFragment fragment;

    public ImageLoadTask(ImageAttachmentFragment imageAttachmentFragment) {
        this.fragment = imageAttachmentFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The activity and URL are read when run executes, not when the task was built, so the
        // activity is null if the fragment has detached by then.
        FragmentActivity activity = this.fragment.getActivity();
        String url = this.fragment.imageUrl;
        AssetEntity.AssetType type = AssetEntity.AssetType.IMAGE;
        BitmapUtils.f(activity, url, new FragmentHolder(this));
    }
}
