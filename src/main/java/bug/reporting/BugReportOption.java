/*
 * Describes the bug-report option: hint and title strings resolved through s(),
 * content-description ids for close and send, and j0 builds a BugOptionItem that reads j() and v()
 * back.
 */
package bug.reporting;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.l0_2;
import com.instabug.bug.view.reporting.m_2;

public class BugReportOption extends l0_2 {
    @Override
    public String j() {
        return s(R.string.IBGReportBugHint);
    }

    @Override
    public m_2 j0() {
        return new BugOptionItem(this);
    }

    @Override
    public int o0() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    public int q0() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public String v() {
        return s(R.string.IBGPromptOptionsReportBug);
    }
}
