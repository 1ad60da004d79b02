package cz.o2.smartbox.network.device.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewState

/**
 * Content lambda for the device screen, holding the view model and the state it renders so a
 * recomposition reads them without recapturing.
 */
private class NetworkDeviceScreenContentSlot(
    private val viewModel: NetworkDeviceViewModel,
    private val uiState: NetworkDeviceViewState
) : (Composer, Int) -> Unit {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // Skip only when the inputs are unchanged and the composer allows skipping
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      // Clipboard and context are read here, inside composition, because composition locals cannot
      // be read from the copy callback later.
      val clipboardManager: ClipboardManager = LocalClipboardManager.current
      val context: Context? = LocalContext.current
      NetworkDeviceScreenContent(
          uiState,
          viewModel::navigateBack,
          viewModel::navigateToDeviceRename,
          viewModel::navigateToDeviceDirectPairing,
          viewModel::navigateToStatistics,
          viewModel::navigateToDeviceSharing,
          viewModel::openScheduleSheet,
          viewModel::changeInternetAccess, { text ->
        clipboardManager.setText(AnnotatedString(text))
        // The toast needs a context; the copy callback is shared by every copyable field, so all
        // of them confirm the same way.
        Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
      }, viewModel::showDeleteConfirm, composer, 8)
    } else {
      // Nothing changed, so the previous output of this group is kept as is.
      composer.skipToGroupEnd()
    }
  }
}
