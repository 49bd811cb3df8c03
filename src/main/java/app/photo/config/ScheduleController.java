/*
 * Runs rule tasks on a single background HandlerThread. init keeps the application context, starts
 * the thread and the PageLoader, and posts a setup task (what 1000); handleMessage stores that
 * task's result as the NotifyRuleParser in listener. refresh, reload and showError post further
 * tasks (1006, 1004 and 1005), which run with the parser's current config and the state value.
 * refresh and showError post nothing until a parser exists. The loader callbacks set state, and
 * handleMessage calls release for message 1007, which stops the loader, drops queued messages and
 * quits the thread; reload can then rebuild both.
 */
package app.photo.config;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.content.core.base.pages.parser.PageLoader;
import app.ads.rule.OperateRuleScheduler;
import app.ads.rule.DefaultNotifyRuleScheduler;
import app.ads.rule.NetworkNotifyRule;
import app.ads.rule.ScheduledRuleTask;
import app.ads.rule.CombinedNotifyRule;
import app.context.core.AppContextHolder;

/**
 * Runs the rule tasks (ScheduledRuleTask messages) on one background HandlerThread and tracks the
 * network that PageLoader reports: -1 none, 1 mobile, 2 Wi-Fi (the rules' network codes).
 */
public final class ScheduleController extends ScheduleService
implements PageLoader.Listener, Handler.Callback {

  /**
   * Set once by init and never cleared, so a second init is ignored, and reload works only after
   * init has run.
   */
  public Context context;
  public PageLoader loader = null;
  public HandlerThread thread = null;

  /**
   * Volatile because handleMessage writes it on the handler thread while refresh and showError
   * read it from whichever thread calls them; it stays null until the setup task returns a
   * NotifyRuleParser.
   */
  public volatile NotifyRuleParser listener;
  public Handler handler;

  /**
   * Written by the loader callbacks and read each time a task runs on the handler thread.
   */
  public volatile int state = -1;

  public final void initLoader() {
    if (loader != null) {
      return;
    }
    PageLoader pageLoader = new PageLoader(AppContextHolder.getContext());
    // The listener is attached before load() so that callbacks raised while loading reach this
    // controller.
    pageLoader.setListener(this);
    pageLoader.load();
    loader = pageLoader;
  }

  public final void initThread() {
    if (thread != null) {
      return;
    }
    HandlerThread handlerThread = new HandlerThread("new_photo_thread");
    // The thread must be started before getLooper, which waits for a started thread's looper.
    handlerThread.start();
    // With this as the callback, every message sent through the handler runs in handleMessage on
    // the background thread.
    handler = new Handler(handlerThread.getLooper(), this);
    thread = handlerThread;
  }

  // 1000 runs the setup task and keeps the parser it returns, 1007 releases everything,
  // any other task runs with the parser's current rules.
  @Override
  public boolean handleMessage(Message msg) {
    ScheduledRuleTask task;
    int what = msg.what;
    switch (what) {
      case 1000: {
        Object payload = msg.obj;
        if (payload instanceof ScheduledRuleTask) {
          task = (ScheduledRuleTask) payload;
        } else {
          task = null;
        }
        Object result;
        if (task == null) {
          result = null;
        } else {
          // The setup task gets a null config because no parser exists yet; a null or non-parser
          // result leaves listener null, which keeps refresh and showError from posting.
          result = task.create(handler, null, state);
        }
        this.listener = result instanceof NotifyRuleParser ? (NotifyRuleParser) result : null;
        break;
      }
      case 1007:
        this.release();
        break;
      default: {
        Object payload = msg.obj;
        if (payload instanceof ScheduledRuleTask) {
          task = (ScheduledRuleTask) payload;
        } else {
          task = null;
        }
        if (task != null) {
          Handler currentHandler = handler;
          NotifyRuleParser parser = listener;
          app.photo.config.PhotoNotifyConfig rules;
          if (parser != null) {
            rules = parser.getConfig();
          } else {
            rules = null;
          }
          // Tasks that arrive before a parser exists still run, with a null config; reload's 1004
          // task can reach this point that way.
          task.create(currentHandler, rules, this.state);
        }
        break;
      }
    }

    // Returning true marks every message as handled, so the Handler's own handleMessage is never
    // invoked.
    return true;
  }

  @Override
  public void init(Context context) {
    if (context == null) {
      return;
    }
    if (this.context == null) {
      // An Application is kept as it is, and any other context is replaced by its application
      // context.
      Context appContext = !(context instanceof Application) ? context.getApplicationContext() : context;
      this.context = appContext;
      this.initThread();
      this.initLoader();
      Handler currentHandler = this.handler;
      if (currentHandler != null) {
        Message message = Message.obtain();
        message.what = 1000;
        message.obj = new OperateRuleScheduler();
        currentHandler.sendMessage(message);
      }
    }
  }

  public void release() {
    try {
      PageLoader loader = this.loader;
      if (loader != null) {
        loader.release();
      }
    } catch (Exception e) {
      // ignored
    }
    this.loader = null;
    Handler handler = this.handler;
    if (handler != null) {
      // A null token removes every queued message and callback, so no pending task runs after
      // release.
      handler.removeCallbacksAndMessages(null);
    }
    this.handler = null;

    try {
      HandlerThread thread = this.thread;
      if (thread != null) {
        thread.quitSafely();
      }
    } catch (Exception e) {
      // ignored
    }
    this.thread = null;
  }

  @Override
  public void refresh() {
    // Does nothing before init or before the setup task has produced a parser.
    if (context == null) return;
    if (listener == null) {
      return;
    }

    Handler currentHandler = this.handler;
    if (currentHandler != null) {
      Message message = Message.obtain();
      message.what = 1006;
      message.obj = new CombinedNotifyRule();
      currentHandler.sendMessage(message);
    }
  }

  @Override
  public void reload() {
    if (this.context == null) {
      return;
    }
    // Recreates the thread and loader if release cleared them, then posts the 1004 task whether or
    // not a parser exists.
    this.initThread();
    this.initLoader();
    Handler currentHandler = this.handler;
    if (currentHandler != null) {
      Message message = Message.obtain();
      message.what = 1004;
      message.obj = new DefaultNotifyRuleScheduler();
      currentHandler.sendMessage(message);
    }
  }

  @Override
  public void showError() {
    // State is recorded before the early returns, so the network value is kept even when no task
    // is posted.
    state = 2;
    if (context == null) {
      return;
    }
    if (listener == null) {
      return;
    }
    Handler handler = this.handler;
    if (handler != null) {
      Message message = Message.obtain();
      message.what = 1005;
      message.obj = new NetworkNotifyRule();
      handler.sendMessage(message);
    }
  }

  @Override
  public void showLoaded() {
    state = 1;
  }

  @Override
  public void showReset() {
    state = -1;
  }
}
