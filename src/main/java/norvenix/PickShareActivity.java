/*
 * Shows a share sheet that lists up to eight target apps in a four-by-two grid and hands the
 * chosen one to a ShareListener. onCreate builds the views, then parseIntent reads the extras and
 * starts a ShareSender bound to this activity. The activity implements ShareTargetCallback, so the
 * listener arrives through accept and the app list through onTargetsLoaded. After the first layout
 * pass the sheet slides up from below, and a tap on the background finishes with a fade. A tap on
 * a grid cell either shares to that app or, on the eighth cell when there are more than eight
 * targets, asks the listener for the full list.
 */
package norvenix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.share.model.PickShareAppInfo;
import com.normetra.cameraorpcts.R;
import app.res.ids.DrawableIds;
import app.res.ids.ShareViewIds;
import app.res.ids.ShareListener;
import app.module.common.base.share.ShareSender;
import app.res.ids.ShareTargetCallback;
import app.camera.util.ClickThrottle;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.NoActionBarActivity;
import app.common.core.toast.ToastUtil;

public class PickShareActivity extends NoActionBarActivity implements ShareTargetCallback, View.OnClickListener {

    public GridLayout appGrid;
    /**
     * The full list from onTargetsLoaded, kept so onClick can find a tapped target's position,
     * although only the first eight are shown.
     */
    public ArrayList<PickShareAppInfo> targets;
    /**
     * Set through accept and dereferenced in onCreate, shareToApp and onMoreClicked, so it must be
     * non-null by the last line of onCreate.
     */
    public ShareListener shareListener;
    public View contentView;
    /**
     * Held so onStop can end a slide-in that is still running.
     */
    public ObjectAnimator slideAnimator;

    /**
     * parseIntent overwrites these fields when an intent exists, and the boolean initial values
     * match the defaults it passes to getBooleanExtra.
     */
    public String textToShow = null;
    public ArrayList<String> imagePaths;
    public boolean singleImage = true;
    public boolean onlyText = false;
    public boolean fromMoment = false;
    public Uri h5Url;

    /**
     * Puts only the text, the image paths and the single-image flag into the intent, so
     * parseIntent falls back to false, null and false for the only-text, H5 URL and from-moment
     * extras.
     */
    public static Intent createIntent(Activity activity, ArrayList<String> paths, boolean single, String text) {
        Intent i = new Intent(activity, PickShareActivity.class);
        i.putExtra("text_to_show", text);
        i.putStringArrayListExtra("share_images_file_path", paths);
        i.putExtra("share_single_image", single);
        return i;
    }

    public int getContentLayoutId() {
        return R.layout.activity_pick_share_app;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the fade replaces the window animation of this closing
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // The tap is ignored when ClickThrottle.isAllowed() returns false.
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        final Object tag = v.getTag();
        if (null != tag && tag instanceof PickShareAppInfo) {
            // indexOf matches by equals, so the first equal entry's position decides which branch
            // runs.
            final int index = targets.indexOf(tag);
            // With more than eight targets, the cell at index 7 is the More tile built by
            // createItemView. For example, 10 targets give indices 0 to 6 as apps and index 7 as
            // More. With exactly eight targets, index 7 is an ordinary app.
            if (targets.size() > 8 && index >= 7) {
                onMoreClicked();
            } else {
                final PickShareAppInfo target = (PickShareAppInfo) tag;
                shareToApp(target);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorRes(R.color.social_mask_color);
        setContentView(getContentLayoutId());
        // initViews runs before parseIntent, so contentView and appGrid are set before the
        // ShareSender is started.
        initViews();
        parseIntent();
        // This still runs after parseIntent has called finish for lack of paths, passing null. By
        // this point shareImages has already been started without the paths.
        shareListener.onPathsChanged(imagePaths);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (slideAnimator != null && slideAnimator.isRunning()) {
            // Ending the animation jumps the sheet to translationY 0, so it is not left part-way
            // off screen.
            slideAnimator.end();
        }
    }

    public void shareToApp(PickShareAppInfo target) {
        this.shareListener.onShare(target, textToShow, true);
    }

    public final void slideIn() {
        // The sheet starts one full content height below its laid-out position and moves up to 0
        // over 300 ms. For example, a 600 px sheet starts at translationY 600. It reads getHeight,
        // so it needs a finished layout.
        slideAnimator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getHeight(), 0);
        slideAnimator.setDuration(300);
        slideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Removing the listener means the visibility change runs on this first start only.
                slideAnimator.removeListener(this);
                // If the activity is already closing, the animation ends at once and the content
                // keeps the visibility the layout gave it.
                if (isFinishing()) {
                    slideAnimator.end();
                } else {
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        });
        slideAnimator.start();
    }

