package norvenix;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The second job service that app.services.ServiceProvider hands out (its tracker job). Nothing
 * in the tree describes its work or schedules it: a job has nothing to do and finishes at once.
 */
public class AnalyticsTracker extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
