/*
 * Renders the detail page for one user in Compose: a profile picture with an online dot, a details
 * block, the user's apps with online state, a remove-user button, a last-admin bottom sheet and
 * the dialogs. UserDetailScreen is the only stateful part. It gets a view model bound to userId
 * from Koin, reads viewState on each composition and collects viewEvent to navigate or show the
 * sheet. Every composable below it receives plain values and callbacks, and user actions come back
 * as calls on the view model. Changing the phone number runs in order: showPhoneChangeConfirm,
 * then the ChangePhoneConfirm dialog, then an activity launched from FeatureRouter, whose result
 * goes to phoneChanged.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.common.compose.ui.Dropdown
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.NameEditRow
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.core.db.model.UserModel
import cz.o2.smartbox.users.R
import cz.o2.smartbox.users.detail.viewmodel.UserDetailDialog
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewEvent
import cz.o2.smartbox.users.detail.viewmodel.UserDetailViewModel
import cz.o2.smartbox.users.detail.viewmodel.UserRole
import cz.o2.smartbox.users.detail.viewmodel.toUserRole
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserDetailScreen(navController: NavController, userId: String?) {
    // Without an id the screen leaves at once and returns before any view model is requested,
    // because the Koin factory needs the id as its parameter.
    if (userId == null) {
        navController.popBackStack()
        return
    }

    ScreenTracker("UserDetail")

    val featureRouter = get<FeatureRouter>()
    // parametersOf(userId) hands the id to the view model's Koin definition. getViewModel keeps
    // the instance in the owner's ViewModelStore, so recompositions reuse the same one and do not
    // build a new one.
    val viewModel = getViewModel<UserDetailViewModel>(parameters = { parametersOf(userId) })
    // skipHalfExpanded makes the sheet go straight from Hidden to fully expanded, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // hide() is a suspend function, so it is launched in the scope tied to this composition, and
    // the animation is cancelled if the screen leaves.
    val closeSheet = { coroutineScope.launch { sheetState.hide() } }

    val eventFlow = viewModel.viewEvent
    // Keyed on the flow instance, so collection starts once and restarts only if viewEvent returns
    // a different flow. Events here are one-shot actions, unlike the state read below.
    LaunchedEffect(eventFlow) {
        eventFlow.collect {
            when (it) {
                UserDetailViewEvent.PopScreen -> {
                    navController.popBackStack()
                }
                // Pops back to the destination with route "menu" and keeps it (inclusive = false),
                // removing every screen above it.
                UserDetailViewEvent.PopToMenu -> navController.popBackStack("menu", false)
                UserDetailViewEvent.OpenLastAdminSheet -> {
                    // show() suspends until the animation ends, and launching it separately keeps
                    // the collector free to receive the next event meanwhile.
                    coroutineScope.launch { sheetState.show() }
                }
            }
        }
    }

    val context = LocalContext.current
    // Every value passed to the content and dialogs below comes from this one snapshot of the view
    // state.
    val uiState = viewModel.viewState.value
    // The remembered state's isRefreshing is updated on every recomposition, so the pull indicator
    // follows uiState.isRefreshing and does not control itself.
    val refreshState = rememberSwipeRefreshState(uiState.isRefreshing)

    // The launcher is registered during composition, before any click can use it. Whatever
    // PhoneChangeContract parses from the returned activity result goes straight to phoneChanged.
    val phoneNumberChange = rememberLauncherForActivityResult(PhoneChangeContract()) {
        viewModel.phoneChanged(it)
    }

    // The first lambda is the sheet body and the trailing lambda is the screen underneath.
    // sheetState decides which one is visible.
    ModalSheetLayout(
        {
            LastAdminSheet(
                close = { closeSheet() },
                openUsers = { navController.popBackStack() },
                openGeneral = { navController.popBackStack() },
            )
        },
        sheetState,
    ) {
        Column {
            // Until userModel loads, the title reads "User" and only the title and the loading
            // overlay are drawn.
            val title = uiState.userModel?.alias ?: "User"
            ScreenTitle(title) { navController.popBackStack() }
            val userModel = uiState.userModel
            if (userModel != null) {
                // weight(1f) gives the refresh area all the column height left under the title.
                // Pulling down calls loadFromApi.
                SwipeRefresh(
                    state = refreshState,
                    onRefresh = { viewModel.loadFromApi() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    UserDetailContent(
                        userModel = userModel,
                        userApps = uiState.userApps,
                        onlineDevices = uiState.onlineDevices,
                        userOnline = uiState.userOnline,
                        master = uiState.master,
                        roleInputStatus = uiState.roleInputStatus,
                        name = uiState.userName,
                        phoneChangeSuccess = uiState.phoneChangedSuccess,
                        changeNameState = uiState.changeNameState,
                        changeRole = { viewModel.changeRole(it) },
                        changeName = { viewModel.changeName(it) },
                        saveName = { viewModel.saveName() },
                        deleteApp = { viewModel.showDeleteAppConfirm(it) },
                        deleteUser = { viewModel.showDeleteUserConfirm() },
                        openPhoneNumbers = OpenUsersNumbersAction(navController),
                        openNumberChange = { viewModel.showPhoneChangeConfirm() },
                    )
                }
            }
        }
        // The overlay depends only on screenState, so it can cover loaded content during a reload
        // as well as an empty screen.
        if (uiState.screenState == ScreenState.LOADING) {
            LoadingScreen()
        }
    }

    // The dialogs sit outside the sheet layout and are driven only by uiState.dialog. changePhone
    // first dismisses the confirmation, so it is not still open when the user comes back from the
    // launched activity.
    UserDetailDialogs(
        dialog = uiState.dialog,
        dismiss = viewModel::dismissDialog,
        deleteApp = viewModel::deleteApp,
        deleteUser = viewModel::deleteUser,
        changePhone = {
            viewModel.dismissDialog()
            phoneNumberChange.launch(featureRouter.phoneNumberChangeIntent(context))
        },
    )
}

/**
 * Stateless body of the page. When userModel.isMe is true it shows an editable name, a read-only
 * role, the phone number, the count of other numbers and a change-phone button. For anyone else it
 * shows the alias and the role, as a dropdown if the viewer is master (master) or as text
 * otherwise. The shown user's own rank is userModel.isMaster. The app list and the optional remove
 * button follow in both cases.
 */
