/*
 * Builds the long install-prompt toast that BaseToast.handle shows: a custom layout whose title
 * and content are format strings filled with the app's display name.
 */
package app.update.toast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.normetra.cameraorpcts.R;
import app.tasks.UpdateViewIds;
import app.tasks.UpdateStringResources;
import app.util.PackageUtils;
import app.cache.info.AppInfo;

public class InstallToast extends BaseToast {
    @Override
    public Toast createToast(Context context, AppInfo info) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.nox_az_toast, null);
        TextView title = (TextView) view.findViewById(UpdateViewIds.az_toast_title);
        TextView content = (TextView) view.findViewById(UpdateViewIds.az_toast_content);
        // The display name is looked up from the file name together with the full info, and is
        // used for both texts.
        CharSequence appName = PackageUtils.getDisplayName(context, info.fileName, info);
        title.setText(context.getString(UpdateStringResources.app_update_normal_install_title, appName));
        content.setText(context.getString(UpdateStringResources.app_update_normal_install_content, appName));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

}
