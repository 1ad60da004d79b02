/*
 * Composes fixed flood-sensor and camera rows inside a Column, with hard-coded names, temperatures
 * and states and empty callbacks, so the rows can be drawn without live device data. FloodKt shows
 * one dry sensor with a low-battery icon and one flooded sensor with no icon. In CameraKt, the
 * first lambda composes nothing and the second stacks four cameras covering the STARTING, PLAYING
 * and ERROR stream states, including an inactive one. Each lambda is a stateless val, so every
 * composition draws the same tree, and no call order is needed.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import cz.o2.smartbox.core.db.model.StreamState
import cz.o2.smartbox.iot.R

/**
 * Holds singleton composable lambdas.
 */
object ComposableSingletons {
    /**
     * Groups the single flood-sensor lambda; it takes no parameters and holds no state.
     */
    object FloodKt {
        /**
         * Column with a flood sensor in two states.
         */
        internal val lambda_1: @Composable () -> Unit = {
                    // The two entries differ only in flooded and batteryIcon, so the low-battery
                    // icon can be compared with the case where the icon is null.
                    Column {
                        // The long name shows how the row lays out text that does not fit. Passing
                        // flooded false with a low-battery icon gives the dry state with a battery
                        // warning, and the trailing empty lambda makes the row do nothing when
                        // used.
                        FloodSensorContent(
                            name = "Thermo sensor has really long name and overflows",
                            flooded = false,
                            isActive = true,
                            temperature = "22.3°C",
                            batteryIcon = R.drawable.ic_battery_low_vertical,
                        ) {
                        }
                        // Keeps the same name, temperature and isActive as the row above, so only
                        // the flooded state and the missing battery icon change.
                        FloodSensorContent(
                            name = "Thermo sensor has really long name and overflows",
                            flooded = true,
                            isActive = true,
                            temperature = "22.3°C",
                            batteryIcon = null,
                        ) {
                        }
                    }
        }
    }
    /**
     * Two lambdas: lambda_1 composes nothing, and lambda_2 stacks four camera rows.
     */
    object CameraKt {
        /**
         * Empty content.
         */
        internal val lambda_1: @Composable () -> Unit = {
        }
        /**
         * Column with a camera in each stream state.
         */
        internal val lambda_2: @Composable () -> Unit = {
                    Column {
                        // The unnamed null follows streamState and is passed by position, so it
                        // depends on CameraContent's parameter order. This row shows STARTING with
                        // a long name.
                        CameraContent(
                            name = "Camera has really long name and overflows",
                            isActive = true,
                            streamState = StreamState.STARTING,
                            null,
                            openPlayer = {
                            },
                            openDetail = {
                            },
                        )
                        // Identical to the row above except for PLAYING, so only the stream state
                        // changes.
                        CameraContent(
                            name = "Camera has really long name and overflows",
                            isActive = true,
                            streamState = StreamState.PLAYING,
                            null,
                            openPlayer = {
                            },
                            openDetail = {
                            },
                        )
                        // Shows ERROR while the camera is still active.
                        CameraContent(
                            name = "Camera has really long name and overflows",
                            isActive = true,
                            streamState = StreamState.ERROR,
                            null,
                            openPlayer = {
                            },
                            openDetail = {
                            },
                        )
                        // Compared with the row above, only the short name and isActive false
                        // change, so the inactive error look can be compared.
                        CameraContent(
                            name = "Camera",
                            isActive = false,
                            streamState = StreamState.ERROR,
                            null,
                            openPlayer = {
                            },
                            openDetail = {
                            },
                        )
                    }
        }
    }
}
