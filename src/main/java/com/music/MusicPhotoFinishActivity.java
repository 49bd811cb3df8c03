/*
 * Shows the finished music photo and lets the user leave, retry or look again. onCreate reads a
 * TemplateBean from the "MUSIC_RECORD" extra, wires the click handlers, picks the mode text from a
 * remote flag and has Glide load the bean's file path into the cover image. Each click passes a
 * shared throttle and is logged under "music_end_page". A click then either finishes with a result
 * code for the caller or opens the preview or feedback screen. Companion.start launches this
 * screen for a result, so the caller gets those codes back.
 */
package com.music;

import app.config.remote.RemoteConfigFlags;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import norvenix.WebShareActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.normetra.cameraorpcts.R;

import app.analytics.event.AnalyticsEvents;
import app.camera.util.ClickThrottle;
import app.ui.notch.NotchAwareActivity;
import app.image.glide.HomeToolLauncher;
import app.music.photoedit.presenter.MusicPhotoPreviewLauncher;
import app.music.photoedit.presenter.TemplateBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPhotoFinishActivity extends NotchAwareActivity implements View.OnClickListener {
    public ImageView coverImage; // nullable ImageView
    public TextView modeText; // nullable TextView
    public View previewButton; // nullable View
    public TextView feedbackButton; // nullable TextView
    public ImageView backButton; // nullable ImageView
    public TextView okButton; // nullable TextView
    public View againButton; // nullable View
    public TemplateBean musicRecord; // nullable TemplateBean
    /**
     * Static entry point; the marker constructor exists only so this field can be built.
     */
    public static final Companion companion = new Companion(null); // non-null Companion

    @Override
    public void onBackPressed() {
        // super finishes without setResult, so a back press hands the caller the default canceled
        // result, unlike the ok and again buttons.
        super.onBackPressed();
        trackClick("back");
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Rapid repeat taps are dropped here, so a double tap can't finish twice or open two
        // previews.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.zg:
                trackClick("back");
                finish();
                break;
            case R.id.ayt:
                trackClick("ok");
                // -1 is Activity.RESULT_OK.
                setResult(-1);
                finish();
                break;
            case R.id.b1g:
                HomeToolLauncher.INSTANCE.recordRequest(this, "");
                trackClick("again");
                // result code 3 tells the caller to start over
                setResult(3);
                finish();
                break;
            case R.id.a12:
            case R.id.a9i:
                // The cover image and the preview button share one action and differ only in the
                // logged label.
                trackClick(v.getId() == R.id.a12 ? "photo" : "preview");
                // musicRecord may be null here if the intent carried no record.
                MusicPhotoPreviewLauncher.start(this, musicRecord, "music_end_page", false);
                break;
            case R.id.ayl:
                trackClick("feedback");
                Intent intent = new Intent(this, WebShareActivity.class);
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_title", getString(R.string.v9));
                intent.putExtra("extra_url", "https://wj.qq.com/s2/00000000/0000");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stays null when the extra is missing; initViews and the preview launch allow for that.
        musicRecord = (TemplateBean) getIntent().getParcelableExtra("MUSIC_RECORD");
        initViews();
        AnalyticsEvents.logShow("music_end_page", null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void initViews() {
        backButton = (ImageView) findViewById(R.id.zg);
        okButton = (TextView) findViewById(R.id.ayt);
        againButton = findViewById(R.id.b1g);
        coverImage = (ImageView) findViewById(R.id.a12);
        previewButton = findViewById(R.id.a9i);
        feedbackButton = (TextView) findViewById(R.id.ayl);
        modeText = (TextView) findViewById(R.id.b3f);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (okButton != null) {
            okButton.setOnClickListener(this);
        }
        if (againButton != null) {
            againButton.setOnClickListener(this);
        }
        if (previewButton != null) {
            previewButton.setOnClickListener(this);
        }
        if (feedbackButton != null) {
            feedbackButton.setOnClickListener(this);
        }
        if (coverImage != null) {
            coverImage.setOnClickListener(this);
        }

        // The remote flag only chooses which of two strings the mode label shows.
        if (RemoteConfigFlags.isDisplayEnabled()) {
            if (modeText != null) {
                modeText.setText(R.string.a5q);
            }
        } else if (modeText != null) {
            modeText.setText(R.string.a5p);
        }

        RequestManager requestManager = Glide.with(this);
        TemplateBean bean = musicRecord;
        // With no record, a null model is passed to Glide instead of a path.
        RequestBuilder<Drawable> requestBuilder = requestManager.load(bean == null ? null : bean.getFilePath());
        ImageView imageView = coverImage;
        // Unlike the other views, a missing cover view is not skipped: this throws
        // NullPointerException.
        Intrinsics.checkNotNull(imageView);
        requestBuilder.into(imageView);
    }

    /**
     * Logs one click item on the end page; every other event field is left to its default.
     */
    public final void trackClick(String item) {
        AnalyticsEvents.logItemEventDefaults("music_end_page",
                null, item, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                131066, null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.az;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both activity and bean must be non-null or the check throws. Request code i comes back
         * to the caller's onActivityResult together with -1, 3 or the canceled result.
         */
        public final void start(Activity activity, int i, TemplateBean bean) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(bean, "bean");
            Intent intent = new Intent(activity, MusicPhotoFinishActivity.class);
            intent.putExtra("MUSIC_RECORD", bean);
            activity.startActivityForResult(intent, i);
        }
    }
}
