/*
 * Renders the users list screen. UsersScreen gets UsersViewModel from Koin, reads its view state,
 * and wraps UsersContent in a pull-to-refresh container; the spinner shows while the screen state
 * is LOADING, and pulling calls loadFromApi. UsersContent lays the users out in a scrolling
 * rounded box, with dividers between rows. It marks each user online when onlineUsers contains
 * that user's globalId. Each User row shows an avatar with an animated status dot, the alias and a
 * role line. Row clicks go up through the openUser lambdas to navController.openUser.
 */
package cz.o2.smartbox.users.main.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.db.model.UserModel
import cz.o2.smartbox.users.R
import cz.o2.smartbox.users.domain.openUser
import cz.o2.smartbox.users.main.viewmodel.UsersViewModel
import cz.o2.smartbox.users.main.viewmodel.UsersViewState
import org.koin.androidx.compose.getViewModel

/**
 * Because clickable comes before padding, the touch target and ripple cover the whole padded row,
 * not just its content.
 */
@Composable
fun User(userModel: UserModel, isOnline: Boolean, openUser: (UserModel) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openUser(userModel) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserIcon(isOnline, userModel.pictureUrl)
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f gives the text column all width left after the icon, spacers and arrow, so the
        // arrow stays pinned at the row's end even with long aliases.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(text = userModel.alias, fontWeight = FontWeight.Bold)
            UserDescription(userModel)
        }
        Spacer(modifier = Modifier.width(16.dp))
        PrimaryIcon(painter = painterResource(R.drawable.ic_arrow_right), modifier = Modifier.size(24.dp))
    }
}

/**
 * Builds the role line from the two flags. With both isMe and isMaster true it shows the "me"
 * string, a comma, then the lowercased master string. With neither flag set, no Text is emitted,
 * so the row shows only the alias.
 */
@Composable
fun UserDescription(userModel: UserModel) {
    val list = buildList {
        if (userModel.isMe) add(stringResource(R.string.menu_user_me))
        if (userModel.isMaster) add(stringResource(R.string.menu_user_master).lowercase())
    }

    if (list.isNotEmpty()) {
        Text(text = list.joinToString(", "), fontSize = 11.sp)
    }
}

/**
 * A null or blank picture URL falls back to the bundled user icon at the same 42dp size, so rows
 * line up whether or not an avatar loads.
 */
@Composable
private fun UserIcon(online: Boolean, pictureUrl: String?, modifier: Modifier = Modifier) {
    val iconSize = 42
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        if (pictureUrl != null && pictureUrl.isNotBlank()) {
            OnlineImage(
                url = pictureUrl,
                modifier = Modifier
                    .size(iconSize.dp)
                    .clip(CircleShape)
            )
        } else {
            PrimaryIcon(painter = painterResource(R.drawable.ic_user), modifier = Modifier.size(iconSize.dp))
        }

        // Online status dot with a ring around it
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            color = MaterialTheme.colors.onSurface,
            shape = CircleShape
        ) {
            Box {
                // Animating the color makes a change in online status fade between Green and
                // SteelSoft instead of switching instantly.
                val dotColor by animateColorAsState(if (online) Green else SteelSoft)
                Surface(
                    modifier = Modifier
                        .size(7.dp)
                        .align(Alignment.Center),
                    color = dotColor,
                    shape = CircleShape
                ) {}
            }
        }
    }
}

@Preview
@Composable
fun UserPreview() {
    SmartboxTheme {
        // Preview of a row in the offline state, with a no-op click handler.
        User(UserModel(0L, "", "", "Pavel", null, null, null, null, false, true, null), false) {}
    }
}

@Composable
fun UsersContent(uiState: UsersViewState, openUser: (UserModel) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Text(text = stringResource(R.string.menu_users_header), style = MaterialTheme.typography.h2)
        Spacer(modifier = Modifier.height(8.dp))

        RoundedBox {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // A divider follows every row except the last. For three users, dividers follow
                // indices 0 and 1 but not 2 (lastIndex). An empty list leaves the rounded box with
                // no rows.
                uiState.users.forEachIndexed { index, user ->
                    User(user, uiState.onlineUsers.contains(user.globalId), openUser)
                    if (index != uiState.users.lastIndex) {
                        StyledDivider()
                    }
                }
            }
        }
    }
}

@Composable
fun UsersScreen(navController: NavController) {
    ScreenTracker("Users")
    val model: UsersViewModel = getViewModel()
    // The state is read once per composition, and the whole screen below is built from this
    // snapshot.
    val uiState = model.viewState.value
    // The refresh indicator's isRefreshing follows the LOADING screen state, so it hides again
    // once the load moves the state away from LOADING.
    val pullRefreshState = rememberSwipeRefreshState(uiState.screenState == ScreenState.LOADING)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title's back action pops this screen off the navigation back stack.
        ScreenTitle(stringResource(R.string.menu_users)) {
            navController.popBackStack()
        }

        SwipeRefresh(
            state = pullRefreshState,
            onRefresh = { model.loadFromApi() },
            modifier = Modifier.fillMaxSize()
        ) {
            // The tapped UserModel is handed to the navController.openUser extension, which
            // decides where to navigate.
            UsersContent(uiState) {
                navController.openUser(it)
            }
        }
    }
}
