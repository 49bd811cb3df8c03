package app.login.session;

import android.content.Context;

/**
 * Holder 一个 Context
 */

public interface ContextHost {

    Context getContext();
}
