/*
 * Holds fixed string names for screens and for tapped controls, split into the Screen and Button
 * objects, with Button further grouped by region comments. Every entry is a compile-time constant,
 * so each use site embeds the string itself and a changed value only reaches code compiled after
 * the change. Five strings appear in both objects, so only the enclosing object tells a screen
 * name from a button name in code. One Button entry is a format template rather than a ready name.
 */
package cz.o2.smartbox.core.entity

object AnalyticsConstants {

    /**
     * Screen names; each value joins the words of its constant name with no separators, e.g.
     * PAIR_DEVICE_BOOSTER_PLACEMENT_AR becomes PairDeviceBoosterPlacementAR, so following that
     * pattern keeps new values easy to derive from their names.
     */
    object Screen {
        const val LAUNCH = "Launch"
        const val FORCE_UPDATE = "ForceUpdate"
        const val DEEPLINK = "Deeplink"
        /**
         * AppSecurity is also Button.APP_SECURITY; the same overlap holds for AdvancedNetwork,
         * LteBackup, GeneralSettings and Users, so an emitted string alone cannot show whether it
         * came from a screen or a button.
         */
        const val APP_SECURITY = "AppSecurity"
        const val APP_LOCK = "AppLock"
        const val MAP = "Map"
        const val EVENTS = "Events"
        const val MENU = "Menu"
        const val LOGIN = "Login"
        const val SMARTHOME_DEVICE = "SmartHomeDevice"
        const val INTERNET = "Internet"
        const val NETWORK_DEVICES = "NetworkDevices"
        const val NETWORK_DEVICE = "NetworkDevice"
        const val SMARTHOME = "SmartHome"
        const val CAMERA = "Camera"
        const val CAMERA_PLAYER = "CameraPlayer"
        const val AR_WIFI = "ARWifi"
        const val ADVANCED_NETWORK = "AdvancedNetwork"
        const val LTE_BACKUP = "LteBackup"
        const val EULA = "EULA"
        const val GENERAL_SETTINGS = "GeneralSettings"
        const val DISPLAY_SETTINGS = "DisplaySettings"
        const val USERS = "Users"
        const val USER_NUMBER_CHANGE = "UserNumberChange"
        const val PHONE_NUMBER = "PhoneNumber"
        const val CAMERA_VIDEO_EXPORT = "CameraVideoExport"
        const val SUSPENDED_BOX = "SuspendedBox"
        const val RULES = "Rules"
        const val RULE_DETAIL = "RuleDetail"
        const val AVAILABLE_RULES = "AvailableRules"
        const val USER_ADDITIONAL_NUMBERS = "UserAdditionalNumbers"
        const val USER_DETAIL = "UserDetail"
        const val PAIR_BOX = "PairBox"
        const val PAIR_DEVICE_INTRO = "PairDeviceIntro"
        const val PAIR_DEVICE_NAME = "PairDeviceName"
        const val PAIR_DEVICE_PICKER = "PairDevicePicker"
        /**
         * Placement name without the AR suffix; the AR variant on the next line is a separate
         * string, so the two never compare equal.
         */
        const val PAIR_DEVICE_BOOSTER_PLACEMENT = "PairDeviceBoosterPlacement"
        const val PAIR_DEVICE_BOOSTER_PLACEMENT_AR = "PairDeviceBoosterPlacementAR"
        const val PAIR_DEVICE_PLACEMENT = "PairDevicePlacement"
        const val PAIR_DEVICE_PAIRING = "PairDevicePairing"
        const val ONBOARDING_MAP = "OnboardingMap"
        const val ONBOARDING_WIFI = "OnboardingWifi"
        const val ONBOARDING_SUCCESS = "OnboardingSuccess"
        const val PERMISSIONS = "Permissions"
        const val SERVICES = "Services"
        const val WIFI = "Wifi"
        /**
         * OTP stays fully upper case, as do EULA and the AR prefix in ARWifi, rather than
         * following word casing.
         */
        const val OTP = "OTP"
    }

    /**
     * Names of controls, grouped by region comments naming the screen or feature; regions only
     * organise the source and do not affect the values, and the entries after the last region
     * belong to no group.
     */
    object Button {
        // region bottom navigation
        const val TAB_MENU = "TabMenu"
        const val TAB_INTERNET = "TabInternet"
        const val TAB_SMART_HOME = "TabSmartHome"
        // endregion bottom navigation

        // region toolbar
        const val TOOLBAR_OPEN_EVENTS = "ToolbarOpenEvents"
        const val TOOLBAR_ADD_SMART_BOX = "ToolbarAddSmartBox"
        const val TOOLBAR_ADD_DEVICE = "ToolbarAddDevice"
        // endregion toolbar

