/*
 * Pairs a native ad presenter with an integer index, rejecting a null presenter when it is built.
 */
package com.minotia.ui.lib.nativead.bean;

import adsdk.mediation.request.view.NativeAdPresenter;

import ad.flow.core.feed.nativead.FeedNativeAdInserter;

import app.core.util.Preconditions2;

public final class NativeAdBean {
    /**
     * Both fields are public and not final, so they can be reassigned after construction without
     * any null check.
     */
    public int index;

    public NativeAdPresenter nativeAd;

    public NativeAdBean(int index, NativeAdPresenter nativeAd) {
        // A null presenter fails here, before either field is set.
        Preconditions2.checkNotNull(nativeAd, "nativeAd");
        this.index = index;
        this.nativeAd = nativeAd;
        FeedNativeAdInserter.TemplateFeedPresenter flowType = FeedNativeAdInserter.TemplateFeedPresenter.FLOW;
    }

    public final int getIndex() {
        return index;
    }

    public final NativeAdPresenter getNativeAd() {
        return nativeAd;
    }

    // the value is only checked, not stored
    public final void setFlowType(FeedNativeAdInserter.TemplateFeedPresenter template) {
        Preconditions2.checkNotNull(template, "<set-?>");
    }

    @Override
    public String toString() {
        // Prints both fields, for example NativeAdBean(index=3, nativeAd=…), using the presenter's
        // own toString.
        return "NativeAdBean(index=" + index + ", nativeAd=" + nativeAd + ")";
    }
}
