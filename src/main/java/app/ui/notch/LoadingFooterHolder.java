/*
 * Draws the load-more footer. setState sets the progress bar and message text for each LoadState,
 * and in the network-error state the message becomes a retry target. The adapter is held through a
 * weak reference, and a retry click moves both the footer and the adapter to LOADING before
 * calling the adapter's load-more listener.
 */
package app.ui.notch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingFooterHolder extends BaseAdapter.ItemViewHolder {
    public final WeakReference<LoadMoreAdapter<?>> adapterRef;
    public final ProgressBar progressBar;
    public final TextView messageView;

    public LoadingFooterHolder(View itemView, LoadMoreAdapter<?> adapter) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapterRef = new WeakReference<>(adapter);
        // Both views are looked up in the footer layout inflated by LoadMoreAdapter.
        progressBar = itemView.findViewById(ViewIds.pb_loading);
        messageView = itemView.findViewById(ViewIds.tv_message);
    }

    public final void setState(LoadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Cleared first so only the NET_ERROR branch leaves the message clickable, and a rebind
        // into any other state drops an old retry handler.
        messageView.setOnClickListener(null);
        switch (state) {
            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(itemView.getResources().getString(R.string.loading));
                break;
            case NO_DATA:
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(itemView.getResources().getString(R.string.store_no_more));
                break;
            case COMPLETE:
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                messageView.setText(itemView.getResources().getString(R.string.done));
                break;
            case NET_ERROR:
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(itemView.getResources().getString(R.string.no_network));
                messageView.setOnClickListener(v -> onRetryClick(this, v));
                break;
            case NONE:
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public static final void onRetryClick(LoadingFooterHolder holder, View v) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        LoadMoreAdapter<?> adapter = holder.adapterRef.get();
        // If the adapter has been collected or has no load-more listener, the click changes
        // nothing.
        if (adapter != null) {
            Function0<Unit> retry = adapter.getLoadMoreListener();
            if (retry != null) {
                // The holder is updated directly for immediate feedback; the adapter's
                // setLoadState then notifies the footer only if its stored state was not already
                // LOADING.
                holder.setState(LoadState.LOADING);
                adapter.setLoadState(LoadState.LOADING);
                retry.invoke();
            }
        }
    }
}
