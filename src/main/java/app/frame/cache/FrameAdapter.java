/*
 * A list adapter for frames that inflates one item layout per row and hands each Frame, with the
 * current selection id, to FrameViewHolder.bind.
 */
package app.frame.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;

public final class FrameAdapter extends BaseAdapter<Frame> {

    /**
     * Starts at 1500000, the id that bind draws with a fixed built-in thumbnail, so that entry
     * shows as selected by default.
     */
    public int selectedId = 1500000;

    @Override
    public FrameViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = getLayoutInflater(context).inflate(R.layout.r9, parent, false);
        return new FrameViewHolder(view);
    }

    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // Rebinds every row so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int position) {
        if (viewHolder instanceof FrameViewHolder) {
            ((FrameViewHolder) viewHolder).bind(getData(position), selectedId);
        }
    }

}
