package org.lorvaria.ssplib

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.AsyncTask

import app.common.util.StringDecoder

/**
 * Sends the tracking urls that were queued while there was no network, once the system runs the
 * job with a network. Each queued entry starts with the time it was queued.
 */
class SspAdReportJobService : JobService() {

	override fun onStartJob(params: JobParameters): Boolean {
		val urls = params.extras.getStringArray(StringDecoder.decode("")) ?: return false
		for (entry in urls) {
			val tag = SspAdTrack.PARSE_TIME_URL_TAG
			val url = if (tag.isEmpty()) entry.trimStart { it.isDigit() }
			else entry.substring(entry.indexOf(tag) + tag.length)
			AsyncTask.THREAD_POOL_EXECUTOR.execute(TrackRunnable(url))
		}
		return false
	}

	override fun onStopJob(params: JobParameters): Boolean = false

	companion object {
		/** Longest wait, in ms, before the queued urls are sent. */
		internal val DEADLINE = 6 * 60 * 60 * 1000L
	}
}
