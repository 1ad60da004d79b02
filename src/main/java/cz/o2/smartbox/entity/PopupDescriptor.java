/*
 * Describes a popup dialog: a title, a message, an optional button label, and two flags for
 * whether it can be dismissed and whether calling is enabled. Five static factories build the
 * fixed variants from string resources of the given Context, each choosing one of three private
 * constructors. Setters let callers adjust any field afterwards.
 */
package cz.o2.smartbox.entity;

import android.content.Context;

import cz.o2.smartbox.R;

public class PopupDescriptor {
    private String mTitle;
    private String mText;
    private String mButton;

    private boolean mDismissable;
    private boolean mCallEnabled;

    /**
     * Button variant: the popup cannot be dismissed and calling stays enabled.
     */
    private PopupDescriptor(String title, String text, String button) {
        this.mCallEnabled = true;
        this.mTitle = title;
        this.mText = text;
        this.mButton = button;

        this.mDismissable = false;
    }

    /**
     * The early true for mCallEnabled is overwritten by the callEnabled argument below; no button
     * label is set, so getButton returns null.
     */
    private PopupDescriptor(String title, String text, boolean dismissable, boolean callEnabled) {
        this.mCallEnabled = true;
        this.mTitle = title;
        this.mText = text;
        this.mDismissable = dismissable;
        this.mCallEnabled = callEnabled;
    }

    /**
     * No button label is set and calling stays enabled; only dismissability is chosen.
     */
    private PopupDescriptor(String title, String text, boolean dismissable) {
        this.mCallEnabled = true;
        this.mTitle = title;
        this.mText = text;
        this.mDismissable = dismissable;
    }

    /**
     * Dismissable, with calling enabled and no button.
     */
    public static PopupDescriptor getPayment1Suspended(Context context) {
        return new PopupDescriptor(
                context.getString(R.string.dialog_customerid_title_state1),
                context.getString(R.string.dialog_customerid_message_state1),
                true
        );
    }

    /**
     * The only factory that disables calling; the popup is also not dismissable.
     */
    public static PopupDescriptor getPayment2Suspended(Context context) {
        return new PopupDescriptor(
                context.getString(R.string.dialog_customerid_title_state2),
                context.getString(R.string.dialog_customerid_message_state2),
                false,
                false
        );
    }

    /**
     * Same as the first payment state, but not dismissable.
     */
    public static PopupDescriptor getPayment3Suspended(Context context) {
        return new PopupDescriptor(
                context.getString(R.string.dialog_customerid_title_state3),
                context.getString(R.string.dialog_customerid_message_state3),
                false
        );
    }

    /**
     * Button variants use the menu_service string as the label and start out not dismissable.
     */
    public static PopupDescriptor getServiceBlacklisted(Context context) {
        return new PopupDescriptor(
                context.getString(R.string.service_blacklisted_title),
                context.getString(R.string.service_blacklisted_text),
                context.getString(R.string.menu_service)
        );
    }

    /**
     * Same shape as getServiceBlacklisted; only the title and text differ.
     */
    public static PopupDescriptor getServiceSuspended(Context context) {
        return new PopupDescriptor(
                context.getString(R.string.service_suspended_title),
                context.getString(R.string.service_suspended_text),
                context.getString(R.string.menu_service)
        );
    }

    public String getButton() {
        return mButton;
    }

    public String getText() {
        return mText;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isCallEnabled() {
        return mCallEnabled;
    }

    public boolean isDismissable() {
        return mDismissable;
    }

    public void setButton(String button) {
        this.mButton = button;
    }

    public void setCallEnabled(boolean callEnabled) {
        this.mCallEnabled = callEnabled;
    }

    public void setDismissable(boolean dimissable) {
        this.mDismissable = dimissable;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
