/*
 * Builds and caches, per process, ordered lists of activities that can receive shared plain text,
 * a single image or several images. init keeps the application context, copies the hard-coded
 * package list into preferredPackages and builds all three lists. Each getter rebuilds its list
 * through loadTargets while the list is null, using that saved context. The build methods query
 * the package manager and place activities from preferred packages first, in preferredPackages
 * order, followed by all other activities in query order. The singleton's lock guards the three
 * list fields, and clear nulls them so the next getter rebuilds.
 */
package app.camera.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.share.model.PickShareAppInfo;

public class ShareTargetRegistry {

    /**
     * Preference order that copyMessengerPackages copies into preferredPackages; that order
     * decides the front of every built list.
     */
    public static final ArrayList<String> messengerPackages = new ArrayList<String>() {{
        add("com.tencent.mm");
        add("com.tencent.tim");
        add("com.sina.weibo");
        add("com.tencent.mobileqq");
        add("com.tencent.mobileqqi");
    }};

    /**
     * Set by init and passed to loadTargets by the getters. A getter called before init passes
     * null, the build throws inside loadTargets' try, and the list stays null.
     */
    public static Context appContext = null;
    public static ArrayList<String> preferredPackages = new ArrayList<>();

    /**
     * Guards the three list fields; the static build methods run while it is held, so a rebuild
     * blocks all three getters.
     */
    public final Object lock = new Object();
    public ArrayList<PickShareAppInfo> singleImageTargets = null;
    public ArrayList<PickShareAppInfo> multiImageTargets = null;
    public ArrayList<PickShareAppInfo> textTargets = null;

    public static final ShareTargetRegistry instance = new ShareTargetRegistry();

    public static ShareTargetRegistry getInstance() {
        return instance;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // preferredPackages must be filled before loadTargets, because the build methods sort by
        // it; with it empty, every target would land in the unsorted part.
        copyMessengerPackages(preferredPackages, context);
        loadTargets(context);
    }

    // 从硬编码列表生成，不依赖外部资源
    public static void copyMessengerPackages(ArrayList<String> dest, Context context) {
        // Clearing first keeps repeated init calls from duplicating entries, which would make the
        // sorting loops add the same activity more than once.
        dest.clear();
        dest.addAll(messengerPackages);
    }

