/*
 * Declares the lifecycle of a report component: start with settings, configure, tag, read settings
 * and release.
 */
package app.reporting;

import android.content.Context;

import options.ReportSettings;

public interface ReportController {
	ReportSettings getSettings(Context context);

	void release(Context context);

	void setTag(String str);

	void start(Context context, ReportSettings settings);

	void configure(ReportSettings settings);
}
