/*
 * When the response's c is null and its d has success set to true, each report in validReports is
 * deleted from the repository. A JSONException is swallowed.
 */
package reports

import com.facebook.GraphResponse
import graph.GraphRequests
import org.json.JSONException
import reportstorage.ReportRepository

internal class SentReportsCallback(
        val validReports: ArrayList<BindServiceCompat>
) : GraphRequests.ResponseCallback {

    override fun onRequestComplete(response: GraphResponse) {
        try {
            if (response.c == null && response.d?.getBoolean("success") == true) {
                for (report in validReports) {
                    ReportRepository.deleteReport(report.id)
                }
            }
        } catch (e: JSONException) {
        }
    }
}
