/*
 * Runs a location-picking screen built on a Google map and backed by MapViewModel. MapScreen reads
 * the model's viewState and passes it to the stateless MapContent, which reports taps back through
 * callbacks. It also collects the model's viewEvent flow to navigate or animate the camera, and it
 * shows the loading overlay and error dialogs. Before asking the model for the current location,
 * it checks the fine location permission. A places search is started through PlacesSearchContract.
 * The geofence in viewState.currentGeofence controls both the map marker and whether the confirm
 * button is enabled.
 */
package cz.o2.smartbox.map.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.InformationDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.entity.Geofence
import cz.o2.smartbox.map.R
import cz.o2.smartbox.map.viewmodel.MapErrorDialog
import cz.o2.smartbox.map.viewmodel.MapViewEvent
import cz.o2.smartbox.map.viewmodel.MapViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Holds no state of its own: everything shown comes from its parameters, and every user action is
 * passed back through a callback. A map tap becomes a Geofence built from the tapped coordinates
 * with 1.0 as its third argument. The confirm button is disabled until a geofence exists.
 */
@Composable
fun MapContent(
    cameraPositionState: CameraPositionState,
    geofence: Geofence?,
    isFromMain: Boolean,
    requestCurrentLocation: () -> Unit,
    updateLocation: (Geofence) -> Unit,
    back: () -> Unit,
    openSearch: () -> Unit,
    confirmLocation: () -> Unit
) {
    // The search box sits below the title, and the map fills the space from the search box down to
    // the parent bottom. The location button and confirm button are constrained onto the map's
    // area, so they float over it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize(),
        content = {
            val (title, searchBox, mapView, confirmMap, locationButton) = createRefs()
            ScreenTitle(
                stringResource(id = R.string.onboarding_map_title),
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                onBackClick = if (isFromMain) back else null
            )

            RoundedBox(
                modifier = Modifier
                    .constrainAs(searchBox) {
                        // With fillToConstraints, the width is whatever lies between the two 20dp
                        // margins, so the box stretches with the screen.
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                        top.linkTo(title.bottom, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    },
                content = {
                    Row(
                        modifier = Modifier
                            .clickable(onClick = openSearch)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The search hint string doubles as the icon's content description.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search),
                            contentDescription = stringResource(id = R.string.onboarding_map_search_hint)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(id = R.string.onboarding_map_search_hint),
                            color = SteelSoft
                        )
                    }
                }
            )

            GoogleMap(
                onMapClick = { updateLocation(Geofence(it.latitude, it.longitude, 1.0)) },
                modifier = Modifier
                    .constrainAs(mapView) {
                        // The map's top follows the search box, and its width and height stretch
                        // to the constraints. That makes it take all remaining space down to the
                        // parent bottom, where the confirm button overlaps it.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(searchBox.bottom, 16.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                cameraPositionState = cameraPositionState,
                properties = MapProperties(
                    mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                        LocalContext.current,
                        R.raw.map
                    )
                ),
                uiSettings = MapUiSettings(
                    compassEnabled = false,
                    indoorLevelPickerEnabled = false,
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    zoomControlsEnabled = false
                )
            ) {
                // A marker is drawn only when a geofence is present. Its click handler returns
                // true, which tells the map the click is consumed, so the default marker behaviour
                // does not run.
                geofence?.let { geofence ->
                    Marker(
                        state = MarkerState(position = LatLng(geofence.latitude, geofence.longitude)),
                        icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_pin),
                        onClick = { true }
                    )
                }
            }

            Surface(
                modifier = Modifier
                    .constrainAs(locationButton) {
                        // Placed 32dp below the map's top edge and 20dp from the right, so it
                        // overlays the map's upper corner.
                        top.linkTo(mapView.top, margin = 32.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                    },
                shape = MaterialTheme.shapes.small
            ) {
                // Makes the whole 46dp box the tap target, and it reports taps through
                // requestCurrentLocation. Permission handling lives in the callback MapScreen
                // supplies.
                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .clickable(onClick = requestCurrentLocation),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        imageVector = Icons.Filled.MyLocation,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
                    )
                }
            }

            PrimaryButton(
                enabled = geofence != null,
                onClick = confirmLocation,
                analyticsName = if (isFromMain) "Save" else "Continue",
                modifier = Modifier
                    .constrainAs(confirmMap) {
                        // Pinned 20dp above the bottom and stretched between the side margins, so
                        // it is drawn over the lower part of the map.
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                        bottom.linkTo(parent.bottom, margin = 20.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
            ) {
                // The label and the analytics name both depend on isFromMain: "Save" when reached
                // from the main flow, "Continue" during onboarding.
                Text(
                    text = stringResource(
                        id = if (isFromMain) R.string.general_button_save else R.string.general_button_continue
                    )
                )
            }
        }
    )
}

/**
 * Maps each MapErrorDialog case to a shared dialog. All of them close through dismiss, and every
 * case except the missing-permission notice also offers retry.
 */
