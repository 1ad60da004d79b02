/*
 * Shows how long ago a stored time was as relative text from DateUtils, and rewrites that text
 * every minute through a Runnable that reposts itself. setTime starts the cycle. Saving instance
 * state cancels it, and it starts again on restore or when the window becomes visible.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeSinceTextView extends AppCompatTextView {

  private Runnable refreshRunnable = () -> refresh();
  /**
   * Milliseconds since the epoch, as DateUtils.getRelativeTimeSpanString expects; 0 until setTime
   * is called.
   */
  private long time = 0;
  /**
   * Set on save and cleared by each refresh, so a visibility change restarts only a cycle that was
   * stopped.
   */
  private boolean refreshPaused = false;

  public TimeSinceTextView(Context context) {
    super(context);
  }

  public TimeSinceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimeSinceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    refresh();
    super.onRestoreInstanceState(state);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Stops the pending refresh when state is saved; restoring or becoming visible again starts it again.
    this.removeCallbacks(refreshRunnable);
    refreshPaused = true;
    return super.onSaveInstanceState();
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == VISIBLE && refreshPaused) {
      refresh();
    }
  }

  public void setTime(long time) {
    this.time = time;
    refresh();
  }

  // Updates the relative time text once a minute
  private void refresh() {
    refreshPaused = false;
    this.setText(DateUtils.getRelativeTimeSpanString(time));
    // Posting the same Runnable runs this method again 60 seconds later, which forms the loop.
    this.postDelayed(refreshRunnable, 60000L);
  }
}
