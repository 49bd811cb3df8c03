/*
 * Routes deep links through one NavigationObject held in a static volatile field. init stores that
 * object, and navigate, canNavigate and toUri read it and throw
 * UninitializedPropertyAccessException while it is null, so init must run first. Before a link is
 * routed or checked, it is normalized by rewriting legacy package names to the main one. The
 * static methods on the outer class all forward to the shared INSTANCE.
 */
package app.common.base.module.deeplink;

import android.content.Context;
import android.net.Uri;

import app.common.base.router.navigation.NavigationObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkNavigator {
    /**
     * The single Navigator that the outer class's static methods delegate to.
     */
    public static final Navigator INSTANCE = new Navigator(null);

    /**
     * Volatile, so an object stored by init on one thread is visible to navigation on another; it
     * is the only state the Navigator reads.
     */
    public static volatile NavigationObject sNavObject;

    public static final NavigationObject getNavObject() {
        return sNavObject;
    }

    public static final void setNavObject(NavigationObject navObject) {
        sNavObject = navObject;
    }

    public static final boolean isDeepLinkSupported(String deepLink) {
        return INSTANCE.canNavigate(deepLink);
    }

    public static final void openDeepLink(String deepLink, Context context, String extMap) {
        INSTANCE.navigate(deepLink, context, extMap);
    }

    public static final class Navigator {
        public Navigator() {
        }

        /**
         * Synchronized on the Navigator; a later call replaces the stored object.
         */
        public final synchronized void init(NavigationObject navObject) {
            Intrinsics.checkNotNullParameter(navObject, "navObject");
            DeepLinkNavigator.setNavObject(navObject);
        }

        public final void navigate(String deepLink, Context context, String extMap) {
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            Intrinsics.checkNotNullParameter(context, "context");
            NavigationObject it = DeepLinkNavigator.getNavObject();
            if (it != null) {
                // The link is normalized before routing, and extMap is passed through as given,
                // possibly null.
                NavigationObject.Companion.navigate$default(it, context, normalizeDeepLink(deepLink), -1, extMap, false, 16, (Object)null);
            } else {
                // This call always throws, so the statement after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
        }

        // 默认参数版本：mask 含 4 时 extMap 取 null
        public static void navigate$default(Navigator navigator, String deepLink, Context context, String extMap, int mask, Object marker) {
            // Only bit 4 is checked, so deepLink and context are always used as given.
            if ((mask & 4) != 0) {
                extMap = null;
            }

            navigator.navigate(deepLink, context, extMap);
        }

        public final boolean canNavigate(String deepLink) {
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            NavigationObject it = DeepLinkNavigator.getNavObject();
            if (it != null) {
                return it.canNavigate(normalizeDeepLink(deepLink));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
        }

        public final String getPathWithQuery(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            // canNavigate normalizes the link and needs init to have run; a link it rejects comes
            // back unchanged. The parse below uses the original path, not the normalized one.
            if (!canNavigate(path)) {
                return path;
            } else {
                Uri data = Uri.parse(path);
                Intrinsics.checkNotNullExpressionValue(data, "parse(path)");
                String query = data.getQuery();
                // For example, a link with path /a/b and query x=1 gives "/a/b?x=1", and with no
                // query or an empty one it gives just "/a/b".
                return query == null || query.length() == 0 ? data.getPath() : data.getPath() + "?" + data.getQuery();
            }
        }

        public final String normalizeDeepLink(String deepLink) {
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            // Blank links, and links that already contain the main package name, are returned as
            // they are. Otherwise legacy names one to six are tried in order, and every occurrence
            // of the first one found is replaced, matching case-sensitively.
            if (!StringsKt.isBlank(deepLink) && !StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.mainapp", false)) {
                if (StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.oldapp.one", false)) {
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.one", "com.example.mainapp", false);
                } else if (StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.oldapp.two", false)) {
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.two", "com.example.mainapp", false);
                } else if (StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.oldapp.three", false)) {
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.three", "com.example.mainapp", false);
                } else if (StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.oldapp.four", false)) {
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.four", "com.example.mainapp", false);
                } else if (StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.oldapp.five", false)) {
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.five", "com.example.mainapp", false);
                } else if (StringsKt.contains((CharSequence)deepLink, (CharSequence)"com.example.oldapp.six", false)) {
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.six", "com.example.mainapp", false);
                } else {
                    // This branch replaces without checking first, so the link stays unchanged
                    // when the seventh name is also absent.
                    deepLink = StringsKt.replace(deepLink, "com.example.oldapp.seven", "com.example.mainapp", false);
                }
            }

            return  deepLink;
        }

        public final Uri toUri(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            NavigationObject it = DeepLinkNavigator.getNavObject();
            if (it != null) {
                // Converts the path without normalizing it, unlike navigate and canNavigate.
                return it.toUri(path);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
        }

        // 供 INSTANCE 初始化使用
        public Navigator(DefaultConstructorMarker marker) {
            // The marker is ignored; this constructor behaves like the no-argument one and is the
            // one INSTANCE is built with.
            this();
        }
    }
}
