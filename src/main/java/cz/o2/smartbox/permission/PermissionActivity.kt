/*
 * Shows a screen that asks for the notification permission before moving on to login. The activity
 * only sets the theme and scaffold. PermissionScreen looks up the router and turns the Continue
 * button into a system permission request, or on older Android into a direct jump to login.
 * PermissionsContent is a stateless layout that takes only that callback, which is why the preview
 * can render it with an empty lambda and without Koin.
 */
package cz.o2.smartbox.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.R
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import org.koin.androidx.compose.get

class PermissionActivity : AppCompatActivity() {
    companion object {
        /**
         * The intent carries no extras, so the screen needs no input from its caller.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PermissionActivity::class.java)
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmartboxTheme {
                // The screen lays itself out, so the scaffold padding is not applied
                Scaffold {
                    PermissionScreen()
                }
            }
        }
    }
}

@Composable
fun PermissionScreen() {
    ScreenTracker("Permissions")
    // Resolved from Koin during composition; the same router serves both the permission result and
    // the pre-Android 13 path.
    val features: FeatureRouter = get()
    // Login is opened whether the permission was granted or not
    val permissionsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult = { features.openLogin() }
        )
    // The launcher must be registered during composition, before launch is called, so it is
    // created here and only launched later from the click.
    PermissionsContent(
        requestNotifications = {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Below Android 13 (API 33), posting notifications needs no runtime grant, so the
                // request is skipped and login opens at once.
                features.openLogin()
            } else {
                // If the permission is already granted or permanently denied, the result comes
                // back without a dialog, so the callback still opens login.
                permissionsLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    )
}

@Composable
fun PermissionsContent(requestNotifications: () -> Unit) {
    // The scroll keeps the fixed-height spacers and the bottom button reachable on short screens.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
    ) {
        ScreenTitle(stringResource(R.string.permissions_title))

        Spacer(modifier = Modifier.height(48.dp))

        PrimaryIcon(
            painter = painterResource(R.drawable.ic_trusted),
            modifier = Modifier.size(64.dp).align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.permissions_description),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description, and it is tinted with the
            // theme's primary color to match the heading.
            Image(
                painter = painterResource(R.drawable.ic_alarm),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.permissions_notification_title),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 8 dp ties the description to its heading, against 32 dp between sections.
        Spacer(modifier = Modifier.height(8.dp))

        // The 40 dp start padding equals the 24 dp icon plus the 16 dp spacer in the row above, so
        // the description lines up under the heading text.
        Text(
            text = markdownResource(R.string.permissions_notification_description),
            modifier = Modifier.padding(start = 40.dp)
        )

        Spacer(modifier = Modifier.height(86.dp))

        // This is the screen's only action; it runs the callback passed in, which in the app is
        // the permission request built by PermissionScreen.
        PrimaryButton(
            onClick = requestNotifications,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentPadding = PaddingValues(horizontal = 26.dp, vertical = 12.dp)
        ) {
            Text(text = "Continue")
            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
        }
    }
}

/**
 * The preview calls the stateless content with a no-op callback, so it needs no Koin lookup and no
 * permission launcher.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun PermissionsPreview() {
    SmartboxTheme {
        Scaffold(
            modifier = Modifier.background(Color.White)
        ) {
            PermissionsContent({})
        }
    }
}
