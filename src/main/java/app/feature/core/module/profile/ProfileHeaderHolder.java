package app.feature.core.module.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import norvenix.StateLayout;
import norvenix.WebShareActivity;

import cn.credit.account.login.PhoneLoginActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ads.splash.AttributionInfo;

import app.promotion.PromotionBanner;
import app.promotion.PromotionManager;
import app.res.drawables.SignedInUser;
import app.res.drawables.AccountVipManager;
import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.common.util.PartnerAppHelper;
import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.config.remote.RemoteConfigFlags;
import app.media.adapter.FeedAdapter;
import app.common.util.ui.share.ActivityLauncher;
import app.ui.guide.util.DateUtil;
import app.camera.util.ClickThrottle;
import app.imaging.bitmap.DensityUtils;
import app.mine.presenter.async.MinePresenter;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.ads.leave.VipNavigator;
import app.media.adapter.SpaceItemDecoration;
import app.image.target.AlphaUpdateListener;
import app.image.target.ConfigRepository;
import app.image.target.FadeAnimatorListener;
import app.image.target.JsonStringMapper;
import com.studio.editor.core.feature.template.ui.TemplateRecordAdapter;

import app.account.data.AccountRecord;
import app.context.core.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileHeaderHolder extends BaseAdapter.ItemViewHolder {
    public final ViewFlipper tipFlipper;
    public final Group contentGroup;
    public final TextView emptyTitle;
    public final ImageView iconView;
    public final TextView historyView;
    public final TextView extraView;
    public final TextView headerTitle;
    public final TextView detailView;
    public final TextView statusView;
    public final TextView moreView;
    public final LinearLayoutCompat cardLayout;
    public final TextView actionView;
    public final TextView descView;
    public final LinearLayoutCompat loginLayout;
    public final ImageView bannerImage;
    public final View divider;
    public final RecyclerView recyclerView;
    public final View debugView;
    public final StateLayout stateLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView noticeView;
    public final TextView loadingView;
    public final RelativeLayout pluginLayout;
    public final RelativeLayout noticeLayout;
    public final LinearLayout emptyContainer;
    public final LinearLayout listContainer;
    public final ImageView closeView;
    public final boolean baseScale;
    public boolean enabled;
    public TemplateRecordAdapter feedAdapter;
    public String lastUrl;
    public boolean reloadPending;
    public Function0<Unit> onRetry;

    public ProfileHeaderHolder(final View view, final MinePresenter presenter, final FragmentManager fragmentManager) {
        super(view);
        this.emptyContainer = (LinearLayout) view.findViewById(R.id.a7p);
        this.headerTitle = (TextView) view.findViewById(R.id.az4);
        this.bannerImage = (ImageView) view.findViewById(R.id.a2z);
        this.emptyTitle = (TextView) view.findViewById(R.id.b36);
        this.statusView = (TextView) view.findViewById(R.id.azt);
        this.detailView = (TextView) view.findViewById(R.id.awc);
        this.iconView = (ImageView) view.findViewById(R.id.zq);
        this.moreView = (TextView) view.findViewById(R.id.b33);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.amy);
        this.stateLayout = (StateLayout) view.findViewById(R.id.od);
        this.historyView = (TextView) view.findViewById(R.id.b0_);
        this.extraView = (TextView) view.findViewById(R.id.b2e);
        this.cardLayout = (LinearLayoutCompat) view.findViewById(R.id.a6a);
        this.loginLayout = (LinearLayoutCompat) view.findViewById(R.id.a7l);
        this.divider = view.findViewById(R.id.aqu);
        this.tipFlipper = (ViewFlipper) view.findViewById(R.id.b60);
        this.contentGroup = (Group) view.findViewById(R.id.b64);
        this.titleView = (TextView) view.findViewById(R.id.aw_);
        this.subtitleView = (TextView) view.findViewById(R.id.aw8);
        this.noticeView = (TextView) view.findViewById(R.id.awa);
        this.actionView = (TextView) view.findViewById(R.id.ayn);
        this.descView = (TextView) view.findViewById(R.id.ax0);
        this.baseScale = RemoteConfigFlags.isSplashEnabled();
        this.listContainer = (LinearLayout) view.findViewById(R.id.ec);
        this.debugView = view.findViewById(R.id.b63);
        this.pluginLayout = (RelativeLayout) view.findViewById(R.id.ajl);
        this.noticeLayout = (RelativeLayout) view.findViewById(R.id.ui);
        this.loadingView = (TextView) view.findViewById(R.id.uj);
        this.lastUrl = "";
        this.closeView = (ImageView) view.findViewById(R.id.a3c);
        this.enabled = PartnerAppHelper.isInstalled(new PartnerAppHelper.PartnerApp[]{PartnerAppHelper.PartnerApp.XIUYING})
                ? RemoteConfigFlags.isAdsEnabled()
                : true;
        this.feedAdapter = new TemplateRecordAdapter(presenter, true, true, fragmentManager, 2, 1, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer count) {
                this.onCountChanged(count);
                return Unit.INSTANCE;
            }

            public final void onCountChanged(int count) {
                if (count < 1) {
                    ProfileHeaderHolder.this.showList(false);
                }

                if (count < 3) {
                    TextView history = ProfileHeaderHolder.this.historyView;
                    if (history != null) {
                        history.setVisibility(View.GONE);
                    }
                }

            }
        });
        if (RemoteConfigFlags.isBetaEnabled()) {
            this.listContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            this.listContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        }

        TextView textView = this.emptyTitle;
        if (textView != null) {
            textView.setText(textView.getContext().getString(R.string.agz));
            textView.setVisibility(this.isEnabled() ? View.VISIBLE : View.GONE);
        }

        textView = this.moreView;
        if (textView != null) {
            textView.setText(textView.getContext().getString(R.string.ajs));
            textView.setVisibility(this.isEnabled() ? View.VISIBLE : View.GONE);
        }

        textView = this.headerTitle;
        if (textView != null) {
            textView.setOnClickListener(v -> onHeaderClick(presenter, v));
        }

        textView = this.historyView;
        if (textView != null) {
            textView.setOnClickListener(v -> onHistoryClick(presenter, v));
        }

        ViewGroup layout = this.cardLayout;
        if (layout != null) {
            layout.setOnClickListener(ProfileHeaderHolder::onCardClick);
        }

        Group group = this.contentGroup;
        if (group != null) {
            group.setOnClickListener(ProfileHeaderHolder::onGroupClick);
        }

        textView = this.actionView;
        if (textView != null) {
            textView.setOnClickListener(ProfileHeaderHolder::onActionClick);
        }

        textView = this.descView;
        if (textView != null) {
            textView.setOnClickListener(v -> onRetryClick(this, v));
        }

        layout = this.loginLayout;
        if (layout != null) {
            layout.setOnClickListener(ProfileHeaderHolder::onLoginClick);
        }

        RecyclerView recycler = this.recyclerView;
        if (recycler != null) {
            recycler.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(recycler.getContext(), 6.0F)));
            recycler.setAdapter(this.feedAdapter);
        }

        StateLayout state = this.stateLayout;
        if (state != null) {
            state.setReloadOnclickListener(new AlphaUpdateListener(presenter));
        }

        ViewFlipper flipper = this.tipFlipper;
        if (flipper != null) {
            ConfigRepository.companion.getRepository().load();
            List<String> tips = ConfigRepository.companion.getRepository().getStrings();
            Iterator<String> iterator = tips.iterator();

            while (iterator.hasNext()) {
                String tip = iterator.next();
                Context context = flipper.getContext();
                TextView tipView = this.createTipView(context, tip);
                flipper.addView(tipView);
            }

            if (tips.size() > 1) {
                flipper.setAutoStart(true);
            }
        }

    }

    public static final void onRetryClick(ProfileHeaderHolder holder, View view) {
        if (ClickThrottle.allow()) {
            Function0<Unit> retry = holder.onRetry;
            if (retry != null) {
                retry.invoke();
            }

        }
    }

    public static final void onGroupClick(View view) {
        if (ClickThrottle.allow()) {
            Context context = view.getContext();
            VipNavigator.start(context, StringDecoder.decode(""));
        }
    }

    public static final void onLoginClick(View view) {
        if (FeedAdapter.Companion.getDEBUG()) {
            Log.d(FeedAdapter.Companion.getTag(), StringDecoder.decode(""));
        }
        if (!ClickThrottle.allow()) {
            return;
        }
        Context context = view.getContext();
        AttributionInfo loginHelper = AttributionInfo.instance;
        Context helperContext = view.getContext();
        PhoneLoginActivity.startActivity(context, Boolean.valueOf(loginHelper.isUnnatural(helperContext)));
    }

    public static final void onBannerClick(PromotionBanner banner, String url, View view) {
        Context context = view.getContext();
        banner.navigate(context, "");
        String linkId = app.common.base.module.deeplink.DeepLinkNavigator.INSTANCE.canNavigate(url)
                ? app.common.base.module.deeplink.DeepLinkNavigator.INSTANCE.getPathWithQuery(url)
                : "";
        // trailing mask and marker select the remaining default arguments
        AnalyticsEvents.logEvent(StringDecoder.decode(""),
                null, null,
                StringDecoder.decode(""),
                linkId, null, url, null, null, null, null, null, null, null, null, null, null, 130982, null);
    }

    public static final void onActionClick(View view) {
        if (ClickThrottle.allow()) {
            if (RemoteConfigFlags.isWebLaunchEnabled()) {
                Context context = view.getContext();
                ActivityLauncher.launch(context);
            } else {
                Intent intent = new Intent(view.getContext(), WebShareActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), view.getContext().getString(R.string.c8));
                intent.putExtra(StringDecoder.decode(""), RemoteConfigFlags.getHelpUrl());
                view.getContext().startActivity(intent);
            }
        }
    }

    public static final void onNoticeClick(View view) {
        if (ClickThrottle.allow()) {
            Context context = view.getContext();
            VipNavigator.start(context, StringDecoder.decode(""));
        }
    }

    public static final void onCardClick(View view) {
        if (ClickThrottle.allow()) {
            Context context = view.getContext();
            VipNavigator.start(context, StringDecoder.decode(""));
        }
    }

    public static final void onHeaderClick(MinePresenter presenter, View view) {
        presenter.openHistory();
    }

    public static final void onHistoryClick(MinePresenter presenter, View view) {
        presenter.openHistory();
        AnalyticsEvents.logEvent(StringDecoder.decode(""),
                null, null,
                StringDecoder.decode(""),
                null, null, null, null, null, null,
                StringDecoder.decode(""),
                null, null, null, null, null, null, 130038, null);
    }

    public final void bindData(List<TemplateUseRecord> datas, boolean hasMore, int id) {
        this.setOnRetry(FadeAnimatorListener.INSTANCE);
        TemplateRecordAdapter adapter = this.feedAdapter;
        if (adapter != null) {
            adapter.setItems(datas);
        }
        if (FeedAdapter.Companion.getDEBUG()) {
            Log.d(FeedAdapter.Companion.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), datas));
        }

        if (datas.isEmpty()) {
            this.showList(false);
        } else {
            this.showList(true);
        }

        this.bindUserInfo();
        TextView history;
        if (id > 2) {
            history = this.historyView;
            if (history != null) {
                history.setVisibility(View.VISIBLE);
            }
        } else {
            history = this.historyView;
            if (history != null) {
                history.setVisibility(View.GONE);
            }
        }

        boolean isEmpty = this.enabled && hasMore;
        StateLayout state = this.stateLayout;
        if (isEmpty) {
            if (state != null) {
                state.setVisibility(View.VISIBLE);
            }

            if (state != null) {
                state.setLayoutState(StateLayout.LayoutState.EMPTY);
            }
        } else {
            if (state != null) {
                state.setVisibility(View.GONE);
            }
        }

        ImageView banner = this.bannerImage;
        if (banner != null) {
            if (!this.baseScale) {
                banner.setVisibility(View.GONE);
            } else {
                PromotionBanner promotion = this.getBannerAt(9);
                if (promotion != null) {
                    String url = promotion.getBannerUrl();
                    if (url != null) {
                        Float ratioValue = promotion.getRatio();
                        if (ratioValue != null) {
                            float ratio = ratioValue;
                            if (!this.reloadPending || !Intrinsics.areEqual(url, this.lastUrl)) {
                                if (FeedAdapter.Companion.getDEBUG()) {
                                    Log.d(FeedAdapter.Companion.getTag(), StringDecoder.decode(""));
                                }

                                this.lastUrl = url;
                                banner.setVisibility(View.VISIBLE);
                                banner.setOnClickListener(v -> onBannerClick(promotion, url, v));
                                if (ratio > 0.0F) {
                                    int width = DensityUtils.getScreenSize(banner.getContext()).x;
                                    banner.getLayoutParams().width = width;
                                    banner.getLayoutParams().height = (int) (width / ratio);
                                } else {
                                    banner.setAdjustViewBounds(true);
                                }

                                Glide.with(banner).load(ImageLoader.resolveUri(url)).placeholder(R.drawable.a4j).error(R.drawable.a4j).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().dontAnimate().into(new JsonStringMapper(banner, this, url));
                            }
                        }
                    }
                }
            }
        }

        ImageView close = this.closeView;
        if (close != null) {
            close.setVisibility(AccountVipManager.INSTANCE.isPrivilegeActive() ? 0 : 8);
        }

    }

    public final void bindUserInfo() {
        SignedInUser template = AccountVipManager.INSTANCE.getFunction();
        if (FeedAdapter.Companion.getDEBUG()) {
            Log.d(FeedAdapter.Companion.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), template));
        }

        View layout = this.loginLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        layout = this.cardLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        AccountRecord record = AccountVipManager.INSTANCE.getRecord();
        int account = CommonSharedPrefs.getInt(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0);
        if (FeedAdapter.Companion.getDEBUG()) {
            Log.d(FeedAdapter.Companion.getTag(), StringDecoder.decode("") + account + StringDecoder.decode("") + (record == null ? null : Boolean.valueOf(record.isInvalid())) + StringDecoder.decode("") + (record == null ? null : record.toString()));
        }

        if (RemoteConfigFlags.isBetaEnabled()) {
            RelativeLayout relativeLayout = this.noticeLayout;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(ProfileHeaderHolder::onNoticeClick);
            }

            if (AccountVipManager.INSTANCE.isPrivilegeActive()) {
                relativeLayout = this.pluginLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }

                relativeLayout = this.noticeLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                relativeLayout = this.pluginLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }

                relativeLayout = this.noticeLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        }

        long beta;
        if (account == 1) {
            this.titleView.setText(CameraApp.Companion.instance().getString(R.string.a6a));
            this.subtitleView.setText(CameraApp.Companion.instance().getString(R.string.a63));
            this.noticeView.setText(CameraApp.Companion.instance().getString(R.string.a6_));
            beta = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0L);
            if (RemoteConfigFlags.isBetaEnabled()) {
                TextView loading = this.loadingView;
                String pattern = AppContextHolder.getContext().getString(R.string.aq5);
                Object[] formatArgs = new Object[]{DateUtil.INSTANCE.formatDate(beta)};
                String text = String.format(pattern, Arrays.copyOf(formatArgs, 1));
                loading.setText(text);
            }
        } else {
            this.titleView.setText(CameraApp.Companion.instance().getString(R.string.asp));
            this.subtitleView.setText(CameraApp.Companion.instance().getString(R.string.a62));
            this.noticeView.setText(CameraApp.Companion.instance().getString(R.string.a63));
        }

        if (record == null) {
            if (RemoteConfigFlags.isBetaEnabled()) {
                this.iconView.setImageResource(R.drawable.aiu);
            } else {
                this.iconView.setImageResource(R.drawable.ait);
            }

            this.statusView.setText(this.statusView.getContext().getString(R.string.a69));
            this.detailView.setText(this.detailView.getContext().getString(R.string.a1j));
            this.loginLayout.setClickable(true);
            this.loginLayout.setEnabled(true);
        } else if (record.isInvalid()) {
            switch (account) {
                case 0:
                    if (RemoteConfigFlags.isBetaEnabled()) {
                        this.iconView.setImageResource(R.drawable.aiu);
                    } else {
                        this.iconView.setImageResource(R.drawable.ait);
                    }

                    this.statusView.setText(this.statusView.getContext().getString(R.string.a69));
                    this.detailView.setText(this.detailView.getContext().getString(R.string.a1j));
                    this.loginLayout.setClickable(true);
                    this.loginLayout.setEnabled(true);
                    break;
                case 1:
                    if (RemoteConfigFlags.isBetaEnabled()) {
                        this.iconView.setImageResource(R.drawable.aiu);
                    } else {
                        this.iconView.setImageResource(R.drawable.ait);
                    }

                    this.loginLayout.setClickable(true);
                    this.loginLayout.setEnabled(true);
                    this.statusView.setText(CameraApp.Companion.instance().getString(R.string.a32));
                    this.detailView.setText(Intrinsics.stringPlus(CameraApp.Companion.instance().getString(R.string.avi), template == null ? null : template.userId));
                    break;
                case 2:
                    if (RemoteConfigFlags.isBetaEnabled()) {
                        this.iconView.setImageResource(R.drawable.aiu);
                    } else {
                        this.iconView.setImageResource(R.drawable.ait);
                    }

                    this.statusView.setText(this.statusView.getContext().getString(R.string.a69));
                    this.detailView.setText(this.detailView.getContext().getString(R.string.a1j));
                    this.loginLayout.setClickable(true);
                    this.loginLayout.setEnabled(true);
            }
        } else {
            // trailing mask and marker select the remaining default arguments
            if (RemoteConfigFlags.isBetaEnabled()) {
                ImageView icon = this.iconView;
                ImageLoader.loadImage(icon, template == null ? null : template.avatar, R.drawable.aiu, R.drawable.aiu, null, false, false, 112, null);
            } else {
                ImageView icon = this.iconView;
                ImageLoader.loadImage(icon, template == null ? null : template.avatar, R.drawable.ait, R.drawable.ait, null, false, false, 112, null);
            }

            this.loginLayout.setClickable(false);
            this.loginLayout.setEnabled(false);
            this.statusView.setText(template == null ? null : template.nickname);
            beta = CommonSharedPrefs.getLong(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), 0L);
            String prefix = "";
            String suffix;
            switch (account) {
                case 1:
                    if (DateUtil.INSTANCE.isFarFuture(beta)) {
                        prefix = Intrinsics.stringPlus(CameraApp.Companion.instance().getString(R.string.ats), CameraApp.Companion.instance().getString(R.string.atr));
                    } else {
                        prefix = Intrinsics.stringPlus(CameraApp.Companion.instance().getString(R.string.ats), DateUtil.INSTANCE.formatDate(beta));
                    }

                    suffix = "";
                    break;
                case 2:
                    prefix = CameraApp.Companion.instance().getString(R.string.asy);
                    suffix = DateUtil.INSTANCE.formatDate(beta);
                    break;
                default:
                    suffix = "";
                    break;
                case 0:
                    suffix = "";
                    prefix = Intrinsics.stringPlus(CameraApp.Companion.instance().getString(R.string.avi), template == null ? null : template.userId);
            }

            String detail = prefix + ' ' + suffix;
            TextView detailText = this.detailView;
            if (detailText != null) {
                detailText.setText(detail);
            }
        }

    }

    public final TextView createTipView(Context context, String tip) {
        TextView tipText = new TextView(context);
        tipText.setText(tip);
        tipText.setTextColor(-1);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
        return tipText;
    }

    public final PromotionBanner getBannerAt(int position) {
        List<PromotionBanner> banners = PromotionManager.INSTANCE.getPromotions(position);
        return !banners.isEmpty() ? banners.get(0) : null;
    }

    public final void showList(boolean b) {
        if (b) {
            RecyclerView recycler = this.recyclerView;
            if (recycler != null) {
                recycler.setVisibility(View.VISIBLE);
            }

            LinearLayout container = this.emptyContainer;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        } else {
            RecyclerView recycler = this.recyclerView;
            if (recycler != null) {
                recycler.setVisibility(View.GONE);
            }

            LinearLayout container = this.emptyContainer;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }

    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final TextView getHistoryView(ProfileHeaderHolder holder) {
        return holder.historyView;
    }

    public final void setOnRetry(Function0<Unit> retry) {
        this.onRetry = retry;
    }

    public static final boolean isReloadPending(ProfileHeaderHolder holder) {
        return holder.reloadPending;
    }

    public static final void applyListVisible(ProfileHeaderHolder holder, boolean hasItems) {
        holder.showList(hasItems);
    }

    public static final void setReloadPending(ProfileHeaderHolder holder, boolean pending) {
        holder.reloadPending = pending;
    }
}
