/*
 * Builds an AR heat map of Wi-Fi signal strength from camera positions on detected floors, each
 * stamped with the latest polled reading. handlePlane turns tracked upward-facing planes plus the
 * camera position into measure points and emits them into planeFlow. A sampled collector passes
 * them to handlePoses, which realigns stored anchors to the current floor heights, drops the
 * camera position onto a floor, snaps it to the first anchor's grid and emits it into renderFlow.
 * renderItem turns each result into a 15 by 15 grid of tiles, merging repeated readings into
 * existing tiles through canBeNodeAdded. permissionGranted starts the collectors and polling, and
 * no scene work happens until setArFragment supplies a fragment.
 */
package cz.o2.smartbox.ar.base

import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope

import com.google.ar.core.Anchor
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.ArFragment

import cz.o2.smartbox.ar.entity.MeasurePoint
import cz.o2.smartbox.ar.entity.RenderNodeEntity
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.usecase.GetConnectedGwInfoUseCase
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.network.domain.WifiStatsUseCase

import kotlin.math.abs
import kotlin.math.sqrt

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

import java.util.TreeMap

/**
 * Subclasses supply the tile renderables and react to new readings; every view-state change in
 * this class is written to _viewState, which is also handed to the base class as its view state.
 */
abstract class WifiSignalViewModel internal constructor(
    private val crashLogger: CrashLogger,
    private val getWifiSignalStrength: WifiStatsUseCase.GetSignal,
    private val getConnectedWifi: GetConnectedGwInfoUseCase.GetInfo,
    val _viewState: MutableState<WifiSignalViewState> = mutableStateOf(WifiSignalViewState())
) :
    BaseComposeViewModel<Any, WifiSignalViewState>(viewState = _viewState) {

    @Suppress("PropertyName")
    abstract fun prepareRenderable(context: Context)
    /**
     * Returns a renderable for an averaged signal at grid cell x,z, plus an Int that is kept as
     * the third field of the tile's name and handed back as previousDistance when that tile is
     * updated; new tiles pass -1.
     */
    abstract fun getViewRenderable(
        signal: Float,
        previousDistance: Int,
        x: Int,
        z: Int
    ): kotlin.Pair<Int, ViewRenderable?>
    /**
     * Called after each successful poll, with signalStrength already holding the new reading.
     */
    abstract fun setActualWifiStrength()

    private var mArFragment: ArFragment? = null
    /**
     * Camera positions at which a reading was taken; a new one is accepted only when it lies more
     * than MIN_STEP_DIFF from every earlier one in the x-z plane.
     */
    private val mMeasurePoints: MutableList<MeasurePoint> = ArrayList()
    /**
     * Anchors grouped by the floor height (pose y) they were created at; handlePoses re-keys and
     * prunes this map to match the currently detected floor levels.
     */
    private val mCustomPlanes = TreeMap<Float, MutableList<Anchor>>()
    /**
     * The first anchor node created; its x and z define the grid that later poses snap to. Cleared
     * on a scene reset.
     */
    private var mFirstAnchorNode: AnchorNode? = null

    /**
     * Latest polled reading, copied into each new MeasurePoint.
     */
    var signalStrength = 0
    var lowSignalShown = false

    /**
     * Polling coroutine started by startListening; cancelled before a restart or when the scene
     * must be reset.
     */
    private var listeningJob: Job? = null
    /**
     * With DROP_OLDEST, tryEmit never fails: a full buffer discards the oldest pending pairs
     * instead of suspending.
     */
    private val planeFlow =
        MutableSharedFlow<Pair<Collection<Plane>, MeasurePoint>>(
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
            extraBufferCapacity = 5
        )
    /**
     * Larger buffer, since renderFlow is not sampled and every pose emitted by handlePoses is
     * rendered in order.
     */
    private val renderFlow =
        MutableSharedFlow<RenderNodeEntity>(
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
            extraBufferCapacity = 100
        )

    /**
     * Rejects a pose if any existing anchor lies strictly within ANCHOR_LIMIT of it on both x and
     * z, a square test rather than a distance; e.g. an anchor at (0,0) blocks a pose at x=1.4,
     * z=-1.0 but not one at x=1.5, z=0. Height is ignored.
     */
    private fun canBeAdded(allAnchors: Collection<Anchor>, pose: Pose): Boolean {
        allAnchors.forEach {
            if (it.pose.tx() - ANCHOR_LIMIT < pose.tx() && it.pose.tx() + ANCHOR_LIMIT > pose.tx()) {
                if (it.pose.tz() - ANCHOR_LIMIT < pose.tz() && it.pose.tz() + ANCHOR_LIMIT > pose.tz()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Decides whether a new tile may go at pose plus the offset, and as a side effect merges the
     * reading into an existing tile in that slot. A matching tile within FLOOR_GUTTER height gets
     * its running average updated and false is returned; the first matching tile on another floor
     * returns true at once, without checking the rest.
     */
    private fun canBeNodeAdded(
        pose: Pose,
        itemOffsetX: Float,
        itemOffsetZ: Float,
        measurePoint: MeasurePoint,
        x: Int,
        z: Int
    ): Boolean {
        // Without a fragment there is no scene to compare against, so every cell counts as free.
        val arFragment = mArFragment ?: return true
        val itemPosX = pose.tx() + itemOffsetX
        val itemPosY = pose.ty()
        val itemPosZ = pose.tz() + itemOffsetZ

        // Snapshot of the scene's children, so changes to the scene during the loop don't disturb
        // the iteration.
        val nodes = ArrayList(arFragment.arSceneView.scene.children)

        nodes.forEach { sibling ->
            if (sibling is AnchorNode) {
                // AnchorNodes are direct children of the scene, so their local position is a world
                // position and can be compared with the cell position directly; only anchor nodes
                // within NODE_RADIUS on both axes are searched.
                val deltaX: Float = abs(sibling.localPosition.x - itemPosX)
                val deltaZ: Float = abs(sibling.localPosition.z - itemPosZ)
                if (deltaX < NODE_RADIUS && deltaZ < NODE_RADIUS) {
                    sibling.children.forEach {
                        // A child tile matches when its world x and z lie within NODE_LIMIT of the
                        // cell, i.e. it occupies the same grid slot.
                        if (it.worldPosition.x - NODE_LIMIT < itemPosX && it.worldPosition.x + NODE_LIMIT > itemPosX) {
                            if (it.worldPosition.z - NODE_LIMIT < itemPosZ && it.worldPosition.z + NODE_LIMIT > itemPosZ) {
                                val deltaY: Float = abs(it.worldPosition.y - itemPosY)
                                return if (deltaY < FLOOR_GUTTER) {
                                    // A tile without a name is left unchanged but still blocks the
                                    // cell.
                                    if (!TextUtils.isEmpty(it.name)) {
                                        // The name holds the signal-times-distance sum, the
                                        // distance sum and the Int from getViewRenderable, as
                                        // written with NODE_FORMAT.
                                        val data = it.name.split("/")
                                        val signalSubtotal = data[0].toFloat()
                                        val distanceSubtotal = data[1].toFloat()
                                        val previousDistance = data[2].toInt()

                                        val distance: Float = getDistance(
                                            measurePoint.pose.tx(), itemPosX,
                                            measurePoint.pose.tz(), itemPosZ
                                        )
                                        // Distance-weighted running average:
                                        // sum(signal*distance)/sum(distance). E.g. stored
                                        // "-120.0/2.0/k" (reading -60 at distance 2) plus a
                                        // reading of -50 at distance 1 gives -170/3, about -56.7.
                                        val signalNewSubtotal =
                                            signalSubtotal + measurePoint.signalStrength * distance
                                        val distanceNewSubtotal = distanceSubtotal + distance

                                        val updateRenderable = getViewRenderable(
                                            signalNewSubtotal / distanceNewSubtotal,
                                            previousDistance,
                                            x,
                                            z
                                        )
                                        it.name = String.format(
                                            NODE_FORMAT,
                                            signalNewSubtotal,
                                            distanceNewSubtotal,
                                            updateRenderable.first
                                        )
                                        // The renderable is swapped only when getViewRenderable
                                        // returned a different non-null one, so an unchanged tile
                                        // keeps its current renderable.
                                        if (updateRenderable.second != null
                                            && updateRenderable.second != it.renderable
                                        ) {
                                            it.renderable = updateRenderable.second
                                        }
                                    }
                                    false
                                } else true
                            }
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Horizontal distance in the x-z plane; height is ignored. E.g. (0,0) to (3,4) gives 5.
     */
    private fun getDistance(x1: Float, x2: Float, z1: Float, z2: Float): Float {
        return sqrt((x1 - x2) * (x1 - x2) + (z1 - z2) * (z1 - z2))
    }

    /**
     * Returns the highest stored floor height strictly below nodeHeight, or the lowest one if none
     * is below. E.g. keys -1.5 and 1.0 with nodeHeight 0 give -1.5, and nodeHeight -2 gives -1.5
     * as well. With no keys, keys[0] throws, which in handlePoses ends in its catch block.
     */
    private fun getHeight(nodeHeight: Float): Float {
        val keys = mCustomPlanes.keys.sorted()
        var height: Float? = null
        keys.forEach {
            if (it < nodeHeight) {
                height = it
            }
        }
        return height ?: keys[0]
    }

    /**
     * Runs on sampled planeFlow values and works only while the camera is tracking. It reconciles
     * stored anchors with the newly detected floors, re-seats every anchor node on a floor, and
     * emits a snapped pose for the measure point into renderFlow. Exceptions are logged as
     * non-fatal, so a failed step just skips this sample.
     */
    internal fun handlePoses(
        planes: Collection<Plane>,
        measurePoint: MeasurePoint
    ) {
        val fragment = mArFragment ?: return
        try {
            val trackingState = fragment.arSceneView.arFrame?.camera?.trackingState
            if (TrackingState.TRACKING === trackingState) {
                val session = fragment.arSceneView.session ?: return
                var shouldRestart = false
                // A disabled child on any anchor node triggers a full reset: measure points,
                // floors and the first anchor are cleared, that anchor is detached and its node
                // removed from the scene. The break leaves only the inner loop, so the remaining
                // nodes are still checked.
                val nodes = ArrayList(fragment.arSceneView.scene.children)
                nodes.forEach { node ->
                    if (node is AnchorNode) {
                        for (child in node.children) {
                            if (!child.isEnabled) {
                                mFirstAnchorNode = null
                                mMeasurePoints.clear()
                                mCustomPlanes.clear()
                                node.anchor?.detach()
                                node.parent = null
                                shouldRestart = true
                                break
                            }
                        }
                    }
                }
                // After a reset polling stops and the state becomes UnknownError; nothing is
                // rendered for this sample.
                if (shouldRestart) {
                    listeningJob?.cancel()
                    crashLogger.addToLog("Pose handle failed, should restart")
                    _viewState.value = _viewState.value.copy(signalState = WifiSignalState.UnknownError)
                    return
                }

                // Collapses planes into floor levels: sorted by height, a plane is kept only if it
                // is more than FLOOR_GUTTER above the last kept one. E.g. heights -1.4, -1.2 and
                // 1.5 keep -1.4 and 1.5, since 1.5 > -1.4 + 2.
                val sortedPlanes = planes.sortedBy { it.centerPose.ty() }
                val filteredPlanes = ArrayList<Plane>()
                val filteredYt = ArrayList<Float>()
                sortedPlanes.forEach {
                    if (filteredPlanes.isEmpty()) {
                        filteredPlanes.add(it)
                        filteredYt.add(it.centerPose.ty())
                    } else if (it.centerPose.ty() > filteredPlanes.last().centerPose.ty() + FLOOR_GUTTER) {
                        filteredPlanes.add(it)
                        filteredYt.add(it.centerPose.ty())
                    }
                }
                // Stored heights that are no longer exact detected levels are mapped onto one of
                // them; heights already in filteredYt leave flatY null and are not moved.
                val allAnchors = mCustomPlanes.keys.sorted()
                allAnchors.forEach { yt ->
                    var diff = Float.MAX_VALUE
                    var flatY: Float? = null
                    if (!filteredYt.contains(yt)) {
                        // filteredYt is ascending, so flatY starts as the lowest level; a later
                        // level below yt replaces it only when its negative it - yt is below the
                        // running diff.
                        filteredYt.forEach {
                            if (flatY == null) {
                                flatY = it
                            } else if (yt > it) {
                                val newDiff = it - yt
                                if (newDiff < diff) {
                                    diff = newDiff
                                    flatY = it
                                }
                            }
                        }
                    }
                    // Each anchor at the old height is recreated lowered by yt - flatY, anchor
                    // nodes holding it (matched by hash code) switch to the replacement, and the
                    // old anchor is detached. The new list replaces whatever was stored under
                    // flatY; the old key stays until the pruning below.
                    flatY?.let { topPointY ->
                        val diffY = yt - topPointY
                        val allNodes = ArrayList(fragment.arSceneView.scene.children)
                        val newAnchors = ArrayList<Anchor>()
                        mCustomPlanes[yt]!!.forEach {
                            val moveDown = it.pose.compose(Pose.makeTranslation(0F, -diffY, 0F))
                            val newAnchor = session.createAnchor(moveDown)
                            allNodes.forEach { baseNode ->
                                if (baseNode is AnchorNode) {
                                    val hashCode = baseNode.anchor?.hashCode() ?: 0
                                    if (hashCode == it.hashCode()) {
                                        baseNode.anchor = newAnchor
                                    }
                                }
                            }
                            it.detach()
                            newAnchors.add(newAnchor)
                        }
                        mCustomPlanes[topPointY] = newAnchors
                    }
                }

                // Drops stored heights that match no detected level, so the keys of mCustomPlanes
                // end up a subset of filteredYt.
                if (mCustomPlanes.size != filteredYt.size) {
                    val toRemove = ArrayList<Float>()
                    mCustomPlanes.keys.forEach {
                        if (!filteredYt.contains(it)) {
                            toRemove.add(it)
                        }
                    }
                    toRemove.forEach {
                        mCustomPlanes.remove(it)
                    }
                }

                // Every anchor node is moved down onto the floor getHeight returns for its current
                // y, by creating a new anchor and detaching the old one.
                val allNodes = ArrayList(fragment.arSceneView.scene.children)
                allNodes.forEach {
                    if (it is AnchorNode) {
                        val anchor = it.anchor ?: return@forEach
                        val currentY = it.localPosition.y
                        val foundY: Float = getHeight(currentY)
                        val diffY = currentY - foundY
                        val moveDown = anchor.pose.compose(Pose.makeTranslation(0F, -diffY, 0F))
                        val newAnchor = session.createAnchor(moveDown)
                        it.anchor = newAnchor
                        anchor.detach()
                    }
                }

                // Only the camera's translation is kept, so currentPose has no rotation and the
                // later compose calls move along world axes.
                val cameraPose =
                    fragment.arSceneView.arFrame?.camera?.pose?.extractTranslation() ?: Pose(
                        FloatArray(0),
                        FloatArray(0)
                    )
                // Stored floors take precedence; the detected levels are used only while no anchor
                // has been recorded.
                val realYt =
                    if (mCustomPlanes.isNotEmpty()) ArrayList(mCustomPlanes.keys) else ArrayList(filteredYt)

                // The difference is signed, so the smallest it - camera y wins, which is the
                // lowest entry of realYt.
                var minDiff = Float.MAX_VALUE
                var closestFloor: Float? = null
                realYt.forEach{
                    val diff = it - cameraPose.ty()
                    if (diff < minDiff) {
                        closestFloor = it
                        minDiff = diff
                    }
                }
                closestFloor?.let { closest ->
                    val base = mFirstAnchorNode
                    // Camera position dropped vertically onto the chosen floor height.
                    var currentPose =
                        cameraPose.compose(
                            Pose.makeTranslation(
                                0F,
                                closest - cameraPose.ty(),
                                0F
                            )
                        )

                    val baseAnchor = base?.anchor
                    if (baseAnchor != null) {
                        val deltaX: Float
                        val deltaZ: Float

                        // Snap the new pose onto the grid of the first anchor
                        if (abs(baseAnchor.pose.tx() - currentPose.tx()) > STEP_SIZE) {
                            // Walks from the base x toward the camera in STEP_SIZE steps until it
                            // passes it; the compensation then moves the pose onto that grid line.
                            // E.g. base 0, camera 0.5: actualX becomes 0.6, deltaX = -0.1 and the
                            // pose ends at 0.6. Within one step the pose snaps onto the base x.
                            var actualX = baseAnchor.pose.tx()
                            if (baseAnchor.pose.tx() > currentPose.tx()) {
                                while (actualX > currentPose.tx()) {
                                    actualX -= STEP_SIZE
                                }
                                deltaX = (actualX - currentPose.tx()).times(-1)
                            } else {
                                while (actualX < currentPose.tx()) {
                                    actualX += STEP_SIZE
                                }
                                deltaX = (actualX - currentPose.tx()).times(-1)
                            }
                        } else {
                            deltaX = currentPose.tx() - baseAnchor.pose.tx()
                        }

                        // Same snapping along z.
                        if (abs(baseAnchor.pose.tz() - currentPose.tz()) > STEP_SIZE) {
                            var actualZ = baseAnchor.pose.tz()
                            if (baseAnchor.pose.tz() > currentPose.tz()) {
                                while (actualZ > currentPose.tz()) {
                                    actualZ -= STEP_SIZE
                                }
                                deltaZ = (actualZ - currentPose.tz()).times(-1)
                            } else {
                                while (actualZ < currentPose.tz()) {
                                    actualZ += STEP_SIZE
                                }
                                deltaZ = (actualZ - currentPose.tz()).times(-1)
                            }
                        } else {
                            deltaZ = currentPose.tz() - baseAnchor.pose.tz()
                        }

                        val compensation = Pose.makeTranslation(-deltaX, 0f, -deltaZ)
                        currentPose = currentPose.compose(compensation)
                    }

                    // Emits the snapped pose with its measure point; without any floor height
                    // nothing is emitted.
                    renderFlow.tryEmit(
                        RenderNodeEntity(
                            currentPose,
                            measurePoint
                        )
                    )
                }
            }
        } catch (e: Exception) {
            crashLogger.logNonFatal(e)
        }
    }

    /**
     * Places tiles for one snapped pose. If no anchor lies within ANCHOR_LIMIT, a new anchor and
     * anchor node are created and parent a fresh 15 by 15 tile grid; otherwise tiles are added
     * under the nearest existing anchor node. Cells already holding a tile on the same floor only
     * update it through canBeNodeAdded.
     */
    internal fun renderItem(
        renderNodeEntity: RenderNodeEntity
    ) {
        val fragment = mArFragment ?: return
        try {
            val pose = renderNodeEntity.pose
            val poseRouter = renderNodeEntity.measurePoint.pose
            val session = fragment.arSceneView.session
            val allAnchors = session?.allAnchors ?: emptyList()

            //todo check tx duplicity - if found, anchor to node, not to anchor
            if (canBeAdded(allAnchors, pose)) {
                // The new anchor is recorded under its exact y, which handlePoses then treats as a
                // floor height.
                val localAnchor = session?.createAnchor(pose) ?: return
                val localAnchorNode =
                    AnchorNode(localAnchor)
                val localAnchors = mCustomPlanes[pose.ty()] ?: ArrayList()
                localAnchors.add(localAnchor)
                mCustomPlanes[pose.ty()] = localAnchors
                localAnchorNode.parent = fragment.arSceneView.scene

                // The first anchor node ever created becomes the reference grid for snapping in
                // handlePoses.
                val isEmpty = mFirstAnchorNode == null
                if (isEmpty) {
                    mFirstAnchorNode = localAnchorNode
                }

                var noNodeAdded = true

                // Offsets run from -1.5 to 1.3 in STEP_SIZE steps, 15 values per axis, centred on
                // the anchor.
                var itemPosX = -1.5f

                for (x in 0..14) {
                    var itemPosZ = -1.5f

                    for (z in 0..14) {
                        if (canBeNodeAdded(pose, itemPosX, itemPosZ, renderNodeEntity.measurePoint, x, z)) {
                            val node = Node()

                            val distance = getDistance(
                                poseRouter.tx(), pose.tx() + itemPosX,
                                poseRouter.tz(), pose.tz() + itemPosZ
                            )
                            // Stored as the first term of the weighted sum; signal / distance
                            // gives back the raw reading for the renderable.
                            val signal = renderNodeEntity.measurePoint.signalStrength * distance
                            val renderable = getViewRenderable(signal / distance, -1, x, z)
                            node.name = String.format(NODE_FORMAT, signal, distance, renderable.first)
                            // Only nodes with a renderable get a parent and appear in the scene;
                            // the others are discarded.
                            renderable.second?.let {
                                node.parent = localAnchorNode
                                node.renderable = it
                                node.localPosition = Vector3(itemPosX, 0f, itemPosZ)
                                node.localRotation =
                                    Quaternion(
                                        ROTATION,
                                        0f,
                                        0f,
                                        ROTATION
                                    )
                            }

                            // Set even when getViewRenderable returned no renderable.
                            noNodeAdded = false
                        }
                        itemPosZ += STEP_SIZE
                    }
                    itemPosX += STEP_SIZE
                }

                // If every cell was already taken, the new anchor is detached.
                if (noNodeAdded) {
                    localAnchor.detach()
                }
            } else {
                // Finds the scene anchor node closest in x-z to the pose, counting only nodes
                // whose anchor matches one of the session's anchors by hash code.
                var closestFoundNode: AnchorNode? = null
                var minDistance = Float.MAX_VALUE

                val nodes = ArrayList(fragment.arSceneView.scene.children)

                nodes.forEach {
                    if (it is AnchorNode) {
                        allAnchors.forEach { anchor ->
                            val anchorHashCode = it.anchor?.hashCode() ?: 0
                            if (anchorHashCode == anchor.hashCode()) {
                                val distance: Float = getDistance(
                                    it.localPosition.x, pose.tx(),
                                    it.localPosition.z, pose.tz()
                                )
                                if (distance < minDistance) {
                                    minDistance = distance
                                    closestFoundNode = it
                                }
                            }
                        }
                    }
                }

                // With no such node the reading is not rendered.
                val foundAnchorNode: AnchorNode = closestFoundNode ?: return
                val foundPose = requireNotNull(foundAnchorNode.anchor).pose

                // Offsets are relative to the found anchor but centred on the new pose, so the
                // grid covers the area around the new position while using the found node's height
                // and parenting.
                var itemPosX = pose.tx() - foundPose.tx()
                itemPosX -= 1.5f

                for (x in 0..14) {
                    var zTemp = pose.tz() - foundPose.tz()
                    zTemp -= 1.5f

                    for (z in 0..14) {
                        if (canBeNodeAdded(
                                foundPose,
                                itemPosX,
                                zTemp,
                                renderNodeEntity.measurePoint,
                                x,
                                z
                            )) {
                            val node = Node()

                            val distance = getDistance(
                                poseRouter.tx(), foundPose.tx() + itemPosX,
                                poseRouter.tz(), foundPose.tz() + zTemp
                            )
                            val signal = renderNodeEntity.measurePoint.signalStrength * distance
                            val renderable = getViewRenderable(signal / distance, -1, x, z)
                            node.name = String.format(NODE_FORMAT, signal, distance, renderable.first)
                            renderable.second?.let {
                                node.parent = foundAnchorNode
                                node.renderable = it
                                node.localPosition = Vector3(itemPosX, 0f, zTemp)
                                node.localRotation =
                                    Quaternion(
                                        ROTATION,
                                        0f,
                                        0f,
                                        ROTATION
                                    )
                            }
                        }
                        // The 0.2 step equals STEP_SIZE.
                        zTemp += 0.2f
                    }
                    itemPosX += 0.2f
                }
            }
        } catch (e: Exception) {
            crashLogger.logNonFatal(e)
        }
    }

    /**
     * Polls the signal every SIGNAL_DELAY ms until the job is cancelled or an error ends the loop.
     */
    private suspend fun runListening() {
        while (true) {
            val signalResult = getWifiSignalStrength()

            when (signalResult) {
                is WifiStatsUseCase.Result.Success -> {
                    signalStrength = signalResult.signalStrength
                    setActualWifiStrength()
                }
                // Wrong interface shows SignalError and stops polling; any other failure shows
                // UnknownError and stops as well. Only startListening starts polling again.
                WifiStatsUseCase.Result.Error.WrongInterface -> {
                    crashLogger.addToLog("Wrong interface error")
                    _viewState.value = _viewState.value.copy(signalState = WifiSignalState.SignalError)
                    break
                }
                else -> {
                    crashLogger.addToLog("Signal error $signalResult")
                    _viewState.value = _viewState.value.copy(signalState = WifiSignalState.UnknownError)
                    break
                }
            }

            delay(SIGNAL_DELAY)
        }
    }

    /**
     * Advances from the first intro overlay to the second.
     */
    fun continueIntro() {
        _viewState.value = _viewState.value.copy(signalOverlay = WifiSignalOverlay.Intro2)
    }

    fun finishIntro() {
        _viewState.value = _viewState.value.copy(signalOverlay = null)
    }

    /**
     * Takes the planes of the current frame; only tracked upward-facing ones count. A new measure
     * point at the camera position is emitted when it is the first one or lies more than
     * MIN_STEP_DIFF from every earlier point in x-z. E.g. earlier points at distances 0.5 and 0.2
     * give valid = 1 of 2, so nothing is added.
     */
    fun handlePlane(planeCollection: Collection<Plane>) {
        val filtered = ArrayList<Plane>()

        planeCollection.forEach {
            if (it.type == Plane.Type.HORIZONTAL_UPWARD_FACING && it.trackingState == TrackingState.TRACKING) {
                filtered.add(it)
            }
        }

        if (filtered.isNotEmpty()) {
            val fragment = mArFragment ?: return
            val cameraPose =
                fragment.arSceneView.arFrame?.camera?.pose?.extractTranslation() ?: return

            if (mMeasurePoints.isEmpty()) {
                val measurePoint =
                    MeasurePoint(cameraPose, signalStrength)
                mMeasurePoints.add(measurePoint)
                val newVal = Pair<Collection<Plane>, MeasurePoint>(filtered, measurePoint)
                // Points are added to mMeasurePoints even if sample later drops them before they
                // reach handlePoses.
                planeFlow.tryEmit(newVal)
            } else {
                val measureSize = mMeasurePoints.size
                var valid = 0
                mMeasurePoints.forEach {
                    if (getDistance(
                            it.pose.tx(), cameraPose.tx(),
                            it.pose.tz(), cameraPose.tz()
                        ) > MIN_STEP_DIFF
                    ) {
                        valid++
                    }
                }
                if (valid == measureSize) {
                    val measurePoint =
                        MeasurePoint(cameraPose, signalStrength)
                    mMeasurePoints.add(measurePoint)
                    val newVal = Pair<Collection<Plane>, MeasurePoint>(filtered, measurePoint)
                    planeFlow.tryEmit(newVal)
                }
            }
        }
    }

    fun noPermission() {
        _viewState.value = _viewState.value.copy(signalState = WifiSignalState.NoPermission)
    }

    /**
     * Shows the first intro overlay, starts both collectors and then polling. planeFlow is sampled
     * every UPDATE_DELAY ms, so only the latest pair in each window reaches handlePoses, while
     * every renderFlow item is handled.
     */
    fun permissionGranted() {
        _viewState.value = _viewState.value.copy(
            signalOverlay = WifiSignalOverlay.Intro1,
            signalState = WifiSignalState.Content
        )

        viewModelScope.launch {
            planeFlow
                .sample(UPDATE_DELAY)
                .onEach { it?.let { handlePoses(it.first, it.second) } }
                .launchIn(this)
        }

        viewModelScope.launch {
            renderFlow
                .onEach { it?.let { renderItem(it) } }
                .launchIn(this)
        }

        startListening()
    }

    /**
     * Scene methods return early until this has been called.
     */
    fun setArFragment(arFragment: ArFragment) {
        mArFragment = arFragment
    }

    /**
     * Cancels any earlier poll, then checks the connected gateway; only a selected one moves to
     * Content and polls inside this job, so cancelling listeningJob stops polling.
     */
    fun startListening() {
        listeningJob?.cancel()
        listeningJob = viewModelScope.launch {
            _viewState.value = _viewState.value.copy(signalState = WifiSignalState.Loading)

            val wifiInfo = getConnectedWifi()
            when {
                wifiInfo is GetConnectedGwInfoUseCase.Result.SuccessInfo -> {
                    if (wifiInfo.isSelected) {
                        _viewState.value = _viewState.value.copy(signalState = WifiSignalState.Content)
                        runListening()
                    } else {
                        _viewState.value = _viewState.value.copy(signalState = WifiSignalState.WrongWifiError)
                    }
                }
                else -> {
                    _viewState.value = _viewState.value.copy(signalState = WifiSignalState.WrongWifiError)
                }
            }
        }
    }

    /**
     * True once signalOverlay is null, as finishIntro sets it.
     */
    fun tutorialDone(): Boolean {
        return viewState.value.signalOverlay == null
    }

    companion object {
        /**
         * Half-width of the square around an anchor in which no second anchor is created.
         */
        private const val ANCHOR_LIMIT = 1.45f
        /**
         * Half-width of a tile's slot when matching existing tiles.
         */
        private const val NODE_LIMIT = 0.17f
        /**
         * Search range on x and z for anchor nodes whose tiles may share a cell.
         */
        private const val NODE_RADIUS = 3f
        private const val MIN_STEP_DIFF = 0.3f
        private const val SIGNAL_DELAY = 200L
        private const val UPDATE_DELAY = 150L
        private const val NODE_FORMAT = "%s/%s/%s"
        /**
         * Minimum height gap between distinct floors, and the height tolerance for treating a tile
         * as on the same floor.
         */
        private const val FLOOR_GUTTER = 2f
        private const val STEP_START = -1.5F
        private const val STEP_COUNT = 15
        private const val STEP_SIZE = .2f
        /**
         * Quaternion(x, y, z, w) with x = w = sqrt(0.5) is a 90 degree rotation about the x axis,
         * turning a view in the x-y plane into the horizontal x-z plane.
         */
        private val ROTATION = sqrt(0.5f)
    }
}
