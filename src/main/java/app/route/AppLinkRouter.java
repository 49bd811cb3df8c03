/*
 * Turns app links into launch intents for the app's screens. At class load the route table from
 * RouteMap is walked in order. Each route path is registered in a UriMatcher under its position,
 * and that position keys the target activity in activityMap, so a matched code leads straight to a
 * class. resolveIntent matches an intent's data and checks that the activity is declared. It then
 * either retargets the same intent or, for MediaSelectActivity, builds a fresh picker intent from
 * extras. Either way the link's query parameters are copied in as string extras. buildUri and
 * getDeepLinkHandler expose matching and URI building to navigation code.
 */
package app.route;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import norvenix.DeepLinkActivity2;
import norvenix.MediaSelectActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.NativeAdAdapter;
import app.ads.recycler.PuzzleEditorLauncher;
import app.ads.recycler.OpenInEditorCallback;
import app.ads.recycler.ShareTarget;
import app.common.base.router.navigation.NavigationObject;
import app.gallery.model.PickerConfig;
import app.gallery.model.ResultCallback;
import app.music.photoedit.presenter.PhotoEditSource;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppLinkRouter {

    /**
     * Single shared instance, created in the static block; the navigation handler's callbacks go
     * through it.
     */
    public static final AppLinkRouter INSTANCE;

    /**
     * Maps matcher codes, which are route positions, to activity classes; only the static block
     * fills it, in route order.
     */
    public static final Map<Integer, Class<? extends Activity>> activityMap;

    /**
     * Resolves a link's authority and path to its route position, or to -1 when no route is
     * registered.
     */
    public static final UriMatcher matcher;

    // Each route is registered under its position, which is also the key of its activity
    static {
        AppLinkRouter appLinkRouter = new AppLinkRouter();
        INSTANCE = appLinkRouter;
        activityMap = new LinkedHashMap();
        // The root code is -1, the same value match returns for no route, so a link with the bare
        // authority and no path also counts as unmatched.
        UriMatcher uriMatcher = new UriMatcher(-1);
        matcher = uriMatcher;
        Iterable entrySet = RouteMap.getRoutes().entrySet();
        // withIndex pairs each entry with its position in the map's iteration order. For the
        // LinkedHashMap built by RouteMap that is insertion order, so home gets 0 and takephoto
        // gets 1.
        Iterator it = CollectionsKt.withIndex(entrySet).iterator();
        while (it.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) it.next();
            Map map = activityMap;
            int index = indexedValue.getIndex();
            Object value = ((Map.Entry)indexedValue.getValue()).getValue();
            map.put(index, value);
            Object matcher2 = ((Map.Entry)(indexedValue.getValue())).getKey();
            // Only the authority and the route path are registered, so a link whose path is
            // /takephoto matches code 1. Routes that share an activity, such as store and
            // store_res, still get separate codes.
            uriMatcher.addURI("com.normetra.cameraorpcts", (String) matcher2, indexedValue.getIndex());
        }
    }

    // Static access to buildUri for the deep link handler
    public static final Uri toUri(AppLinkRouter router, String path) {
        return router.buildUri(path);
    }


    /**
     * True when the URI's authority and path match any registered route.
     */
    public final boolean matches(Uri uri){

        Intrinsics.checkNotNullParameter(uri,"uri");
        return matcher.match(uri) != -1;

    }


    /**
     * Returns the intent to launch for an app link. It returns null when the intent has no data,
     * the data string is empty, no route matches, or the target activity is not declared in the
     * package. The caller's intent may be changed: query parameters are added to it, and outside
     * the picker branch it is retargeted and returned itself.
     */
    public final Intent resolveIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri uri = intent.getData();
        Object uriString = null;
        if (uri == null) {
                uriString = null;
            }else{
                uriString = uri.toString();
        }
        if (uriString == null || TextUtils.isEmpty((String) uriString)) {
            return (Intent) null;
        } else {
            int index = matcher.match(uri);
            if (index == -1) {
                return (Intent) null;
            } else {
                // Each code the matcher can return was registered together with an activityMap
                // entry, so getValue finds it.
                Class<?> targetActivityCls = (Class<?>) MapsKt.getValue(activityMap, index);
                // A route whose screen the app does not declare is no route: the link cancels.
                try {
                    context.getPackageManager().getActivityInfo(new ComponentName(context, targetActivityCls), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
                Intent result;
                // Every route mapped to MediaSelectActivity (select_photo, gallery_page, collage,
                // music_album) is rebuilt here as a picker configuration rather than reusing the
                // caller's intent.
                if (Intrinsics.areEqual(targetActivityCls, MediaSelectActivity.class)) {
                    if (uri != null) {
                        Set queryParameterNames = uri.getQueryParameterNames();
                        if (queryParameterNames != null) {
                            Iterator keys = queryParameterNames.iterator();

                            // Query values are copied onto the incoming intent first. Parameters
                            // such as categoryId, EDIT_MODE, form_source, toWhere or
                            // EnableCameraIcon given in the link are then read back below as
                            // string extras.
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                intent.putExtra(key, uri.getQueryParameter(key));
                            }
                        }
                    }

                    Uri currentData = intent.getData();
                    Boolean isMusicAlbum = null;
                    if (currentData != null) {
                        // The branch is chosen by a substring test on the path. A link to
                        // /music_album yields true, while /collage or a missing path leaves
                        // isMusicAlbum null and takes the other branch.
                        String path = currentData.getPath();
                        if (path != null) {
                            isMusicAlbum = StringsKt.contains(path, "music_album", false);
                        }
                    }

                    if (Intrinsics.areEqual(isMusicAlbum, Boolean.TRUE)) {

                        String formSource = intent.getStringExtra("form_source");
                        if (formSource == null) {
                            formSource = "";
                        }

                        // Album picker configuration: the camera is shown, and results go to a
                        // PhotoEditSource built from the form source, which falls back to an empty
                        // string.
                        PickerConfig.Builder albumBuilder = new PickerConfig.Builder();
                        albumBuilder.setEnabled(true);
                        albumBuilder.setShowCamera(true);
                        albumBuilder.setResultCallback(new PhotoEditSource(formSource));
                        albumBuilder.setRequestCode(intent.getIntExtra("requestCode", -1));
                        albumBuilder.setAdView(new NativeAdAdapter());
                        albumBuilder.setAdProvider(new BannerAdLoader());
                        albumBuilder.setPickType(7);
                        result = MediaSelectActivity.Companion.getIntent(context, albumBuilder.build());
                        // The built intent is new, so the query parameters are copied again onto
                        // it; the earlier copy only fed the extras read above.
                        if (uri != null) {
                            Set albumKeys = uri.getQueryParameterNames();
                            if (albumKeys != null) {
                                Iterator keyIterator = albumKeys.iterator();

                                while (keyIterator.hasNext()) {
                                    String key = (String) keyIterator.next();
                                    result.putExtra(key, uri.getQueryParameter(key));
                                }
                            }
                        }

                        return result;

                    }else{



                    // For collage and gallery links, requestCode and EDIT_MODE decide between a
                    // plain multi-select picker and an edit-mode picker.
                    int requestCode = intent.getIntExtra("requestCode", -1);
                    String categoryIdExtra = intent.getStringExtra("categoryId");
                    String categoryIdText;
                    if (categoryIdExtra != null) {
                        // categoryId is trimmed before parsing; an absent value gives "0", and "
                        // 12 " becomes 12.
                        String trimmed = StringsKt.trim((CharSequence) categoryIdExtra).toString();
                        if (trimmed != null) {
                            categoryIdText = trimmed;
                        } else {
                            categoryIdText = "0";
                        }
                    } else {
                        categoryIdText = "0";
                    }

                    int categoryId = 0;
                    try {
                        categoryId = Integer.parseInt(categoryIdText);
                    } catch (Exception e) {
                        // an unparsable category keeps 0
                    }

                    // With no EDIT_MODE extra and no positive requestCode, the link opens a
                    // multi-select picker. Any EDIT_MODE value, or a requestCode above 0, takes
                    // the edit branch instead.
                    if (intent.getStringExtra("EDIT_MODE") == null && requestCode <= 0) {
                        PickerConfig.Builder selectBuilder = new PickerConfig.Builder();
                        selectBuilder.setEnabled(false);
                        selectBuilder.setShowCamera(true);
                        selectBuilder.setShowBack(true);
                        selectBuilder.setImageCallback(new PuzzleEditorLauncher());
                        selectBuilder.setMultiSelect(true);
                        selectBuilder.setRequestCode(intent.getIntExtra("requestCode", -1));
                        selectBuilder.setAdView(new NativeAdAdapter());
                        selectBuilder.setSpanCount(2);
                        // Up to 9 images in a two-column grid, handed to PuzzleEditorLauncher;
                        // categoryId is not used on this path.
                        selectBuilder.setMaxSelection(9);
                        selectBuilder.setPickType(7);
                        result = MediaSelectActivity.Companion.getIntent(context, selectBuilder.build());
                    } else {
                        String editModeExtra = intent.getStringExtra("EDIT_MODE");
                        String editModeText;
                        if (editModeExtra != null) {
                            String trimmed = StringsKt.trim((CharSequence) editModeExtra).toString();
                            if (trimmed != null) {
                                editModeText = trimmed;
                            } else {
                                editModeText = "1";
                            }
                        } else {
                            editModeText = "1";
                        }

                        // EDIT_MODE is trimmed and parsed, and an absent or unparsable value falls
                        // back to 1.
                        int editMode = 1;

                        try {
                            editMode = Integer.parseInt(editModeText);
                        } catch (Exception e) {
                            editMode = 1;
                        }

                        String formSource = intent.getStringExtra("form_source");

                        if (formSource == null) {
                             formSource = "";
                        }

                        ResultCallback callback;
                        // Mode 1 shares through ShareTarget with the parsed categoryId. Modes 21
                        // and 22 open the editor with the flag false or true. Any other number
                        // leaves the callback null. Example: EDIT_MODE " 22 " trims to 22 and
                        // gives OpenInEditorCallback(formSource, true).
                        if (editMode != 1) {
                            if (editMode != 21) {
                                if (editMode != 22) {
                                    callback = null;

                                } else {
                                    callback = new OpenInEditorCallback(formSource, true);
                                }
                            } else {
                                callback = new OpenInEditorCallback(formSource, false);
                            }
                        } else {
                            callback = new ShareTarget(formSource, "", categoryId, null);
                        }

                        // startPage stays 0 unless toWhere is present and parses as a number after
                        // trimming.
                        int startPage = 0;
                        PickerConfig.Builder editBuilder = new PickerConfig.Builder();

                        try {
                            String toWhere = intent.getStringExtra("toWhere");
                            String toWhereText;
                            if (toWhere == null) {
                                toWhereText = null;
                            } else {
                                toWhereText = StringsKt.trim((CharSequence) toWhere).toString();
                            }

                            if (toWhereText != null) {
                                startPage = Integer.parseInt(toWhereText);
                            }
                        } catch (Exception e) {
                            // an unparsable target page keeps the first page
                        }

                        String cameraIcon = intent.getStringExtra("EnableCameraIcon");
                        // The comparison is exact after trimming: " true " enables the icon, while
                        // "True" or "1" do not.
                        boolean enableCameraIcon = Intrinsics.areEqual(cameraIcon != null ? StringsKt.trim((CharSequence) cameraIcon).toString() : null, "true");
                        editBuilder.setEnabled(enableCameraIcon);
                        editBuilder.setShowCamera(true);
                        editBuilder.setShowBack(true);
                        editBuilder.setResultCallback(callback);
                        editBuilder.setRequestCode(intent.getIntExtra("requestCode", -1));
                        editBuilder.setStartPage(startPage);
                        editBuilder.setAdView(new NativeAdAdapter());
                        editBuilder.setAdProvider(new BannerAdLoader());
                        editBuilder.setPickType(7);
                        result = MediaSelectActivity.Companion.getIntent(context, editBuilder.build());
                    }

                        // result is a fresh intent from getIntent, so the link's query parameters
                        // are copied onto it as well.
                        if (uri != null) {
                            Set resultKeys = uri.getQueryParameterNames();

                            if (resultKeys != null) {
                                Iterator keyIterator = resultKeys.iterator();

                                while (keyIterator.hasNext()) {
                                    String key = (String) keyIterator.next();
                                    result.putExtra(key, uri.getQueryParameter(key));
                                }
                            }
                        }

                        return result;
                    }

                } else {
                    // Other routes reuse the incoming intent, which keeps its data, action and
                    // extras and is only pointed at the route's activity.
                    intent.setClass(context, (Class) targetActivityCls);
                    if (uri != null) {
                        Set queryParameterNames = uri.getQueryParameterNames();

                        if (queryParameterNames != null) {
                            Iterator keyIterator = queryParameterNames.iterator();

                            while (keyIterator.hasNext()) {
                                String key = (String) keyIterator.next();
                                intent.putExtra(key, uri.getQueryParameter(key));
                            }
                        }
                    }

                    return intent;
                }
            }
        }
    }



    /**
     * Builds a link with the fixed xapplink scheme and the app authority, with path as the route
     * key. For example, buildUri("home") gives a URI the matcher resolves to code 0.
     */
    public final Uri buildUri(String path) {
        Uri uri = (new Uri.Builder()).scheme("xapplink").authority("com.normetra.cameraorpcts").path(path).build();
        Intrinsics.checkNotNullExpressionValue(uri,
                "Builder()\n            .scheme(BuildConfig.APP_LINK_SCHEMA)\n            .authority(BuildConfig.APP_LINK_AUTHORITY)\n            .path(path).build()");

        return uri;
    }


    /**
     * Returns a new NavigationObject on every call. It holds no state and passes all work to
     * INSTANCE and DeepLinkActivity2.ROUTER.
     */
    public final NavigationObject getDeepLinkHandler() {
        return (NavigationObject)(new NavigationObject() {

            @Override
            public boolean canNavigate(String deepLink) {
                // Null or empty links are rejected before parsing; anything else is parsed and
                // answered by matches.
                if(deepLink != null && !TextUtils.isEmpty(deepLink) ){
                    return (AppLinkRouter.INSTANCE.matches(Uri.parse(deepLink)));
                }else{
                    return false;
                }
            }

            @Override
            public boolean navigate(Context context, String deepLink, int sourceId, String extraJson, boolean finishCurrent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(deepLink, "deepLink");
                // Opening the link is left entirely to the router, which gets the context, link,
                // source id, extra JSON and finish flag unchanged.
                return DeepLinkActivity2.ROUTER.openDeepLink(context, deepLink, sourceId, extraJson, finishCurrent);
            }

            @Override
            public Uri toUri(String path) {
                Intrinsics.checkNotNullParameter(path, "path");
                return AppLinkRouter.toUri(AppLinkRouter.INSTANCE, path);
            }
        });

    }
}
