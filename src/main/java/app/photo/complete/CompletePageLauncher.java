/*
 * Starts the completion screen for an edited image by building an explicit intent that carries the
 * paths, the session and the puzzle extras. Every public entry point leads to
 * startCompleteActivity or launchActivity, most through a $default helper whose bitmask fills
 * omitted arguments with defaults. Both core methods return without starting anything when either
 * path is null or blank. Each picks the target activity by class name from a config flag at call
 * time.
 */
package app.photo.complete;

import android.content.Context;
import android.content.Intent;

import app.billing.flow.purchase.model.EditSession;
import app.config.remote.RemoteConfigFlags;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompletePageLauncher {

    /**
     * Each mask bit stands for one omitted argument: 8 nulls the session, 16 nulls the puzzle
     * type, 32 sets the picture count to 1, and 64 sets cacheEnabled to false. The trailing obj is
     * not read.
     */
    public static void launch$default(Context context, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType, int pictureCount, boolean cacheEnabled, int mask, Object obj) {
        launchActivity(context, imagePath, cacheOriginalPath, (mask & 8) != 0 ? null : editSession, (mask & 16) != 0 ? null : puzzleType, (mask & 32) != 0 ? 1 : pictureCount, (mask & 64) != 0 ? false : cacheEnabled);
    }

    /**
     * Unlike launchActivity, this path also sends the two extra integer arguments and leaves the
     * session's cacheDisabled flag untouched.
     */
    public static final void startCompleteActivity(Context context, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType, int pictureCount, int blurEffect, int extraInt) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (imagePath == null || StringsKt.isBlank(imagePath) || cacheOriginalPath == null || StringsKt.isBlank(cacheOriginalPath)) {
            return;
        }
        // The flag is read on each launch, so a change in config affects the next call without a
        // restart.
        String completeActivityClass = RemoteConfigFlags.isTemplateMode() ? "norvenix.CompleteActivity" : "norvenix.CompletePageCoActivity";
        Intent intent = new Intent().setClassName(context, completeActivityClass);
        intent.putExtra("image_path", imagePath);
        intent.putExtra("no_market_original_bitmap_cache_file_path", cacheOriginalPath);
        intent.putExtra("extra_statistic", editSession);
        intent.putExtra("puzzle_type", puzzleType);
        intent.putExtra("picture_count", pictureCount);
        intent.putExtra("extra_arg1", blurEffect);
        intent.putExtra("extra_arg2", extraInt);
        context.startActivity(intent);
    }

    /**
     * Uses the same scheme as launch$default with one more bit: 64 zeroes blurEffect and 128
     * zeroes extraInt.
     */
    public static void startCompleteActivity$default(Context launchCompletePage, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType, int pictureCount, int blurEffect, int extraInt, int mask, Object obj) {
        startCompleteActivity(launchCompletePage, imagePath, cacheOriginalPath, (mask & 8) != 0 ? null : editSession, (mask & 16) != 0 ? null : puzzleType, (mask & 32) != 0 ? 1 : pictureCount, (mask & 64) != 0 ? 0 : blurEffect, (mask & 128) != 0 ? 0 : extraInt);
    }

    public static final void launchActivity(Context launchCompletePage, String imagePath, String cacheOriginalPath, EditSession statistic, String puzzleType, int pictureCount, boolean cacheEnabled) {
        Intrinsics.checkNotNullParameter(launchCompletePage, "context");
        if (imagePath == null || StringsKt.isBlank(imagePath) || cacheOriginalPath == null || StringsKt.isBlank(cacheOriginalPath)) {
            return;
        }
        String completeActivityClass = RemoteConfigFlags.isTemplateMode() ? "norvenix.CompleteActivity" : "norvenix.CompletePageCoActivity";
        Intent intent = new Intent().setClassName(launchCompletePage, completeActivityClass).putExtra("image_path", imagePath).putExtra("no_market_original_bitmap_cache_file_path", cacheOriginalPath);
        // The session object is changed in place, so the caller's EditSession also ends up with
        // cacheDisabled set to the inverse of cacheEnabled. A null session is passed on as a null
        // extra.
        if (statistic != null) {
            statistic.cacheDisabled = !cacheEnabled;
        }
        launchCompletePage.startActivity(intent.putExtra("extra_statistic", statistic).putExtra("puzzle_type", puzzleType).putExtra("picture_count", pictureCount));
    }

    public static final void launchSimple(Context context, String imagePath, String cacheOriginalPath, EditSession editSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 112 = 16 + 32 + 64, so the puzzle type is null, the picture count is 1 and caching is
        // off. The 0 and false passed here are ignored.
        launch$default(context, imagePath, cacheOriginalPath, editSession, null, 0, false, 112, null);
    }

    public static final void launchWithPuzzle(Context context, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType, int pictureCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 64 replaces only cacheEnabled, so the given puzzle type and count are kept and the
        // session is marked cacheDisabled.
        launch$default(context, imagePath, cacheOriginalPath, editSession, puzzleType, pictureCount, false, 64, null);
    }

    public static final void launchWithPath(Context context, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 96 = 32 + 64, so the passed 0 becomes a picture count of 1 and caching is off.
        launch$default(context, imagePath, cacheOriginalPath, editSession, puzzleType, 0, false, 96, null);
    }

    public static final void launchWithCounts(Context context, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType, int pictureCount, int blurEffect) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 128 zeroes only extraInt, so the given count and blur value go through unchanged.
        startCompleteActivity$default(context, imagePath, cacheOriginalPath, editSession, puzzleType, pictureCount, blurEffect, 0, 128, null);
    }

    public static final void launchBasic(Context context, String imagePath, String cacheOriginalPath, EditSession editSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 240 = 16 + 32 + 64 + 128, which gives a null puzzle type, count 1, blur 0 and extra 0.
        startCompleteActivity$default(context, imagePath, cacheOriginalPath, editSession, null, 0, 0, 0, 240, null);
    }

    public static final void launchWithType(Context context, String imagePath, String cacheOriginalPath, EditSession editSession, String puzzleType) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 224 = 32 + 64 + 128 keeps the puzzle type but sets count 1, with blur and extra at 0.
        startCompleteActivity$default(context, imagePath, cacheOriginalPath, editSession, puzzleType, 0, 0, 0, 224, null);
    }
}
