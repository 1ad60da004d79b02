/*
 * Base for screens with a toolbar. Subclasses supply the title, the content layout and a left
 * action, and setupActions fills the actions list. initViews colors the toolbar by theme and wires
 * the left button. It builds one icon, text or vote view per action and inflates the subclass
 * content into a stub. It then calls onContentCreated and sets the title. findViewByText later
 * finds an action view by its content description.
 */
package app.config2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.crash3.SdkHelper;
import app.instabug.support.ConnectivityChecker;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.library.InstabugColorTheme;

import ui.BaseFragment;

import java.util.ArrayList;

public abstract class ToolbarFragment extends BaseFragment implements View.OnClickListener {

    public RelativeLayout toolbarLayout;
    public LinearLayout actionButtonsLayout;
    /**
     * Filled by setupActions during initViews and cleared just before, so running initViews again
     * does not duplicate entries in the list.
     */
    public final ArrayList<ActionBundle> actions = new ArrayList<>();
    public static final int ZERO = 0;

    public abstract String getTitle2();

    public abstract int getContentLayoutId();

    public abstract ActionBundle getLeftAction();

    public abstract void setupActions();

    public abstract void onContentCreated(View view, Bundle state);

    @Override
    public final int getLayoutId() {
        return R.layout.ib_fr_toolbar_fragment;
    }

    /**
     * initialize views of toolbar and inflate the content layout
     */
    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        // Without a context the toolbar colors, left button and actions are skipped, but the
        // content stub, onContentCreated and title still run.
        if (getContext() != null) {
            RelativeLayout toolbarMainLayout = findView(R.id.ib_fr_toolbar_main);
            if(toolbarMainLayout != null) {
                // The light theme uses the color from SdkHelper.getPlatformCode; any other theme
                // uses the dark toolbar color resource.
                toolbarMainLayout.setBackgroundColor(
                        com.instabug.library.d_2.d() == InstabugColorTheme.InstabugColorThemeLight ?
                                SdkHelper.getPlatformCode() : r2.a_2.d_2.a(
                                getContext(), R.color.ib_fr_toolbar_dark_color));
                actionButtonsLayout = toolbarMainLayout.findViewById(R.id.ib_toolbar_action_btns_layout);
            }
            // Assigned even when the lookup failed, in which case actionButtonsLayout also stays
            // unset and action views are built but never added.
            toolbarLayout = toolbarMainLayout;

            // Left Button
            ImageButton backButton = findView(R.id.instabug_btn_toolbar_left);
            if(backButton != null) {
                // In right-to-left layouts the left button is rotated 180 degrees to mirror its
                // image.
                if (ConnectivityChecker.isRtl(getContext())) {
                    backButton.setRotation(180);
                }
                // getLeftAction must not return null: its count is used as the image resource and
                // the bundle is captured by the click listener.
                ActionBundle leftAction = getLeftAction();
                backButton.setImageResource(leftAction.count);
                backButton.setOnClickListener(new LeftButtonClickListener(leftAction));
            }
            actions.clear();
            setupActions();
            for (ActionBundle action : actions) {
                View v = null;
                // action.listener selects the view kind; a value other than ICON, TEXT or VOTE
                // adds no view.
                switch (action.listener) {
                    case ICON:
                        // Inflated with a null root, so the XML layout params are not applied and
                        // addView gives the view the layout's defaults.
                        ImageView imageView = (ImageView) LayoutInflater.
                                from(getContext()).
                                inflate(R.layout.ib_fr_toolbar_action_icon_view, null);
                        imageView.setImageResource(action.count);
                        imageView.setOnClickListener(new ActionIconClickListener(action));

                        v = imageView;
                        if (actionButtonsLayout != null) {
                            actionButtonsLayout.addView(v);
                        }
                        break;
                    case TEXT:
                        TextView textView = (TextView) LayoutInflater.
                                from(getContext()).
                                inflate(R.layout.ib_fr_toolbar_action_text_view, null);
                        // timeout holds a string resource id here and is used for both the text
                        // and the content description that findViewByText searches.
                        textView.setText(action.timeout);
                        textView.setContentDescription(getContext().getResources().getText(action.timeout));
                        textView.setOnClickListener(new ActionTextClickListener(action));

                        v = textView;
                        if (actionButtonsLayout != null) {
                            actionButtonsLayout.addView(v);
                        }
                        break;
                    case VOTE:
                        v = (LinearLayout) LayoutInflater.
                                from(getContext())
                                .inflate(R.layout.ib_fr_toolbar_action_vote_button, null);
                        TextView votesCountTextView = v.findViewById(R.id.ib_toolbar_vote_count);
                        IbFrRippleView votesLayout = v.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);

                        if (votesCountTextView != null) {
                            // The vote count is also set from the resource id in timeout.
                            votesCountTextView.setText(action.timeout);
                        }

                        if (votesLayout != null) {
                            // The click listener goes on the ripple layout inside the inflated
                            // view, not on the view that is added to the toolbar.
                            votesLayout.setOnClickListener(new VoteActionClickListener(action));
                        }
                        if (actionButtonsLayout != null) {
                            actionButtonsLayout.addView(v);
                        }
                        break;
                }
            }
        }

        // The subclass content layout replaces the stub; this runs even without a context.
        ViewStub vs = findView(R.id.instabug_content);
        if (vs != null) {
            vs.setLayoutResource(getContentLayoutId());
            vs.inflate();
        }

        // Called after the content is inflated, so subclasses can look up its views.
        onContentCreated(view, savedInstanceState);

        String title = getTitle2();
        // The title is set only when the fragment's view, the title view and the title are all
        // present.
        if (this.view != null) {
            TextView titleTextView = (TextView) findView(R.id.instabug_fragment_title);
            if (titleTextView != null && title != null) {
                titleTextView.setText(title);
            }
        }
    }

    /**
     * Find the first action view whose content description matches the given string
     */
    public final View findViewByText(int stringResId) {
        View viewResult = null;
        String text = getContext() != null ?
                getContext().getResources().getString(stringResId) : "";
        if (actionButtonsLayout != null) {
            ArrayList<View> views = new ArrayList<>();
            // Matches on content descriptions, which this class sets only for TEXT actions; the
            // first match is returned, or null when there is none or no action layout.
            actionButtonsLayout.findViewsWithText(views, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (views.size() > 0) {
                viewResult = views.get(0);
            }
        }
        return viewResult;
    }
}
