/*
 * Presenter that receives a bitmap and the URI to save it to.
 */
package app.imagesave;

import android.graphics.Bitmap;
import android.net.Uri;

import ui.Presenter;

public interface ImageSaveCallback extends Presenter {

    void onBitmapSaved(Bitmap bitmap, Uri attachment);
}
