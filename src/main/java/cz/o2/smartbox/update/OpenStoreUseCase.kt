/*
 * Opens the place to get an update: production builds go to Google Play and other builds go to the
 * App Distribution app. Every launch failure is caught and returned as Result.Error instead of
 * being thrown.
 */
package cz.o2.smartbox.update

import android.content.Context
import android.content.Intent
import android.net.Uri

sealed class OpenStoreUseCase {

    class OpenStore(private val updateRepository: UpdateRepository) {
        operator fun invoke(context: Context): Result {
            return if (updateRepository.isAppProdRelease) {
                openPlay(context)
            } else {
                openDistribution(context)
            }
        }

        private fun openDistribution(context: Context): Result {
            val intent = context.packageManager
                .getLaunchIntentForPackage(APP_DISTRIBUTION_PACKAGE_NAME)

            // A failure to launch the distribution app is reported as Error, with no web fallback.
            return try {
                context.startActivity(intent)
                Result.Success
            } catch (_: Exception) {
                Result.Error
            }
        }

        private fun openPlay(context: Context): Result {
            val packageName = updateRepository.appPackageName

            return try {
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).run {
                    // NEW_TASK lets this start from a non-Activity context such as the application
                    // context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
                Result.Success
            } catch (e: Exception) {
                try {
                    val webUrl = "https://play.google.com/store/apps/details?id=$packageName"
                    Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)).run {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(this)
                    }
                    Result.Success
                } catch (_: Exception) {
                    // Reached only when both the Play Store app and the browser fallback fail.
                    Result.Error
                }
            }
        }
    }

    sealed class Result {
        object Success : Result()
        object Error : Result()
    }

    companion object {
        const val APP_DISTRIBUTION_PACKAGE_NAME = "dev.firebase.appdistribution"
    }

}
