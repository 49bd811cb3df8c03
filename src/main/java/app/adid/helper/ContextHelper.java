package app.adid.helper;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Define some helper functions for Context related operations
 */
public class ContextHelper {
  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#bindService(Intent, ServiceConnection, int)}.
   *
   * @param context  Context to be used
   * @param service  The service to bind to
   * @param action   Action for Intent object
   * @param conn     Receives information as the service is started and stopped
   * @param flags    Operation options for the binding. May be 0,
   *                 {@link Context#BIND_AUTO_CREATE}, {@link Context#BIND_DEBUG_UNBIND},
   *                 {@link Context#BIND_NOT_FOREGROUND}, {@link Context#BIND_ABOVE_CLIENT}, or
   *                 {@link Context#BIND_ALLOW_OOM_MANAGEMENT}
   * @return the result of {@link Context#bindService(Intent, ServiceConnection, int)}
   */
  public static boolean bindService(Context context, Class<?> service, String action,
      ServiceConnection conn, int flags) {
    return context.getApplicationContext().bindService(new Intent(context, service).setAction(action), conn, flags);
  }

  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#startActivity(Intent)}.
   *
   * @param context  Context to be used
   * @param intent   Intent object
   */
  public static boolean startActivity(Context context, Intent intent) {
    try {
      context.getApplicationContext().startActivity(intent);
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#startService(Intent)}.
   *
   * @param context  Context to be used
   * @param intent   Intent object
   */
  public static void startService(Context context, Intent intent) {
    context.getApplicationContext().startService(intent);
  }

  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#stopService(Intent)}.
   *
   * @param context  Context to be used
   * @param intent   Intent object
   */
  public static void stopService(Context context, Intent intent) {
    context.getApplicationContext().stopService(intent);
  }

  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#unbindService(ServiceConnection)}.
   *
   * @param context  Context to be used
   * @param conn     The connection interface previously supplied to bindService()
   */
  public static void unbindService(Context context, ServiceConnection conn) {
    try {
      context.getApplicationContext().unbindService(conn);
    } catch (Exception e) { }
  }

  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#getSystemService(String)}.
   *
   * @param context  Context to be used
   * @param name     The name of the desired service
   * @return The service or null if the name does not exist.
   */
  public static Object getSystemService(Context context, String name) {
    return context.getApplicationContext().getSystemService(name);
  }

  /**
   * Use <code>getApplicationContext()</code> to call
   * {@link Context#startActivity(Intent)}.
   *
   * @param context  Context to be used
   * @param intent   Intent object
   * @param isNewTask use Intent.FLAG_ACTIVITY_NEW_TASK or not
   */
  public static boolean startActivity(Context context, Intent intent, boolean isNewTask) {
    if (isNewTask)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    return ContextHelper.startActivity(context, intent);
  }
}
