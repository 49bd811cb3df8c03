/*
 * Implements the gallery's media action callbacks by sending each one to a dialog, a share flow or
 * a rename. The rename path runs from onPreview's InputDialog to onNameEntered, then to
 * saveAndNotify, which renames through MediaSharer and on success posts the new path to the
 * caller's Handler. onCapture and onDelete look up the same tagged CommonDialogFragment and
 * dismiss it or retitle it. The Parcelable form carries no state: one int is written and a fresh
 * instance is rebuilt.
 */
package app.ads.recycler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.common.util.StringDecoder;
import app.ad.card.CommonDialogFragment;
import app.gallery.media.loader.MediaGalleryLoader;
import app.gallery.media.loader.MediaSharer;
import app.common.core.base.photo.ui.ChoiceDialog;
import app.photo.dialog.InputDialog;
import app.config.remote.compat.ConfigDialogBridge;
import app.prefs.RemoteConfig;
import app.camera.util.ClickThrottle;
import app.common.core.toast.ToastUtil;
import app.gallery.model.MediaActionHandler;
import app.gallery.model.MediaItem2;

public final class ShareHelper implements MediaActionHandler, Parcelable{

    public ShareHelper() {

    }

    // Trims the entered name; an empty name shows an error, otherwise the copy is saved.
    public static final void onNameEntered(Context context, ShareHelper helper, String path, Handler handler, String input) {
        // Trimming turns an input of only spaces into an empty string, so it takes the error
        // branch instead of being saved.
        String name = input.trim();
        if (name.length() == 0) {
            ToastUtil.show(context, context.getString(R.string.xq) + name, 1);
        } else {
            helper.saveAndNotify(context, name, path, handler);
        }
    }

