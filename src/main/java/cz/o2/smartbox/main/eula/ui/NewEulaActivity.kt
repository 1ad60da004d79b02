/*
 * Shows the end-user licence agreement screen in Compose and turns the user's choice into
 * navigation. Both buttons forward to the view model, which answers with events on its viewEvent
 * flow. The activity collects that flow and either finishes itself on Close or asks the injected
 * FeatureRouter to open the main screen on OpenMain. The screen content is a stateless composable
 * fed by callbacks, so the preview can render it with no view model.
 */
package cz.o2.smartbox.main.eula.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.main.R
import cz.o2.smartbox.main.eula.viewmodel.EulaViewEvent
import cz.o2.smartbox.main.eula.viewmodel.NewEulaViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewEulaActivity : AppCompatActivity() {

    /**
     * Koin's viewModel delegate scopes the instance to this activity's ViewModelStore, so it
     * survives configuration changes while the activity is recreated.
     */
    private val viewModel: NewEulaViewModel by viewModel()

    /**
     * Resolved lazily from Koin on first access, which happens only when an OpenMain event
     * arrives.
     */
    private val featureRouter: FeatureRouter by inject()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmartboxTheme {
                Scaffold { innerPadding ->
                    val viewEvent = viewModel.viewEvent
                    // Reacts to one-off events emitted by the view model
                    LaunchedEffect(viewEvent) {
                        // Collection lasts as long as the composition and is cancelled when it
                        // leaves; a new viewEvent reference would restart it. Events other than
                        // Close and OpenMain are ignored.
                        viewEvent.collect { event ->
                            if (event == EulaViewEvent.Close) {
                                finish()
                            } else if (event == EulaViewEvent.OpenMain) {
                                featureRouter.openMain()
                            }
                        }
                    }

                    EulaContent(
                        accept = viewModel::accept,
                        close = viewModel::close
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent; callers decide how to start it.
         */
        fun newIntent(context: Context): Intent = Intent(context, NewEulaActivity::class.java)
    }
}

/**
 * Holds no state and knows nothing of the view model, so all behaviour comes from the two
 * callbacks.
 */
@Composable
fun EulaContent(
    accept: () -> Unit,
    close: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        Text(
            text = stringResource(id = R.string.eula_new_screen_title),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(text = stringResource(R.string.eula_text))
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            onClick = accept,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.eula_accept))
        }
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryButton(
            onClick = close,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.eula_close))
        }
    }
}

/**
 * Passes no-op callbacks, so the buttons render but do nothing.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview(showBackground = true)
fun EulaPreview() {
    SmartboxTheme {
        Scaffold { innerPadding ->
            EulaContent(
                close = {},
                accept = {}
            )
        }
    }
}