@Composable
fun UserDetailContent(
    userModel: UserModel,
    userApps: List<UserAppModel>,
    onlineDevices: Set<String>,
    userOnline: Boolean,
    master: Boolean,
    roleInputStatus: InputStatus,
    name: String,
    phoneChangeSuccess: Boolean,
    changeNameState: ChangeNameState,
    changeRole: (UserRole) -> Unit,
    changeName: (String) -> Unit,
    saveName: () -> Unit,
    deleteApp: (UserAppModel) -> Unit,
    deleteUser: () -> Unit,
    openPhoneNumbers: (UserModel) -> Unit,
    openNumberChange: () -> Unit,
) {
    // Vertical scrolling keeps long app lists reachable and gives the surrounding SwipeRefresh
    // nested-scroll events to react to.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        UserImage(
            pictureUrl = userModel.pictureUrl,
            isOnline = userOnline,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(Modifier.height(32.dp))
        // The banner stays while phoneChangeSuccess is true. It adds its own 16dp spacer
        // underneath.
        if (phoneChangeSuccess) {
            PhoneChangeSuccessBanner()
        }
        // Own profile: the name is editable, but the role is shown read-only even for a master, so
        // users cannot change their own role here.
        if (userModel.isMe) {
            RoundedBox {
                Column {
                    NameEditRow(name, changeNameState, changeName, saveName)
                    StyledDivider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.menu_user_role),
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(16.dp).height(24.dp))
                        // toUserRole maps the shown user's isMaster flag to a UserRole, and
                        // localizedName turns that into display text.
                        Text(text = userModel.isMaster.toUserRole().localizedName())
                    }
                    StyledDivider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.menu_user_phone),
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(16.dp).height(24.dp))
                        Text(
                            text = userModel.phoneNumber.orEmpty(),
                            color = MaterialTheme.colors.primary,
                        )
                    }
                    StyledDivider()
                    // The whole row is the tap target. clickWithAnalytics wraps the call under the
                    // name "OtherPhoneNumbers" before openPhoneNumbers receives the full
                    // userModel.
                    Row(
                        modifier = Modifier
                            .clickable(
                                onClick = clickWithAnalytics("OtherPhoneNumbers") {
                                    openPhoneNumbers(userModel)
                                }
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.menu_user_phones_other),
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(16.dp).height(24.dp))
                        Text(
                            text = (userModel.secondaryPhones?.size ?: 0).toString(),
                            color = MaterialTheme.colors.primary,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(6.dp))
                        PrimaryIcon(painterResource(R.drawable.ic_arrow_right), Modifier.size(24.dp))
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // This button does not start the change itself. openNumberChange asks the view model
            // for the ChangePhoneConfirm dialog, and only that dialog's confirm button launches
            // the activity.
            SecondaryButton(
                onClick = openNumberChange,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "ChangePhoneNumber",
            ) { Text(text = stringResource(R.string.menu_user_change_phone_submit)) }
        } else {
            RoundedBox {
                Column {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.menu_user_username),
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.width(16.dp).height(24.dp))
                        Text(text = userModel.alias)
                    }
                    StyledDivider()
                    // master is the viewer's rank from the state, not the shown user's. Only a
                    // master viewer gets the editable dropdown.
                    if (master) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.menu_user_role),
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.Bold,
                            )
                            // The dropdown starts at the shown user's current role. A choice goes
                            // to changeRole, and roleInputStatus is passed through so Dropdown can
                            // show the status of the change.
                            UserRoleDropdown(
                                role = userModel.isMaster.toUserRole(),
                                onSelected = changeRole,
                                inputStatus = roleInputStatus,
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.menu_user_role),
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(Modifier.width(16.dp).height(24.dp))
                            Text(
                                text = userModel.isMaster.toUserRole().localizedName(),
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.menu_user_devices),
            style = MaterialTheme.typography.h2,
        )
        Spacer(Modifier.height(8.dp))
        RoundedBox {
            Column(modifier = Modifier.fillMaxWidth()) {
                // A row is online when its macAddress is in onlineDevices. Deletion needs three
                // things: the user's own profile, more than one app, and a row that is not this
                // device. For example, on one's own profile with [this phone, tablet] only the
                // tablet gets the button. With a single app, or on someone else's profile, no row
                // does.
                userApps.forEachIndexed { index, app ->
                    UserApp(
                        app = app,
                        online = app.macAddress in onlineDevices,
                        canDelete = userModel.isMe
                                && userApps.size > 1
                                && app.isThisDevice.not(),
                        deleteApp = deleteApp,
                    )
                    // Dividers go between rows only, never after the last one. An empty list
                    // leaves the box with no rows.
                    if (index != userApps.lastIndex) {
                        StyledDivider()
                    }
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.menu_user_devices_description),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
        // A master may remove any user and any user may remove themselves; the confirmation dialog
        // comes first via showDeleteUserConfirm.
        if (master || userModel.isMe) {
            Spacer(Modifier.height(32.dp))
            ResetButton(
                onClick = deleteUser,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "RemoveUser",
            ) { Text(text = stringResource(R.string.menu_user_remove)) }
        }
        // Bottom margin so the last control does not sit flush against the scroll end.
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Shows the 90dp picture, or the large user icon when the URL is null or blank. A status dot is
 * overlaid at the bottom-left corner. The caller's modifier is applied to the outer Box and again
 * to the picture.
 */
@Composable
fun UserImage(
    pictureUrl: String?,
    isOnline: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        if (pictureUrl.isNullOrBlank()) {
            PrimaryIcon(
                painterResource(R.drawable.ic_user_large),
                modifier.size(90.dp)
            )
        } else {
            OnlineImage(
                pictureUrl,
                modifier
                    .size(90.dp)
                    .clip(CircleShape)
            )
        }
        // A 26dp surface-coloured circle behind the 14dp dot draws a (26 − 14) / 2 = 6dp ring,
        // which sets the dot apart from the picture.
        Surface(
            modifier = Modifier
                .size(26.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.surface,
        ) {
            Box {
                // animateColorAsState fades between Green and SteelSoft when isOnline flips, so
                // the dot does not jump.
                val animatedColor by animateColorAsState(if (isOnline) Green else SteelSoft)
                Surface(
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedColor,
                ) {}
            }
        }
    }
}

@Composable
fun PhoneChangeSuccessBanner() {
    RoundedBox(
        background = Green.copy(alpha = 0.05f),
        border = Green
    ) {
        Text(
            text = stringResource(R.string.menu_user_change_phone_success)
        )
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * Device icon with the same ring-and-dot pattern as UserImage at a smaller size. The 13dp ring
 * around the 7dp dot leaves 3dp per side, and the 28dp icon with 2dp padding draws its image at
 * 24dp.
 */
@Composable
fun AppIcon(iconId: Int, online: Boolean) {
    val dotColor = if (online) Green else SteelSoft
    Box {
        PrimaryIcon(
            painterResource(iconId),
            Modifier
                .width(28.dp)
                .height(28.dp)
                .padding(2.dp)
        )
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.surface,
        ) {
            Box {
                val animatedColor by animateColorAsState(dotColor)
                Surface(
                    modifier = Modifier
                        .size(7.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedColor,
                ) {}
            }
        }
    }
}

/**
 * One row of the app list. The icon is a phone or a tablet by isPhone, a null name shows as blank,
 * and a caption marks the current device. The remove button appears only when canDelete is true
 * and hands this app back through deleteApp.
 */
@Composable
fun UserApp(
    app: UserAppModel,
    online: Boolean,
    canDelete: Boolean,
    deleteApp: (UserAppModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 14.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            iconId = if (app.isPhone) R.drawable.ic_phone else R.drawable.ic_tablet,
            online = online,
        )
        Spacer(Modifier.width(16.dp).height(32.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = app.name.orEmpty(), fontWeight = FontWeight.Bold)
            if (app.isThisDevice) {
                Text(
                    text = stringResource(R.string.menu_user_device_this),
                    fontSize = 11.sp,
                )
            }
        }
        if (canDelete) {
            Spacer(Modifier.width(16.dp))
            RemoveAppButton {
                deleteApp(app)
            }
        }
    }
}

/**
 * Small red "×" button. Its clicks are logged under "RemoveApp" before onClick runs.
 */
@Composable
fun RemoveAppButton(onClick: () -> Unit) {
    val trackedClick = clickWithAnalytics("RemoveApp") { onClick() }
    // The size limits keep it at least 48dp wide and between 28dp and 32dp tall. Zero vertical
    // content padding and a 32sp line height let the 22sp glyph fit that height, and elevation =
    // null removes the shadow.
    Button(
        onClick = trackedClick,
        modifier = Modifier
            .defaultMinSize(minWidth = 48.dp, minHeight = 28.dp)
            .widthIn(min = 48.dp)
            .heightIn(min = 28.dp, max = 32.dp),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.error,
            contentColor = MaterialTheme.colors.onError,
        ),
        contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
    ) {
        Text(
            text = "×",
            fontSize = 22.sp,
            lineHeight = 32.sp,
        )
    }
}

/**
 * Body of the bottom sheet that UserDetailScreen shows on OpenLastAdminSheet. The ColumnScope
 * receiver is what makes align(Alignment.End) available for the close text at the top. The rest
 * scrolls, so all three buttons stay reachable on short screens.
 */
@Composable
fun ColumnScope.LastAdminSheet(
    close: () -> Unit,
    openUsers: () -> Unit,
    openGeneral: () -> Unit,
) {
    // This text and the bottom secondary button both call close. Neither changes navigation.
    Text(
        text = stringResource(R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Bold,
    )
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.height(16.dp))
        Icon(
            painterResource(R.drawable.ic_warning_circle_large),
            contentDescription = null,
            tint = Orange,
        )
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.menu_user_last_master_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.menu_user_last_master_text),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        PrimaryButton(openUsers, Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.menu_user_last_master_action_open_invite_user))
        }
        Spacer(Modifier.height(16.dp))
        PrimaryButton(openGeneral, Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.menu_user_last_master_action_open_delete_admin))
        }
        Spacer(Modifier.height(16.dp))
        SecondaryButton(close, Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.general_button_close))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Picks at most one dialog from the current state. The object-like cases are matched with ==, and
 * DeleteAppConfirm is matched with is because it carries a userAppModel, which the smart cast
 * makes readable. null, and any other value, reach the Unit branches and draw nothing.
 */
