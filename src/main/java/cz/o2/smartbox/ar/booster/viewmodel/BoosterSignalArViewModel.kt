/*
 * Picks which AR tile to show for each grid cell and which placement hint to show, both from the
 * current Wi-Fi signal level. It extends WifiSignalViewModel and overrides three of its hooks.
 * prepareRenderable starts eight asynchronous view loads into nullable fields. getViewRenderable
 * reads those fields for each cell, using the cell's ring and the previous distance.
 * setActualWifiStrength writes the instruction text and icon into the shared view state. Fields
 * stay null until their load finishes, so prepareRenderable has to run before cells are asked for,
 * and a cell asked for earlier gets a null renderable.
 */
package cz.o2.smartbox.ar.booster.viewmodel

import android.content.Context
import com.google.ar.sceneform.rendering.ViewRenderable
import cz.o2.smartbox.ar.R
import cz.o2.smartbox.ar.base.WifiSignalViewModel
import cz.o2.smartbox.ar.base.WifiSignalViewState
import cz.o2.smartbox.common.usecase.GetConnectedGwInfoUseCase
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.network.domain.WifiStatsUseCase
import cz.o2.smartbox.network.entity.WifiSignalEnum
import cz.o2.smartbox.network.entity.toWifiSignal

/**
 * The three dependencies are passed unchanged to the base class; this class adds no constructor
 * logic of its own.
 */
