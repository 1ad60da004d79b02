/*
 * Screen contract: show progress during a save, then finish when it is done.
 */
package app.imagesave;

import ui.ViewHost;

public interface ImageSaveScreen extends ViewHost {

    void showProgress();

    void finish();
}