    @Override
    public void accept(ShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    public void onTargetsLoaded(ArrayList<PickShareAppInfo> targets) {
        // Replaces any earlier list and clears the grid, so a repeat call rebuilds the cells
        // instead of appending.
        this.targets = targets;
        this.appGrid.removeAllViews();
        this.appGrid.setColumnCount(4);
        this.appGrid.setRowCount(2);
        // At most eight cells fill the 4 by 2 grid, and an empty list leaves the grid empty.
        int showCount = Math.min(8, targets.size());
        for (int i = 0; i < showCount; i++) {
            final View item = createItemView(i, targets);
            if (item == null) {
                break;
            }
            this.appGrid.addView(item);
        }
    }

    public final void initViews() {
        this.contentView = findViewById(ShareViewIds.shareContent);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself so the slide-in runs once, on the first layout,
                    // when the content height is known. removeOnGlobalLayoutListener exists only
                    // from API 16, so older systems use the deprecated name.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (!isFinishing()) {
                    slideIn();
                }
            }
        });
        // Tapping outside the sheet closes it through the overridden finish.
        final FrameLayout bg = (FrameLayout) findViewById(ShareViewIds.act_pick_share_background);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.appGrid = (GridLayout) findViewById(ShareViewIds.gridLayout);
    }

    public final View createItemView(int index, ArrayList<PickShareAppInfo> targets) {
        // Returns null past the end of the list, which stops the loop in onTargetsLoaded.
        if (index >= targets.size()) {
            return null;
        }
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View result = inflater.inflate(R.layout.share_apps_grid_item, null, false);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        int padding = (int) getResources().getDimension(R.dimen.dimen_10dp);
        // Each cell takes a quarter of the screen width after subtracting the 10dp dimension on
        // both sides. For example, 1080 px at density 3 gives (1080 − 2×30) / 4 = 255 px.
        params.width = (DensityUtils.getScreenSize(this).x - padding * 2) / 4;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        result.setLayoutParams(params);

        View root = result.findViewById(ShareViewIds.item_root);
        ImageView appIcon = (ImageView) result.findViewById(ShareViewIds.appIcon);
        TextView appName = (TextView) result.findViewById(ShareViewIds.appName);

        // The item's root is the click target and carries the PickShareAppInfo as its tag, which
        // onClick uses to choose the action.
        root.setOnClickListener(this);

        final PickShareAppInfo info = targets.get(index);
        root.setTag(info);
        // The More tile appears only when some targets would otherwise be hidden, and it still
        // carries the eighth target as its tag.
        if (index == 7 && targets.size() > 8) {
            appIcon.setImageResource(DrawableIds.common_icon_more);
            appIcon.setColorFilter(getResources().getColor(R.color.social_mask_color));
            appName.setText(R.string.store_more);
        } else {
            // Without a package name, or when the package manager cannot find the activity, the
            // icon keeps whatever the item layout sets.
            if (info.getPackageName() != null) {
                try {
                    appIcon.setImageDrawable(getPackageManager().getActivityIcon(new ComponentName(info.getPackageName(), info.getLauncherName())));
                } catch (PackageManager.NameNotFoundException e) {
                    //ignored
                }
            }
            appName.setText(info.getAppName());
        }

        return result;
    }

    public final void parseIntent() {
        final Intent intent = getIntent();
        if (intent != null) {
            this.onlyText = intent.getBooleanExtra("share_only_text", false);
            this.singleImage = intent.getBooleanExtra("share_single_image", true);
            this.h5Url = intent.getParcelableExtra("share_h5_url");
            this.imagePaths = intent.getStringArrayListExtra("share_images_file_path");
            this.textToShow = intent.getStringExtra("text_to_show");

            this.fromMoment = intent.getBooleanExtra("share_from_moment", false);

            ShareSender sender = new ShareSender(this);
            sender.setFromMoment(this.fromMoment);

            // Only-text mode takes priority. Otherwise a non-null path list selects the image
            // share, which gets the single-image flag and H5 URL but not the paths.
            if (onlyText) {
                sender.shareText(textToShow);
            } else if (imagePaths != null) {
                sender.shareImages(singleImage, h5Url);
            } else {
                // With neither only-text mode nor a path list, the sheet closes and a toast
                // reports the missing file information.
                finish();
                ToastUtil.show(getApplicationContext(), getString(R.string.error_msg_no_file_information));
            }
        }
    }

    public void onMoreClicked() {
        this.shareListener.showMore(true);
    }

    /**
     * Opens this share sheet on one picture (the cutout editor's share). Only the picture reaches
     * the sheet; the page name, sheet options, log message, session and title are kept here, as the
     * sheet has no place for them.
     */
    public static class ShareBuilder {
        public String from;
        public int shareMode;
        public int shareAppNum;
        public boolean cropEnabled;
        public int origin;
        public String logMessage;
        public app.ads.core.recycler.edit.EditSession session;
        public String imagePath;
        public String title;
        public int maxCount;

        public static ShareBuilder create(String from) {
            ShareBuilder builder = new ShareBuilder();
            builder.from = from;
            return builder;
        }

        public ShareBuilder setShareMode(int shareMode) { this.shareMode = shareMode; return this; }

        public ShareBuilder setShareAppNum(int shareAppNum) { this.shareAppNum = shareAppNum; return this; }

        public ShareBuilder setCropEnabled(boolean cropEnabled) { this.cropEnabled = cropEnabled; return this; }

        public ShareBuilder setOrigin(int origin) { this.origin = origin; return this; }

        public ShareBuilder setLogMessage(String logMessage) { this.logMessage = logMessage; return this; }

        public ShareBuilder setSession(app.ads.core.recycler.edit.EditSession session) { this.session = session; return this; }

        public ShareBuilder setImagePath(String imagePath) { this.imagePath = imagePath; return this; }

        public ShareBuilder setTitle(String title) { this.title = title; return this; }

        public ShareBuilder setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }

        public void startActivity(Activity activity) {
            ArrayList<String> paths = new ArrayList<>();
            // A null imagePath still gives a one-element list, so parseIntent sees a non-null list
            // and takes the image branch. No text is passed, so textToShow ends up null.
            paths.add(imagePath);
            activity.startActivity(createIntent(activity, paths, true, null));
        }
    }

}
