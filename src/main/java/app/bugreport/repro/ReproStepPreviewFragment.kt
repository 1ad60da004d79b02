/*
 * Shows a preview of one reproduction-step screenshot inside the reporting flow. onCreate reads
 * title, screen name and URI from the arguments into previewArgs, and swaps the host's toolbar
 * title, saving the old one in screenKey. initViews then loads the bitmap off the main thread
 * through the presenter's view and hands it back on the UI thread to onBitmapLoaded. The presenter
 * keeps the subscription so onDestroy can dispose it and restore the saved title. onAttach runs
 * before onCreate, so callback is already set when the title is swapped.
 */
package app.bugreport.repro

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import actions.DispatchingAction
import reporting.ReportingCallback
import com.instabug.bug.R
import com.instabug.bug.view.reporting.ReportingContainerActivity
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import scheduling.BackgroundSchedulers
import ui.BaseFragment
import ui.ToolbarActivity
import uithread.UiThreadSchedulers

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
open class ReproStepPreviewFragment : BaseFragment<ReproStepPreviewFragment?, ScreenshotPresenter?>(), ScreenshotView, View.OnClickListener {
    var previewImage: ImageView? = null
    var progressBar: ProgressBar? = null
    var callback: ReportingCallback? = null
    var previewArgs: ScreenshotInfo? = null
    /**
     * Toolbar title shown before this screen opened; onDestroy puts it back.
     */
    var screenKey: String? = null

    override val layoutId: Int
        get() = R.layout.ibg_bug_fragment_repro_step_preview

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        if (activity is ReportingContainerActivity) {
            val containerActivity: ToolbarActivity = activity as ReportingContainerActivity
            val toolbar: Toolbar? = containerActivity.toolbar
            toolbar?.setNavigationContentDescription(R.string.feature_request_go_back)
        }
        view.setOnClickListener(this)
        previewImage = findViewById(R.id.step_preview) as ImageView?
        progressBar = findViewById(R.id.step_preview_prgressbar) as ProgressBar?
        val screenshotPresenter = presenter as ScreenshotPresenter?
        previewImage?.let { image ->
            image.visibility = View.INVISIBLE
            // The content description is the screen name with every "Image" removed, e.g.
            // "LoginImage" becomes "Login".
            previewArgs?.let { args ->
                previewImage?.contentDescription = args.screenName.replace("Image", "")
            }
        }
        val args = previewArgs
        if (args != null && screenshotPresenter != null) {
            // Loading only starts while the presenter still holds a live view through its weak
            // reference; otherwise no bitmap is requested.
            val viewRef = screenshotPresenter.viewRef as WeakReference<*>?
            if (viewRef != null) {
                val previewView = viewRef.get() as ScreenshotView?
                if (previewView != null) {

                    // load the screenshot in the background, then pass the bitmap back to be displayed
                    previewView.setLoading(true)
                    val loader = BitmapLoader(args.screenShotUri)
                    // The file is read on a background scheduler and results arrive on the UI
                    // thread, so onBitmapLoaded may touch views.
                    val observable = RxJavaPlugins.onAssembly(j_2(loader))
                        .subscribeOn(BackgroundSchedulers.get())
                        .observeOn(UiThreadSchedulers.get())
                    val onDispose = DispatchingAction(3, previewView)
                    // Storing the disposable on the presenter lets onDestroy cancel a load that is
                    // still running.
                    screenshotPresenter.disposable = RxJavaPlugins.onAssembly(
                        io.reactivex.internal.operators.observable.e_2(observable, Functions.d, onDispose)
                    ).subscribe(BitmapConsumer(previewView), Functions.e)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host does not implement ReportingCallback, callback stays null and onCreate and
        // onDestroy skip all toolbar handling.
        if (activity is ReportingCallback) {
            try {
                callback = activity as ReportingCallback?
            } catch (e: Exception) {
                throw RuntimeException("Must implement LanvaLinActivityCallBack")
            }
        }
    }

    /**
     * initViews sets this as the root view's listener; clicks are taken but do nothing.
     */
    override fun onClick(v: View) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        presenter = ScreenshotPresenter(this)
        // Missing keys fall back to empty strings, so previewArgs exists whenever arguments do;
        // without arguments it stays null and initViews loads nothing.
        arguments?.let { args ->
            val title = args.getString("title", "")
            val name = args.getString("screen_name", "")
            val uri = args.getString("uri", "")
            previewArgs = ScreenshotInfo(title, uri, name)
        }

        // The current title is read before it is replaced, so the original survives for onDestroy.
        callback?.let { cb ->
            screenKey = cb.getToolbarTitle()
            previewArgs?.let { cb.setToolbarTitle(it.title) }
            cb.onScreenCreated()
        }
    }

    override fun onDestroy() {
        if (callback != null) {
            val presenter = presenter
            if (presenter != null) {
                // Disposing first stops a late bitmap from reaching the views of a destroyed
                // fragment.
                val disposable = (presenter as ScreenshotPresenter).disposable
                if (disposable != null && !disposable.isDisposed()) {
                    DisposableHelper.dispose(disposable)
                }
            }
            screenKey?.let { callback?.setToolbarTitle(it) }
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back; the item still goes to the superclass, whose
        // result is returned.
        if (item.itemId == android.R.id.home &&
            activity != null) {
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the image hidden in initViews and moves focus to it.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        previewImage?.visibility = View.VISIBLE
        previewImage?.setImageBitmap(bitmap)
        previewImage?.requestFocusFromTouch()
    }

    override fun setLoading(shouldLoad: Boolean) {
        // INVISIBLE, not GONE, keeps the bar's space in the layout.
        progressBar?.visibility = if (shouldLoad) View.VISIBLE else View.INVISIBLE
    }

    override fun onBack() {
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        previewImage?.requestFocus()
    }
}