@Composable
fun UserDetailDialogs(
    dialog: UserDetailDialog?,
    dismiss: () -> Unit,
    deleteApp: (UserAppModel) -> Unit,
    deleteUser: () -> Unit,
    changePhone: () -> Unit,
) {
    when {
        dialog == UserDetailDialog.ConnectionError -> ConnectionErrorDialog(dismiss)
        dialog == UserDetailDialog.UnknownError -> UnknownErrorDialog(dismiss)
        dialog == UserDetailDialog.RequestError -> RequestErrorDialog(dismiss)
        dialog == UserDetailDialog.DeleteUserConfirm -> {
            ConfirmationDialog(
                message = stringResource(R.string.menu_user_remove_confirm),
                onYesClick = deleteUser,
                onNoClick = dismiss,
            )
        }
        dialog is UserDetailDialog.DeleteAppConfirm -> {
            ConfirmationDialog(
                message = stringResource(
                    R.string.menu_user_device_remove_confirm,
                    dialog.userAppModel.name.orEmpty()
                ),
                onYesClick = remember(deleteApp, dialog) { { deleteApp(dialog.userAppModel) } },
                onNoClick = dismiss,
            )
        }
        dialog == null -> Unit
        dialog == UserDetailDialog.ChangePhoneConfirm -> {
            // Tapping outside the dialog or pressing cancel both call dismiss. Only the confirm
            // button runs changePhone, which dismisses and then launches the phone-change
            // activity.
            AlertDialog(
                onDismissRequest = dismiss,
                confirmButton = {
                    TextButton(onClick = changePhone) {
                        Text(text = stringResource(R.string.menu_user_change_phone_open_settings))
                    }
                },
                dismissButton = {
                    TextButton(onClick = dismiss) {
                        Text(text = stringResource(R.string.general_button_cancel))
                    }
                },
                title = { Text(text = stringResource(R.string.menu_user_change_phone_open_settings_title)) },
                text = { Text(text = stringResource(R.string.menu_user_change_phone_open_settings_text)) },
            )
        }
        else -> Unit
    }
}

