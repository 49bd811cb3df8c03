/*
 * Holds the ordered list of PanelContract entries for the tool strip and turns each into a
 * PanelToolViewHolder of fixed width. Entries are appended with addItems and removed with clear,
 * and both redraw the whole list. The edit-mode flag is pushed into each item as it is bound.
 */
package app.ui.editor.core.panel.tools.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.PanelEventListener;

public class ToolStripAdapter extends RecyclerView.Adapter<PanelToolViewHolder> {
    public PanelEventListener listener;
    public List<PanelContract> contracts = new ArrayList<>();
    public boolean editMode;
    public int itemWidth;


    public ToolStripAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @NonNull
    @Override
    public PanelToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qt, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Every entry gets the width passed to the constructor, overriding the width in the
        // inflated layout.
        params.width = itemWidth;
        view.setLayoutParams(params);
        // The holder keeps the listener present at this moment.
        return new PanelToolViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull PanelToolViewHolder holder, int position) {
        PanelContract operation = contracts.get(position);
        // Writes edit mode into the shared item on every bind, so the holder's pinned-dependent
        // label follows it.
        operation.getItem().pinned = editMode;
        holder.bind(operation);
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    public void addItems(List<PanelContract> contracts) {
        this.contracts.addAll(contracts);
        notifyDataSetChanged();
    }

    public void clear() {
        contracts.clear();
        notifyDataSetChanged();
    }

    public void setListener(PanelEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; shown entries change on their next bind, for example after
     * notifyAdapter in ItemStripPanel.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
