/*
 * Hosts a full-screen Compose player for one camera, starting from the camera key and timestamp
 * carried in its launch intent. onCreate reads those extras, gets a Koin-provided PlayerViewModel
 * with them as parameters, stops CameraPreviewService and installs PlayerScreen, which can close
 * the activity through finish. System bars are hidden on create and again whenever focus returns.
 * When the user leaves, the activity enters picture-in-picture where the device supports it. Each
 * picture-in-picture or configuration change passes the current mode to the view model.
 */
package cz.o2.smartbox.camera.player

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView

import cz.o2.smartbox.camera.player.ui.PlayerScreen
import cz.o2.smartbox.camera.player.viewmodel.PlayerViewModel
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.video.service.CameraPreviewService

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CameraPlayerActivity : AppCompatActivity() {
  companion object {
    const val EXTRA_CAMERA_KEY = "EXTRA_CAMERA_KEY"
    const val EXTRA_TIMESTAMP = "EXTRA_TIMESTAMP"

    /**
     * Puts both extras under the same keys onCreate reads back.
     */
    fun newIntent(context: Context, cameraKey: String, timestamp: Long): Intent {
      return Intent(context, CameraPlayerActivity::class.java)
        .putExtra(EXTRA_CAMERA_KEY, cameraKey)
        .putExtra(EXTRA_TIMESTAMP, timestamp)
    }
  }

  internal lateinit var viewModel: PlayerViewModel
  private lateinit var view: View

  @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
  override fun onCreate(savedInstanceState: Bundle?) {
    // Window features must be requested before content is set, so this runs ahead of
    // super.onCreate and setContentView.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    super.onCreate(savedInstanceState)

    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // Missing extras fall back to 0L and an empty key, so the view model is still built with these
    // defaults rather than failing.
    val timestamp = intent?.getLongExtra(EXTRA_TIMESTAMP, 0L) ?: 0L
    val cameraId = intent?.getStringExtra(EXTRA_CAMERA_KEY).orEmpty()
    val playerViewModel: PlayerViewModel by viewModel { parametersOf(cameraId, timestamp) }
    // Stored in a lateinit field because the window and picture-in-picture callbacks use it; they
    // assume onCreate has already run.
    viewModel = playerViewModel

    stopService(Intent(this@CameraPlayerActivity, CameraPreviewService::class.java))

    view =
      ComposeView(this).apply {
        setContent {
          SmartboxTheme(true) {
            Scaffold {
              PlayerScreen(viewModel, this@CameraPlayerActivity::finish)
            }
          }
        }
      }
    setContentView(view)
    // Must follow the assignment of view, since hideSystemUI passes it to the insets controller
    // and an unset lateinit would throw.
    hideSystemUI()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)

    // Bars shown by a swipe or a dialog reappear, so regaining focus hides them again.
    if (hasFocus) {
      hideSystemUI()
    }
  }

  private fun hideSystemUI() {
    // This snippet hides the system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // Pick the insets controller implementation matching the platform version.
    val windowInsetsController = WindowInsetsControllerCompat(window, view)
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Configuration changes also report the mode, keeping the view model in step even if a mode
    // callback is missed.
    viewModel.setInPictureInPictureMode(isInPictureInPictureMode)
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    // Without the system feature the user just leaves and no picture-in-picture window is
    // requested.
    if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        enterPictureInPictureMode(
          PictureInPictureParams.Builder()
            .setActions(emptyList())
            .build()
        )
      } else {
        enterPictureInPictureMode()
      }
    }
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    viewModel.setInPictureInPictureMode(isInPictureInPictureMode)
  }

  /**
   * Both overloads forward the same flag, so the view model is updated whichever one the platform
   * calls.
   */
  override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    viewModel.setInPictureInPictureMode(isInPictureInPictureMode)
  }
}
