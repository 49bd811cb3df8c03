package app.mine.presenter.async;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.common.util.StringDecoder;
import app.analytics.event.AnalyticsEvents;
import app.imaging.bitmap.DensityUtils;
import ui.loading.overlay.OverlayHost;
import app.ads.banner.adapter.TemplateFeedPageView;
import app.ads.banner.adapter.TemplateFeedCallbacks;
import app.net3.ApiException;
import app.net3.PagedResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: TagTemplateFeedPresenter.kt */
@DebugMetadata(c = "com.bramerel.edit.free.present.TagTemplateFeedPresenter$loadTemplateFeed$1", f = "TagTemplateFeedPresenter.kt", l = 66, m = "invokeSuspend")
public final class LoadTemplateFeedLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public int label;
    public final Boolean $loadMore;
    public final TemplateFeedPresenter this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        String state;
        ApiException failure;
        failed:
        {
            Object response;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    if (this.$loadMore == null) {
                        state = StringDecoder.decode("");
                    } else if (Intrinsics.areEqual(this.$loadMore, Boxing.boxBoolean(false))) {
                        state = StringDecoder.decode("");
                    } else if (Intrinsics.areEqual(this.$loadMore, Boxing.boxBoolean(true))) {
                        state = StringDecoder.decode("");
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    try {
                        if (this.$loadMore == null) {
                            OverlayHost loading = this.this$0.getView();
                            if (loading != null) {
                                loading.showProgress();
                            }
                        }
                        CoroutineDispatcher io = Dispatchers.getIO();
                        TemplateFeedDataLoader loader = new TemplateFeedDataLoader(this.$loadMore, this.this$0, null);
                        this.L$0 = state;
                        this.label = 1;
                        response = BuildersKt.withContext(io, loader, this);
                        if (response == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        // ApiException comes from Kotlin code that declares no throws clause
                        if (!(e instanceof ApiException)) {
                            throw e;
                        }
                        failure = (ApiException) e;
                        break failed;
                    }
                    break;
                case 1:
                    // resumed after the feed was loaded on the IO dispatcher
                    state = (String) this.L$0;
                    try {
                        ResultKt.throwOnFailure($result);
                        response = $result;
                    } catch (Exception e) {
                        if (!(e instanceof ApiException)) {
                            throw e;
                        }
                        failure = (ApiException) e;
                        break failed;
                    }
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                PagedResult resp = (PagedResult) response;
                TemplateFeedPresenter presenter = this.this$0;
                long nextFrom = 0L;
                if (resp != null) {
                    nextFrom = resp.getNextFrom();
                }
                TemplateFeedPresenter.access$setLastLoadTime(presenter, nextFrom);
                TemplateFeedPresenter.access$setLoading(this.this$0, Intrinsics.areEqual(resp == null ? null : Boxing.boxBoolean(resp.isEnd()), Boxing.boxBoolean(false)));
                OverlayHost loading = this.this$0.getView();
                TemplateFeedPageView templateFeedPageView = loading instanceof TemplateFeedPageView ? (TemplateFeedPageView) loading : null;
                if (templateFeedPageView == null) {
                    return Unit.INSTANCE;
                }
                templateFeedPageView.hideProgress();
                if (Intrinsics.areEqual(resp == null ? null : Boxing.boxBoolean(resp.hasItems()), Boxing.boxBoolean(true))) {
                    if (Intrinsics.areEqual(this.$loadMore, Boxing.boxBoolean(false))) {
                        TemplateFeedPresenter.access$getItems(this.this$0).clear();
                        TemplateFeedPresenter.access$getItems(this.this$0).addAll(resp.getItems());
                        TemplateFeedCallbacks.LoadCallback.show$default(templateFeedPageView, null, null, 3, null);
                        TemplateFeedCallbacks.LoadCallback.load$default(templateFeedPageView, Boxing.boxBoolean(TemplateFeedPresenter.access$getLoading(this.this$0)), null, 2, null);
                    } else {
                        TemplateFeedPresenter.access$getItems(this.this$0).addAll(resp.getItems());
                        TemplateFeedCallbacks.LoadCallback.load$default(templateFeedPageView, Boxing.boxBoolean(TemplateFeedPresenter.access$getLoading(this.this$0)), null, 2, null);
                    }
                    templateFeedPageView.setItems(TemplateFeedPresenter.access$getItems(this.this$0), Intrinsics.areEqual(this.$loadMore, Boxing.boxBoolean(true)));
                    TemplateFeedPresenter.trackEvent$default(this.this$0, state, StringDecoder.decode(""), null, 4, null);
                    return Unit.INSTANCE;
                }
                Boolean loadMore = this.$loadMore;
                if (loadMore == null) {
                    templateFeedPageView.hide();
                    AnalyticsEvents.logNamedDetailedDefaults(StringDecoder.decode(""), null, StringDecoder.decode(""),
                            null, null, null, null, null, null, null, null, null, null, null, null, 32762, null);
                } else if (Intrinsics.areEqual(loadMore, Boxing.boxBoolean(false))) {
                    TemplateFeedCallbacks.LoadCallback.show$default(templateFeedPageView, Boxing.boxBoolean(false), null, 2, null);
                } else if (Intrinsics.areEqual(loadMore, Boxing.boxBoolean(true))) {
                    TemplateFeedCallbacks.LoadCallback.load$default(templateFeedPageView, Boxing.boxBoolean(false), null, 2, null);
                }
                TemplateFeedPresenter.trackEvent$default(this.this$0, state, StringDecoder.decode(""), null, 4, null);
                return Unit.INSTANCE;
            } catch (Exception e) {
                if (!(e instanceof ApiException)) {
                    throw e;
                }
                failure = (ApiException) e;
            }
        }
        OverlayHost loading2 = this.this$0.getView();
        TemplateFeedPageView loadingState2 = loading2 instanceof TemplateFeedPageView ? (TemplateFeedPageView) loading2 : null;
        if (loadingState2 == null) {
            return Unit.INSTANCE;
        }
        Boolean loadMore = this.$loadMore;
        String fallback = "";
        if (loadMore == null) {
            String message = failure.getErrorMessage();
            loadingState2.setMessage(message != null ? message : fallback);
            Context context = loadingState2.getContext();
            if (context != null) {
                AnalyticsEvents.logNamedDetailedDefaults(StringDecoder.decode(""), null,
                        StringDecoder.decode(DensityUtils.isDarkMode(context) ? "" : ""),
                        null, null, null, null, null, null, null, null, null, null, null, null, 32762, null);
            }
        } else if (Intrinsics.areEqual(loadMore, Boxing.boxBoolean(false))) {
            String message = failure.getErrorMessage();
            TemplateFeedCallbacks.LoadCallback.show$default(loadingState2, null, message != null ? message : fallback, 1, null);
        } else if (Intrinsics.areEqual(loadMore, Boxing.boxBoolean(true))) {
            String message = failure.getErrorMessage();
            TemplateFeedCallbacks.LoadCallback.load$default(loadingState2, null, message != null ? message : fallback, 1, null);
        }
        TemplateFeedPresenter.access$trackEvent(this.this$0, state, StringDecoder.decode(""), String.valueOf(failure.getErrorCode()));
        return Unit.INSTANCE;
    }

    public LoadTemplateFeedLambda(Boolean bool, TemplateFeedPresenter tagTemplateFeedPresenter, Continuation<? super LoadTemplateFeedLambda> $completion) {
        super(2, (Continuation) $completion);
        this.$loadMore = bool;
        this.this$0 = tagTemplateFeedPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new LoadTemplateFeedLambda(this.$loadMore, this.this$0, (Continuation) $completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> $completion) {
        return ((LoadTemplateFeedLambda) (Object) create(scope, $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
