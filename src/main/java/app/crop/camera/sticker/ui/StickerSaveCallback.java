/*
 * Connects an Mp4Processor save job to a ProgressDialog. Progress updates set the dialog's
 * percentage. On success, the dialog is dismissed and the saved file is opened through
 * VideoActivity's launcher, on the UI thread.
 */
package app.crop.camera.sticker.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import norvenix.VideoActivity;

import app.crop.camera.editor.Mp4Processor;
import media.model.Video;

import app.core.util.Preconditions2;

public final class StickerSaveCallback implements Mp4Processor.TemplateFeedPresenter {
    public StickerSaveCallback(ProgressDialog progressDialog, VideoEnhanceFragment outer) {
        this.progressDialog = progressDialog;
        this.outer = outer;
    }

    /**
     * Static helper that first dismisses the dialog and then starts VideoActivity, in that order.
     */
    public static final void dismissAndLaunch(ProgressDialog progressDialog, VideoEnhanceFragment outer, Uri outputUri) {
        Preconditions2.checkNotNullParameter(progressDialog, "$progressDialog");
        Preconditions2.checkNotNullParameter(outer, "this$0");
        Preconditions2.checkNotNullParameter(outputUri, "$outputUri");
        progressDialog.dismiss();
        VideoActivity.VideoLauncher cropCaseObject = VideoActivity.launcher;
        Context context = outer.requireContext();
        Preconditions2.checkNotNullExpressionValue(context, "requireContext()");
        // Only outputUri carries real data in this Video. Its other fields are zeros and an empty
        // string.
        cropCaseObject.start(context, new Video(0, 0, "", 0L, 0L, outputUri, 0L, 0L));
    }


    @Override
    public void onProgress(long total, long dirty) {
        // The percentage is computed in float before the int cast, so 250 of 1000 gives 0.25 × 100
        // = 25 rather than 0 from integer division.
        progressDialog.setProgress((int) (((float) dirty / total) * 100));
    }


    @Override
    public void onSuccess(Uri outputUri) {
        Preconditions2.checkNotNullParameter(outputUri, "outputUri");
        // Dismissing and launching are posted through runOnUiThread because they touch the dialog
        // and the UI. requireActivity() throws if the fragment is no longer attached.
        this.outer.requireActivity()
                .runOnUiThread(() -> dismissAndLaunch(this.progressDialog, this.outer, outputUri));
    }


    public final ProgressDialog progressDialog;
    public final VideoEnhanceFragment outer;
}
