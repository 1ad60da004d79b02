/*
 * Relays a save's outcome to the screen: success and error both call finish, so the screen closes
 * either way, and an error is also passed on under the IBG-BR tag.
 */
package app.imagesave;

import android.net.Uri;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.util.BitmapUtils;

public final class SaveCallbackAdapter implements BitmapUtils.a_2 {

    public final ImageSaveScreen view;

    public SaveCallbackAdapter(ImageSaveScreen view) {
        this.view = view;
    }

    @Override
    public final void a(Uri uri) {
        view.finish();
    }

    @Override
    public final void onError(Throwable th) {
        view.finish();
        ej_2.h("IBG-BR", "Error occurred while saving bitmap", th);
    }
}