    /**
     * Builds only the lists that are null or empty, all under the lock. An empty result is
     * therefore rebuilt on every later call, and an exception leaves the lists not yet built
     * unchanged.
     */
    public static void loadTargets(Context context) {
        try {
            synchronized (instance.lock) {
                if (instance.singleImageTargets == null || instance.singleImageTargets.size() == 0) {
                    instance.singleImageTargets = buildImageTargets(context, true);
                }
                if (instance.multiImageTargets == null || instance.multiImageTargets.size() == 0) {
                    instance.multiImageTargets = buildImageTargets(context, false);
                }
                if (instance.textTargets == null || instance.textTargets.size() == 0) {
                    instance.textTargets = buildTextTargets(context);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Nullable
    public ArrayList<PickShareAppInfo> getTextTargets() {
        // The null check runs outside the lock, but loadTargets takes it and checks again, so
        // only one thread builds each list.
        if (textTargets == null) {
            loadTargets(appContext);
        }
        synchronized (lock) {
            return textTargets;
        }
    }

    @Nullable
    public ArrayList<PickShareAppInfo> getSingleImageTargets() {
        if (singleImageTargets == null) {
            loadTargets(appContext);
        }
        synchronized (lock) {
            return singleImageTargets;
        }
    }

    /** Forgets the built lists, so the next getter builds them again from the installed apps. */
    public void clear() {
        synchronized (lock) {
            singleImageTargets = null;
            multiImageTargets = null;
            textTargets = null;
        }
    }

    @Nullable
    public ArrayList<PickShareAppInfo> getMultiImageTargets() {
        if (multiImageTargets == null) {
            loadTargets(appContext);
        }
        synchronized (lock) {
            return multiImageTargets;
        }
    }

    /**
     * Queries activities that accept ACTION_SEND for text/plain with the default category and
     * splits them by whether their package is in preferredPackages. Preferred packages contribute
     * only their first activity, because the inner loop breaks on the first match. For example, a
     * preferred package with two share activities yields one entry, and the second is dropped
     * rather than moved to the others.
     */
    public static ArrayList<PickShareAppInfo> buildTextTargets(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<PickShareAppInfo> config = new ArrayList<>();
        Intent smsIntent = new Intent(Intent.ACTION_SEND, null);
        smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        smsIntent.setType("text/plain");
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(smsIntent, PackageManager.MATCH_DEFAULT_ONLY);
        ArrayList<PickShareAppInfo> channel = new ArrayList<>();
        ArrayList<PickShareAppInfo> another = new ArrayList<>();
        int i;
        int k;
        for (i = 0; i < info.size(); i++) {
            PickShareAppInfo ret = new PickShareAppInfo();
            ResolveInfo ac = info.get(i);
            ret.setAppName(ac.loadLabel(pm).toString());
            ret.setPackageName(ac.activityInfo.packageName);
            ret.setLauncherName(ac.activityInfo.name);
            if (preferredPackages.contains(ac.activityInfo.packageName)) {
                channel.add(ret);
            } else {
                another.add(ret);
            }
        }
        if (channel.size() > 0) {
            for (i = 0; i < preferredPackages.size(); i++) {
                String pkg = preferredPackages.get(i);
                for (k = 0; k < channel.size(); k++) {
                    PickShareAppInfo ret = channel.get(k);
                    if (pkg.equals(ret.getPackageName())) {
                        config.add(ret);
                        break;
                    }
                }
            }
        }
        config.addAll(another);
        return config;
    }

    public static ArrayList<PickShareAppInfo> buildImageTargets(Context context, boolean single) {
        PackageManager pm = context.getPackageManager();
        ArrayList<PickShareAppInfo> config = new ArrayList<>();
        Intent smsIntent = single ? new Intent(Intent.ACTION_SEND, null) : new Intent(Intent.ACTION_SEND_MULTIPLE, null);
        smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        smsIntent.setType("image/*");
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(smsIntent, PackageManager.MATCH_DEFAULT_ONLY);
        ArrayList<PickShareAppInfo> channel = new ArrayList<>();
        ArrayList<PickShareAppInfo> another = new ArrayList<>();
        int i;
        int k;
        for (i = 0; i < info.size(); i++) {
            PickShareAppInfo ret = new PickShareAppInfo();
            ResolveInfo ac = info.get(i);
            ret.setAppName(ac.loadLabel(pm).toString());
            ret.setPackageName(ac.activityInfo.packageName);
            ret.setLauncherName(ac.activityInfo.name);
            // This hard-coded activity is skipped before the preferred check, so it appears in
            // neither part.
            if (TextUtils.equals("com.tencent.mm.ui.tools.ShareToStatusUI", ac.activityInfo.name)) {
                continue;
            }
            if (preferredPackages.contains(ac.activityInfo.packageName)) {
                // Two hard-coded activity names fix the order inside channel. One always goes to
                // index 0. The other goes to index 1 once channel holds two or more entries, so
                // [A, B] becomes [A, T, B]; otherwise it is appended.
                if("com.tencent.mm.ui.tools.ShareImgUI".equals(ac.activityInfo.name)){
                    channel.add(0,ret);
                } else if("com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(ac.activityInfo.name)){
                    if(channel.size() > 1) {
                        channel.add(1, ret);
                    } else {
                        channel.add(ret);
                    }
                } else {
                    channel.add(ret);
                }
            } else {
                another.add(ret);
            }
        }
        if (channel.size() > 0) {

            // Becomes true when channel holds an activity whose package and label both match one
            // of the three pairs checked below.
            boolean hasFbPackage = false;
            for (i = 0; i < preferredPackages.size(); i++) {
                for (k = 0; k < channel.size(); k++) {
                    PickShareAppInfo ret = channel.get(k);
                    if ("com.facebook.katana".equals(ret.getPackageName()) && "Facebook".equals(ret.getAppName())) {
                        hasFbPackage = true;
                        break;
                    }
                    if ("com.facebook.orca".equals(ret.getPackageName()) && "Messenger".equals(ret.getAppName())) {
                        hasFbPackage = true;
                        break;
                    }
                    if ("com.twitter.android".equals(ret.getPackageName()) && "Tweet".equals(ret.getAppName())) {
                        hasFbPackage = true;
                        break;
                    }
                }
                if (hasFbPackage) {
                    break;
                }
            }

            // When hasFbPackage is true, activities of those three packages are kept only if their
            // label is one of the three listed labels, and others from them are dropped. When it
            // is false, they are kept like any other preferred activity.
            for (i = 0; i < preferredPackages.size(); i++) {
                String pkg = preferredPackages.get(i);
                for (k = 0; k < channel.size(); k++) {
                    PickShareAppInfo ret = channel.get(k);
                    if (pkg.equals(ret.getPackageName())) {
                        if ("com.facebook.katana".equals(ret.getPackageName()) || "com.facebook.orca".equals(ret.getPackageName()) || "com.twitter.android".equals(ret.getPackageName())) {
                            if (hasFbPackage) {
                                if ("Facebook".equals(ret.getAppName())) {
                                    config.add(ret);
                                } else if ("Messenger".equals(ret.getAppName())) {
                                    config.add(ret);
                                } else if ("Tweet".equals(ret.getAppName())) {
                                    config.add(ret);
                                }
                            } else {
                                config.add(ret);
                            }
                        } else {
                            config.add(ret);
                        }
                    }
                }
            }
        }
        // Non-preferred activities follow in the order the package manager returned them.
        config.addAll(another);
        return config;
    }
}
