package app.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.view.marquee.MarqueeView;

import java.util.List;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeItemAdapter extends RecyclerView.Adapter<MarqueeItemAdapter.BannerViewHolder> {
    public List<MarqueeView.Item> items;

    public final void setItems(List<MarqueeView.Item> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        this.items = items;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qk, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        List<MarqueeView.Item> items = this.items;
        if (items == null || items.isEmpty()) {
            return;
        }
        if (position > items.size() - 1) {
            holder.bind(items.get(position % items.size()));
        } else {
            holder.bind(items.get(position));
        }
    }

    // Endless list: positions past the end wrap around the items.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView textView;

        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
            View findViewById = view.findViewById(R.id.a0i);
            Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(""));
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.b01);
            Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecoder.decode(""));
            this.textView = (TextView) findViewById2;
        }

        public final void bind(MarqueeView.Item item) {
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            if (item.getFirst().length() > 0) {
                Glide.with(this.itemView.getContext()).load(item.getFirst()).into(this.imageView);
            }
            this.textView.setText(item.getSecond());
        }
    }
}
