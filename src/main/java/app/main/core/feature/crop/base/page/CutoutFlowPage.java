package app.main.core.feature.crop.base.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the cut-out flow: it inflates its layout once, finds its views in initView, reports to
 * its host through callback and carries the analytics session of the screen that opened it.
 */
public abstract class CutoutFlowPage<T> {

    /** Where the page was opened from, as its analytics events report it. */
    public static class Session {
        public String pageId;
        public String sourceId;
        public String itemId;
        public String extra;
    }

    public View rootView;
    public Session session;
    public T callback;

    public abstract int getLayoutId();

    public abstract void initView();

    /** Inflates the page (first call only) and finds its views. */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), parent, false);
            initView();
        }
        return rootView;
    }

    public void setCallback(T callback) {
        this.callback = callback;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    /** True when the page handled the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
