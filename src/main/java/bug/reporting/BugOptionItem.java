/*
 * Supplies the bug-report option's hint, title, availability and key. a() and o() read the hint
 * and title from the o_2 held weakly in the inherited field a, fall back to an empty string when
 * it is gone, then let CustomTextResolver substitute configured custom text. i() gates the option
 * on the contents of FeatureRegistry, and x() returns the fixed key "bug".
 */
package bug.reporting;

import android.annotation.SuppressLint;

import bugreport.FeatureManager;

import com.instabug.bug.view.reporting.k_2;
import com.instabug.bug.view.reporting.o_2;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import features.FeatureRegistry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.instabug.support.CustomTextResolver;

public final class BugOptionItem extends k_2 {

    public BugOptionItem(o_2 bugReportOption) {
        super(bugReportOption);
    }

    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    @Override
    public String a() {
        // The option is held weakly, so it may already be collected; both the reference and its
        // referent are checked before use.
        Reference reference = (WeakReference) a;
        o_2 option;
        String hint;
        if (reference != null && (option = (o_2) reference.get()) != null) {
            hint = option.j();
        } else {
            // The empty string is what CustomTextResolver receives as the default when no option
            // is reachable.
            hint = "";
        }
        return CustomTextResolver.getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, hint);
    }

    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    @Override
    public String o() {
        Reference reference = (WeakReference) a;
        o_2 option;
        String title;
        if (reference != null && (option = (o_2) reference.get()) != null) {
            title = option.v();
        } else {
            title = "";
        }
        return CustomTextResolver.getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, title);
    }

    @Override
    public boolean i() {
        // Every branch of the ternary yields DISABLED, so the result depends only on the registry:
        // an empty entry list returns false, any entry returns true.
        if (((ArrayList) FeatureRegistry.getInstance().getEntries()).isEmpty()) {
            if ((FeatureManager.getInstance() == null ? com.instabug.bug.extendedbugreport.a_2.DISABLED
                    : com.instabug.bug.extendedbugreport.a_2.DISABLED)
                    == com.instabug.bug.extendedbugreport.a_2.DISABLED) {
                return false;
            }
        }
        return true;

    }

    @Override
    public String x() {
        return "bug";
    }
}
