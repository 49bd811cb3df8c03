package app.ads.leave.holder;

import android.content.Context;

/**
 * The context the H5 page screen (app.ads.leave.H5PageFragment) was made in.
 */
public final class ContextHolder {
    public Context context;
}
