package app.ui.scroll.view;

import android.content.Context;
import android.widget.ScrollView;

import java.util.List;

/**
 * Observable scroll view
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Scroll offset
     */
    public int scrollOffset = 0;

    /**
     * Constructor
     *
     * @param context Context
     */
    public ObservableScrollView(Context context) {
        super(context);
    }

    /**
     * Returns the last top offset seen in onScrollChanged, which is 0 until the first scroll.
     */
    public int getScrollOffset() {
        return scrollOffset;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Caches the vertical offset before listeners run, so a listener calling getScrollOffset
        // sees the new position, not the previous one.
        scrollOffset = t;
        // The listener list starts out null and is never created here; until a caller assigns one,
        // scrolling only updates the offset.
        if (listeners != null && !listeners.isEmpty()) {
            for (OnScrollListener listener : listeners) {
                listener.onScrolled(this, l, t, oldl, oldt);
            }
        }
    }

    /**
     * On scroll listeners of the view
     */
    public List<OnScrollListener> listeners;

    /**
     * Listener notified when the view scrolls
     */
    public interface OnScrollListener {

        /**
         * Called when the scroll position changes
         *
         * @param scrollView the scroll view
         * @param l          current x-coordinate
         * @param t          current y-coordinate
         * @param oldl       previous x-coordinate
         * @param oldt       previous y-coordinate
         */
        void onScrolled(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
