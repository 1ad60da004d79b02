/*
 * Runs the phone number change flow as a Compose screen. The view model holds the current
 * ChangeNumberStep, and ChangeNumberContent shows the screen for that step. Each step screen moves
 * the flow on by passing a new step to the view model's changeStep, so the screens decide which
 * step comes next. Only a successful confirmation returns the new number to the caller; any back
 * click simply closes the activity.
 */
package cz.o2.smartbox.phone.change

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.phone.change.confirm.ui.ConfirmChangeStep
import cz.o2.smartbox.phone.change.login.ui.ConfirmLoginStep
import cz.o2.smartbox.phone.change.number.ui.PhoneNumberStep
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeNumberActivity : AppCompatActivity() {

    companion object {
        /**
         * The intent carries no extras, and the new number comes back only as an activity result,
         * so a caller must start it for a result to receive it.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ChangeNumberActivity::class.java)
        }
    }

    /**
     * Resolved lazily through Koin, so the current step survives configuration changes along with
     * the view model.
     */
    private val viewModel: ChangeNumberViewModel by viewModel()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SmartboxTheme {
                Scaffold {
                    ChangeNumberContent()
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ChangeNumberContent() {
        ScreenTracker(screenName = "UserNumberChange")

        // Any changeStep call from a step screen replaces this value and so swaps the displayed
        // screen. Login is a single object compared by equality, while the other two steps are
        // matched with is so that their data reaches the screen.
        when (val step = viewModel.viewState.value) {
            ChangeNumberStep.Login -> {
                ConfirmLoginStep(
                    onBackClick = this::finish,
                    changeStep = viewModel::changeStep
                )
            }
            is ChangeNumberStep.ConfirmChange -> {
                ConfirmChangeStep(
                    step = step,
                    onBackClick = this::finish,
                    changeStep = viewModel::changeStep,
                    success = { phoneNumber ->
                        val intent = Intent().apply {
                            // The caller reads the new number under this key. Back clicks finish
                            // without setting a result, which Android reports as RESULT_CANCELED.
                            putExtra("EXTRA_PHONE_NUMBER", phoneNumber)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                )
            }
            is ChangeNumberStep.PhoneNumber -> {
                PhoneNumberStep(
                    step = step,
                    onBackClick = this::finish,
                    changeStep = viewModel::changeStep
                )
            }
        }
    }

}
