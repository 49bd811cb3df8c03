/*
 * RecyclerView adapter that shows filter items as square tiles and tracks a single selected index.
 * A tap stores the previous and new index, calls the OnSelectListener, and rebinds every row so
 * the check mark moves; setSelectedPosition moves it without a callback. The index-based selection
 * is separate from each item's own selected flag, which selectAll and updateSelectedState change.
 */
package app.camera.core.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.List;

import app.imaging.bitmap.DensityUtils;

public final class FilterAdapter
    extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

  public List<? extends FilterItem> items;
  public int selectedPosition;
  public int previousPosition;
  /**
   * Quarter of the screen width after subtracting 52dp, computed once per adapter. Example: 1080px
   * wide at density 3 gives 52dp = 156px, so (1080 − 156) / 4 = 231px.
   */
  public float itemWidth =
      (DensityUtils.getScreenWidth(
          CameraApp.Companion.getAppContext()
      ) -
          DensityUtils.dpToPx(
              CameraApp.Companion.getAppContext(),
              52.0F
          )) / 4;

  public final void setItems(List<? extends FilterItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType
  ) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.sl, parent, false);
    // The width is truncated to int, and the holder applies it to both width and height so tiles
    // are square.
    return new ViewHolder(view, (int) itemWidth);
  }

  @Override
  public void onBindViewHolder(
      ViewHolder holder,
      int position
  ) {
    FilterItem dataBean = items == null ? null : items.get(position);
    if (dataBean == null) return;
    holder.bind(
        dataBean,
        selectedPosition == position
    );
    // position is captured at bind time; the full refresh below rebinds rows, so each listener
    // receives its current index. reselect is true when the tapped tile was already selected.
    holder.getContainer().setOnClickListener(view -> {
      previousPosition = selectedPosition;
      selectedPosition = position;
      if (listener != null) {
        listener.onSelected(
            dataBean,
            previousPosition == selectedPosition,
            selectedPosition
        );
      }
      notifyDataSetChanged();
    });
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public final void selectAll() {
    if (items != null) {
      for (FilterItem item : items) {
        item.setSelected(true);
      }
    }
    notifyDataSetChanged();
  }

  public OnSelectListener listener;

  public final void setListener(OnSelectListener listener) {
    this.listener = listener;
  }

  public final void setSelectedPosition(int position) {
    // Out-of-range values are ignored, which includes every value while items is null.
    if (position < 0 || position >= getItemCount()) return;

    this.selectedPosition = position;
    notifyDataSetChanged();
  }

  public final int getSelectedPosition() {
    return selectedPosition;
  }

  public final FilterItem getSelectedItem() {
    return items == null || selectedPosition < 0 || selectedPosition >= items.size()
        ? null : items.get(selectedPosition);
  }

  // 仅更新选中状态并刷新对应的 ViewHolder
  public final void updateSelectedState(boolean isSelected) {
    int itemCount = getItemCount();
    if (selectedPosition >= 0 && selectedPosition < itemCount) {
      FilterItem dataBean = items == null ? null : items.get(selectedPosition);
      if (dataBean == null) return;
      dataBean.setSelected(isSelected);
      // bind draws the check mark from selectedPosition, not from this flag.
      notifyItemChanged(selectedPosition);
    }
  }

  public static final class ViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView image;
    public final View check;
    public final TextView title;
    public final View tagImage;

    public ViewHolder(
        View view,
        int itemWidth
    ) {
      super(view);
      container = view.findViewById(R.id.ak2);
      image = (ImageView) view.findViewById(R.id.a14);
      check = view.findViewById(R.id.a1v);
      title = (TextView) view.findViewById(R.id.b0c);
      tagImage = view.findViewById(R.id.a8l);
      view.getLayoutParams().width = itemWidth;
      view.getLayoutParams().height = itemWidth;
    }

    public final void bind(
        FilterItem bean,
        boolean isSelected
    ) {
      check.setVisibility(isSelected ? View.VISIBLE : View.GONE);
      title.setText(bean.getTitle());
      image.setImageResource(bean.getIconRes());

      // Net effect: the new tag is visible exactly when the item is new, whether or not it is
      // selected.
      if (isSelected && !bean.isNew()) {
        tagImage.setVisibility(View.GONE);
      } else {
        tagImage.setVisibility(bean.isNew() ? View.VISIBLE : View.GONE);
      }
    }

    public final View getContainer() {
      return container;
    }
  }

  public interface OnSelectListener {
    void onSelected(
        FilterItem bean,
        boolean reselect,
        int position
    );
  }
}
