/*
 * Strips ad click handling from views: non-null calls collect views, and a null call disables
 * clicks on every collected view's whole subtree, then forgets them.
 */
package ads.nativead.loader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.core.util.Preconditions2;

public class NativeClickHandler {

    public NativeClickHandler(@NonNull Context context){
        Preconditions2.checkNotNull(context);
        context.getApplicationContext();
    }

    /**
     * 递归移除view及其所有子view的点击
     */
    public void disableClicks(View view) {
        if (view == null) {
            return;
        }
        // On Android, setOnClickListener makes a view clickable even with a null listener, so
        // setClickable(false) must follow it.
        view.setOnClickListener(null);
        view.setClickable(false);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                disableClicks(viewGroup.getChildAt(i));
            }
        }
    }

    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    /**
     * Registers a view whose taps belong to the ad; null drops the registered views and removes
     * their clicks.
     */
    public void setClickView(View view) {
        if (view == null) {
            for (View registered : clickViews) {
                disableClicks(registered);
            }
            clickViews.clear();
            return;
        }
        // Duplicates are kept, so a view added twice is disabled twice.
        clickViews.add(view);
    }
}
