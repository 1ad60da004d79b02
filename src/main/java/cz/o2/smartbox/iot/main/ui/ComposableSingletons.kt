package cz.o2.smartbox.iot.main.ui

import cz.o2.smartbox.core.db.model.StreamState
import cz.o2.smartbox.iot.R

import k0.Composable

import r0.composableLambdaInstance

import x.Column

/**
 * Holds singleton composable lambdas.
 */
object ComposableSingletons {
    /**
     * Flood sensor sample content, held in a single object so the same lambda instance is reused
     * on every recomposition.
     */
    object FloodKt {
        /**
         * Column with a flood sensor in two states.
         */
        internal val lambda_1: @Composable () -> Unit =
            composableLambdaInstance(
                45817241,
                @Composable {
                    // The two entries differ only in measureBattery and batteryLevelColorTint, so
                    // the low-battery icon can be compared with the case where the tint is null.
                    Column {
                        // The deliberately long name shows how the row behaves when the text
                        // overflows. The click handler is empty because this content only
                        // displays.
                        FloodSensorContent(
                            name = "Thermo sensor has really long name and overflows",
                            measureBattery = false,
                            selected = true,
                            batteryLevel = "22.3°C",
                            batteryLevelColorTint = R.drawable.ic_battery_low_vertical,
                        ) {
                        }
                        FloodSensorContent(
                            name = "Thermo sensor has really long name and overflows",
                            measureBattery = true,
                            selected = true,
                            batteryLevel = "22.3°C",
                            batteryLevelColorTint = null,
                        ) {
                        }
                    }
                },
                false,
            )
    }
    /**
     * Camera sample content. lambda_1 is an empty body, for places that need content but should
     * draw nothing.
     */
    object CameraKt {
        /**
         * Empty content.
         */
        internal val lambda_1: @Composable () -> Unit =
            composableLambdaInstance(
                -120362225,
                @Composable {
                },
                false,
            )
        /**
         * Column with a camera in each stream state.
         */
        internal val lambda_2: @Composable () -> Unit =
            composableLambdaInstance(
                5832163,
                @Composable {
                    // The first three entries use the same long name and selected flag, so only
                    // streamState differs between them.
                    Column {
                        // The positional null is the fourth argument. The click callbacks are
                        // empty because nothing here reacts to input.
                        CameraContent(
                            name = "Camera has really long name and overflows",
                            selected = true,
                            streamState = StreamState.STARTING,
                            null,
                            onFullscreenClick = {
                            },
                            onCameraClick = {
                            },
                        )
                        CameraContent(
                            name = "Camera has really long name and overflows",
                            selected = true,
                            streamState = StreamState.PLAYING,
                            null,
                            onFullscreenClick = {
                            },
                            onCameraClick = {
                            },
                        )
                        CameraContent(
                            name = "Camera has really long name and overflows",
                            selected = true,
                            streamState = StreamState.ERROR,
                            null,
                            onFullscreenClick = {
                            },
                            onCameraClick = {
                            },
                        )
                        // Short name, unselected and in ERROR, to compare with the selected
                        // long-name ERROR entry above.
                        CameraContent(
                            name = "Camera",
                            selected = false,
                            streamState = StreamState.ERROR,
                            null,
                            onFullscreenClick = {
                            },
                            onCameraClick = {
                            },
                        )
                    }
                },
                false,
            )
    }
}
