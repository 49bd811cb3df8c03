package app.base.common.lib.media.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.camera.util.ClickThrottle;
import app.mine.presenter.async.MinePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The template-history list: one cover per use record. Tapping the cover previews the finished
 * work, tapping "use" takes the record's template again (both through the presenter); the count
 * listener hears the item count after each change.
 */
public final class ActivityTracker extends RecyclerView.Adapter<ActivityTracker.Holder> {

    public final MinePresenter presenter;
    public final boolean previewOnTap;
    public final boolean showUse;
    public final FragmentManager fragmentManager;
    public final int selectedIndex;
    public final int spanCount;
    public final Function1<Integer, Unit> countListener;
    public final List<TemplateUseRecord> items = new ArrayList<>();

    public ActivityTracker(MinePresenter presenter, boolean previewOnTap, boolean showUse,
            FragmentManager fragmentManager, int selectedIndex, int spanCount,
            Function1<Integer, Unit> countListener) {
        this.presenter = presenter;
        this.previewOnTap = previewOnTap;
        this.showUse = showUse;
        this.fragmentManager = fragmentManager;
        this.selectedIndex = selectedIndex;
        this.spanCount = spanCount;
        this.countListener = countListener;
    }

    /** mask bit 16 leaves selectedIndex at 0. */
    public ActivityTracker(MinePresenter presenter, boolean previewOnTap, boolean showUse,
            FragmentManager fragmentManager, int selectedIndex, int spanCount,
            Function1<Integer, Unit> countListener, int mask, DefaultConstructorMarker marker) {
        this(presenter, previewOnTap, showUse, fragmentManager, (mask & 16) != 0 ? 0 : selectedIndex,
                spanCount, countListener);
    }

    public final void replaceItems(List<TemplateUseRecord> records) {
        items.clear();
        if (records != null) {
            items.addAll(records);
        }
        notifyDataSetChanged();
        if (countListener != null) {
            countListener.invoke(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TemplateUseRecord record = items.get(position);
        Glide.with(holder.cover).load(record.getCoverUrl()).into(holder.cover);
        holder.cover.setOnClickListener(v -> {
            if (previewOnTap && ClickThrottle.isAllowed()) {
                presenter.onRecordAction(record, false);
            }
        });
        holder.use.setVisibility(showUse ? View.VISIBLE : View.GONE);
        holder.use.setOnClickListener(v -> {
            if (ClickThrottle.isAllowed()) {
                presenter.onTemplateSelected(record);
                presenter.onRecordAction(record, true);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final View use;

        public Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            use = itemView.findViewById(R.id.tv_use);
        }
    }
}
