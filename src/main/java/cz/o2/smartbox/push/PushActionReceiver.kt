package cz.o2.smartbox.push

import android.content.Intent
import android.os.Build

fun Intent.getActionType(): NotificationActionType? {
    // From Android 13 a compat helper reads the extra. On older versions the safe cast yields null
    // on a type mismatch.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        BindServiceCompat.getActionType(this) as NotificationActionType?
    } else {
        getSerializableExtra(NotificationConfig.EXTRA_ACTION_TYPE) as? NotificationActionType
    }
}
