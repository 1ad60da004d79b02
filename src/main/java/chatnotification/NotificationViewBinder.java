/*
 * Styles and fills the chat notification view for one message. run first applies fonts, button
 * tints and theme colors to the view held in the host's viewReference, and skips that step when
 * the reference is null or cleared. It then sets button labels, accessibility descriptions, the
 * avatar placeholder and the sender texts on the view passed in, which does not have to be the
 * same object. Every child lookup is null-checked, so a layout that lacks an id just skips that
 * widget.
 */
package chatnotification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.chat.R;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.ui.custom.CircularImageView;

import java.lang.ref.Reference;

import chatmodel.ChatMessage;
import fonts.FontLoader;
import app.crash3.SdkHelper;
import settings.ContextProvider;
import app.instabug.support.CustomTextResolver;
import app.instabug.support.LocalizationUtils;

public final class NotificationViewBinder implements Runnable {
    public final TerminationManager host;
    public final View view;
    public final CircularImageView avatarView;
    public final ChatMessage model;

    public NotificationViewBinder(View view, ChatMessage chatMessage, TerminationManager terminationManager, CircularImageView circularImageView) {
        this.host = terminationManager;
        this.view = view;
        this.avatarView = circularImageView;
        this.model = chatMessage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view;
        Context appContext = com.instabug.library.d_2.b();
        InstabugColorTheme colorTheme = com.instabug.library.d_2.d();
        // A null reference and a reference whose referent is gone both give null, which skips the
        // whole styling block.
        Reference<View> reference = this.host.viewReference;
        if (reference != null) {
            view = reference.get();
        } else {
            view = null;
        }
        if (view != null) {
            View notificationLayout = view.findViewById(R.id.instabug_notification_layout);
            Button button = (Button) view.findViewById(R.id.replyButton);
            Button button2 = (Button) view.findViewById(R.id.dismissButton);
            TextView textView = (TextView) view.findViewById(R.id.senderNameTextView);
            TextView textView2 = (TextView) view.findViewById(R.id.senderMessageTextView);
            // The custom font is looked up only when the CUSTOM_FONT feature is enabled. If the
            // font resource is not found, the exception is logged and every text keeps its current
            // typeface.
            if (SdkHelper.isFeatureEnabled("CUSTOM_FONT")) {
                Context context = view.getContext();
                Typeface typeface = null;
                try {
                    typeface = FontLoader.load(R.font.instabug_custom_font, context);
                } catch (Resources.NotFoundException unused) {
                    ej_2.p("IBG-BR", "Chats notification view: custom font not overridden");
                }
                // A null typeface leaves all four widgets unchanged.
                if (typeface != null) {
                    if (button != null) {
                        button.setTypeface(typeface);
                    }
                    if (button2 != null) {
                        button2.setTypeface(typeface);
                    }
                    if (textView != null) {
                        textView.setTypeface(typeface);
                    }
                    if (textView2 != null) {
                        textView2.setTypeface(typeface);
                    }
                }
            }
            // Each button's background drawable is tinted with a MULTIPLY color filter, so the
            // tint combines with the drawable's own colors instead of replacing them. The reply
            // button takes the primary color from ContextProvider.
            if (button2 != null) {
                button2.getBackground().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
                button2.setTextColor(-6579301);
            }
            if (button != null) {
                button.getBackground().setColorFilter(ContextProvider.getInstance().getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
                button.setTextColor(-1);
            }
            // Any theme other than the light one takes the else branch, so the dark colors are the
            // fallback for every other value.
            if (colorTheme == InstabugColorTheme.InstabugColorThemeLight) {
                if (notificationLayout != null) {
                    notificationLayout.setBackgroundColor(-1);
                }
                if (textView != null) {
                    textView.setTextColor(-11908534);
                }
                if (textView2 != null) {
                    textView2.setTextColor(-7697777);
                }
            } else {
                if (notificationLayout != null) {
                    notificationLayout.setBackgroundColor(-12434878);
                }
                if (textView != null) {
                    textView.setTextColor(-1);
                }
                if (textView2 != null) {
                    textView2.setTextColor(-2631721);
                }
            }
        }
        // From here on the widgets come from this.view, not from the host's reference, and this
        // part runs even when the styling above was skipped.
        int replyButtonId = R.id.replyButton;
        View view2 = this.view;
        Button button3 = (Button) view2.findViewById(replyButtonId);
        Button button4 = (Button) view2.findViewById(R.id.dismissButton);
        // CustomTextResolver resolves the label from the reply-button placeholder key and a
        // localized default. The default string is built on every run, before the resolver is
        // called.
        String customTextOrDefault = CustomTextResolver.getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON, LocalizationUtils.getLocalizedString(R.string.instabug_str_reply, appContext, SdkHelper.getLocale(appContext), null));
        if (button3 != null) {
            button3.setText(customTextOrDefault);
            // The content description is always the localized string, independent of the label
            // chosen above.
            button3.setContentDescription(LocalizationUtils.getLocalizedString(R.string.ibg_notification_reply_btn_content_description, appContext, SdkHelper.getLocale(appContext), null));
        }
        String customTextOrDefault2 = CustomTextResolver.getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON, LocalizationUtils.getLocalizedString(R.string.instabug_str_dismiss, appContext, SdkHelper.getLocale(appContext), null));
        if (button4 != null) {
            button4.setText(customTextOrDefault2);
            button4.setContentDescription(LocalizationUtils.getLocalizedString(R.string.ibg_notification_dismiss_btn_content_description, appContext, SdkHelper.getLocale(appContext), null));
        }
        // The placeholder avatar background is set on every run, whatever the message holds.
        this.avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
        TextView textView3 = (TextView) view2.findViewById(R.id.senderNameTextView);
        TextView textView4 = (TextView) view2.findViewById(R.id.senderMessageTextView);
        ChatMessage chatMessage = this.model;
        String str = (String) chatMessage.senderName;
        // A null sender name or message text leaves the view's current text in place instead of
        // clearing it.
        if (str != null && textView3 != null) {
            textView3.setText(str);
        }
        String str2 = (String) chatMessage.messageText;
        if (str2 != null && textView4 != null) {
            textView4.setText(str2);
        }
    }
}
