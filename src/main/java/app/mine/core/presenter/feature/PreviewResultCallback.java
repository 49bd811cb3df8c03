package app.mine.core.presenter.feature;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.image.gallery.view.contract.ShareAction;
import norvenix.PickShareActivity;

/**
 * The action of a history record's preview: the finished work can be saved to the album
 * (canShare), and sharing opens the pick-share screen on the given file. It holds no state, so it
 * travels in the preview's intent as an empty parcel.
 */
public final class PreviewResultCallback implements ShareAction {

    public static final Creator<PreviewResultCallback> CREATOR = new Creator<PreviewResultCallback>() {
        @Override
        public PreviewResultCallback createFromParcel(Parcel in) {
            return new PreviewResultCallback();
        }

        @Override
        public PreviewResultCallback[] newArray(int size) {
            return new PreviewResultCallback[size];
        }
    };

    @Override
    public void share(FragmentActivity activity, String title, String path, String prefix) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        activity.startActivity(PickShareActivity.createIntent(activity, paths, true, null));
    }

    @Override
    public boolean canShare() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
