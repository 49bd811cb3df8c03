package norvenix;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job service that app.services.ServiceProvider hands out. Nothing in the tree
 * describes its work or schedules it: a job has nothing to do and finishes at once.
 */
public class CommonBaseFragment extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
