/*
 * Shared continuation that ignores the completed task's result, posts USER_TAGS_UPDATED to
 * SessionCacheStore and returns null; TaskContinuation schedules it after a three-second delay.
 */
package app.stats;

import app.cloud.sync.SessionCacheStore;
import bolts.Continuation;
import bolts.Task;

public final class UserTagsUpdatedNotifier<TTaskResult, TContinuationResult>
  implements Continuation<Void, Object> {
  public static final UserTagsUpdatedNotifier INSTANCE = new UserTagsUpdatedNotifier<>();

  @Override
  public final Object then(Task task) {
    SessionCacheStore store = SessionCacheStore.INSTANCE;
    SessionCacheStore.notifyChanged(SyncTrigger.USER_TAGS_UPDATED);
    return null;
  }
}
