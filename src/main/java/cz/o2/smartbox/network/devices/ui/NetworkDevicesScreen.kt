/*
 * Shows the network devices grouped under the booster they connect through, with a separate
 * heading for devices whose group key is null. NetworkDevicesScreen reads the view model's current
 * state, wraps the content in pull-to-refresh and passes plain values and callbacks down to
 * NetworkDevicesContent, which holds no state and builds one lazy list. Filter changes, reloads
 * and navigation go back up as lambdas, to the view model or the NavController. The active filter
 * flag decides whether the low-signal banner is added and which empty-state texts are used.
 */
package cz.o2.smartbox.network.devices.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.WebViewHelper
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.devices.viewmodel.NetworkDevicesViewModel
import cz.o2.smartbox.network.domain.openNetworkDeviceDetail
import cz.o2.smartbox.network.ui.connectedVia
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun NetworkDevicesScreen(navController: NavController) {
  ScreenTracker("NetworkDevices")
  val viewModel: NetworkDevicesViewModel = getViewModel()
  val webViewHelper = get<WebViewHelper>()
  val uiState = viewModel.viewState.value
  // The swipe state is remembered once, but accompanist updates its refreshing flag on each
  // recomposition, so the spinner follows the LOADING screen state.
  val swipeRefreshState = rememberSwipeRefreshState(uiState.screenState == ScreenState.LOADING)

  Column {
    ScreenTitle(
        title = stringResource(id = R.string.network_connected_devices),
        onBackClick = {
          navController.popBackStack()
        },
    )

    // weight(1f) lets the refreshable area take all the height left under the title.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { viewModel.loadFromApi() },
        modifier = Modifier.weight(1f),
    ) {
      // Pull-to-refresh and the empty-state button both end in loadFromApi, so both reload the
      // same way.
      NetworkDevicesContent(
          activeFilter = uiState.deviceFilterActive,
          lowSignalDevicesCount = uiState.lowSignalDevicesCount,
          filteredDevices = uiState.filteredNetworkDevices,
          changeFilter = { viewModel.changeFilter(it) },
          openDevice = navController::openNetworkDeviceDetail,
          reload = { viewModel.loadFromApi() },
          openLowSignalHelp = webViewLauncher(webViewHelper.lowSignalHelpUrl),
      )
    }
  }
}

/**
 * Adds list items in a fixed order: the filter switch, a spacer, the banner when the filter is
 * active, the empty placeholder when there are no groups, then each group's header and devices.
 */
@Composable
fun NetworkDevicesContent(
    activeFilter: Boolean,
    lowSignalDevicesCount: Int,
    filteredDevices: Map<NetworkDeviceModel?, List<NetworkDeviceModel>>,
    changeFilter: (Boolean) -> Unit,
    openDevice: (NetworkDeviceModel) -> Unit,
    reload: () -> Unit,
    openLowSignalHelp: () -> Unit,
) {
  LazyColumn(
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(20.dp),
  ) {
    item { DevicesSwitch(activeFilter, changeFilter) }

    item { Spacer(modifier = Modifier.height(16.dp)) }

    // The banner item is added only when the filter is active. The banner still draws nothing when
    // the count is zero, so that item can be empty.
    if (activeFilter) {
      item { LowSignalDevicesBanner(lowSignalDevicesCount, openLowSignalHelp) }
    }

    // With an empty map the loop below adds no items, so the placeholder is the only thing under
    // the switch.
    if (filteredDevices.isEmpty()) {
      item { EmptyDevices(activeFilter, reload) }
    }

    // Devices connected directly (null key) sort as "0"
    val boosters = filteredDevices.keys.sortedBy { it?.name ?: "0" }
    // Sorting uses case-sensitive String order. With keys null, "Booster A" and "2nd", the order
    // is null ("0"), "2nd", "Booster A". A name starting with a character below '0', such as a
    // space or '-', would sort above the direct group.
    boosters.forEach { booster ->
      val devices = filteredDevices[booster] ?: emptyList()

      item { Spacer(modifier = Modifier.height(32.dp)) }

      if (booster != null) {
        item { BoosterTitleRow(booster, openDevice) }
      } else {
        item {
          Text(
              text = stringResource(R.string.network_devices_booster_direct_connected),
          )
        }
      }

      item { Spacer(modifier = Modifier.height(16.dp)) }

      if (devices.isNotEmpty()) {
        // Each device is its own lazy item. The first and last flags come from its position. A
        // group with one device passes true for both.
        devices.forEachIndexed { index, device ->
          item {
            NetworkDevice(
                device,
                index == 0,
                index == devices.lastIndex,
                openDevice,
            )
          }
        }
      } else {
        // A group key with an empty list still shows its header, followed by this message in place
        // of the devices.
        item {
          Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.network_devices_no_devices),
            )
          }
        }
      }

      item { Spacer(modifier = Modifier.height(32.dp)) }
    }
  }
}

