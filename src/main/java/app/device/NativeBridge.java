package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The root check behind {@link DeviceSdkUtils#getRootStatusCode}. Its rule text holds lines
 * {@code key=item;item;...}: {@code su} lists su binary paths, {@code pa} root manager packages,
 * {@code pb} root hiding / hooking packages and {@code pc} patcher packages. The answer has bit 1
 * set when a listed su file exists, 2, 4 or 8 when a package of pa, pb or pc is installed; 0 means
 * nothing was found. (The tree has no native library; the work is done here.)
 */
public final class NativeBridge {
    private NativeBridge() {
    }

    public static int getStatusCode(Context context, String rules) {
        int code = 0;
        if (rules == null) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        for (String line : rules.split("\n")) {
            int eq = line.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = line.substring(0, eq).trim();
            String[] items = line.substring(eq + 1).split(";");
            if ("su".equals(key)) {
                for (String path : items) {
                    if (!path.isEmpty() && new File(path).exists()) {
                        code |= 1;
                        break;
                    }
                }
            } else {
                int bit = "pa".equals(key) ? 2 : "pb".equals(key) ? 4 : "pc".equals(key) ? 8 : 0;
                if (bit != 0 && anyInstalled(pm, items)) {
                    code |= bit;
                }
            }
        }
        return code;
    }

    private static boolean anyInstalled(PackageManager pm, String[] packages) {
        for (String name : packages) {
            if (name.isEmpty()) {
                continue;
            }
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
