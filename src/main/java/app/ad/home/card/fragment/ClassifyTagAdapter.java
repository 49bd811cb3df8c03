package app.ad.home.card.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.fragment.TagViewHolder;
import app.banner.TagInfo;

public class ClassifyTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<TagInfo> items = new ArrayList<>();

    public Companion listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.q9, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            TagViewHolder tagHolder = (TagViewHolder) holder;
            TagInfo item = items.get(position);
            tagHolder.setLabel(item.getTagName());
            tagHolder.icon.setVisibility(item.getNumberOfChanges() > 0 ? View.VISIBLE : View.GONE);
            tagHolder.setClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ClassifyTagAdapter(List<TagInfo> initialTags) {
        items.addAll(initialTags);
    }

    public void setListener(Companion listener) {
        this.listener = listener;
    }

    public interface Companion {
        void onItemClick(int position);
    }
}