/**
 * Renders only when count is above zero. The whole row is clickable and calls openLowSignalHelp,
 * which the screen builds from the help URL.
 */
@Composable
fun LowSignalDevicesBanner(count: Int, openLowSignalHelp: () -> Unit) {
  if (count > 0) {
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = Orange.copy(alpha = 0.05f),
        border = BorderStroke(1.dp, Orange),
    ) {
      Row(
          modifier =
              Modifier.fillMaxWidth()
                  .clickable(onClick = openLowSignalHelp)
                  .padding(16.dp),
      ) {
        Image(
            painter = painterResource(id = R.drawable.ic_warning_circle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Orange),
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column all the width between the warning icon and the arrow,
        // so long text wraps instead of pushing the arrow out.
        Column(modifier = Modifier.weight(1f)) {
          // count is used twice: first to pick the plural form, then as the format argument, so
          // the number appears in the text.
          Text(
              text =
                  pluralStringResource(
                      id = R.plurals.network_devices_low_signal,
                      count = count,
                      count,
                  ),
              color = Orange,
              fontWeight = FontWeight.Bold,
          )
          Spacer(Modifier.height(4.dp))
          Text(
              text = stringResource(id = R.string.network_devices_low_signal_text),
              fontSize = 11.sp,
          )
        }
        Spacer(Modifier.width(16.dp))
        Icon(
            painterResource(id = R.drawable.ic_arrow_right),
            null,
            modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
            tint = Orange,
        )
      }
    }
  }
}

/**
 * Only the "open detail" text is clickable, not the whole row. It passes the booster itself to
 * openDevice, the same callback the device rows use.
 */
@Composable
fun BoosterTitleRow(booster: NetworkDeviceModel, openDevice: (NetworkDeviceModel) -> Unit) {
  Row(verticalAlignment = Alignment.Bottom) {
    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
      // weight(1f, fill = false) lets a long name shrink and ellipsise so the interface label
      // stays visible. A short name keeps its natural width instead of stretching.
      Text(
          text = booster.name,
          modifier = Modifier.weight(1f, fill = false),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = MaterialTheme.typography.h2,
      )
      Spacer(Modifier.width(8.dp))
      InterfaceLabel(booster)
    }
    Spacer(Modifier.width(8.dp))
    // This sits outside the weighted inner row, so it always keeps its full width at the right
    // edge.
    Text(
        text = stringResource(id = R.string.network_devices_open_detail),
        modifier = Modifier.clickable { openDevice(booster) },
        color = MaterialTheme.colors.primary,
    )
  }
}

/**
 * A small chip showing connectedVia() for the device. The width is capped at 100dp and longer text
 * is cut with an ellipsis on one line.
 */
@Composable
fun InterfaceLabel(networkDeviceModel: NetworkDeviceModel) {
  Surface(
      shape = RoundedCornerShape(4),
      color = MaterialTheme.colors.secondary,
      elevation = 0.dp,
  ) {
    Text(
        text = networkDeviceModel.connectedVia(),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp).widthIn(max = 100.dp),
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
  }
}

/**
 * active picks the connected-empty or disconnected-empty title and text. The refresh button calls
 * reload in both cases.
 */
@Composable
fun EmptyDevices(active: Boolean, reload: () -> Unit) {
  Column(
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier.fillMaxWidth().padding(vertical = 64.dp),
  ) {
    PrimaryIcon(
        painterResource(id = R.drawable.ic_info_large),
        modifier = Modifier.size(64.dp),
    )
    Spacer(Modifier.height(32.dp))
    val title = if (active) {
      stringResource(id = R.string.network_devices_connected_empty_title)
    } else {
      stringResource(id = R.string.network_devices_disconnected_empty_title)
    }
    val text = if (active) {
      stringResource(id = R.string.network_devices_connected_empty_text)
    } else {
      stringResource(id = R.string.network_devices_disconnected_empty_text)
    }
    Text(text = title, textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
    Spacer(Modifier.height(16.dp))
    Text(
        text = text,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(32.dp))
    PrimaryButton(
        onClick = reload,
        modifier = Modifier.fillMaxWidth(),
    ) {
      Text(
          text = stringResource(id = R.string.network_devices_refresh_data),
      )
    }
  }
}
