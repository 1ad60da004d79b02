/*
 * Exposes one shared composable lambda whose body is empty, so invoking it draws nothing.
 */
package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.runtime.Composable

@Suppress("ComposableLambdaParameterNaming")
object ComposableSingletonsNetworkDevicePickerParamKt {
    internal var lambda_1: @Composable () -> Unit = {
    }
}
