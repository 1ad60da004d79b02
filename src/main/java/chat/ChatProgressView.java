/*
 * A presenter-side view that can show and hide a loading indicator.
 */
package chat;

import ui.Presenter;

public interface ChatProgressView extends Presenter {

    void showLoading();

    void hideLoading();
}