        // region events
        const val CHANGE_LOCK_STATE = "ChangeLockState"
        const val CLEAR_SECURITY_BREACH = "ClearSecurityBreach"
        // endregion events

        // region smhdevdetail
        const val CHANGE_ONOFF_STATE = "ChangeOnOffState"
        const val THERMOSTAT_LOWER_TEMPERATURE = "ThermostatLowerTemperature"
        const val THERMOSTAT_RAISE_TEMPERATURE = "ThermostatRaiseTemperature"
        // endregion smhdevdetail

        // region internet
        const val MEASURE_WIFI_AR = "MeasureWifiAR"
        const val CHANGE_BOX_LOCATION = "ChangeBoxLocation"
        const val ENABLE_SMART_WIFI = "EnableSmartWifi"
        /**
         * Counterpart of ENABLE_SMART_WIFI: each direction has its own name, so the string alone
         * says which way the switch went; the network priority pair follows the same pattern.
         */
        const val DISABLE_SMART_WIFI = "DisableSmartWifi"
        const val ENABLE_NETWORK_PRIORITY = "EnableNetworkPriority"
        const val DISABLE_NETWORK_PRIORITY = "DisableNetworkPriority"
        const val OPEN_NETWORK_DEVICES = "OpenNetworkDevices"
        const val OPEN_STICKER_SHOP = "OpenStickerShop"
        const val BUY_STICKERS = "BuyStickers"
        // endregion internet

        // region smart home
        const val RATING_OPEN_STORE = "RatingOpenStore"
        const val RATING_OPEN_FEEDBACK = "RatingOpenFeedback"
        /**
         * The step 1 and step 2 close actions are distinct strings, so each closing point has its
         * own name.
         */
        const val RATING_CLOSE_STEP_1 = "RatingCloseStep1"
        const val RATING_CLOSE_STEP_2 = "RatingCloseStep2"
        /**
         * Format template rather than a ready name: the %d is filled with a number, e.g.
         * String.format(RATING_STAR, 4) gives RatingStar4, while using it unformatted yields the
         * literal RatingStar%d.
         */
        const val RATING_STAR = "RatingStar%d"
        // endregion smart home

        // region network device detail
        const val SHARE_WIFI = "ShareWifi"
        const val COPY_PASSWORD = "CopyPassword"
        const val SHOW_WIFI_PASSWORD = "ShowWifiPassword"
        const val CONNECT_TO_WIFI = "ConnectToWifi"
        const val COPY_FW_VERSION = "CopyFwVersion"
        const val COPY_IP_ADDRESS = "CopyIpAddress"
        const val COPY_MAC_ADDRESS = "CopyMacAddress"
        const val COPY_SERIAL_NUMBER = "CopySerialNumber"
        const val RETRY_CALL = "RetryCall"
        const val DELETE_DEVICE = "DeleteDevice"
        const val OPEN_CAMERA_PLAYER = "OpenCameraPlayer"
        const val CHANGE_NAME_ICON = "ChangeNameIcon"
        /**
         * Same string as Screen.ADVANCED_NETWORK.
         */
        const val ADVANCED_NETWORK = "AdvancedNetwork"
        const val INTERNET_TIPS = "InternetTips"
        /**
         * Same string as Screen.LTE_BACKUP.
         */
        const val LTE_BACKUP = "LteBackup"
        // endregion network device detail

        // region smart boosters
        const val TOOLBAR_ADD_SMART_BOOSTER = "ToolbarAddSmartBooster"
        const val NETWORK_ADD_SMART_BOOSTER = "NetworkAddSmartBooster"
        // endregion smart boosters

        // region smart home module detail
        const val REMOVE_SENSOR = "RemoveSensor"
        const val UNPAIR_SENSOR = "UnpairSensor"
        // endregion smart home module detail

        // region rules
        const val TOOLBAR_ADD_RULE = "ToolbarAddRule"
        /**
         * Alarm on and off use separate names, matching the ENABLE/DISABLE pattern rather than
         * CHANGE_LOCK_STATE.
         */
        const val ALARM_TURN_ON = "AlarmTurnOn"
        const val ALARM_TURN_OFF = "AlarmTurnOff"
        const val REMOVE_APP = "RemoveApp"
        const val UPDATE_APP = "UpdateApp"
        const val FACTORY_RESET_BOX = "FactoryResetBox"
        const val RESTART_BOX = "RestartBox"
        const val DOWNLOAD_RECORDING = "DownloadRecording"
        const val ORDER_SERVICE = "OrderService"
        const val CHANGE_IP_ADDRESS = "ChangeIpAddress"
        const val RESTART_CAMERA = "RestartCamera"
        const val DELETE_RULE = "DeleteRule"
        const val SAVE_RULE = "SaveRule"
        const val START_DOWNLOAD = "StartDownload"
        const val OPEN_SECURITY_SENSORS = "OpenSecuritySensors"
        const val OPEN_RULES = "OpenRules"
        // endregion rules

