/*
 * Shows the screen for submitting a new feature request. It binds the title, description, name and
 * email fields, tints them with the primary color, and creates a NewFeaturePresenter, which reads
 * the field values and validation results through the overridden getters and validators.
 * onContentCreated must run first: it binds the views, attaches listeners and sets whether email
 * is required from a lazily created SingletonHolder. The validators return the entered text, or
 * null, and mark errors through setInputError. showThanksDialog closes the screen and refreshes
 * the pager lists, and showProgressDialog and onCancel share a progress dialog held by the hosting
 * FeaturesRequestActivity.
 */
package app.featurerequest.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.config2.ActionBundle
import app.config2.ThanksDialogFragment
import app.config2.ToolbarFragment
import app.crash3.SdkHelper
import app.instabug.support.ThemeUtils
import app.session.SubmitClickListener
import app.session2.ItemSessionFactory
import com.google.android.gms.internal.firebase_auth_api.fj_2
import com.google.android.gms.internal.firebase_auth_api.t7_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.instabug.featuresrequest.R
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import com.instabug.featuresrequest.ui.custom.w_2
import compat.PermissionChecker
import confirm.ConfirmDialog
import confirm.ProgressDialog
import featurelist.FeaturesListFragment
import features.ChatViewHolder
import featuresettings.SingletonHolder
import pager.FeaturesPagerFragment
import settings.ContextProvider
import tasks.PostLayoutRunnable
import tint.TintHelper
import util.MiscHelpers

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
open class NewFeatureFragment : ToolbarFragment<NewFeaturePresenter>(), BindServiceCompat, ConfirmDialog.ConfirmListener {

    /**
     * The view fields stay null until onContentCreated binds them and are read with safe calls, so
     * a getter called before binding returns an empty string and a validator returns null.
     */
    var titleLayout: TextInputLayout? = null
    var descriptionLayout: TextInputLayout? = null
    var nameLayout: TextInputLayout? = null
    var emailLayout: TextInputLayout? = null
    var titleInput: TextInputEditText? = null
    var descriptionInput: TextInputEditText? = null
    var nameInput: TextInputEditText? = null
    var emailInput: TextInputEditText? = null
    var titleUnderline: View? = null
    var descriptionUnderline: View? = null
    var nameUnderline: View? = null
    var emailUnderline: View? = null
    var rootLayout: RelativeLayout? = null
    var bottomHintView: TextView? = null
    /**
     * Created once and kept if the view is recreated, with this fragment as its ConfirmDialog
     * listener.
     */
    var closeDialog: ConfirmDialog? = null
    /**
     * Looked up by its label text after binding; while it is null, setSubmitEnabled does nothing.
     */
    var submitButton: TextView? = null


    override fun onClick(view: View) {

    }

    override fun getContentLayoutId() = R.layout.ib_fr_new_feature_fragment

