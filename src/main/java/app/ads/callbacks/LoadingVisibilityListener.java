/*
 * Two callbacks, each given a Context, for showing and hiding the loading state.
 */
package app.ads.callbacks;

import android.content.Context;

public interface LoadingVisibilityListener {

    void onShow(Context context);

    void onHide(Context context);
}
