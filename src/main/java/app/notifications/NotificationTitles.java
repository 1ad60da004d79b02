/*
 * Builds the chat notification title from a localized template filled with the app name, or an
 * empty string when no context exists. The result is handed to CustomTextResolver as the default
 * for the CHATS_TEAM_STRING_NAME key.
 */
package app.notifications;

import android.annotation.SuppressLint;
import android.content.Context;

import app.instabug.support.AppInfoHelper;
import app.instabug.support.CustomTextResolver;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;
import com.instabug.library.d_2;

public abstract class NotificationTitles {
	@SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
	public static String getTitle() {
		Context context = d_2.b();
		String title = context == null ? ""
			: String.format(context.getString(R.string.instabug_str_notification_title), new AppInfoHelper(context).getAppName());
		return CustomTextResolver.getCustomTextOrDefault(
			InstabugCustomTextPlaceHolder.Key.CHATS_TEAM_STRING_NAME,
			title
		);
	}
}
