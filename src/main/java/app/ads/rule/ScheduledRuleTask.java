/*
 * Builds a result of type T from a handler, config and int.
 */
package app.ads.rule;

import android.os.Handler;

import app.photo.config.PhotoNotifyConfig;

public interface ScheduledRuleTask<T> {
    T create(Handler handler, PhotoNotifyConfig newPhotoConfig, int i);
}
