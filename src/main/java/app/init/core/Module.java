/*
 * The base for startup modules: subclasses supply a name, dependencies and the onInit and onLaunch
 * work. launch runs onLaunch only after a per-name install-age delay read from launch_config.prop
 * has passed. init runs onInit at most once.
 */
package app.init.core;

import android.content.Context;
import android.text.TextUtils;

import app.adid.helper.PackageUtils;
import sdk.support.core.AssetPropReader;

public abstract class Module {
    public boolean inited;

    public final void launch(Context context) {
        if (!canLaunch(context)) {
            return;
        }
        onLaunch(context);
    }

    public final void init(Context context) {
        if (!inited) {
            onInit(context);
        }
        // Set only after onInit returns, so if onInit throws, a later init call runs it again.
        this.inited = true;
    }

    public abstract String getName();

    public abstract Class<? extends Module>[] getDependencies();

    public abstract void onInit(Context context);

    public abstract void onLaunch(Context context);

    public final boolean canLaunch(Context context) {
        // Stays 0, meaning no delay, when the name is empty or the value does not parse. For
        // example, "30" blocks launch until 30 × 60000 = 1,800,000 ms after first install.
        long timeAfterInstall = 0;
        String name = getName();
        if (!TextUtils.isEmpty(name)) {
            try {
                String config = AssetPropReader.getConfig("launch_config.prop", name + ".suppTimAftIns", "0");
                timeAfterInstall = Long.parseLong(config);
            } catch (NumberFormatException e) {
            }
        }
        // delay in minutes after install before the module may launch
        if (timeAfterInstall > 0 && System.currentTimeMillis() < PackageUtils.getFirstInstallTimeCached(context) + (timeAfterInstall * 60000L)) {
            return false;
        }
        return true;
    }

    public final boolean isAutoLaunch() {
        String name = getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Only the exact value "1" enables auto-launch. A missing key defaults to "0".
        return "1".equals(AssetPropReader.getConfig("launch_config.prop", name + ".auto", "0"));
    }
}
