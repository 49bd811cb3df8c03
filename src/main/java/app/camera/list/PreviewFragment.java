/*
 * Preview screen that shows a circle-cropped image picked from a path map plus two circle-cropped
 * thumbnails, and lets the user switch between two variants when both exist. Saving shows an
 * overlay animation, captures captureLayout twice as bitmaps, writes them off the UI thread, waits
 * out a minimum loading time counted from startTime, then opens the completion page with the two
 * saved paths. Back goes through an exit dialog that either finishes the host or starts the same
 * save. setPaths must run before the view is created, since bindViews reads paths at once;
 * selectPath sets the selectedKey and selectedPath that saving reports.
 */
package app.camera.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bolts.Task;

import norvenix.RetryLottieView;
import norvenix.GrowOldActivity;
import norvenix.FragmentHostActivity;

import com.abc.camera.view.ExtConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.billing.flow.purchase.model.EditSession;
import app.analytics.event.StatsHelper;
import app.analytics.event.AnalyticsEvents;
import app.ads.callbacks.FunctionPlayConfig;
import app.photo.complete.CompletePageLauncher;
import app.camera.touch.ConditionCheck;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewFragment extends Fragment implements ConditionCheck {
    /**
     * Null when the attaching context is not a FragmentHostActivity; the back arrow, the
     * background save and the finish step skip their work in that case.
     */
    public FragmentHostActivity host;
    public ImageView previewImage;
    public ImageView tImage;
    public ImageView bImage;
    public TextView selectedText;
    public TextView originalText;
    public ImageView selectedIcon;
    public ImageView originalIcon;
    /**
     * Set through setPaths; values under "-1" and "1" are image paths, "tPath" and "bPath" feed
     * the thumbnails, and a selected image path may itself be a key whose value becomes
     * selectedPath.
     */
    public Map<String, String> paths;
    public View selectedBg;
    public View originalBg;
    /**
     * Key ("-1" or "1") of the variant on screen, logged by onSave; stays empty if paths holds
     * neither key.
     */
    public String selectedKey = "";
    /**
     * Value stored under the selected image path, or empty when there is none; logged by onSave
     * and put into the EditSession.
     */
    public String selectedPath = "";
    /**
     * The first playAnimation call only loads the animation asset; later calls replay it.
     */
    public boolean firstPlay = true;
    public RetryLottieView animationView;
    public View overlayView;
    /**
     * Stamped by onSave and again by beginSaveResult; postSaveResult uses it to work out how long
     * the loading overlay must still stay up.
     */
    public long startTime;
    public ExtConstraintLayout captureLayout;
    public ImageView saveView;
    /**
     * Passed unchanged to the exit dialog together with saveRequested, which the save button sets.
     */
    public boolean adShown;
    public boolean saveRequested;
    public View secondaryView;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        host = context instanceof FragmentHostActivity ? (FragmentHostActivity) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.cq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        String activityName = GrowOldActivity.Companion.resolveGuideTitle("baby_prediction");
        StatsHelper.saveWithCount("fun_preview_page", null, null, null, 0, activityName);
    }

    public void bindViews(View view) {
        selectedText = view.findViewById(R.id.a2e);
        originalText = view.findViewById(R.id.a2c);
        selectedIcon = view.findViewById(R.id.a2d);
        originalIcon = view.findViewById(R.id.a2b);

        previewImage = view.findViewById(R.id.a1o);
        tImage = view.findViewById(R.id.a06);
        bImage = view.findViewById(R.id.a1r);
        overlayView = view.findViewById(R.id.s2);
        animationView = view.findViewById(R.id.a90);
        captureLayout = view.findViewById(R.id.ix);
        saveView = view.findViewById(R.id.a3i);
        secondaryView = view.findViewById(R.id.a6d);
        ImageView imageView = (ImageView) view.findViewById(org.lorvaria.mediation.ssp.R.id.iv_back);
        if (imageView != null) {
            // The back arrow defers to the host's own back handling; nothing happens if no host is
            // attached.
            imageView.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                FragmentHostActivity hostActivity = this.host;
                if (hostActivity != null) {
                    hostActivity.onBackPressed();
                }
            });
        }
        selectedBg = view.findViewById(R.id.s9);
        if (selectedBg != null) {
            // The two toggle backgrounds pick the first variant (true, key "-1") or the second
            // (false, key "1"); with only one of those keys in paths the argument is ignored.
            selectedBg.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                selectPath(true);
            });
        }
        originalBg = view.findViewById(R.id.s8);
        if (originalBg != null) {
            originalBg.setOnClickListener(v -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                selectPath(false);
            });
        }
        TextView textView = (TextView) view.findViewById(R.id.b1t);
        // Marks a save as requested before starting it, so a later exit dialog receives
        // saveRequested true; then shows the overlay animation and saves.
        textView.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            this.saveRequested = true;
            playAnimation();
            onSave();
        });
        // swallow clicks while the overlay is shown
        if (overlayView != null) {
            overlayView.setOnClickListener(v -> {});
        }

        // Thumbnails load the paths under "tPath" and "bPath"; if paths is still null at this
        // point Glide is given a null model.
        if (tImage != null) {
            RequestManager requestManager = Glide.with(tImage);
            Map pathsMap = getPaths();
            requestManager.load(pathsMap == null ? null : (String) pathsMap.get("tPath")).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(tImage);
        }
        if (bImage != null) {
            RequestManager requestManager2 = Glide.with(bImage);
            Map pathsMap2 = getPaths();
            requestManager2.load(pathsMap2 != null ? (String) pathsMap2.get("bPath") : null).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(bImage);
        }
        selectPath(true);
    }

    // The map holds image paths under the keys "-1" and "1"; each path is looked up again for the stored value.
    public void selectPath(boolean isSelected) {
        Boolean containsMinusOne;
        Set<String> keySet;
        Boolean containsOne;
        Set<String> keySet2;
        Boolean containsMinusOne2;
        Set<String> keySet3;
        Boolean containsOne2;
        Set<String> keySet4;
        String activityName;
        String mappedPath;
        String activityName2;
        Map<String, String> map = this.paths;
        // Case 1: both "-1" and "1" exist, so the argument chooses the variant and the toggle
        // views reflect it. A null map makes the check yield null, which is not TRUE, so control
        // falls through.
        if (Intrinsics.areEqual((map == null || (keySet = map.keySet()) == null) ? null : Boolean.valueOf(keySet.contains("-1")), Boolean.TRUE)) {
            Map<String, String> map2 = this.paths;
            if (Intrinsics.areEqual((map2 == null || (keySet2 = map2.keySet()) == null) ? null : Boolean.valueOf(keySet2.contains("1")), Boolean.TRUE)) {
                this.selectedKey = isSelected ? "-1" : "1";
                Map<String, String> map3 = this.paths;
                String pathB = map3 == null ? null : map3.get(this.selectedKey);
                Map<String, String> map4 = this.paths;
                String path = "";
                // Example: with {"-1": "/a.jpg", "1": "/b.jpg", "/a.jpg": "x"}, selectPath(true)
                // gives selectedKey "-1", pathB "/a.jpg" and selectedPath "x"; selectPath(false)
                // finds no "/b.jpg" key and leaves selectedPath empty.
                if (map4 != null && (mappedPath = map4.get(pathB)) != null) {
                    path = mappedPath;
                }
                this.selectedPath = path;
                // Selected-side views take isSelected and original-side views take its opposite,
                // so the two sides show opposite states.
                if (this.selectedText != null) {
                    this.selectedText.setSelected(isSelected);
                }
                if (this.selectedIcon != null) {
                    this.selectedIcon.setSelected(isSelected);
                }
                if (this.selectedBg != null) {
                    this.selectedBg.setSelected(isSelected);
                }
                if (this.originalText != null) {
                    this.originalText.setSelected(!isSelected);
                }
                if (this.originalIcon != null) {
                    this.originalIcon.setSelected(!isSelected);
                }
                if (this.originalBg != null) {
                    this.originalBg.setSelected(!isSelected);
                }
                ImageView imageView = this.previewImage;
                if (imageView == null) {
                    return;
                }
                // The preview shows the image path itself, not the looked-up selectedPath.
                Glide.with(imageView).load(pathB).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.previewImage);
                return;
            }
        }
        Map<String, String> map5 = this.paths;
        // Case 2: only "-1" exists; the FALSE comparison on "1" cannot match a null map, since
        // that yields null.
        if (Intrinsics.areEqual((map5 == null || (keySet3 = map5.keySet()) == null) ? null : Boolean.valueOf(keySet3.contains("-1")), Boolean.TRUE)) {
            Map<String, String> map6 = this.paths;
            if (Intrinsics.areEqual((map6 == null || (keySet4 = map6.keySet()) == null) ? null : Boolean.valueOf(keySet4.contains("1")), Boolean.FALSE)) {
                this.selectedKey = "-1";
                Map<String, String> map7 = this.paths;
                String pathB2 = map7 == null ? null : map7.get(this.selectedKey);
                Map<String, String> map8 = this.paths;
                String path = "";
                if (map8 != null && (activityName = map8.get(pathB2)) != null) {
                    path = activityName;
                }
                this.selectedPath = path;
                // The secondary view is hidden whenever only one variant exists.
                if (this.secondaryView != null) {
                    this.secondaryView.setVisibility(View.GONE);
                }
                ImageView imageView4 = this.previewImage;
                if (imageView4 == null) {
                    return;
                }
                Glide.with(imageView4).load(pathB2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.previewImage);
                return;
            }
        }
        Map<String, String> map9 = this.paths;
        // Case 3: only "1" exists, mirroring case 2. With neither key, or a null map, no case
        // matches and selectedKey, selectedPath and the preview are left as they were.
        if (Intrinsics.areEqual((map9 == null || (keySet3 = map9.keySet()) == null) ? null : Boolean.valueOf(keySet3.contains("1")), Boolean.TRUE)) {
            Map<String, String> map10 = this.paths;
            if (Intrinsics.areEqual((map10 == null || (keySet4 = map10.keySet()) == null) ? null : Boolean.valueOf(keySet4.contains("-1")), Boolean.FALSE)) {
                this.selectedKey = "1";
                Map<String, String> map11 = this.paths;
                String pathB3 = map11 == null ? null : map11.get("1");
                Map<String, String> map12 = this.paths;
                String path = "";
                if (map12 != null && (activityName2 = map12.get(pathB3)) != null) {
                    path = activityName2;
                }
                this.selectedPath = path;
                if (this.secondaryView != null) {
                    this.secondaryView.setVisibility(View.GONE);
                }
                ImageView imageView7 = this.previewImage;
                if (imageView7 == null) {
                    return;
                }
                Glide.with(imageView7).load(pathB3).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.previewImage);
            }
        }
    }

    /**
     * Shows the overlay, whose empty click listener blocks taps, then either loads the animation
     * (first call) or replays it (later calls); beginSaveResult hides and cancels both again.
     */
    public void playAnimation() {
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.VISIBLE);
        }
        if (this.firstPlay) {
            if (this.animationView != null) {
                // The first call sets the images folder and raw animation and does not call
                // playAnimation itself.
                this.animationView.setImageAssetsFolder("anim");
                this.animationView.setAnimation(R.raw.t);
            }
            this.firstPlay = false;
        } else if (this.animationView != null) {
            this.animationView.playAnimation();
        }
    }

    /**
     * Runs on the UI thread from captureAndSave's continuation; if overlayView is null nothing is
     * posted, so no stats are sent and no page opens.
     */
    public void postSaveResult(Context act, List<String> paths) {
        if (this.overlayView == null) {
            return;
        }
        // Delay is the minimum loading time minus the time since startTime: with a 3 s minimum and
        // 1,200 ms already spent the task runs after 1,800 ms; once the minimum has passed the
        // delay is negative and the Handler treats it as zero.
        this.overlayView.postDelayed(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(act, "$act");
            beginSaveResult();
            // Success needs exactly two paths and a host. Failure reason: null or at most one path
            // gives "original_image_fail" (an empty list from captureAndSave lands here);
            // otherwise, e.g. three paths or two paths with no host, "watermark_fail".
            if (paths == null || paths.size() != 2 || this.host == null) {
                String failReason = (paths == null || paths.size() <= 1) ? "original_image_fail" : "watermark_fail";
                StatsHelper.saveWithTag("fun_preview_page", "save_fail", "save", null, 0, GrowOldActivity.Companion.resolveGuideTitle("baby_prediction"), failReason);
                return;
            }
            StatsHelper.saveWithTag("fun_preview_page", "save_success", "save", null, 0, GrowOldActivity.Companion.resolveGuideTitle("baby_prediction"), "");
            EditSession editSession = new EditSession();
            editSession.scene = GrowOldActivity.Companion.resolveGuideTitle("baby_prediction");
            editSession.category = "fun";
            editSession.path = this.selectedPath;
            editSession.feature = "baby_prediction";
            editSession.type = 1;
            // Index 1 is passed before index 0, reversing the order in which saveImagePaths listed
            // them.
            CompletePageLauncher.startCompleteActivity$default(act, paths.get(1), paths.get(0), editSession, null, 1, 1, 0, 128, null);
        }, (FunctionPlayConfig.getSaveLoadingMinTime() * 1000) - System.currentTimeMillis() + this.startTime);
    }

    public Map<String, String> getPaths() {
        return this.paths;
    }

    @Override 
    public boolean check() {
        return false;
    }

    /**
     * Logs the back event before showing the exit dialog; the result of onBackRequested is
     * returned unchanged.
     */
    public boolean handleBack(boolean isFixed) {
        StatsHelper.sendDetailedEvent("fun_preview_page", null, "back", null, null, GrowOldActivity.Companion.resolveGuideTitle("baby_prediction"), "");
        return onBackRequested();
    }

    public boolean onBackRequested() {
        ExitDialogUtil companion = ExitDialogUtil.INSTANCE;
        // The first callback finishes the host on a later UI pass, posted through captureLayout,
        // and does nothing if captureLayout is null; the second replays the animation and saves,
        // the same steps as the save button except for setting saveRequested.
        return companion.showExitDialog(this.host, getChildFragmentManager(), this.adShown, this.saveRequested, () -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            if (this.captureLayout != null) {
                this.captureLayout.post(() -> {
                    Intrinsics.checkNotNullParameter(this, "this$0");
                    if (this.host != null) {
                        this.host.finish();
                    }
                });
            }
        }, result -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            playAnimation();
            onSave();
        });
    }

    public void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
    }

    /**
     * Must be called before onViewCreated; bindViews reads the map for the thumbnails and the
     * initial selectPath.
     */
    public void setPaths(Map<String, String> map) {
        this.paths = map;
    }

    public void onSave() {
        // Logs the selected key and path as they are at tap time, before any capture.
        AnalyticsEvents.logEvent("fun_preview_page", null, "save", null, null, null, null, null, this.selectedKey, this.selectedPath, GrowOldActivity.Companion.resolveGuideTitle("baby_prediction"), null, null, null, null, null, null, 129274, null);
        // This stamp starts the minimum-loading-time window that postSaveResult waits out.
        this.startTime = System.currentTimeMillis();
        captureAndSave();
    }

    public void captureAndSave() {
        ExtConstraintLayout constraintLayout = this.captureLayout;
        // The first bitmap is taken right away; the second is taken from the same layout once the
        // action posted on saveView runs, so the two captures can differ if the layout changes in
        // between.
        Bitmap watermarkBitmap = constraintLayout == null ? null : constraintLayout.getBitmap();
        if (this.saveView != null) {
            // If saveView is null the save stops here: no second capture, no background work and
            // no postSaveResult.
            this.saveView.post(() -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                ExtConstraintLayout constraintLayout2 = this.captureLayout;
                Bitmap previewBitmap = constraintLayout2 == null ? null : constraintLayout2.getBitmap();
                Task.callInBackground(() -> {
                    Intrinsics.checkNotNullParameter(this, "this$0");
                    // Any missing bitmap or host yields an empty list, which postSaveResult
                    // reports as "original_image_fail".
                    if (watermarkBitmap == null) {
                        return new ArrayList();
                    }
                    if (previewBitmap == null) {
                        return new ArrayList();
                    }
                    if (this.host == null) {
                        return new ArrayList();
                    }
                    return ExitDialogUtil.INSTANCE.saveImagePaths(this.host, watermarkBitmap, previewBitmap);
                }).continueWith(task -> {
                    Intrinsics.checkNotNullParameter(this, "this$0");
                    // Back on the UI thread, the result is dropped if the host is null, finishing
                    // or destroyed, or the fragment is no longer added, so no view work runs on a
                    // closed screen.
                    Activity act = this.host;
                    if (act == null) {
                        return Unit.INSTANCE;
                    }
                    if (act.isDestroyed() || act.isFinishing() || !isAdded()) {
                        return Unit.INSTANCE;
                    }
                    postSaveResult(act, task.getResult());
                    return Unit.INSTANCE;
                }, Task.UI_THREAD_EXECUTOR);
            });
        }
    }

    /**
     * Resets the start time and hides the busy overlay.
     */
    public void beginSaveResult() {
        this.startTime = System.currentTimeMillis();
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.GONE);
        }
        // Also stops the animation started by playAnimation.
        if (this.animationView != null) {
            this.animationView.cancelAnimation();
        }
    }
}
