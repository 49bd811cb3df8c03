/*
 * Declares the init, refresh and reload operations and supplies one shared implementation. The
 * nested Instance holder creates a single ScheduleController, the static instance field captures
 * it when the class loads, and both getInstance methods return that same object.
 */
package app.photo.config;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScheduleService {
  public static final Companion Companion = new Companion(null);
  public static final ScheduleService instance = Instance.INSTANCE.getController();

  public static final ScheduleService getInstance() {
    return instance;
  }

  public abstract void init(Context context);

  public abstract void refresh();

  public abstract void reload();

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ScheduleService getInstance() {
      return ScheduleService.getInstance();
    }
  }

  public static final class Instance {
    public static final ScheduleService.Instance INSTANCE = new ScheduleService.Instance();
    public static final ScheduleController CONTROLLER = new ScheduleController();

    public final ScheduleController getController() {
      return CONTROLLER;
    }
  }
}
