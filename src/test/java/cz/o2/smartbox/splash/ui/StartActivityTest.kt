/*
 * Starts activities under Robolectric. launch builds an activity from an intent's component and
 * runs it through to resume, next reads the class of the next activity started, and click presses
 * a Compose element found by its text. The tests take a new user through the notification prompt
 * to login, send a forced version to the update screen, and open an app link through
 * DeeplinkActivity to login.
 */
package cz.o2.smartbox.splash.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import cz.o2.smartbox.nextStarted
import cz.o2.smartbox.deeplink.ui.DeeplinkActivity
import cz.o2.smartbox.login.LoginActivity
import cz.o2.smartbox.permission.PermissionActivity
import cz.o2.smartbox.update.ui.ForceUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.StandIns

/** The start as Android runs it: the launcher routes a new user or a required update to their screens. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @get:Rule
    val stand = StandIns()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun launch(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
    }

    private fun next() = nextStarted()?.component?.className

    /**
     * Read from the package manager, so the test follows the manifest's launcher entry instead of
     * naming the start activity.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun newUserIsAskedForNotificationsThenReachesLoginWhateverTheAnswer() {
        launch(launcher)
        assertEquals(PermissionActivity::class.java.name, next())

        val permission = launch(Intent(app, PermissionActivity::class.java)).visible().get()
        // The main looper is idled so the Compose content exists before the Continue text is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        click(permission, "Continue")
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The permission is denied, and login still follows.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(LoginActivity::class.java.name, next())
    }

    @Test
    fun requiredUpdateShowsTheForceUpdateScreenInsteadOfTheStart() {
        stand.setAppVersion(enforce = "99.0.0")
        val start = launch(launcher)
        assertEquals(ForceUpdateActivity::class.java.name, next())
        assertTrue(start.get().isFinishing)
    }

    @Test
    fun appLinkOpensTheDeeplinkScreenWhichSendsANewUserToLogin() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/campaign/42")).setPackage(app.packageName)
        // Resolving through the package manager checks that the manifest's intent filter sends the
        // link to DeeplinkActivity.
        val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeeplinkActivity::class.java.name, resolved.name)

        val deeplink = launch(link.setClassName(app, resolved.name))
        assertEquals(LoginActivity::class.java.name, next())
        assertTrue(deeplink.get().isFinishing)
    }

    private fun click(activity: Activity, text: String) {
        // Depth-first: returns this node if its Text list holds exactly the text, otherwise the
        // first match among its children.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        // All views under the decor view are flattened, and the first ViewRootForTest provides the
        // unmerged semantics tree, so text nodes stay separate.
        val root = (activity.window.decorView.rootView as android.view.ViewGroup).let { views(it) }
            .filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode
        var node = find(root)
        // The matched text node may not carry OnClick itself, so parents are climbed to the
        // nearest one that does; if none is found, or the text is missing, the !! throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the view followed by all its descendants, each parent before its children.
     */
    private fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
