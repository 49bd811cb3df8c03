/*
 * Keeps a ScrollInterceptRecyclerView informed of scrolling. Any scroll state other than idle (0)
 * sets cancel-on-intercept to true for the owner, and returning to idle sets it to false.
 */
package app.ui.dialog3;

import androidx.recyclerview.widget.RecyclerView;

import norvenix.ScrollInterceptRecyclerView;

    public final class ScrollListener extends RecyclerView.OnScrollListener {

        public final ScrollInterceptRecyclerView owner;

        public ScrollListener(ScrollInterceptRecyclerView owner) {
            super();
            this.owner = owner;
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            ScrollInterceptRecyclerView.setCancelOnIntercept(this.owner, newState != 0);
        }
    }
