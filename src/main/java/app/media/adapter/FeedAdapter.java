package app.media.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import norvenix.StateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ui.account.UserInfo;
import app.common.ui.account.UserManager;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;
import app.ui.notch.LoadState;
import app.common.ui.helper.screen.ScreenUtils;
import app.common.ui.util.AppConfig;
import app.common.util.ImageLoader;
import app.common.util.StringDecoder;
import app.common.ui.util.content.card.model.entity.FeedCard;
import app.common.ui.util.feed.card.adapter.RecordAdapter;
import app.common.ui.util.feed.card.holder.FeedCardHolder;
import app.common.ui.util.feed.card.holder.GenericCardHolder;
import app.common.ui.util.flag.FeatureFlags;
import app.common.core.ui.feed.bean.FeedBean;
import app.common.ui.util.item.holder.MediaEntryHolder;
import app.common.ui.util.item.holder.RemovableEntryHolder;
import app.common.ui.util.link.LinkParser;
import app.common.ui.util.stats.StatisticsHelper;
import app.common.ui.util.swipe.entry.RemovableEntry;
import app.common.util.PartnerApp;
import app.media.ui.common.model.MediaEntry;
import app.media.ui.main.header.FullSpanHolder;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.mine.presenter.async.MinePresenter;
import app.media.ui.main.recent.list.adapter.RecentRecordAdapter;
import app.promotion.PromotionBanner;
import app.promotion.PromotionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedAdapter extends LoadMoreAdapter<FeedBean> implements PartnerApp {
    public static final boolean DEBUG = false;
    public static final Companion Companion = new Companion();
    public static final String tag = StringDecoder.decode("");

    public int baseScale;
    public Function1<? super String, Unit> onItemClick;
    public Function0<Unit> loadCallback;
    public final MinePresenter activity;
    public final FragmentManager fragmentManager;
    public final Function1<Integer, Unit> onItemRemoved;
    public ArrayList<TemplateUseRecord> items;
    /**
     * Card holders bound at a position between rangeStart and rangeEnd (inclusive) are activated.
     */
    public int rangeStart;
    public int rangeEnd;
    public boolean loadingEnabled;

    public FeedAdapter(@org.jetbrains.annotations.NotNull()
    MinePresenter activity, FragmentManager fragmentManager,
            Function1<? super Integer, Unit> onItemRemoved) {
        super();
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.onItemRemoved = (Function1<Integer, Unit>) onItemRemoved;
        items = new ArrayList<>();
        rangeStart = -1;
        rangeEnd = -1;
        loadingEnabled = AppConfig.isFlavor(AppConfig.Flavor.XIUYING)
                ? FeatureFlags.isLoadMoreEnabled()
                : true;
    }

    @java.lang.Override()
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 1) {
            FeedBean data = getData(position);
            if (data == null) {
                itemViewType = 1;
            } else {
                itemViewType = data.getType();
            }
        }
        return itemViewType;
    }

    /**
     * Replaces the item at the position when it is a removable entry (type 768), otherwise inserts it there.
     */
    public final void addOrReplaceItem(@org.jetbrains.annotations.NotNull()
    FeedBean item, int position) {
        FeedBean data = getData(position);
        Integer type;
        if (data == null) {
            type = null;
        } else {
            type = data.getType();
        }
        if (type == null || type.intValue() != 768) {
            getItems().add(position, item);
        } else {
            getItems().set(position, item);
        }
        notifyItemRangeChanged(position, 1);
    }

    public final BaseAdapter.ItemViewHolder createFullSpanHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = getInflater(context);
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
        params.setFullSpan(true);
        View view;
        if (FeatureFlags.useCompactHeader()) {
            view = inflater.inflate(R.layout.qr, parent, false);
        } else {
            view = inflater.inflate(R.layout.qq, parent, false);
        }
        view.setLayoutParams(params);
        return new FullSpanHolder(view, activity, fragmentManager);
    }

    public final void insertItem(@org.jetbrains.annotations.NotNull()
    FeedBean item, int position) {
        getItems().add(position, item);
        notifyItemInserted(position);
    }

    public final void setItemClickListener(@org.jetbrains.annotations.Nullable()
    Function1<? super String, Unit> listener) {
        onItemClick = listener;
    }

    public final void setLoadCallback(@org.jetbrains.annotations.Nullable()
    Function0<Unit> callback) {
        loadCallback = callback;
    }

    public final boolean isSingleItem() {
        return getItems().size() < 2;
    }

    @org.jetbrains.annotations.Nullable()
    public final Function0<Unit> getLoadCallback() {
        return loadCallback;
    }

    public final void setItems(@org.jetbrains.annotations.NotNull()
    List<TemplateUseRecord> list, int baseScale) {
        this.baseScale = baseScale;
        items.clear();
        items.addAll(list);
        notifyItemChanged(0);
    }

    @org.jetbrains.annotations.Nullable()
    public final FeedCard findItemByKey(@org.jetbrains.annotations.NotNull()
    String key) {
        Iterator<FeedBean> iterator = getItems().iterator();
        FeedBean found = null;
        while (iterator.hasNext()) {
            FeedBean bean = iterator.next();
            Object beanData = bean.getData();
            FeedCard card = beanData instanceof FeedCard ? (FeedCard) beanData : null;
            if (Intrinsics.areEqual(key, card == null ? null : card.getKey())) {
                found = bean;
                break;
            }
        }
        Object data;
        if (found == null) {
            data = null;
        } else {
            data = found.getData();
        }
        return data instanceof FeedCard ? (FeedCard) data : null;
    }

    @java.lang.Override()
    public void onViewRecycled(@org.jetbrains.annotations.NotNull()
    BaseAdapter.ItemViewHolder holder) {
        if (holder instanceof FeedCardHolder) {
            ((FeedCardHolder) holder).recycle();
        }
        super.onViewRecycled(holder);
    }

    public final void setLoadMoreListener(@org.jetbrains.annotations.NotNull()
    LoadState state) {
        if (!loadingEnabled) {
            return;
        }
        super.setOnLoadMoreListener(state);
    }

    @java.lang.Override()
    public BaseAdapter.ItemViewHolder onCreateItemHolder(@org.jetbrains.annotations.NotNull()
    ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = getInflater(context);
        if (DEBUG) {
            Log.d(tag, StringDecoder.decode("") + viewType);
        }
        BaseAdapter.ItemViewHolder holder;
        if (viewType == 1) {
            holder = MediaEntryHolder.create(parent.getContext());
        } else if (viewType == 5) {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            View view = inflater.inflate(R.layout.sm, parent, false);
            Function1<? super String, Unit> listener = onItemClick;
            holder = new FeedCardHolder(view, listener, null);
        } else if (viewType == 768) {
            holder = RemovableEntryHolder.create(parent, this);
        } else if (viewType == 4096) {
            holder = createFullSpanHolder(parent);
        } else {
            View view = inflater.inflate(R.layout.sp, parent, false);
            Function1<? super String, Unit> listener = onItemClick;
            holder = new GenericCardHolder(view, listener, null);
        }
        return holder;
    }

    @java.lang.Override()
    public void removeItem(int position) {
        ArrayList<FeedBean> list = getItems();
        if (position >= 0 && position < list.size()) {
            FeedBean item = list.get(position);
            if (item.getType() == 768 && item.getData() instanceof RemovableEntry) {
                Function1<Integer, Unit> callback = onItemRemoved;
                if (callback != null) {
                    Object data = item.getData();
                    callback.invoke(((RemovableEntry) data).getId());
                }
                notifyItemRemoved(position);
                list.remove(position);
            }
        }
    }

    public final void appendItems(@org.jetbrains.annotations.NotNull()
    List<FeedBean> list) {
        if (!loadingEnabled) {
            return;
        }
        getItemCount();
        getItems().addAll(list);
        notifyDataSetChanged();
    }

    @java.lang.Override()
    public void onBindItemHolder(@org.jetbrains.annotations.NotNull()
    BaseAdapter.ItemViewHolder holder, int position) {
        FeedBean data = getData(position);
        if (data == null) {
            return;
        }
        if (DEBUG) {
            Log.d(tag, StringDecoder.decode("")
                    + holder.getClass().getCanonicalName());
        }
        if (holder instanceof SwatchAdapter) {
            ((SwatchAdapter) holder).bind(items, isSingleItem(), baseScale);
        } else if (holder instanceof MediaEntryHolder) {
            MediaEntryHolder entryHolder = (MediaEntryHolder) holder;
            entryHolder.index = position - 1;
            entryHolder.setSource(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            entryHolder.bind((MediaEntry) data.getData());
        } else if (holder instanceof RemovableEntryHolder) {
            Object entryData = data.getData();
            RemovableEntry entry;
            if (entryData instanceof RemovableEntry) {
                entry = (RemovableEntry) entryData;
            } else {
                entry = null;
            }
            if (entry == null) {
                return;
            }
            RemovableEntryHolder entryHolder = (RemovableEntryHolder) holder;
            entryHolder.setEntryId(entry.getId());
            entryHolder.bindContent(entry.getContent());
            entryHolder.setItemPosition(position);
        } else if (holder instanceof FeedCardHolder) {
            FeedCard card = (FeedCard) data.getData();
            FeedCardHolder cardHolder = (FeedCardHolder) holder;
            cardHolder.bind(card);
            int start = rangeStart;
            if (position <= rangeEnd && start <= position) {
                cardHolder.activate();
            }
        } else if (holder instanceof GenericCardHolder) {
            GenericCardHolder cardHolder = (GenericCardHolder) holder;
            cardHolder.bind((FeedCard) data.getData());
        } else if (holder instanceof FullSpanHolder) {
            FullSpanHolder fullSpanHolder = (FullSpanHolder) holder;
            fullSpanHolder.bind(items, isSingleItem(), baseScale);
            fullSpanHolder.setOnActionListener(() -> {
                Function0<Unit> callback = getLoadCallback();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            });
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean getDEBUG() {
            return DEBUG;
        }

        public final String getTag() {
            return tag;
        }
    }

    public static final class SwatchAdapter extends BaseAdapter.ItemViewHolder {
        public String currentImageUrl;
        public ImageView avatarView;
        public TextView countView;
        public StateLayout stateLayout;
        public boolean showEmpty;
        public boolean isImageReady;
        public TextView nameView;
        public RecyclerView recyclerView;
        public TextView moreView;
        public ImageView vipBadgeView;
        public boolean showCover;
        public TextView infoView;
        public LinearLayoutCompat userLayout;
        public LinearLayoutCompat titleLayout;
        public ImageView coverView;
        public RecordAdapter adapter;
        public LinearLayout emptyLayout;

        public static final void onCoverClick(@org.jetbrains.annotations.NotNull()
        PromotionBanner banner, @org.jetbrains.annotations.NotNull()
        String url, View view) {
            Context context = view.getContext();
            banner.open(context, "");
            String path = LinkParser.Companion.isDeepLink(url)
                    ? LinkParser.Companion.getPath(url)
                    : "";
            StatisticsHelper.report(StringDecoder.decode(""),
                    null, null, StringDecoder.decode(""), path, null, url, null, null,
                    null, null, null, null, null, null, null, null, 130982, null);
        }

        @org.jetbrains.annotations.Nullable()
        public final PromotionBanner getFirstBanner(int position) {
            List<PromotionBanner> list = PromotionManager.Companion.getBanners(position);
            if (!list.isEmpty()) {
                return list.get(0);
            }
            return null;
        }

        public final void setContentVisible(boolean visible) {
            if (visible) {
                ViewGroup group = recyclerView;
                if (group != null) {
                    group.setVisibility(View.VISIBLE);
                }
                LinearLayout layout = emptyLayout;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            } else {
                ViewGroup group = recyclerView;
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
                LinearLayout layout = emptyLayout;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }

        public final void bind(@org.jetbrains.annotations.NotNull()
        List<TemplateUseRecord> list, boolean isSingleItem, int scale) {
            RecentRecordAdapter recordAdapter = adapter;
            if (recordAdapter != null) {
                recordAdapter.setRecords(list);
            }
            if (FeedAdapter.Companion.getDEBUG()) {
                Log.d(FeedAdapter.Companion.getTag(),
                        StringDecoder.decode("") + list);
            }
            if (list.isEmpty()) {
                setContentVisible(false);
            } else {
                setContentVisible(true);
            }
            UserInfo user = UserManager.Companion.getCurrentUser();
            if (FeedAdapter.Companion.getDEBUG()) {
                Log.d(FeedAdapter.Companion.getTag(),
                        StringDecoder.decode("") + user);
            }
            if (user != null) {
                nameView.setText(user.getNickname());
                infoView.setText(StringDecoder.decode("") + user.getAccountId());
                ImageView avatar = avatarView;
                ImageLoader.load(avatar, user.getAvatar(), R.drawable.alr, R.drawable.alr, null,
                        false, false, 112, null);
                userLayout.setClickable(false);
                userLayout.setEnabled(false);
            } else {
                TextView name = nameView;
                name.setText(name.getContext().getString(R.string.a33));
                TextView info = infoView;
                info.setText(info.getContext().getString(R.string.a1j));
                userLayout.setClickable(true);
                userLayout.setEnabled(true);
                avatarView.setImageResource(R.drawable.alr);
            }
            View user_layout = userLayout;
            if (user_layout != null) {
                user_layout.setVisibility(View.VISIBLE);
            }
            View title_layout = titleLayout;
            if (title_layout != null) {
                title_layout.setVisibility(View.VISIBLE);
            }
            if (scale > 0) {
                TextView count = countView;
                if (count != null) {
                    count.setVisibility(View.VISIBLE);
                }
                TextView countText = countView;
                if (countText != null) {
                    countText.setText(String.valueOf(scale));
                }
            } else {
                TextView count = countView;
                if (count != null) {
                    count.setVisibility(View.GONE);
                }
            }
            if (scale > 2) {
                TextView more = moreView;
                if (more != null) {
                    more.setVisibility(View.VISIBLE);
                }
            } else {
                TextView more = moreView;
                if (more != null) {
                    more.setVisibility(View.GONE);
                }
            }
            if (!showEmpty ? false : isSingleItem) {
                FrameLayout layout = stateLayout;
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
                StateLayout state = stateLayout;
                if (state != null) {
                    state.setLayoutState(StateLayout.State.EMPTY);
                }
            } else {
                FrameLayout layout = stateLayout;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            }
            ImageView cover = coverView;
            if (cover != null) {
                if (!showCover) {
                    cover.setVisibility(View.GONE);
                } else {
                    PromotionBanner banner = getFirstBanner(9);
                    if (banner != null) {
                        String url = banner.getImageUrl();
                        if (url != null) {
                            Float ratio = banner.getAspectRatio();
                            if (ratio != null) {
                                float ratioValue = ratio;
                                // Reload only when the image is not shown yet or the banner changed
                                if (!isImageReady || !Intrinsics.areEqual(url, currentImageUrl)) {
                                    if (FeedAdapter.Companion.getDEBUG()) {
                                        Log.d(FeedAdapter.Companion.getTag(),
                                                StringDecoder.decode(""));
                                    }
                                    currentImageUrl = url;
                                    cover.setVisibility(View.VISIBLE);
                                    cover.setOnClickListener(v -> onCoverClick(banner, url, v));
                                    if (ratioValue > 0.0F) {
                                        int width = ScreenUtils.getScreenSize(cover.getContext()).x;
                                        cover.getLayoutParams().width = width;
                                        cover.getLayoutParams().height = (int) (width / ratioValue);
                                    } else {
                                        cover.setAdjustViewBounds(true);
                                    }
                                    Glide.with(cover)
                                            .load(ImageLoader.resolveModel(url))
                                            .placeholder(R.drawable.a4j)
                                            .error(R.drawable.a4j)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .centerCrop()
                                            .dontAnimate()
                                            .into(new DrawableImageViewTarget(cover) {
                                                @Override
                                                public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                                    super.onResourceReady(resource, transition);
                                                    isImageReady = true;
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    isImageReady = false;
                                                }
                                            });
                                }
                            }
                        }
                    }
                }
            }
            View badge = vipBadgeView;
            if (badge != null) {
                badge.setVisibility(!UserManager.Companion.isVip() ? View.GONE : View.VISIBLE);
            }
        }

        protected SwatchAdapter() {
            super(null);
        }
    }
}