    override fun onContentCreated(view: View, savedInstanceState: Bundle?) {
        // Guarded so a dialog that already exists is reused instead of replaced when the content
        // is created again.
        if (closeDialog == null) {
            val dialog = ConfirmDialog()
            val message = getString(R.string.feature_request_close_dialog_message)
            dialog.messageView?.text = message
            dialog.message = message
            dialog.listener = this
            closeDialog = dialog
        }
        rootLayout = view.findViewById(R.id.relativeLayout_new_feature)
        titleLayout = view.findViewById(R.id.input_layout_title)
        // The trailing asterisk marks a required field; the email hint gets the same mark here and
        // is overwritten later by setEmailRequired.
        titleLayout?.hint = "${getString(R.string.feature_requests_new_title)}*"
        descriptionLayout = view.findViewById(R.id.input_layout_description)

        nameLayout = view.findViewById(R.id.name_text_input_layout)

        emailLayout = view.findViewById(R.id.email_text_input_layout)
        emailLayout?.hint = "${getString(R.string.ib_email_label)}*"

        titleInput = view.findViewById(R.id.input_title)
        descriptionInput = view.findViewById(R.id.input_description)
        nameInput = view.findViewById(R.id.input_name)
        emailInput = view.findViewById(R.id.input_email)

        titleUnderline = view.findViewById(R.id.title_underline)
        descriptionUnderline = view.findViewById(R.id.description_underline)
        nameUnderline = view.findViewById(R.id.name_underline)
        emailUnderline = view.findViewById(R.id.email_underline)
        bottomHintView = view.findViewById(R.id.txtBottomHint)

        ContextProvider.getInstance()
        TintHelper.setBoxColor(titleLayout, ContextProvider.getPrimaryColor())
        ContextProvider.getInstance()
        TintHelper.setBoxColor(descriptionLayout, ContextProvider.getPrimaryColor())
        ContextProvider.getInstance()
        TintHelper.setBoxColor(nameLayout, ContextProvider.getPrimaryColor())
        ContextProvider.getInstance()
        TintHelper.setBoxColor(emailLayout, ContextProvider.getPrimaryColor())

        // The presenter is built now but assigned to presenter only at the end of this method,
        // after the listeners and the email setting are in place.
        val newPresenter = NewFeaturePresenter(this)
        titleInput?.setOnFocusChangeListener(TitleFocusListener(this))
        // The title and email watchers both receive the title and email inputs, not only the field
        // they watch.
        titleInput?.addTextChangedListener(TitleTextWatcher(this, titleInput, emailInput))

        descriptionInput?.onFocusChangeListener = DescriptionFocusListener(this)

        nameInput?.setOnFocusChangeListener(NameFocusListener(this))

        emailInput?.setOnFocusChangeListener(EmailFocusListener(this))
        emailInput?.addTextChangedListener(EmailTextWatcher(this, titleInput, emailInput))

        // Posted only on first creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) {
            toolbarLayout?.post(PostLayoutRunnable(this, 1))
        }
        // Uses the same string resource as the action added in setupActions, so it finds that
        // action's text view; it starts disabled.
        submitButton = findViewByText(R.string.feature_requests_new_positive_button) as TextView?
        setSubmitEnabled(false)
        // The email hint is updated only when the presenter holds a view.
        newPresenter.view?.let { contract ->
            t7_2.g()
            // Lazily creates the shared settings instance
            val settings = synchronized(SingletonHolder::class.java) {
                // The check and the assignment both happen inside the lock on the SingletonHolder
                // class, so concurrent callers end up with the same instance.
                SingletonHolder.instance ?: SingletonHolder().also { created -> SingletonHolder.instance = created }
            }
            contract.setEmailRequired(settings.emailRequired)
        }
        presenter = newPresenter
    }

    /**
     * Does nothing when detached. Otherwise it pops this screen with onBackPressed, moves the
     * pager to its second page, refreshes both list pages, calls clear on their presenters and
     * then shows the thanks dialog.
     */
    override fun showThanksDialog() {
        if (activity != null) {
            // Assumes the host is a FeaturesRequestActivity; any other host makes this cast throw
            // ClassCastException.
            val activity = activity as FeaturesRequestActivity

            activity.onBackPressed()

            activity.supportFragmentManager
                .fragments
                .filterIsInstance<FeaturesPagerFragment>()
                .firstOrNull()
                ?.let {
                    // Index 1 is the second page; pages 0 and 1 must be a FeaturesListFragment and
                    // an ItemSessionFactory, or the casts below throw.
                    it.viewPager?.currentItem = 1
                    (it.pagerAdapter.getItem(0) as FeaturesListFragment).let { fragment ->
                        fragment.refresh()
                        (fragment.presenter as ChatViewHolder?)?.clear()
                    }
                    (it.pagerAdapter.getItem(1) as ItemSessionFactory).let { fragment ->
                        fragment.refresh()
                        (fragment.presenter as ChatViewHolder?)?.clear()
                    }
                }

            ThanksDialogFragment().show(activity.supportFragmentManager, "thanks_dialog_fragment")
        }
    }

    /**
     * The dialog is stored on the activity before it is shown, so onCancel can find it later and
     * dismiss it.
     */
    override fun showProgressDialog() {
        if (activity != null) {
            val activity = activity as FeaturesRequestActivity
            val style = com.instabug.library.R.style.InstabugDialogStyle
            val message = activity.getString(R.string.feature_requests_new_adding_your_suggestion)
            val progressDialog = ProgressDialog(activity, SdkHelper.getPlatformCode(), style, message)
            activity.a = progressDialog

            progressDialog.show()
        }
    }

    /**
     * Adds the text-style submit action; its label is the string that onContentCreated uses to
     * find submitButton, and clicks go to SubmitClickListener.
     */
    override fun setupActions() {
        actions.add(
            ActionBundle(
                R.drawable.ibg_fr_shape_add_feat_button,
                R.string.feature_requests_new_positive_button,
                SubmitClickListener(this),
                w_2.TEXT
            )
        )
    }

    override fun getTitle2() = getString(R.string.feature_requests_new_appbar_title)


    override fun getLeftAction(): ActionBundle {
        return ActionBundle(
            R.drawable.ibg_core_ic_close,
            R.string.close,
            fj_2(this@NewFeatureFragment),
            w_2.ICON
        )
    }

    /**
     * Returns an empty string, never null, when the input is unbound or has no text; getName and
     * getEmail follow the same rule.
     */
    override fun getDescription(): String {
        if (descriptionInput == null || descriptionInput?.text == null) {
            return ""
        }
        return descriptionInput?.text.toString()
    }

    override fun getName(): String {
        if (nameInput == null || nameInput?.text == null) {
            return ""
        }
        return nameInput?.text.toString()
    }

    override fun getEmail(): String {
        if (emailInput == null || emailInput?.text == null) {
            return ""
        }
        return emailInput?.text.toString()
    }

    /**
     * Returns null without marking an error when the views are unbound, and returns null with an
     * error when the title is blank. Trim drops every character up to a space, so text of only
     * spaces and tabs counts as blank. A valid title is returned untrimmed, leading and trailing
     * spaces included.
     */
    override fun validateTitle(): String? {
        if (titleInput == null || titleUnderline == null) {
            return null
        }
        return if (titleInput?.text != null && !titleInput?.text.toString().trim { it <= ' ' }.isEmpty()) {
            setInputError(false, titleLayout, titleUnderline, null)
            titleInput?.text.toString()
        } else {
            // Moves focus to the empty field so the error shown under it is in view.
            setInputError(true, titleLayout, titleUnderline, getString(R.string.feature_requests_new_err_msg_required))
            titleInput?.requestFocus()
            null
        }
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    override fun validateEmail(): String? {
        if (emailInput == null || emailLayout == null || emailUnderline == null) {
            return null
        }
        return if (emailInput?.text != null && !emailInput?.text.toString().trim { it <= ' ' }.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailInput?.text.toString()).matches()) {
            // Clears an error set directly on the EditText as well as the layout error.
            emailInput?.error = null
            setInputError(false, emailLayout, emailUnderline, null)
            emailInput?.text.toString()
        } else {
            setInputError(true, emailLayout, emailUnderline, getString(R.string.feature_request_str_add_comment_valid_email))
            emailInput?.requestFocus()
            null
        }
    }

    /**
     * Does nothing if detached or if either view is null. With an error it shows the message and
     * paints the box and underline in the error color. Without one it clears the error and
     * restores the primary box color, and it colors the underline with the primary color only
     * while the field is focused, using the themed underline color otherwise.
     */
    fun setInputError(hasError: Boolean, textInputLayout: TextInputLayout?, underline: View?, errorMessage: String?) {
        if (context == null) {
            return
        }
        if (textInputLayout != null && underline != null) {
            val focusedUnderlineColor: Int
            if (hasError) {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = errorMessage
                val underlineErrorColor = PermissionChecker.ColorResolver.getColor(context, R.color.ib_fr_add_comment_error)
                TintHelper.setBoxColor(textInputLayout, underlineErrorColor)
                underline.setBackgroundColor(PermissionChecker.ColorResolver.getColor(context, R.color.ib_fr_add_comment_error))
            } else {
                ContextProvider.getInstance()
                TintHelper.setBoxColor(textInputLayout, ContextProvider.getPrimaryColor())
                textInputLayout.error = null

                if (textInputLayout.editText != null && textInputLayout.editText!!.isFocused) {
                    ContextProvider.getInstance()
                    focusedUnderlineColor = ContextProvider.getPrimaryColor()
                } else {
                    focusedUnderlineColor = ThemeUtils.getThemeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
                }
                underline.setBackgroundColor(focusedUnderlineColor)
                textInputLayout.isErrorEnabled = false
            }
        }
    }

    /**
     * Replaces the hint set in onContentCreated, so when email is optional the label shows no
     * asterisk.
     */
    override fun setEmailRequired(required: Boolean) {
        emailLayout?.let {
            it.hint =
                if (required) getString(R.string.ib_email_label) + "*" else getString(R.string.ib_email_label)
        }
    }

    override fun setName(name: String?) {
        nameInput?.setText(name)
    }

    override fun setEmail(email: String?) {
        emailInput?.setText(email)
    }

    /**
     * Dismisses the progress dialog that showProgressDialog stored on the activity, if one is set;
     * detached calls are ignored.
     */
    override fun onCancel() {
        if (activity != null) {
            val activity = activity as FeaturesRequestActivity

            activity.a?.dismiss()
        }
    }

    /**
     * Hides the soft keyboard whenever the screen stops while still attached to an activity.
     */
    override fun onStop() {
        super.onStop()

        activity?.let { MiscHelpers.hideKeyboard(it) }
    }

    /**
     * Besides toggling clicks, it shows the label white when enabled and dark grey when disabled.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        submitButton?.let {
            it.isEnabled = enabled
            it.setTextColor(if (enabled) resources.getColor(android.R.color.white) else resources.getColor(android.R.color.darker_gray))
        }

    }

    override fun onIndexChanged(i: Int) {

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
