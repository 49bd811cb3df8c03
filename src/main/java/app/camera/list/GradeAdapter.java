/*
 * Lists Grade items in a recycler adapter and tracks the selected grade and the unlocked ids.
 * updateGrade replaces both and rebinds every row, and each GradeViewHolder receives the selection
 * to compare with its own grade.
 */
package app.camera.list;

import android.view.View;
import android.view.ViewGroup;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.notch.BaseAdapter;

public final class GradeAdapter extends BaseAdapter<Grade> {
    public ItemClickListener listener;
    public final String funcType;
    public final ArrayList<String> unlockIds;
    public Grade selectedGrade;

    public GradeAdapter(String funcType) {
        super();
        this.funcType = funcType;
        this.unlockIds = new ArrayList<>();
    }

    /**
     * The unlock list is replaced, not merged, and the incoming entries are copied into this
     * adapter's own list, so later changes to the caller's list are not seen here.
     */
    public final void updateGrade(Grade curr, List<String> unlockIds) {
        selectedGrade = curr;
        this.unlockIds.clear();
        this.unlockIds.addAll(unlockIds);
        notifyItemRangeChanged(0, getDataList().size(), false);
    }

    public final void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater(parent.getContext()).inflate(
            R.layout.qa,
            parent,
            false
        );
        // The listener is captured when a holder is created, so set it before the list is first
        // laid out.
        return new GradeViewHolder(itemView, funcType, listener);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, final int position) {
        Grade data = getData(position);
        if (data == null) return;
        if (viewHolder instanceof GradeViewHolder) {
            ((GradeViewHolder) viewHolder).bind(data, selectedGrade, position);
        }
    }
}