@Composable
fun MapErrorDialogs(
    dialog: MapErrorDialog?,
    dismiss: () -> Unit,
    retry: () -> Unit
) {
    when (dialog) {
        MapErrorDialog.ConnectionError -> ConnectionErrorDialog(
            dismiss,
            retry
        )

        MapErrorDialog.MissingPermissionError -> InformationDialog(
            stringResource(id = R.string.onboarding_map_missing_permission_error),
            dismiss
        )

        MapErrorDialog.RequestError -> RequestErrorDialog(
            dismiss, retry
        )

        MapErrorDialog.UnknownError -> UnknownErrorDialog(
            dismiss, retry
        )

        // When no dialog is set, nothing is composed.
        null -> {}
    }
}

/**
 * Ties MapViewModel to MapContent. isFromMain decides the tracking name, what happens after
 * success, whether a back button shows, and the confirm label.
 */
@Composable
fun MapScreen(
    navController: NavController,
    isFromMain: Boolean = false
) {
    ScreenTracker(if (isFromMain) "Map" else "OnboardingMap")
    val model: MapViewModel = getViewModel()

    // The camera starts at a fixed position at zoom 6 and stays there until a SetFirstCamera or
    // MoveCamera event moves it.
    val cameraPositionState =
        rememberCameraPositionState(
            init = {
                position = CameraPosition.fromLatLngZoom(
                    LatLng(49.92, 15.527),
                    6f
                )
            }
        )

    val crashLogger = get<CrashLogger>()
    val context = LocalContext.current
    val eventFlow = model.viewEvent
    // Keyed on the flow instance, so collection starts once and continues across recompositions.
    // It is cancelled when MapScreen leaves the composition.
    LaunchedEffect(eventFlow) {
        eventFlow.collect {
            when (it) {
                MapViewEvent.Success -> {
                    // After a successful confirm, the main flow simply returns to the previous
                    // screen, while onboarding moves on to the "onboard_wifi" route.
                    if (isFromMain) {
                        navController.popBackStack()
                    } else {
                        navController.navigate("onboard_wifi")
                    }
                }

                is MapViewEvent.MoveCamera -> {
                    // animate is a suspending call that runs for 500 ms at zoom 15, the close-up
                    // view for a chosen spot. Any exception is logged instead of escaping, so the
                    // collector keeps handling later events.
                    try {
                        val position = CameraPosition.fromLatLngZoom(
                            LatLng(it.geofence.latitude, it.geofence.longitude),
                            15F
                        )
                        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(position)
                        cameraPositionState.animate(update, 500)
                    } catch (e: Exception) {
                        crashLogger.addToLog(e)
                    }
                }

                is MapViewEvent.SetFirstCamera -> {
                    // Same as MoveCamera but at zoom 6, the wider view also used for the starting
                    // camera.
                    try {
                        val position = CameraPosition.fromLatLngZoom(
                            LatLng(it.geofence.latitude, it.geofence.longitude),
                            6F
                        )
                        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(position)
                        cameraPositionState.animate(update, 500)
                    } catch (e: Exception) {
                        crashLogger.addToLog(e)
                    }
                }
            }
        }
    }

    // The model receives the composition's Context to perform the lookup itself.
    val requestCurrentLocation: () -> Unit = {
        model.requestCurrentLocation(context)
    }

    // Called with the outcome of the system permission prompt. If the permission is granted, it
    // goes straight on to fetch the location; if denied, it tells the model, which can then raise
    // its permission error dialog.
    val requestLocationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            if (it) {
                requestCurrentLocation()
            } else {
                model.locationPermissionDenied()
            }
        }
    )

    // Remembered so MapContent gets the same lambda on every recomposition. It checks the
    // permission on each tap and shows the system prompt only when the permission is not already
    // granted.
    val requestCurrentLocationCallback = remember<() -> Unit> {
        {
            val permissionCheckResult =
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                )
            if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
                requestCurrentLocation.invoke()
            } else {
                requestLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    // A null result, for example when the search is left without a choice, is ignored. A picked
    // place is sent to the model with true as the second argument, unlike map taps, which use the
    // default.
    val openSearchLauncher = rememberLauncherForActivityResult(
        contract = PlacesSearchContract(),
        onResult = {
            it?.let {
                model.updateLocation(Geofence(it.latitude, it.longitude, 1.0), true)
            }
        }
    )

    // Remembered for the same reason as the location callback. The contract takes Unit, so nothing
    // is passed to the search.
    val openSearch = remember<() -> Unit> {
        {
            openSearchLauncher.launch(Unit)
        }
    }

    // Reading value inside composition subscribes this screen to viewState, so every state change
    // recomposes the content, overlay and dialogs below.
    val viewState = model.viewState.value

    // Map taps use updateLocation's default second argument, and the back button only appears when
    // isFromMain is true.
    MapContent(
        cameraPositionState,
        viewState.currentGeofence,
        isFromMain,
        requestCurrentLocationCallback,
        { model.updateLocation(it) },
        { navController.popBackStack() },
        openSearch,
        { model.confirmLocation() }
    )

    // Composed after MapContent, so while loading the overlay is drawn on top of the map.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Retry calls confirmLocation again, so every retryable error dialog repeats the confirm step.
    MapErrorDialogs(
        viewState.dialog,
        { model.dismissDialog() },
        { model.confirmLocation() }
    )
}
