/*
 * Receives broadcasts and turns each recognised action into work: some actions become messages on
 * the UpdateHandler, and others notify SessionCacheStore directly. An intent is dropped if its
 * "evs" extra cannot be deserialised or if it arrives before AppContext is ready. The started flag
 * stops the delayed user-tag notification from being scheduled again once it has been.
 */
package app.stats;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.cloud.sync.SessionCacheStore;
import app.observer.impl.UserTagManager;
import app.observer.tags.TagRefreshEvents;
import app.platform.context.AppContext;
import bolts.Task;
import app.core.util.Preconditions2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskContinuation
  extends BroadcastReceiver {
  public final UpdateHandler listener;
  public final AtomicBoolean started;

  public TaskContinuation(UpdateHandler listener) {
    this.listener = listener;
    this.started = new AtomicBoolean(false);
  }

  @Override
  @SuppressLint({"LongLogTag"})
  public final void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    } else {
      int readable = 0;

      // Reading the extra throws when it cannot be unparcelled.
      try {
        intent.getSerializableExtra("evs");
        readable = 1;
      } catch (Exception e) {}

      if (readable == 0) {
        return;
      }

      String action = intent.getAction();
      if (!AppContext.isReady()) {
        return;
      }

      Serializable extra;
      // The first two actions forward the "evs" HashMap as message 2 or 3; if that extra is
      // missing or is not a HashMap, the intent is ignored.
      if (Preconditions2.isEqual("RVkWHcAThn.e.UPWHHgHvLygL", action)) {
        extra = intent.getSerializableExtra("evs");
        if (extra != null && extra instanceof HashMap) {
          Handler handler = this.listener;
          handler.sendMessage(handler.obtainMessage(2, extra));
          return;
        }
      } else if (Preconditions2.isEqual("bvBdeIWZFTyFrcykHShebgWOmrQfwXZNd", action)) {
        extra = intent.getSerializableExtra("evs");
        if (extra != null && extra instanceof HashMap) {
          Handler handler = this.listener;
          handler.sendMessage(handler.obtainMessage(3, extra));
          return;
        }
      } else {
        // For the third literal or the session sync action, control skips this block and reaches
        // the "ef" handling below; every other action returns inside the block.
        if (!TextUtils.equals("xliDuIcHvqvKdmrUyFeFCL", action)) {
          SessionCacheStore store = SessionCacheStore.INSTANCE;
          if (!TextUtils.equals(SessionCacheStore.getSyncAction(), action)) {
            if (TextUtils.equals("NaGJyxzNQPBwubrpMsnbZsoKSALVKVoKf",
                action)) {
              Handler handler = this.listener;
              // Removing any pending message 4 first leaves at most one queued, so a burst of this
              // broadcast collapses into a single message.
              handler.removeMessages(4);
              handler.sendEmptyMessage(4);
              return;
            }

            if (TextUtils.equals("BalMPmaIFxvEqLnXnRU", action)) {
              // If the "ens" name is missing, handling ends without a message; otherwise any
              // pending message 5 is replaced by one that carries the new name.
              String name = intent.getStringExtra("ens");
              if (name != null) {
                Handler handler = this.listener;
                handler.removeMessages(5);
                handler.sendMessage(handler.obtainMessage(5, name));
                return;
              }

              return;
            }

            if (TextUtils.equals(UserTagManager.ACTION, action)) {
              SessionCacheStore tagStore = SessionCacheStore.INSTANCE;
              SessionCacheStore.notifyChanged(SyncTrigger.USER_TAGS_UPDATED);
              return;
            }
            if (TextUtils.equals(TagRefreshEvents.ACTION, action) && !this.started.get()) {
              // After a 3000 ms delay, UserTagsUpdatedNotifier runs on the background executor.
              // The started flag is set afterwards, so later broadcasts of this action schedule
              // nothing.
              Task.delay(3000L).continueWith(
                  UserTagsUpdatedNotifier.INSTANCE,
                  Task.BACKGROUND_EXECUTOR);
              this.started.set(true);
            }
            return;
          }
        }

        Serializable eventExtra = intent.getSerializableExtra("ef");
        // Only a SyncTrigger value is passed to handleAlbum; a missing value or one of another
        // type is ignored.
        if (eventExtra != null && eventExtra instanceof SyncTrigger) {
          SyncTrigger album = (SyncTrigger)eventExtra;
          SessionCacheStore albumStore = SessionCacheStore.INSTANCE;
          SessionCacheStore.handleAlbum(album);
        }
      }

    }
  }
}