/**
 * Offers every UserRole in declaration order and labels each one through localizedName. Selection
 * and input status go straight to the shared Dropdown.
 */
@Composable
fun UserRoleDropdown(
    role: UserRole,
    onSelected: (UserRole) -> Unit,
    inputStatus: InputStatus,
    modifier: Modifier = Modifier,
) {
    Dropdown(
        role,
        onSelected,
        UserRole.values().toList(),
        { it.localizedName() },
        inputStatus,
        modifier,
    )
}

/**
 * Composable only because stringResource needs composition. The when is used as the return value,
 * so it must stay exhaustive, and adding a UserRole constant without a branch here fails to
 * compile.
 */
@Composable
fun UserRole.localizedName(): String {
    return when (this) {
        UserRole.MASTER -> stringResource(R.string.menu_user_role_master)
        UserRole.USER -> stringResource(R.string.menu_user_role_user)
    }
}

/**
 * Preview with online and canDelete both true, so the green dot and the remove button are both
 * visible.
 */
@Preview(showBackground = true)
@Composable
fun UserAppPreview() {
    SmartboxTheme {
        UserApp(
            app = userApp("My Phone"),
            online = true,
            canDelete = true,
            deleteApp = {},
        )
    }
}

/**
 * Builds a UserAppModel for previews. Only name, isPhone and isThisDevice vary, and the other
 * constructor arguments are fixed literals.
 */
fun userApp(
    name: String,
    isPhone: Boolean = true,
    isThisDevice: Boolean = false,
) = UserAppModel(0L, "", "", "", name, isPhone, isThisDevice, "")
