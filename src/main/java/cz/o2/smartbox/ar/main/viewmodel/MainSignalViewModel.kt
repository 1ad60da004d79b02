/*
 * Maps a Wi-Fi signal reading to an AR overlay and to on-screen text and icon. prepareRenderable
 * loads twenty Sceneform ViewRenderables in the background. getViewRenderable then buckets a float
 * signal into one of five levels with toWifiSignal. Within that level it picks a variant from how
 * close maxColNum or maxRowNum is to the edge values 0 and 14, and returns that variant with a
 * wall count. setActualWifiStrength uses the same five levels to set the title and icon resources
 * in the shared view state. A renderable field stays null until its load completes, so early calls
 * can get a null renderable.
 */
package cz.o2.smartbox.ar.main.viewmodel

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
 * Passes all three dependencies straight to WifiSignalViewModel and adds only the renderable cache
 * and the level-to-resource mapping.
 */
class MainSignalViewModel internal constructor(
    crashLogger: CrashLogger,
    getWifiSignalStrength: WifiStatsUseCase.GetSignal,
    getConnectedWifi: GetConnectedGwInfoUseCase.GetInfo
) : WifiSignalViewModel(crashLogger, getWifiSignalStrength, getConnectedWifi) {

    /**
     * Base renderables, one per level, returned with wall count 0 when both coordinates are
     * between 4 and 10.
     */
    private var renderableWifi1: ViewRenderable? = null
    private var renderableWifi2: ViewRenderable? = null
    private var renderableWifi3: ViewRenderable? = null
    private var renderableWifi4: ViewRenderable? = null
    private var renderableWifiLow: ViewRenderable? = null

    /**
     * Edge variants: suffix _1, _2 or _3 is returned with wall count 1, 2 or 3, the tier of
     * distance from the 0 or 14 edge.
     */
    private var renderableWifi1_1: ViewRenderable? = null
    private var renderableWifi1_2: ViewRenderable? = null
    private var renderableWifi1_3: ViewRenderable? = null
    private var renderableWifi2_1: ViewRenderable? = null
    private var renderableWifi2_2: ViewRenderable? = null
    private var renderableWifi2_3: ViewRenderable? = null
    private var renderableWifi3_1: ViewRenderable? = null
    private var renderableWifi3_2: ViewRenderable? = null
    private var renderableWifi3_3: ViewRenderable? = null
    private var renderableWifi4_1: ViewRenderable? = null
    private var renderableWifi4_2: ViewRenderable? = null
    private var renderableWifi4_3: ViewRenderable? = null

    /**
     * Edge variants for the lowest level; they follow the same suffix-to-wall-count rule as the
     * numbered levels.
     */
    private var renderableWifiLow_1: ViewRenderable? = null
    private var renderableWifiLow_2: ViewRenderable? = null
    private var renderableWifiLow_3: ViewRenderable? = null

    /**
     * Returns a pair of wall count and renderable, where previousWallNum -1 lets any edge tier
     * match. A tier matches only if previousWallNum is -1 or a positive value no greater than the
     * tier, so a count of 0 shuts out every edge tier. The branches are tested in order and the
     * first match wins. Example: col 2, row 7, previous 1 skips tier 1 (col is not 0 or 14) and
     * matches tier 2, giving (2, variant _2). Another: col 0, previous 3 matches no branch and
     * gives (3, null).
     */
    override fun getViewRenderable(
        newWifiSignal: Float,
        previousWallNum: Int,
        maxColNum: Int,
        maxRowNum: Int
    ): Pair<Int, ViewRenderable?> {
        // This when has no else, so every WifiSignalEnum value needs its own branch here. A
        // matching branch can still yield null if that renderable has not finished loading.
        return when (newWifiSignal.toWifiSignal()) {
            WifiSignalEnum.SIGNAL_4 -> {
                // Coordinate 0 or 14 on either axis is tier 1. The values 1, 2, 12 and 13 are tier
                // 2, and 3 and 11 are tier 3. Values below 0 or above 14 fall through to the else
                // branch.
                when {
                    // is max left, up, down or right
                    (maxColNum == 0 || maxRowNum == 0 || maxColNum == 14 || maxRowNum == 14) &&
                            (previousWallNum == -1 || previousWallNum == 1) -> 1 to renderableWifi4_1
                    // is only one wall from max left, up, down or right
                    (
                            maxColNum == 1 || maxRowNum == 1 || maxColNum == 2 || maxRowNum == 2 ||
                            maxColNum == 13 || maxRowNum == 13 || maxColNum == 12 || maxRowNum == 12
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..2) -> 2 to renderableWifi4_2
                    // is only two walls from max left, up, down or right
                    (
                            maxColNum == 3 || maxRowNum == 3 || maxColNum == 11 || maxRowNum == 11
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..3) -> 3 to renderableWifi4_3
                    // is not near
                    maxColNum > 3 && maxRowNum > 3 && maxColNum < 11 && maxRowNum < 11 -> 0 to renderableWifi4
                    // no matching renderable, keep the previous wall count
                    else -> previousWallNum to null
                }
            }
            // Same tiering and previousWallNum rules as the SIGNAL_4 branch, using the level 3
            // renderables.
            WifiSignalEnum.SIGNAL_3 -> {
                when {
                    // is max left, up, down or right
                    (maxColNum == 0 || maxRowNum == 0 || maxColNum == 14 || maxRowNum == 14) &&
                            (previousWallNum == -1 || previousWallNum == 1) -> 1 to renderableWifi3_1
                    // is only one wall from max left, up, down or right
                    (
                            maxColNum == 1 || maxRowNum == 1 || maxColNum == 2 || maxRowNum == 2 ||
                            maxColNum == 13 || maxRowNum == 13 || maxColNum == 12 || maxRowNum == 12
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..2) -> 2 to renderableWifi3_2
                    // is only two walls from max left, up, down or right
                    (
                            maxColNum == 3 || maxRowNum == 3 || maxColNum == 11 || maxRowNum == 11
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..3) -> 3 to renderableWifi3_3
                    // is not near
                    maxColNum > 3 && maxRowNum > 3 && maxColNum < 11 && maxRowNum < 11 -> 0 to renderableWifi3
                    // no matching renderable, keep the previous wall count
                    else -> previousWallNum to null
                }
            }
            // Same tiering and previousWallNum rules, using the level 2 renderables.
            WifiSignalEnum.SIGNAL_2 -> {
                when {
                    // is max left, up, down or right
                    (maxColNum == 0 || maxRowNum == 0 || maxColNum == 14 || maxRowNum == 14) &&
                            (previousWallNum == -1 || previousWallNum == 1) -> 1 to renderableWifi2_1
                    // is only one wall from max left, up, down or right
                    (
                            maxColNum == 1 || maxRowNum == 1 || maxColNum == 2 || maxRowNum == 2 ||
                            maxColNum == 13 || maxRowNum == 13 || maxColNum == 12 || maxRowNum == 12
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..2) -> 2 to renderableWifi2_2
                    // is only two walls from max left, up, down or right
                    (
                            maxColNum == 3 || maxRowNum == 3 || maxColNum == 11 || maxRowNum == 11
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..3) -> 3 to renderableWifi2_3
                    // is not near
                    maxColNum > 3 && maxRowNum > 3 && maxColNum < 11 && maxRowNum < 11 -> 0 to renderableWifi2
                    // no matching renderable, keep the previous wall count
                    else -> previousWallNum to null
                }
            }
            // Same tiering and previousWallNum rules, using the level 1 renderables.
            WifiSignalEnum.SIGNAL_1 -> {
                when {
                    // is max left, up, down or right
                    (maxColNum == 0 || maxRowNum == 0 || maxColNum == 14 || maxRowNum == 14) &&
                            (previousWallNum == -1 || previousWallNum == 1) -> 1 to renderableWifi1_1
                    // is only one wall from max left, up, down or right
                    (
                            maxColNum == 1 || maxRowNum == 1 || maxColNum == 2 || maxRowNum == 2 ||
                            maxColNum == 13 || maxRowNum == 13 || maxColNum == 12 || maxRowNum == 12
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..2) -> 2 to renderableWifi1_2
                    // is only two walls from max left, up, down or right
                    (
                            maxColNum == 3 || maxRowNum == 3 || maxColNum == 11 || maxRowNum == 11
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..3) -> 3 to renderableWifi1_3
                    // is not near
                    maxColNum > 3 && maxRowNum > 3 && maxColNum < 11 && maxRowNum < 11 -> 0 to renderableWifi1
                    // no matching renderable, keep the previous wall count
                    else -> previousWallNum to null
                }
            }
            // Same tiering and previousWallNum rules, using the low-signal renderables, so a weak
            // signal near an edge still gets a tiered variant.
            WifiSignalEnum.SIGNAL_LOW -> {
                when {
                    // is max left, up, down or right
                    (maxColNum == 0 || maxRowNum == 0 || maxColNum == 14 || maxRowNum == 14) &&
                            (previousWallNum == -1 || previousWallNum == 1) -> 1 to renderableWifiLow_1
                    // is only one wall from max left, up, down or right
                    (
                            maxColNum == 1 || maxRowNum == 1 || maxColNum == 2 || maxRowNum == 2 ||
                            maxColNum == 13 || maxRowNum == 13 || maxColNum == 12 || maxRowNum == 12
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..2) -> 2 to renderableWifiLow_2
                    // is only two walls from max left, up, down or right
                    (
                            maxColNum == 3 || maxRowNum == 3 || maxColNum == 11 || maxRowNum == 11
                            ) &&
                            (previousWallNum == -1 || previousWallNum in 1..3) -> 3 to renderableWifiLow_3
                    // is not near
                    maxColNum > 3 && maxRowNum > 3 && maxColNum < 11 && maxRowNum < 11 -> 0 to renderableWifiLow
                    // no matching renderable, keep the previous wall count
                    else -> previousWallNum to null
                }
            }
        }
    }

    /**
     * Starts twenty independent asynchronous builds, one per field, each inflating its own layout.
     * Nothing here waits for them, so getViewRenderable may return null for any variant until its
     * future completes.
     */
    override fun prepareRenderable(context: Context) {
        // Only renderableWifi1 is checked. It is set inside a callback, so a second call made
        // before that build finishes starts all twenty builds again. After renderableWifi1 is
        // loaded, later calls return at once.
        if (renderableWifi1 != null) return

        // thenAccept runs only when the build succeeds; a failed build leaves its field null, and
        // that level and tier then keep giving a null renderable.
        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_1)
            .build()
            .thenAccept { renderableWifi1 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_1_1)
            .build()
            .thenAccept { renderableWifi1_1 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_1_2)
            .build()
            .thenAccept { renderableWifi1_2 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_1_3)
            .build()
            .thenAccept { renderableWifi1_3 = it }

        // The level 2 group: base layout first, then its three edge-tier variants, matching the
        // field names used in getViewRenderable.
        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_2)
            .build()
            .thenAccept { renderableWifi2 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_2_1)
            .build()
            .thenAccept { renderableWifi2_1 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_2_2)
            .build()
            .thenAccept { renderableWifi2_2 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_2_3)
            .build()
            .thenAccept { renderableWifi2_3 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_3)
            .build()
            .thenAccept { renderableWifi3 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_3_1)
            .build()
            .thenAccept { renderableWifi3_1 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_3_2)
            .build()
            .thenAccept { renderableWifi3_2 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_3_3)
            .build()
            .thenAccept { renderableWifi3_3 = it }

        // The level 4 group loads the strongest-signal base and its three edge variants in the
        // same pattern.
        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_4)
            .build()
            .thenAccept { renderableWifi4 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_4_1)
            .build()
            .thenAccept { renderableWifi4_1 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_4_2)
            .build()
            .thenAccept { renderableWifi4_2 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_4_3)
            .build()
            .thenAccept { renderableWifi4_3 = it }

        // The low-signal group: the base plus three tier variants, completing the five-level set
        // that getViewRenderable expects.
        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_low)
            .build()
            .thenAccept { renderableWifiLow = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_low_1)
            .build()
            .thenAccept { renderableWifiLow_1 = it }

        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_low_2)
            .build()
            .thenAccept { renderableWifiLow_2 = it }

        // Last build; because the builds finish in any order, no field can be assumed loaded just
        // because one loaded after it was requested.
        ViewRenderable.builder()
            .setView(context, R.layout.item_wifi_ar_signal_low_3)
            .build()
            .thenAccept { renderableWifiLow_3 = it }
    }

    /**
     * Reads the base class's current signalStrength, maps it through the same five buckets as
     * getViewRenderable, and writes a new state. Only the title and icon change.
     */
    override fun setActualWifiStrength() {
        // copy keeps every other field of the current view state, so only strengthTitleRes and
        // iconRes differ in the emitted value.
        _viewState.value =
            when (signalStrength.toWifiSignal()) {
                // The strongest bucket gets the level 4 title and the four-bar icon.
                WifiSignalEnum.SIGNAL_4 -> {
                    viewState.value.copy(
                        strengthTitleRes = R.string.ar_wifi_signal_level_4,
                        iconRes = R.drawable.ic_signal_4
                    )
                }
                WifiSignalEnum.SIGNAL_3 -> {
                    viewState.value.copy(
                        strengthTitleRes = R.string.ar_wifi_signal_level_3,
                        iconRes = R.drawable.ic_signal_3
                    )
                }
                // Level 2 pairs its own title with its own icon, like levels 3 and 4.
                WifiSignalEnum.SIGNAL_2 -> {
                    viewState.value.copy(
                        strengthTitleRes = R.string.ar_wifi_signal_level_2,
                        iconRes = R.drawable.ic_signal_2
                    )
                }
                WifiSignalEnum.SIGNAL_1 -> {
                    viewState.value.copy(
                        strengthTitleRes = R.string.ar_wifi_signal_level_1,
                        iconRes = R.drawable.ic_signal_1
                    )
                }
                // The low level has its own level 0 title but reuses the level 1 icon, so the icon
                // alone does not tell SIGNAL_1 from SIGNAL_LOW.
                WifiSignalEnum.SIGNAL_LOW -> {
                    viewState.value.copy(
                        strengthTitleRes = R.string.ar_wifi_signal_level_0,
                        iconRes = R.drawable.ic_signal_1
                    )
                }
            }
    }
}
