/*
 * Supplies the texts for a question-type report. It reads strings from a weakly held o_2 view and
 * passes each one, with a fixed placeholder key, to CustomTextResolver.getCustomTextOrDefault.
 */
package reporting;

import android.annotation.SuppressLint;

import com.instabug.bug.view.reporting.k_2;
import com.instabug.bug.view.reporting.o_2;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import app.instabug.support.CustomTextResolver;

import java.lang.ref.WeakReference;

public final class AskQuestionReportType extends k_2 {
    public AskQuestionReportType(o_2 reportingView) {
        super(reportingView);
    }

    @Override
    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public String a() {
        o_2 reportingView;
        String str = "";
        WeakReference weakReference = (WeakReference) this.a;
        // The view is held through a WeakReference, so a null reference or a collected view leaves
        // str as the empty string instead of throwing.
        if (!(weakReference == null || (reportingView = (o_2) weakReference.get()) == null)) {
            str = reportingView.j();
        }
        return CustomTextResolver.getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, str);
    }

    @Override
    public String x() {
        // A fixed literal, not routed through CustomTextResolver the way a() and o() are.
        return "ask a question";
    }

    @Override
    public boolean i() {
        return false;
    }

    @Override
    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    public String o() {
        o_2 reportingView;
        String str = "";
        WeakReference weakReference = (WeakReference) this.a;
        // Same lookup as a(), but it reads v() and resolves with the REPORT_QUESTION key.
        if (!(weakReference == null || (reportingView = (o_2) weakReference.get()) == null)) {
            str = reportingView.v();
        }
        return CustomTextResolver.getCustomTextOrDefault(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, str);
    }
}