        // region onboarding
        const val SEND_OTP = "SendOTP"
        /**
         * SMS and TOTP retries are separate strings, as are the three SWITCH_TO entries that
         * follow, one per channel.
         */
        const val RETRY_SMS = "RetrySMS"
        const val RETRY_TOTP = "RetryTOTP"
        const val SWITCH_TO_CALL = "SwitchToCall"
        const val SWITCH_TO_SMS = "SwitchToSMS"
        const val SWITCH_TO_TOTP = "SwitchToTOTP"
        // endregion onboarding

        // region pairing
        const val PAIR_NEW_BOX = "PairNewBox"
        const val OPEN_WIFI_SETTINGS = "OpenWifiSettings"
        const val TRY_AGAIN = "TryAgain"
        const val RETRY_PAIR = "RetryPair"
        const val FINISH_SETUP = "FinishSetup"
        // endregion pairing

        // region menu
        const val LEGAL_INFO = "LegalInfo"
        /**
         * Same string as Screen.GENERAL_SETTINGS.
         */
        const val GENERAL_SETTINGS = "GeneralSettings"
        const val ADDITIONAL_SERVICES = "AdditionalServices"
        const val OPEN_SMART_BOOSTER = "OpenSmartBooster"
        const val OPEN_INTERNET_OFFERS = "OpenInternetOffers"
        const val OPEN_BILLING = "OpenBilling"
        const val SMART_HOME_TIPS = "SmartHomeTips"
        const val REPORT_BUG = "ReportBug"
        const val LOGOUT = "Logout"
        const val CUSTOMIZE_DISPLAY = "CustomizeDisplay"
        const val SHOW_ALL_RULES = "ShowAllRules"
        // endregion menu

        // region users
        const val USERS = "Users"
        const val TOOLBAR_ADD_USER = "ToolbarAddUser"
        const val REMOVE_USER = "RemoveUser"
        const val ADD_PHONE_NUMBER = "AddPhoneNumber"
        const val CHANGE_PHONE_NUMBER = "ChangePhoneNumber"
        const val REMOVE_PHONE_NUMBER = "RemovePhoneNumber"
        // endregion users

        // region camera
        const val OPEN_LTE_WEBUI = "OpenLteWebUI"
        const val OPEN_WEBUI = "OpenWebUI"
        const val RESET_CAMERA = "ResetCamera"
        const val CAMERA_HELP_AND_TIPS = "CameraHelpAndTips"
        const val SENSOR_HELP_AND_TIPS = "SensorHelpAndTips"
        const val CLOSE_KEYFRAME_LOSS_BANNER = "CloseKeyframeLossBanner"
        // endregion camera

        // region mapView
        const val CLEAR_WATER_LEAK = "ClearWaterLeak"
        const val CLEAR_SMOKE_DETECTED = "ClearSmokeDetected"
        // endregion mapView

        // region app lock screen
        const val CONTINUE = "Continue"
        // endregion app lock screen

        // region suspended box screen
        const val CANCEL_SERVICE = "CancelService"
        // endregion suspended box screen

        // region users detail screen
        const val OTHER_PHONE_NUMBERS = "OtherPhoneNumbers"
        // endregion users detail screen

        // region internet schedule
        const val INTERNET_SCHEDULE_BANNER = "InternetScheduleBanner"
        // endregion internet schedule

        const val CREATE_ACCOUNT = "CreateAccount"
        /**
         * Entries from here to the end sit outside any region; the names alone, not a region
         * comment, describe them.
         */
        const val O2_LOGIN = "O2Login"
        const val FACEBOOK_LOGIN = "FacebookLogin"
        const val GOOGLE_LOGIN = "GoogleLogin"
        const val DELETE = "Delete"
        /**
         * Same string as Screen.APP_SECURITY.
         */
        const val APP_SECURITY = "AppSecurity"
        const val SAVE = "Save"
        /**
         * Last entry; new names added below it also fall outside any region unless one is opened.
         */
        const val ABOUT_LOCATION = "AboutLocation"
    }
}
