/*
 * Converts each item of a report entry into a ReportKey, then hands the whole list to
 * ExperimentManager.mergeExperiments in one call.
 */
package app.stats;

import java.util.ArrayList;
import java.util.List;

public final class Deflate {
	public static final void reportEntry(final ReportEntry report) {
		final List<ReportKey> keys = new ArrayList<>();
		for (int i = 0, count = report.getSize(); i < count; i++) {
			keys.add(ReportKey.Factory.fromEntry(report.getItem(i)));
		}
		ExperimentManager.mergeExperiments((ArrayList<ReportKey>) keys);
	}
}
