/*
 * Presents a full-screen share sheet that lists share apps and sends a webpage card or local
 * content to the one picked. onCreate starts a background Glide load of imageUrl into bitmap,
 * onCreateView stretches and clears the window and inflates the layout, and onViewCreated fills
 * the list from getShareTargets. A tapped target reaches onShare, which checks shareUrl and
 * installation before calling shareToApp; the more button takes the intent path with text and
 * filePath. Tapping around the content dismisses the sheet.
 */
package app.common.util.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.lorvaria.mediation.ssp.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.app.share.WeChatShareContent;
import com.app.share.wechat.WeChatShareHelper;
import app.common.core.toast.ToastUtil;
import app.res.ids.IntentShareHelper;
import app.share.adapter.AppShareAdapter;
import app.camera.util.ShareTargetRegistry;
import app.share.model.PickShareAppInfo;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebPageShareSheet
        extends DialogFragment
        implements AppShareAdapter.OnShareListener {
    /**
     * Text for the intent share path only; the webpage card does not use it.
     */
    public final String text;
    /**
     * Attached to the intent share only if the file exists at the moment of sharing.
     */
    public final String filePath;
    /**
     * Link on the webpage card; both share entry points refuse to share while it is null or blank.
     */
    public final String shareUrl;
    /**
     * Written by loadBitmap on a background thread; while it is null, from a pending or failed
     * load, shareToApp uses a bundled image.
     */
    public Bitmap bitmap;
    /**
     * Title of the webpage card; shareDes is its description.
     */
    public final String shareTitle;
    /**
     * Thumbnail source; a null or blank value skips the load.
     */
    public final String imageUrl;
    public final String shareDes;

    /**
     * Blocks until Glide finishes, which is why onCreate runs it in a background task;
     * Integer.MIN_VALUE for both sides asks Glide for the original size. A failed load throws
     * inside that task and leaves bitmap null.
     */
    public static final Unit loadBitmap(WebPageShareSheet dialog)
            throws InterruptedException, ExecutionException {
        dialog.bitmap = Glide.with(dialog).asBitmap().load(dialog.imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        return Unit.INSTANCE;
    }

    // Consumes clicks on the content so they don't reach the dismissing container.
    public static final void clickHandler(View view) {}

    /**
     * Set on the full-screen container, so a tap anywhere around the content closes the sheet.
     */
    public static final void dismissOnClick(WebPageShareSheet dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme without a title bar; onCreateView then makes the window transparent.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (this.imageUrl != null && !StringsKt.isBlank(this.imageUrl)) {
            // loadBitmap blocks, so it must stay off the main thread; a share started before it
            // returns gets the fallback image.
            Task.callInBackground(() -> loadBitmap(this));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        Dialog currentDialog = getDialog();
        Window window = currentDialog != null ? currentDialog.getWindow():null;
        // With no window no view is returned, so onViewCreated is skipped and the list is never
        // filled.
        if (window == null) {
            return null;
        } else {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
            // Filling the screen lets the transparent container receive every tap outside the
            // content.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet animation starts from the bottom edge.
            wlp.gravity = Gravity.BOTTOM;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setBackgroundDrawable(new ColorDrawable(0));
            currentDialog = getDialog();
            if (currentDialog != null) {
                // Dismissal is left to the container's click listener from setupShareList.
                currentDialog.setCanceledOnTouchOutside(false);
            }

            return inflater.inflate(com.normetra.cameraorpcts.R.layout.mg, container, false);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation because setupShareList finds its views through getView.
        this.setupShareList();
    }

    /**
     * getPackageInfo throws for an unknown package, and the catch maps that or any other failure
     * to false; null or blank names return false without a lookup.
     */
    public final boolean isAppInstalled(Context context, String packName) {
        if (packName == null || StringsKt.isBlank(packName)) {
            return false;
        }

        boolean installed = false;
        try {
            installed = context.getPackageManager().getPackageInfo(packName, 0) != null;
        } catch (Exception e) {
        }

        return installed;
    }

    /**
     * A non-null appInfo, whatever its package, is sent as a webpage card through
     * WeChatShareHelper; null takes the generic intent share of text and an optional file.
     */
    public final void shareToApp(PickShareAppInfo appInfo) {
        if (appInfo != null) {
            Bitmap bmp = this.bitmap;
            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(this.getResources(), com.normetra.cameraorpcts.R.mipmap.a);
            }

            FragmentActivity activity = this.getActivity();
            // A detached fragment has no activity, and then nothing is shared.
            if (activity != null) {
                WeChatShareHelper shareManager = WeChatShareHelper.INSTANCE_HOLDER.getInstance();
                // Only the timeline launcher selects a timeline share; the chat entry added by
                // getShareTargets, with ShareImgUI, gives false.
                boolean isTimeline = Intrinsics.areEqual("com.tencent.mm.ui.tools.ShareToTimeLineUI", appInfo.getLauncherName());
                shareManager.share(activity, WeChatShareContent.createWebpage(isTimeline, this.shareUrl, bmp, this.shareTitle, this.shareDes));
            }

        } else {
            ArrayList<String> imagePaths = new ArrayList<>();
            boolean shareTextOnly = true;
            // With no path or a missing file, only the text is shared.
            if (this.filePath != null) {
                File file = new File(this.filePath);
                if (!file.exists()) {
                    shareTextOnly = true;
                } else {
                    shareTextOnly = false;
                    imagePaths.add(this.filePath);
                }
            }

            IntentShareHelper.shareToTarget(this.getActivity(), appInfo, this.text, null, imagePaths, shareTextOnly);
        }
    }

    public final void showSafely(@NotNull FragmentActivity act) {
        try {
            // show can throw, for example after the activity has saved its state; the exception is
            // swallowed and the sheet just does not appear.
            this.show(act.getSupportFragmentManager(), "transmit");
        } catch (Exception e) {
        }

    }

    @Override
    public void onMoreClick() {
        // The URL is required here too, although this path shares text and filePath rather than
        // the URL.
        if (!this.hasShareUrl()) {
            ToastUtil.show(this.getActivity(), this.getString(com.normetra.cameraorpcts.R.string.akl));
        } else {
            this.shareToApp((PickShareAppInfo)null);
        }

    }

    @Override
    public void onShare(@Nullable PickShareAppInfo appInfo) {
        // A null context or target does nothing; the URL check comes first, so an uninstalled
        // target with no URL shows the URL message rather than the install message.
        Context ctx = this.getContext();
        if (ctx != null) {
            if (appInfo != null) {
                if (!this.hasShareUrl()) {
                    ToastUtil.show(ctx, this.getString(com.normetra.cameraorpcts.R.string.akl));
                } else if (!this.isAppInstalled(ctx, appInfo.getPackageName())) {
                    String format = ctx.getString(com.normetra.cameraorpcts.R.string.akr);
                    Object[] formatArgs = new Object[]{appInfo.getAppName()};
                    format = String.format(format, Arrays.copyOf(formatArgs, 1));
                    ToastUtil.show(ctx, format);
                } else {
                    this.shareToApp(appInfo);
                }

            }
        }
    }

    public final boolean hasShareUrl() {
        // Blank counts as missing, so a URL of only spaces blocks sharing.
        return !(this.shareUrl == null || StringsKt.isBlank(this.shareUrl));
    }

    /**
     * Edits the registry's list in place, dropping the favourites launcher and relabelling other
     * WeChat entries, then returns a copy; a null list gives an empty result with nothing added.
     */
    public final List<PickShareAppInfo> getShareTargets() {
        ArrayList<PickShareAppInfo> resultInfos = ShareTargetRegistry.getInstance().getTextTargets();
        ArrayList<PickShareAppInfo> shareTargets = new ArrayList<>();
        if (resultInfos == null) {
            return shareTargets;
        } else {
            boolean wechatExit = false;
            Iterator<PickShareAppInfo> it = resultInfos.iterator();

            while(it.hasNext()) {
                PickShareAppInfo appInfo = it.next();
                // Every WeChat entry sets wechatExit, including a removed favourites one, so a
                // list whose only WeChat entry is that one gets no entries added below.
                if (Intrinsics.areEqual("com.tencent.mm", appInfo.getPackageName())) {
                    if (Intrinsics.areEqual("com.tencent.mm.ui.tools.AddFavoriteUI", appInfo.getLauncherName())) {
                        it.remove();
                    } else if (Intrinsics.areEqual("com.tencent.mm.ui.tools.ShareToTimeLineUI", appInfo.getLauncherName())) {
                        appInfo.setAppName(this.getString(com.normetra.cameraorpcts.R.string.av0));
                        appInfo.setIconRes(com.normetra.cameraorpcts.R.drawable.amm);
                    } else {
                        appInfo.setAppName(this.getString(com.normetra.cameraorpcts.R.string.auw));
                        appInfo.setIconRes(com.normetra.cameraorpcts.R.drawable.ako);
                    }

                    wechatExit = true;
                }
            }

            // WeChat is not among the resolved targets: add its chat and timeline entries.
            if (!wechatExit) {
                PickShareAppInfo wechat = new PickShareAppInfo();
                wechat.setAppName(this.getString(com.normetra.cameraorpcts.R.string.auw));
                wechat.setIconRes(com.normetra.cameraorpcts.R.drawable.ako);
                wechat.setPackageName("com.tencent.mm");
                wechat.setLauncherName("com.tencent.mm.ui.tools.ShareImgUI");
                // Indexes 0 and 1 put chat first and timeline second.
                resultInfos.add(0, wechat);
                PickShareAppInfo friends = new PickShareAppInfo();
                friends.setAppName(this.getString(com.normetra.cameraorpcts.R.string.av0));
                friends.setIconRes(com.normetra.cameraorpcts.R.drawable.amm);
                friends.setPackageName("com.tencent.mm");
                friends.setLauncherName("com.tencent.mm.ui.tools.ShareToTimeLineUI");
                resultInfos.add(1, friends);
            }

            if (!resultInfos.isEmpty()) {
                shareTargets.addAll(resultInfos);
            }

            return shareTargets;
        }
    }

    public final void setupShareList() {
        // this receives the adapter's onShare and onMoreClick calls.
        AppShareAdapter adapter = new AppShareAdapter(this.getContext(), this.getShareTargets(), this, 1, false);
        adapter.setMaxCount(3);
        View view = this.getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.dialog_h5_share_list));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            // Three columns; 1 is StaggeredGridLayoutManager.VERTICAL.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
        }
        view = this.getView();
        FrameLayout container = (FrameLayout) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.fl_share_container));
        if (container != null) {
            container.setOnClickListener(clicked -> dismissOnClick(this, clicked));
        }
        view = this.getView();
        LinearLayout content = (LinearLayout) (view == null ? null : view.findViewById(com.filter.camera.lite.R.id.ll_share_content));
        if (content != null) {
            content.setOnClickListener(WebPageShareSheet::clickHandler);
        }
    }

    /**
     * Any argument may be null; these fields are final, so the share data is fixed for the sheet's
     * life.
     */
    public WebPageShareSheet(@Nullable String text, @Nullable String filePath, @Nullable String shareUrl, @Nullable String shareTitle, @Nullable String imageUrl, @Nullable String shareDes) {
        this.text = text;
        this.filePath = filePath;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.imageUrl = imageUrl;
        this.shareDes = shareDes;
    }

    // Each set bit in defaultMask replaces the matching argument with null.
    public WebPageShareSheet(String text, String filePath, String shareUrl, String shareTitle, String imageUrl, String shareDes, int defaultMask,
            DefaultConstructorMarker marker) {
        // Example: mask 4 nulls only shareUrl and passes the other five arguments through.
        this((defaultMask & 1) != 0 ? null : text, (defaultMask & 2) != 0 ? null : filePath, (defaultMask & 4) != 0 ? null : shareUrl,
                (defaultMask & 8) != 0 ? null : shareTitle, (defaultMask & 0x10) != 0 ? null : imageUrl, (defaultMask & 0x20) != 0 ? null : shareDes);
    }

    /**
     * Mask 63 is 1+2+4+8+16+32, so every field is null; the fragment framework uses this no-arg
     * form when it recreates the sheet, which then refuses to share for lack of a URL.
     */
    public WebPageShareSheet() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 63, (DefaultConstructorMarker)null);
    }
}