    public final void showChoiceDialog(FragmentActivity activity, Handler handler) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        app.ui.dialog3.ChoiceDialog dialog = app.ui.dialog3.ChoiceDialog.newInstance(
                activity,
                activity.getString(R.string.qu),
                activity.getString(R.string.qr),
                8,
                activity.getString(R.string.a9k),
                activity.getString(R.string.avm),
                true,
                true);
        // The callback gets the handler that was passed to onRemove, so whatever it does on
        // confirmation can reach that same caller.
        dialog.setCallback(new DeleteConfirmCallback(activity, handler));
        dialog.show(transaction, StringDecoder.decode("BQ9VMBkEDlA0AQ4N"));
    }

    @Override
    public void onView(Context context, final String path) {
        // An empty path returns before MediaSharer is queried.
        if ((path.length() == 0)) {
            return;
        }
        ArrayList<String> images = MediaSharer.getImageInfo(context, path);
        // With no info entries (null or empty list) there is nothing to list, so no dialog is
        // shown.
        if (images == null || images.size() <= 0) {
            return;
        }
        ChoiceDialog choiceDialog = new ChoiceDialog(context, images, R.style.c);
        choiceDialog.setClickListener(ShareHelper::onChoiceClick);
        choiceDialog.show();
    }

    @Override
    public void onCapture(Context context) {
        // Only a FragmentActivity provides the support fragment manager needed for the tag lookup;
        // any other context returns silently.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }
        // The same tag is used in onDelete, so both methods act on one dialog instance; if no
        // fragment has the tag, or it is another type, nothing happens.
        Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("AA5VOgwFA1cyCQgLVToK"));
        CommonDialogFragment commonDialogFragment = findFragmentByTag instanceof CommonDialogFragment ? (CommonDialogFragment) findFragmentByTag : null;
        if (commonDialogFragment == null) {
            return;
        }
        commonDialogFragment.dismiss();
    }

    @Override
    public void onRemove(Context context, String path, Handler handler) {
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }
        // The path argument is not used here; the confirmation dialog is the same for every path.
        showChoiceDialog(activity, handler);
    }

    @Override
    public void onShare(Context context, String path) {
        // The throttle is checked first, so a throttled call returns even when the context and
        // path are valid.
        if (!ClickThrottle.allow()) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || (path.length() == 0)) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(path);
        // The single path is wrapped in a one-element list for launchShareDialog; the share text
        // comes from RemoteConfig under the same decoded key that onEdit passes to ShareUtils.
        ConfigDialogBridge.launchShareDialog(activity, arrayList, true, RemoteConfig.getInstance().getShareText(StringDecoder.decode("BgtVOQgTE2YxCBULUDkyEQteMA==")), 20000);
    }

    @Override
    public void onDelete(Context context, String msg) {
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }
        Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("AA5VOgwFA1cyCQgLVToK"));
        CommonDialogFragment commonDialogFragment = findFragmentByTag instanceof CommonDialogFragment ? (CommonDialogFragment) findFragmentByTag : null;
        if (commonDialogFragment == null) {
            return;
        }
        // msg is applied as the title of the dialog found by tag.
        commonDialogFragment.updateTitle(msg);
    }

    @Override
    public void onPreview(Context context, final String path, final Handler handler) {
        // The lambda captures path and handler, so the entered name is applied to the file that
        // opened this dialog.
        InputDialog inputDialog = new InputDialog(context, R.style.c,
                input -> onNameEntered(context, this, path, handler, input),
                context.getString(R.string.xy));
        inputDialog.show();
    }

    @Override
    public void onEdit(Context context, String filePath, String content, int infoType) {
        if (!ClickThrottle.allow()) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || (filePath.length() == 0)) {
            return;
        }
        // infoType and content are forwarded unchanged, together with the same decoded key that
        // onShare uses.
        ShareUtils.showAlert(activity, infoType, filePath, StringDecoder.decode("BgtVOQgTE2YxCBULUDkyEQteMA=="), content);
    }

    @Override
    public void onRename(Context context, String path) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || (path.length() == 0)) {
            return;
        }
        // A path that is not in the loader's gallery returns without sharing anything.
        MediaItem2 findPhoto = MediaGalleryLoader.getInstance().findPhoto(path);
        if (findPhoto == null) {
            return;
        }
        MediaSharer.shareImage(findPhoto, activity, R.string.y1);
    }

    // Saves a copy of src under the new name, keeping the part of src up to the separator.
    public final void saveAndNotify(Context context, String finalName, String src, Handler handler) {
        if ((src.length() == 0)) {
            return;
        }
        // The prefix kept by saveAndNotify includes the separator, because index + 1 is the end
        // bound; for example, with the separator at index 9, the substring keeps the first 10
        // characters.
        int index = src.indexOf(StringDecoder.decode("Tg=="));
        if (index > -1) {
            String substring = src.substring(0, index + 1);
            String str = substring + finalName + StringDecoder.decode("TwBJMg==");
            MediaSharer mediaSharer = new MediaSharer(context);
            // rename receives the original path and the bare name; the rebuilt path str is only
            // sent to the handler.
            if (mediaSharer.rename(src, finalName)) {
                ToastUtil.show(context, context.getString(R.string.y0), 1);
                Message obtain = Message.obtain();
                // The receiving handler gets what = 3 with str as obj; changing either changes
                // what that receiver sees.
                obtain.what = 3;
                obtain.obj = str;
                handler.sendMessage(obtain);
                return;
            }
            // Only a failed rename reaches this toast; when no separator is found, the method ends
            // with no feedback at all.
            ToastUtil.show(context, context.getString(R.string.xz), 1);
        }
    }

    public static final void onChoiceClick(View view) {}

    // ── Parcelable ───────────────────────────────────────────────────────────

    @Override public int describeContents() { return 0; }

    /**
     * Exactly one int is written, and createFromParcel reads exactly one, so the two must stay in
     * step if fields are ever added.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    /**
     * Every instance unparcels to a new, stateless ShareHelper, since nothing read from the parcel
     * is kept.
     */
    public static final Creator<ShareHelper> CREATOR = new Creator<ShareHelper>() {
        @Override public ShareHelper createFromParcel(Parcel in) {
            in.readInt();
            return new ShareHelper();
        }
        @Override public ShareHelper[] newArray(int size) { return new ShareHelper[size]; }
    };
}
