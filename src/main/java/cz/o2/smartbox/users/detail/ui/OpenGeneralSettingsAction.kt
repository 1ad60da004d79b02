/*
 * Navigates to general settings through its deep link URL rather than through a route, so this
 * action needs no direct reference to that destination.
 */
package cz.o2.smartbox.users.detail.ui

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import cz.o2.smartbox.core.entity.Deeplink

private class OpenGeneralSettingsAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        // Only the URI is set; the action and MIME type are passed as null.
        navController.navigate(NavDeepLinkRequest(Uri.parse(Deeplink.GeneralSettings.url), null, null))
    }
}
