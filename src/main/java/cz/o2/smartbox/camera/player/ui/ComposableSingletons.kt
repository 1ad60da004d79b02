/*
 * Collects twelve composable lambdas as fields of one internal object, so callers reach each piece
 * of player-screen content through a single fixed reference. Three take a RowScope receiver and
 * show text, six take an AnimatedVisibilityScope receiver and draw arrow icons, and three take no
 * receiver. The fields only point at top-level values, so changing what a field shows means
 * editing the PlayerScreenLambda it names.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlayerScreenKt {

    /**
     * Each entry is the shared instance of one PlayerScreenLambda.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = PlayerScreenLambda1

    /**
     * Field numbers do not follow lambda numbers: lambda_2 holds PlayerScreenLambda5, and
     * lambda_10 holds PlayerScreenLambda2.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = PlayerScreenLambda5

    internal val lambda_3: @Composable RowScope.() -> Unit = PlayerScreenLambda6

    internal val lambda_4: @Composable () -> Unit = PlayerScreenLambda7

    internal val lambda_5: @Composable AnimatedVisibilityScope.() -> Unit = PlayerScreenLambda8

    internal val lambda_6: @Composable AnimatedVisibilityScope.() -> Unit = PlayerScreenLambda9

    internal val lambda_7: @Composable AnimatedVisibilityScope.() -> Unit = PlayerScreenLambda10

    internal val lambda_8: @Composable AnimatedVisibilityScope.() -> Unit = PlayerScreenLambda11

    internal val lambda_9: @Composable AnimatedVisibilityScope.() -> Unit = PlayerScreenLambda12

    internal val lambda_10: @Composable AnimatedVisibilityScope.() -> Unit = PlayerScreenLambda2

    internal val lambda_11: @Composable () -> Unit = PlayerScreenLambda3

    internal val lambda_12: @Composable () -> Unit = PlayerScreenLambda4
}
