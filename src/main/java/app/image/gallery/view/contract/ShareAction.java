/*
 * Sharing action that is Parcelable, so it can travel in an Intent or Bundle; canShare reports
 * whether sharing is available.
 */
package app.image.gallery.view.contract;

import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

public interface ShareAction extends Parcelable
{
    void share(FragmentActivity a, String title, String path, String prefix);

    boolean canShare();
}
