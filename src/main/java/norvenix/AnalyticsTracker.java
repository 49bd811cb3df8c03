package norvenix;

/**
 * The second job service that app.services.ServiceProvider hands out (its tracker job), a class of
 * its own. Nothing in the tree describes its work or schedules it: like the first, a job has
 * nothing to do and finishes at once.
 */
public class AnalyticsTracker extends CommonBaseFragment {
}