class BoosterSignalArViewModel internal constructor(
    crashLogger: CrashLogger,
    getWifiSignalStrength: WifiStatsUseCase.GetSignal,
    getConnectedWifi: GetConnectedGwInfoUseCase.GetInfo
) : WifiSignalViewModel(crashLogger, getWifiSignalStrength, getConnectedWifi) {

    /**
     * The good set is used only when the signal maps to SIGNAL_1. A suffix 1 to 3 is the ring
     * distance it is returned for, and the unsuffixed one is for the interior, distance 0.
     */
    private var renderableBoosterGood: ViewRenderable? = null
    private var renderableBoosterGood_1: ViewRenderable? = null
    private var renderableBoosterGood_2: ViewRenderable? = null
    private var renderableBoosterGood_3: ViewRenderable? = null

    /**
     * The bad set is used for every other signal level, with the same suffix scheme as the good
     * set.
     */
    private var renderableBoosterBad: ViewRenderable? = null
    private var renderableBoosterBad_1: ViewRenderable? = null
    private var renderableBoosterBad_2: ViewRenderable? = null
    private var renderableBoosterBad_3: ViewRenderable? = null

    // Picks the renderable by the cell's distance from the grid edge; a distance is only
    // taken when it fits the previous one (-1 means there is no previous distance yet).
    override fun getViewRenderable(
        signal: Float,
        previousDistance: Int,
        x: Int,
        z: Int
    ): Pair<Int, ViewRenderable?> {
        // The when is exhaustive over WifiSignalEnum, so adding an enum value forces a new branch
        // here and in setActualWifiStrength.
        return when (signal.toWifiSignal()) {
            WifiSignalEnum.SIGNAL_1 -> {
                // Branches are tried in order, so a cell lying on two rings takes the outer one.
                // For example, x=2, z=0 matches the first branch and gets distance 1, not 2. Ring
                // 1 needs a previous distance of 1, ring 2 accepts 1 or 2, and ring 3 accepts 1 to
                // 3, so a ring is taken only when the previous distance is not greater than it.
                when {
                    (x == 0 || x == 14 || z == 0 || z == 14) &&
                        (previousDistance == -1 || previousDistance == 1) -> {
                        1 to renderableBoosterGood_1
                    }
                    (x == 1 || x == 2 || x == 12 || x == 13 || z == 1 || z == 2 || z == 12 || z == 13) &&
                        (previousDistance == -1 || previousDistance in 1..2) -> {
                        2 to renderableBoosterGood_2
                    }
                    (x == 3 || x == 11 || z == 3 || z == 11) &&
                        (previousDistance == -1 || previousDistance in 1..3) -> {
                        3 to renderableBoosterGood_3
                    }
                    // The interior, 4 to 10 on both axes, ignores previousDistance. For example,
                    // x=5, z=5 after a previous distance of 3 gives (0, renderableBoosterGood).
                    x > 3 && x < 11 && z > 3 && z < 11 -> {
                        0 to renderableBoosterGood
                    }
                    else -> {
                        // Take x=0, z=5 with previousDistance 2: ring 1 rejects 2 and no other
                        // ring matches, so the result is (2, null). The previous distance is
                        // carried on unchanged. Coordinates outside 0 to 14 also end here.
                        previousDistance to null
                    }
                }
            }
            WifiSignalEnum.SIGNAL_2,
            WifiSignalEnum.SIGNAL_3,
            WifiSignalEnum.SIGNAL_4,
            WifiSignalEnum.SIGNAL_LOW -> {
                // Same ring logic as the SIGNAL_1 branch, but with the bad set; the two branches
                // must be kept in step.
                when {
                    (x == 0 || x == 14 || z == 0 || z == 14) &&
                        (previousDistance == -1 || previousDistance == 1) -> {
                        1 to renderableBoosterBad_1
                    }
                    (x == 1 || x == 2 || x == 12 || x == 13 || z == 1 || z == 2 || z == 12 || z == 13) &&
                        (previousDistance == -1 || previousDistance in 1..2) -> {
                        2 to renderableBoosterBad_2
                    }
                    (x == 3 || x == 11 || z == 3 || z == 11) &&
                        (previousDistance == -1 || previousDistance in 1..3) -> {
                        3 to renderableBoosterBad_3
                    }
                    x > 3 && x < 11 && z > 3 && z < 11 -> {
                        0 to renderableBoosterBad
                    }
                    else -> {
                        previousDistance to null
                    }
                }
            }
        }
    }

    override fun setActualWifiStrength() {
        // copy replaces only the instruction and icon, so the other view-state fields keep their
        // current values.
        _viewState.value = when (signalStrength.toWifiSignal()) {
            WifiSignalEnum.SIGNAL_1 -> {
                viewState.value.copy(
                    userInstruction = R.string.ar_booster_placement_ok,
                    iconRes = R.drawable.ic_signal_booster_ok
                )
            }
            // Levels 2 to 4 share the too-strong hint, while SIGNAL_LOW gets the too-weak one;
            // both use the wrong-placement icon.
            WifiSignalEnum.SIGNAL_2,
            WifiSignalEnum.SIGNAL_3,
            WifiSignalEnum.SIGNAL_4 -> {
                viewState.value.copy(
                    userInstruction = R.string.ar_booster_placement_too_strong,
                    iconRes = R.drawable.ic_signal_booster_wrong
                )
            }
            WifiSignalEnum.SIGNAL_LOW -> {
                viewState.value.copy(
                    userInstruction = R.string.ar_booster_placement_too_weak,
                    iconRes = R.drawable.ic_signal_booster_wrong
                )
            }
        }
    }

    /**
     * Each build completes on its own, in no fixed order. thenAccept runs only when a build
     * succeeds, so a failed load leaves its field null, and getViewRenderable then returns its
     * distance with a null renderable.
     */
    override fun prepareRenderable(context: Context) {
        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_good)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterGood = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_good_1)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterGood_1 = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_good_2)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterGood_2 = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_good_3)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterGood_3 = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_bad)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterBad = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_bad_1)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterBad_1 = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_bad_2)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterBad_2 = renderable
            }

        ViewRenderable.builder()
            .setView(context, R.layout.item_booster_ar_bad_3)
            .build()
            .thenAccept { renderable: ViewRenderable ->
                renderableBoosterBad_3 = renderable
            }
    }
}
