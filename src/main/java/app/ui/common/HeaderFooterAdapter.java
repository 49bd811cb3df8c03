package app.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.util.StringDecoder;

public abstract class HeaderFooterAdapter<TItem, TViewHolder extends RecyclerView.ViewHolder & Releasable>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int FOOTER_TYPE = Integer.MAX_VALUE;

  public static int lastHeaderType;

  public final ArrayList<TItem> items = new ArrayList<>(128);

  @Nullable
  public RecyclerView.ViewHolder footer;
  public List<RecyclerView.ViewHolder> headers = new ArrayList<>();

  static {
    StringDecoder.decode("");
    lastHeaderType = Integer.MIN_VALUE;
  }

  @Override
  public final int getItemCount() {
    int count = getDataSize();

    if (hasHeaders()) {
      count += headers.size();
    }

    if (hasFooter()) {
      count += 1;
    }

    return count;
  }

  @Override
  public final int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      return lastHeaderType = position + Integer.MIN_VALUE;
    }

    if (isFooterPosition(position)) {
      return FOOTER_TYPE;
    }

    final int sourceType = getItemType(toItemPosition(position));

    // Item types are shifted by 2 so they never collide with the header/footer types
    if (sourceType >= FOOTER_TYPE - 2) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }

    return sourceType + 2;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isHeaderPosition(position)) {
      onBindHeader(headers.size() > position ? headers.get(position) : null);
    } else if (isFooterPosition(position)) {
      onBindFooter(footer);
    } else {
      onBindItemViewHolder((TViewHolder) holder, toItemPosition(position));
    }
  }

  @Override
  public final RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == lastHeaderType) {
      final int headerIndex = viewType - Integer.MIN_VALUE;
      return headers.get(headerIndex);
    } else if (viewType == FOOTER_TYPE) {
      return footer;
    }

    return onCreateItemViewHolder(parent, viewType - 2);
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    ((Releasable) holder).release();
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    ((Releasable) holder).release();
  }

  public void setItems(List<TItem> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public boolean hasFooter() {
    return footer != null;
  }

  public int toItemPosition(int sourcePosition) {
    int dataPosition = sourcePosition;

    if (hasHeaders()) {
      dataPosition -= headers.size();
    }

    return dataPosition;
  }

  public boolean isFooterPosition(int position) {
    return hasFooter() && position == getDataSize() + headers.size();
  }

  public boolean hasHeaders() {
    return !headers.isEmpty();
  }

  public boolean isHeaderPosition(int position) {
    return headers.size() > position;
  }

  public List<TItem> getItems() {
    return items;
  }

  public int getDataSize() {
    return items.size();
  }

  public TItem getItem(int position) {
    return items.get(position);
  }

  public abstract TViewHolder
  onCreateItemViewHolder(ViewGroup parent, int viewType);

  public int getItemType(int position) {
    return 0;
  }

  public void onBindHeader(RecyclerView.ViewHolder header) {
  }

  public void onBindFooter(RecyclerView.ViewHolder footer) {
  }

  public abstract void
  onBindItemViewHolder(TViewHolder viewHolder, int position);
}
