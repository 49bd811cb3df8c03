/*
 * RecyclerView adapter that shows one non-interactive puzzle preview per ShareItem and reports
 * taps to a listener. setData swaps in the items and bitmaps and redraws every row. Each bind
 * configures a PuzzleCell for its item, attaches a click handler that passes an index taken from
 * the item's concrete type, and fills the cell's pieces with the shared bitmap list.
 */
package app.grid.tile.layout.pattern;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.PuzzleCell;

import java.util.ArrayList;
import java.util.List;

import app.grid.tile.layout.pattern.cell.StraightCollageLayout;
import app.grid.tile.layout.pattern.line.LinePiece;
import app.puzzle.ui.piece.ShareItem;

public class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PieceViewHolder> {
    /**
     * setData replaces these lists by reference. A null item list shows no rows, and a null or
     * empty bitmap list leaves cells without images.
     */
    public List<Bitmap> bitmaps = new ArrayList();
    public List<ShareItem> items = new ArrayList();
    /**
     * May stay null, in which case clicks do nothing.
     */
    public OnPieceClickListener listener;

    public static class PieceViewHolder extends RecyclerView.ViewHolder {
        public PuzzleCell puzzle;

        public PieceViewHolder(View itemView) {
            super(itemView);
            this.puzzle = (PuzzleCell) itemView.findViewById(ViewIds.puzzle);
        }
    }

    public interface OnPieceClickListener {
        void onPieceClick(ShareItem shareItem, int i);
    }

    public void setOnPieceClickListener(OnPieceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PieceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PieceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false));
    }

    public void setData(List<ShareItem> items, List<Bitmap> bitmaps) {
        this.items = items;
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PieceViewHolder holder, int position) {
        // Previews draw their inner and outer lines but have touch turned off, so the whole row
        // handles the click.
        final ShareItem item = this.items.get(position);
        holder.puzzle.setNeedDrawLine(true);
        holder.puzzle.setNeedDrawOuterLine(true);
        holder.puzzle.setTouchEnable(false);
        holder.puzzle.setPuzzleLayout(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PuzzleAdapter.this.listener != null) {
                    // The index passed on stays 0 unless the item is a LinePiece or a straight layout (StraightCollageLayout).
                    int flag = 0;
                    if (item instanceof LinePiece) {
                        flag = ((LinePiece) item).getLineIndex();
                    } else if (item instanceof StraightCollageLayout) {
                        flag = ((StraightCollageLayout) item).getImageIndex();
                    }
                    PuzzleAdapter.this.listener.onPieceClick(item, flag);
                }
            }
        });
        if (this.bitmaps != null && !this.bitmaps.isEmpty()) {
            int bitmapSize = this.bitmaps.size();
            int count = item.getCount();
            // more pieces than bitmaps: reuse the bitmaps in turn
            if (count > bitmapSize) {
                // Bitmaps are reused in round-robin order by index modulo the bitmap list size.
                // For example, 5 pieces and 2 bitmaps give 0, 1, 0, 1, 0.
                for (int i = 0; i < count; i++) {
                    holder.puzzle.addBitmap(this.bitmaps.get(i % bitmapSize));
                }
                return;
            }
            // When the bitmaps cover the piece count, the whole list is handed over, including any
            // bitmaps beyond the item's count.
            holder.puzzle.setBitmaps(this.bitmaps);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}
