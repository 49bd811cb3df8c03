package app.handler.guard;

import kotlin.text.StringsKt;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import app.common.util.StringDecoder;

import app.compat.probe.FeatureFlags;
import app.compat.probe.handler.HandlerAccessor;
import app.compat.probe.handler.HandlerCallbackSetter;

public final class HandlerGuard {
    public static final HandlerGuard INSTANCE = new HandlerGuard();

    // Puts a SafeCallback in front of the handler so known system crashes end the process instead.
    public final void install() {
        Handler handler = HandlerAccessor.INSTANCE.getHandler();
        boolean success = false;
        if (handler != null) {
            success = HandlerCallbackSetter.INSTANCE.replaceCallback(handler, new SafeCallback(handler));
        }
        if (FeatureFlags.INSTANCE.isLoggingEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(success ? StringDecoder.decode("") : StringDecoder.decode(""));
            sb.append('.');
            Log.i(StringDecoder.decode(""), sb.toString());
        }
    }

    // Handles selected messages itself and returns false for all others, so the handler processes them as usual.
    public static final class SafeCallback implements Handler.Callback {
        public final Handler target;

        public SafeCallback(Handler target) {
            this.target = target;
        }

        @Override
        public boolean handleMessage(Message msg) {
            return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                    ? handleMessageApi21(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
                    ? handleMessageApi21(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.M
                    ? handleMessageApi23(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                    ? handleMessageApi24(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1
                    ? handleMessageApi25(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                    ? handleMessageApi26(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                    ? handleMessageApi27(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.P
                    ? handleMessageApi28(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                    ? handleMessageApi29(msg)
                    : Build.VERSION.SDK_INT == Build.VERSION_CODES.R
                    ? handleMessageApi30(msg)
                    : false;
        }

        private static void killProcess() {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        public final boolean handleMessageApi21(Message msg) {
            switch (msg.what) {
                case 100:
                    // LAUNCH_ACTIVITY
                case 126:
                    // RELAUNCH_ACTIVITY
                    try {
                        target.handleMessage(msg);
                    } catch (WindowManager.BadTokenException e) {
                        // 令牌失效
                        killProcess();
                    } catch (RuntimeException e) {
                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else {
                            throw e;
                        }


                    }
                    return true;
                case 109:
                    try {
                        target.handleMessage(msg);
                    } catch (IllegalArgumentException e) {
                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else {
                            throw e;
                        }
                    }

                    return true;
            }
            return false;
        }

        public final boolean handleMessageApi23(Message msg) {
            switch (msg.what) {
                case 100:
                    // LAUNCH_ACTIVITY
                case 126:
                    // RELAUNCH_ACTIVITY
                    try {
                        target.handleMessage(msg);
                    } catch (WindowManager.BadTokenException e) {
                        // 令牌失效
                        killProcess();
                    } catch (RuntimeException e) {
                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else {
                            throw e;
                        }
                    }

                    return true;
            }
            return false;
        }

        public final boolean handleMessageApi24(Message msg) {
            switch (msg.what) {
                case 100:
                    // LAUNCH_ACTIVITY
                case 126:
                    // RELAUNCH_ACTIVITY
                    try {
                        target.handleMessage(msg);
                    } catch (WindowManager.BadTokenException e) {
                        // 令牌失效
                        killProcess();
                    } catch (RuntimeException e) {
                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else {
                            throw e;
                        }
                    }

                    return true;
            }
            return false;
        }

        public final boolean handleMessageApi25(Message msg) {
            switch (msg.what) {
                case 100:
                    // LAUNCH_ACTIVITY
                case 126:
                    // RELAUNCH_ACTIVITY
                    try {
                        target.handleMessage(msg);
                    } catch (WindowManager.BadTokenException e) {
                        // 令牌失效
                        killProcess();
                    } catch (RuntimeException e) {
                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else {
                            throw e;
                        }
                    }

                    return true;
            }
            return false;
        }

        public final boolean handleMessageApi26(Message msg) {
            switch (msg.what) {
                case 100:
                    // LAUNCH_ACTIVITY
                case 126:
                    // RELAUNCH_ACTIVITY
                    try {
                        target.handleMessage(msg);
                    } catch (WindowManager.BadTokenException e) {
                        // 令牌失效
                        killProcess();
                    } catch (RuntimeException e) {
                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                            killProcess();
                        } else {
                            throw e;
                        }
                    }

                    return true;
            }
            return false;
        }

                        public final boolean handleMessageApi27(Message msg) {
                            switch (msg.what) {
                                case 100:
                                case 110:
                                case 126:
                                    try {
                                        target.handleMessage(msg);
                                        // 令牌失效
                                    } catch (WindowManager.BadTokenException e) {
                                        killProcess();
                                    } catch (NullPointerException e) {
                                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                                        killProcess();
                                        } else {
                                        throw e;
                                    }
                                    } catch (RuntimeException e) {
                                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                                        killProcess();
                                        }else{
                                        throw e;}
}
                        return true;
                        }
                        return false;
}

public final boolean handleMessageApi28(Message msg) {

    switch (msg.what) {
        case 110:
        case 159:
            // EXECUTE_TRANSACTION
             try {
                 target.handleMessage(msg);
             } catch (WindowManager.BadTokenException e) {
                 // 令牌失效
                 killProcess();
             } catch (NullPointerException e) {
                 if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                     killProcess();
                 } else {
                     throw e;
                 }
             } catch (RuntimeException e) {
                 if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                     killProcess();
                 } else {
                throw e;
                 }
             }
            return true;
        default:
            return false;
    }
}
                        public final boolean handleMessageApi29(Message msg) {
                            switch (msg.what) {

                                case 110:
                                case 159:
                                    // EXECUTE_TRANSACTION
                                    try {
                                        target.handleMessage(msg);
                                    } catch (WindowManager.BadTokenException e) {
                                        // 令牌失效
                                        killProcess();
                                    } catch (NullPointerException e) {
                                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                                            killProcess();
                                        } else {
                                            throw e;
                                        }
                                    } catch (RuntimeException e) {
                                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                                            killProcess();
                                        } else {
                                            throw e;
                                        }
                                    }
                                    return true;
                                default:
                                    return false;
                            }
                        }
                        public final boolean handleMessageApi30(Message msg) {
                            switch (msg.what) {
                                case 159:
                                    // EXECUTE_TRANSACTION
                                    try {
                                        target.handleMessage(msg);
                                    } catch (WindowManager.BadTokenException e) {
                                        // 令牌失效
                                        killProcess();
                                    } catch (RuntimeException e) {
                                        if (StringsKt.contains(e.getMessage() != null ? e.getMessage() : "", StringDecoder.decode(""), false)) {
                                            killProcess();
                                        } else {
                                            throw e;
                                        }
                                    }
                                    return true;
                                default:
                                    return false;
                            }
                        }

    }

}
