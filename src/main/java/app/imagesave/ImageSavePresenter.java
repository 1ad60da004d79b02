/*
 * Starts saving a bitmap to a URI for a screen that it holds only through a weak reference.
 * onBitmapSaved goes on only while the screen, its host fragment and that fragment's context still
 * exist and the bitmap is non-null. It then shows progress and hands the context, bitmap, URI and
 * a SaveCallbackAdapter for the screen to h_2.j.
 */
package app.imagesave;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.instabug.library.util.threading.h_2;

import java.lang.ref.WeakReference;

import ui.WeakViewPresenter;

public final class ImageSavePresenter extends WeakViewPresenter implements ImageSaveCallback {

    public ImageSavePresenter(ImageSaveScreen imageSaveScreen) {
        super(imageSaveScreen);
    }

    @Override
    public final void onBitmapSaved(Bitmap bitmap, Uri uri) {
        ImageSaveScreen imageSaveScreen;

        WeakReference weakReference = (WeakReference) viewRef;
        if (weakReference != null && (imageSaveScreen =
                (ImageSaveScreen) weakReference.get()) != null && imageSaveScreen.getHostObject() != null
                && ((Fragment) imageSaveScreen.getHostObject()).getContext() != null && bitmap != null) {
            imageSaveScreen.showProgress();

            Context context = ((Fragment) imageSaveScreen.getHostObject()).getContext();
            SaveCallbackAdapter callback = new SaveCallbackAdapter(imageSaveScreen);
            if (uri.getPath() != null) {
                h_2.j(new com.instabug.library.util.f_2(context, bitmap, uri, callback));
            }
        }
    }
}
