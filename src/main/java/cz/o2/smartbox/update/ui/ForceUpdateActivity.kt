/*
 * Shows a full-screen Compose prompt asking the user to update, with a single button that calls
 * the Koin-provided view model's openStore. The activity passes the view model's viewEvent stream
 * and its own onViewEvent handler to ActivityObserver, so failures come back as events and are
 * shown as a toast. The screen view is tracked in onCreate, before the content is set. The layout
 * stacks a background image under a ConstraintLayout that places a logo at the top and the button
 * near the bottom. The title and description are stacked upward from the button.
 */
package cz.o2.smartbox.update.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.R
import cz.o2.smartbox.common.ActivityObserver
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.PrimaryBlue as primaryBlue
import cz.o2.smartbox.common.compose.theme.White as white
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.update.viewmodel.ForceUpdateViewEvent
import cz.o2.smartbox.update.viewmodel.ForceUpdateViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForceUpdateActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin, so the first access is the trackScreen call in onCreate.
     */
    private val analyticsTracker by inject<AnalyticsTracker>()

    internal val viewModel by viewModel<ForceUpdateViewModel>()

    companion object {
        fun newIntent(context: Context) = Intent(context, ForceUpdateActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is not checked, so recreating the activity, for example on rotation,
        // records the screen again.
        analyticsTracker.trackScreen("ForceUpdate")

        setContent {
            ForceUpdateContent(
                    onUpdateClick = {
                        viewModel.openStore(this)
                    }
            )
        }

        ActivityObserver(this, viewModel.viewEvent, ::onViewEvent)
    }

    private fun onViewEvent(event: ForceUpdateViewEvent) {
        // Only the Error event has a branch. Any new event type needs its own branch here to get a
        // reaction.
        when (event) {
            ForceUpdateViewEvent.Error -> {
                Toast.makeText(this, R.string.general_error_unknown_text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

@Composable
internal fun ForceUpdateContent(onUpdateClick: () -> Unit) {
    SmartboxTheme {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // As the first child of the Box, this is drawn beneath the ConstraintLayout. Crop
                // scaling fills the image's bounds without distortion, trimming the overflow.
                Image(
                    painterResource(R.drawable.bg_update),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )

                // The Scaffold's insets are applied here and not to the Box, so the background is
                // not inset by them.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) {
                    val (logo, title, description, updateButton) = createRefs()

                    Image(
                        painterResource(R.drawable.ic_o2),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .constrainAs(logo) {
                                // The logo is the only element anchored to the top. Its start and
                                // end links to the parent centre it horizontally.
                                top.linkTo(parent.top, margin = 20.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        colorFilter = ColorFilter.tint(color = white, blendMode = BlendMode.SrcIn)
                    )

                    Text(
                        stringResource(R.string.appupdate_title),
                        modifier = Modifier.constrainAs(title) {
                            // The text column is chained upward from the bottom. For example, the
                            // button sits 48dp above the parent bottom, the description 32dp above
                            // the button, and the title 24dp above the description. Changing one
                            // margin therefore shifts every element above it.
                            bottom.linkTo(description.top, margin = 24.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        color = white,
                        fontSize = 32.sp
                    )
                    Text(
                        stringResource(R.string.appupdate_description),
                        modifier = Modifier
                            .constrainAs(description) {
                                bottom.linkTo(updateButton.top, margin = 32.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .padding(
                                horizontal = 20.dp
                            ),
                        color = white,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )

                    UpdateButton(
                        onClick = onUpdateClick,
                        modifier = Modifier.constrainAs(updateButton) {
                            bottom.linkTo(parent.bottom, margin = 48.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    )
                }
            }
        }
    }
}

/**
 * A no-op click handler lets the layout render in the IDE preview without an activity or view
 * model.
 */
@Preview
@Composable
internal fun ForceUpdatePreview() {
    ForceUpdateContent(onUpdateClick = {})
}

@Composable
internal fun UpdateButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The fixed 46dp height with 12dp of vertical padding on each side leaves 22dp for the label.
    // A null elevation removes the default button shadow.
    Button(
        onClick = onClick,
        modifier = modifier.height(46.dp),
        enabled = true,
        elevation = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = primaryBlue),
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.appupdate_cta),
        )
    }
}
