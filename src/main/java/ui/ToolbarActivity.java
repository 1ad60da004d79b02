/*
 * Base activity whose fixed layout holds a toolbar and a ViewStub. setupViews colours the toolbar
 * with the primary color and sets it as the support action bar with a close navigation icon. It
 * then fills the stub with getContentLayoutId and calls initViews.
 */
package ui;

import android.annotation.SuppressLint;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.instabug.library.R;

import core.ContextProvider;

@SuppressLint("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public abstract class ToolbarActivity<P extends Presenter> extends BasePresenterActivity<P> {
    // Widgets
    public Toolbar toolbar;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_toolbar_activity;
    }

    @Override
    public final void setupViews() {
        toolbar = findViewById(R.id_2.instabug_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextProvider.getInstance().getPrimaryColor());
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().n(true);
            }
            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        ViewStub contentView = findViewById(R.id_2.instabug_content);
        // The stub must get its layout before inflate(); initViews runs afterwards so subclasses
        // can find the inflated content views.
        contentView.setLayoutResource(getContentLayoutId());
        contentView.inflate();

        initViews();
    }

    public abstract int getContentLayoutId();

    public abstract void initViews();

}
