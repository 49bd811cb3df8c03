package app.mine.presenter.async;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import bolts.Task;

import norvenix.CutoutEditActivity;

import com.bramerel.edit.free.template.TemplateHistoryActivity;
import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.base.core.common.StringCodec;
import app.analytics.event.AnalyticsEvents;
import app.schedule.view.ScheduleView;
import material.model.StickerMaterial;
import app.base.core.common.feature.presenter.base.MineContract;
import app.base.core.common.feature.presenter.template.TemplateStateManager;
import app.base.core.common.page.async.RefreshableView;
import app.route.AppLinkRouter;
import app.common.base.lib.link.DeepLinkHandler;
import app.camera.util.ClickThrottle;
import app.core.common.lib.util.TemplatePaths;
import ui.loading.overlay.OverlayHost;
import app.common.core.ui.overlay.base.BasePresenter;
import app.dialog.VideoWarningDialog;
import app.album.image.GuideItem;
import app.content.square.SquareError;
import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.mine.core.presenter.feature.PreviewResultCallback;
import app.mine.core.presenter.model.TemplateParams;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MinePresenter
        extends BasePresenter
        implements MineContract {
    public final String accountId = StringCodec.decode("");
    public ScheduleView<TemplateUseRecord> listener;
    public long lastUpdateTime;
    public boolean debugLog;
    public CoroutineScope scope = CoroutineScopeKt.MainScope();

    public static final class Companion {
        public Companion() {
        }

        public final String decode(int i) {
            if (i == 1) {
                return StringCodec.decode("");
            }
            if (i == 2) {
                return StringCodec.decode("");
            }
            return StringCodec.decode("");
        }
    }

    public static final Companion constructor = new Companion();

    // Static accessors for the presenter's state.
    public static final String getAccountId(MinePresenter presenter) {
        return presenter.accountId;
    }

    public static final long getLastUpdateTime(MinePresenter presenter) {
        return presenter.lastUpdateTime;
    }

    public static final Unit saveTemplateState(String coverUrl) {
        Intrinsics.checkNotNullParameter(coverUrl, StringCodec.decode(""));
        TemplateStateManager.INSTANCE.put(coverUrl);
        return Unit.INSTANCE;
    }

    public static final void setLastUpdateTime(MinePresenter presenter, long time) {
        presenter.lastUpdateTime = time;
    }

    public static final ScheduleView getListener(MinePresenter presenter) {
        return presenter.listener;
    }

    public static final void setListener(MinePresenter presenter, ScheduleView listener) {
        presenter.listener = listener;
    }

    public static final boolean getDebugLog(MinePresenter presenter) {
        return presenter.debugLog;
    }

    @Override
    public void release() {
        super.release();
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    public void onTemplateSelected(TemplateUseRecord fileData) {
        Intrinsics.checkNotNullParameter(fileData, StringCodec.decode(""));
        MineContract.DefaultImpls.onTemplateSelected(this, fileData);
        String coverUrl = fileData.getCoverUrl();
        if (coverUrl == null) {
            return;
        }
        Task.callInBackground(() -> saveTemplateState(coverUrl));
    }

    @Override
    public void onRecordAction(TemplateUseRecord record, boolean isVideo) {
        Intrinsics.checkNotNullParameter(record, StringCodec.decode(""));
        OverlayHost host = getHost();
        Context ctx = host == null ? null : host.getContext();
        if (ctx == null) {
            return;
        }
        String key = record.getCoverUrl();
        String categoryName = isVideo ? StringCodec.decode("") : StringCodec.decode("");
        AnalyticsEvents.logItemEventDefaults(
                StringCodec.decode(""),
                null,
                null,
                categoryName,
                key,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131046,
                null
        );
        if (isVideo) {
            TemplateParams builder = new TemplateParams();
            builder.finishFilePath = record.getCoverUrl();
            builder.lastUpdateTime = record.getCreateTime();
            builder.categoryName = isVideo ? StringCodec.decode("") : StringCodec.decode("");
            try {
                String templateId = record.getTemplateId();
                Intrinsics.checkNotNullExpressionValue(templateId, StringCodec.decode(""));
                if ((int) Float.parseFloat(templateId) >= 100000) {
                    VideoWarningDialog.show$default(ctx, record.getFinishFilePath(), StringCodec.decode(""), false, 8, null);
                    return;
                }
            } catch (Exception e) {
            }
            StickerMaterial stickerInfo = record.toStickerInfo();

            StringBuilder sb = new StringBuilder();
            TemplatePaths pathKit = TemplatePaths.INSTANCE;
            String templateId = record.getTemplateId();
            stickerInfo.filePath = (sb.append((Object) pathKit.resolveDir(templateId == null ? "" : templateId)).append((Object) File.separator).append(StringCodec.decode("")).toString());

            Unit unit = Unit.INSTANCE;
            CutoutEditActivity.startCutoutEdit(ctx, builder, stickerInfo);
        } else {
            Activity act = ctx instanceof Activity ? (Activity) ctx : null;
            if (act == null) {
                return;
            }
            String key2 = record.getFinishFilePath();
            if (key2 == null) {
                return;
            }
            GuideItem.Builder builder2 = new GuideItem.Builder();
            builder2.setType(3);
            builder2.setActivity(act);
            builder2.setPaths(CollectionsKt.listOf(key2));
            builder2.setFromLeave(false);
            builder2.shareAction = new PreviewResultCallback();
            AlbumPreviewActivity.startAlbumPreview(builder2.build());
        }
    }

    public final void handleSticker(StickerMaterial record) {
        if (!ClickThrottle.isClickable()) {
            return;
        }
        if (record == null) {
            return;
        }
        String author = record.getAuthor();
        String topicName = record.getTopicName();
        String type = String.valueOf(record.getType());
        String downloadUrl = record.getDownloadUrl();
        String id = record.getId();
        AnalyticsEvents.logSessionExposureTypedDefaults(
                StringCodec.decode(""),
                StringCodec.decode(""),
                author,
                id,
                StringCodec.decode(""),
                null,
                topicName,
                type,
                downloadUrl,
                StringCodec.decode(""),
                StringCodec.decode(""),
                null,
                null,
                6176,
                null);
        String url = AppLinkRouter.INSTANCE.buildUri(StringCodec.decode("")).buildUpon()
                .appendQueryParameter(StringCodec.decode(""), String.valueOf(record.getType()))
                .appendQueryParameter(StringCodec.decode(""), record.getTitle())
                .appendQueryParameter(StringCodec.decode(""), record.getAuthor())
                .appendQueryParameter(StringCodec.decode(""), record.getDownloadUrl())
                .build().toString();
        Intrinsics.checkNotNullExpressionValue(url, StringCodec.decode(""));
        if (debugLog) {
            Log.d(accountId, Intrinsics.stringPlus(StringCodec.decode(""), url));
        }
        OverlayHost host = getHost();
        Context ctx = host == null ? null : host.getContext();
        if (ctx == null) {
            return;
        }
        DeepLinkHandler.handle(url, ctx, null);
    }

    public final void loadContentList(boolean refresh) {
        launch(new AsyncLoadFeedSuspend(refresh, this, null));
    }

    public final void openHistory() {
        OverlayHost host = getHost();
        if (host != null) {
            Context ctx = host.getContext();
            if (ctx != null) {
                TemplateHistoryActivity.Companion.startActivity(ctx);
            }
        }
    }

    public final void refreshContent() {
        loadContentList(true);
    }

    public final void refreshOverlay() {
        OverlayHost host = getHost();
        RefreshableView listener = null;
        if (host instanceof RefreshableView) {
            listener = (RefreshableView) host;
        }
        if (listener == null) {
            return;
        }
        listener.notifyRefresh();
    }

    public void startLoading(ScheduleView<TemplateUseRecord> listener) {
        this.listener = listener;
        CoroutineScope scope = this.scope;
        if (scope == null) {
            return;
        }
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new LoadContentCoroutine(null));
    }

    // Runs MineLoadContentList, then LoadContentDataSuspend, on a background dispatcher and reports the loaded list to the listener.
    @DebugMetadata(c = "com.bramerel.edit.free.present.MinePresenter$loadContentList$1", f = "MinePresenter.kt", l = {193, 199}, m = "invokeSuspend")
    final class LoadContentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public int label;

        LoadContentCoroutine(Continuation<? super LoadContentCoroutine> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadContentCoroutine((Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((LoadContentCoroutine) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object resumeValue) {
            List content;
            Dispatchers dispatchers;
            CoroutineDispatcher dispatcher;
            LoadContentDataSuspend loadContentDataSuspend;
            Object result;
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(resumeValue);
                    try {
                        dispatchers = Dispatchers.INSTANCE;
                        dispatcher = Dispatchers.getIO();

                        MineLoadContentList mineLoadContentList = new MineLoadContentList(null);
                        this.label = 1;

                        if (BuildersKt.withContext(dispatcher, mineLoadContentList, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                    }

                    dispatchers = Dispatchers.INSTANCE;
                    dispatcher = Dispatchers.getIO();
                    loadContentDataSuspend = new LoadContentDataSuspend(null);
                    this.label = 2;
                    result = BuildersKt.withContext(dispatcher, loadContentDataSuspend, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    content = (List) result;
                    if (content == null) {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onError(new SquareError(-998, ""));
                        }
                    } else if (content.isEmpty()) {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onEmpty();
                        }
                    } else {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onSuccess(content);
                        }
                    }

                    MinePresenter.this.listener = null;
                    return Unit.INSTANCE;
                case 1:
                    try {
                        ResultKt.throwOnFailure(resumeValue);
                    } catch (Exception e) {
                    }
                    dispatchers = Dispatchers.INSTANCE;
                    dispatcher = Dispatchers.getIO();
                    loadContentDataSuspend = new LoadContentDataSuspend(null);
                    this.label = 2;
                    result = BuildersKt.withContext(dispatcher, loadContentDataSuspend, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }

                    content = (List) result;
                    if (content == null) {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onError(new SquareError(-998, ""));
                        }
                    } else if (content.isEmpty()) {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onEmpty();
                        }
                    } else {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onSuccess(content);
                        }
                    }

                    MinePresenter.this.listener = null;
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwOnFailure(resumeValue);
                    content = (List) resumeValue;
                    if (content == null) {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onError(new SquareError(-998, ""));
                        }
                    } else if (content.isEmpty()) {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onEmpty();
                        }
                    } else {
                        ScheduleView<TemplateUseRecord> listener = MinePresenter.this.listener;
                        if (listener != null) {
                            listener.onSuccess(content);
                        }
                    }

                    MinePresenter.this.listener = null;
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringCodec.decode(""));
            }
        }
    }

    public static void loadContentListDefault(MinePresenter minePresenter, boolean refresh, int mask, Object obj) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        minePresenter.loadContentList(refresh);
    }
}
