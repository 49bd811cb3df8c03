/*
 * Hosts a two-step trick flow in one container: an intro or selection page first, then a result
 * page once a picker returns an image. onInitView reads the arguments into fields and shows the
 * first page, chosen by extra_type. onTap stores a tapped node, and onConfirm launches the effect
 * provider's picker with request code 60001. onActivityResult takes the returned URI and swaps in
 * PreviewResultFragment, passing the stored values through the arguments bundle. currentFragment
 * tracks the visible child, so back presses and close-system-dialogs broadcasts reach it.
 */
package app.comic.playtype.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.ads.callbacks.BackPressHandler;
import app.comic.module.core.main.playtype.result.fragment.PreviewResultFragment;
import app.ads.callbacks.DoneCallback;
import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ResultEffectProvider;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.ViewIds;
import app.comic.feature.base.StringDecoder;
import app.comic.feature.core.tricks.select.feature.core.TricksSelectFragment;
import app.model.tree.TreeNode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TricksPreviewFragment extends StringDecoder implements TricksCallback, BackPressHandler {
    /**
     * Decides the first page: "magic_face_value" gives the face intro, and any other value gives
     * the selection page.
     */
    public String extraType = "";

    public String menuId = "";

    public String imagePath = "";

    /**
     * Any value other than "0" makes onConfirm pass true to showResult; a missing key defaults to
     * "0", which passes false.
     */
    public String crop = "";

    public String gender = "";

    public String tapId = "";

    public String extId = "";

    /**
     * Children of the last tapped node, replaced on each onTap and passed as extra_data to the
     * result page.
     */
    public ArrayList<TreeNode> tapList = new ArrayList<>();

    public String topicId = "";

    /**
     * The child currently in fl_preview_tricks; each show method sets it after committing, so back
     * and broadcast routing follow the visible page.
     */
    public StringDecoder currentFragment;

    public static final StringDecoder currentFragmentOf(TricksPreviewFragment fragment) {
        return fragment.currentFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // request code of the image picker started in onConfirm
        if (60001 == requestCode) {
            String dataString = intent == null ? null : intent.getDataString();
            // No URI means nothing was picked, so the current page stays.
            if (dataString == null) {
                return;
            }
            this.imagePath = dataString;
            showTapFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        StringDecoder stringDecoder = this.currentFragment;
        // The selection page is notified, but returning false still hands the back press to the
        // activity.
        if (stringDecoder instanceof TricksSelectFragment) {
            if (stringDecoder instanceof BackPressHandler) {
                ((BackPressHandler) stringDecoder).onBackPressed();
            }
            return false;
        }
        if (stringDecoder instanceof PreviewResultFragment) {
            // If the result page consumes the back itself, stop; otherwise return to the first
            // page instead of leaving.
            if (Intrinsics.areEqual(stringDecoder instanceof BackPressHandler ? Boolean.valueOf(((BackPressHandler) stringDecoder).onBackPressed()) : null, Boolean.TRUE)) {
                return true;
            }
            showPreviewFragment();
            return true;
        }
        // Face intro page: notify it but let the activity handle back.
        if (stringDecoder instanceof BackPressHandler) {
            ((BackPressHandler) stringDecoder).onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activity activity = getActivity();
        if (activity != null) {
            // The receiver is registered here and unregistered in releaseView.
            activity.registerReceiver(this.closeReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }

    /**
     * Forwards the broadcast as onDone to the visible child if it implements DoneCallback, as
     * TricksFaceFragment does; other children are skipped.
     */
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StringDecoder fragment = TricksPreviewFragment.currentFragmentOf(TricksPreviewFragment.this);
            DoneCallback doneCallback;
            if (fragment instanceof DoneCallback) {
                doneCallback = (DoneCallback) fragment;
            } else {
                doneCallback = null;
            }
            if (doneCallback != null) {
                doneCallback.onDone();
            }
        }
    };

    @Override
    public void releaseView() {
        super.releaseView();
        // unregisterReceiver throws when the receiver was never registered, for example if
        // getActivity was null in onCreate; the exception is swallowed so the release finishes.
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.unregisterReceiver(this.closeReceiver);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onConfirm() {
        Activity activity;
        Context context = getContext();
        // The picker is launched only when the context is an Activity and a provider is
        // registered; otherwise the confirm does nothing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            ResultEffectProvider provider = ServiceLocator.INSTANCE.getEffectProvider();
            if (provider != null) {
                // Example: crop "1" passes true and the default "0" passes false; the result comes
                // back in onActivityResult under the same code 60001.
                provider.showResult(activity, 60001, !Intrinsics.areEqual(this.crop, "0"));
            }
        }
    }

    @Override
    public void onTap(TreeNode treeNode) {
        // Each null property falls back to an empty string, so these fields never become null; the
        // node's url is stored as gender.
        String type = treeNode.getType();
        String empty = "";
        if (type == null) {
            type = empty;
        }
        this.menuId = type;
        String label = treeNode.getLabel();
        if (label == null) {
            label = empty;
        }
        this.tapId = label;
        String extId = treeNode.getId();
        if (extId == null) {
            extId = empty;
        }
        this.extId = extId;
        String url = treeNode.getUrl();
        this.gender = url == null ? empty : url;
        // Clearing before addAll replaces the previous node's children; a node without children
        // leaves the list empty.
        this.tapList.clear();
        ArrayList<TreeNode> arrayList = this.tapList;
        List<TreeNode> children = treeNode.getChildren();
        if (children == null) {
            children = CollectionsKt.emptyList();
        }
        arrayList.addAll(children);
    }

    public void showTapFragment() {
        PreviewResultFragment adLoader = new PreviewResultFragment();
        adLoader.setParent(this);
        Bundle arguments = getArguments();
        Bundle bundle = null;
        // The values go into this fragment's own arguments bundle, which is then shared with the
        // child; with no arguments the child gets null and none of these values.
        if (arguments == null) {
            bundle = null;
        } else {
            arguments.putString("extra_menu_id", this.menuId);
            arguments.putString("extra_gender", this.gender);
            arguments.putString("image_path", this.imagePath);
            arguments.putString("extra_id", this.tapId);
            arguments.putString("extra_ext_id", this.extId);
            arguments.putParcelableArrayList("extra_data", this.tapList);
            bundle = arguments;
        }
        adLoader.setArguments(bundle);
        // commitAllowingStateLoss lets the swap run even after state was saved, as may happen on
        // return from the picker, at the risk of it being lost on restore.
        getChildFragmentManager().beginTransaction().replace(ViewIds.fl_preview_tricks, adLoader).commitAllowingStateLoss();
        this.currentFragment = adLoader;
    }

    @Override
    public void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        setContentView(R.layout.fragment_preview_tricks);
        // readArguments must run first because showPreviewFragment picks the page from extraType.
        readArguments();
        showPreviewFragment();
    }

    public void showPreviewFragment() {
        StringDecoder stringDecoderNewInstance;
        int containerId = ViewIds.fl_preview_tricks;
        String extraType = this.extraType;
        // Both branches put the same four values into the shared arguments and replace the
        // container; they differ only in the page class and in how this host is registered as its
        // callback.
        if (Intrinsics.areEqual(extraType, "magic_face_value")) {
            stringDecoderNewInstance = new TricksFaceFragment();
            ((TricksFaceFragment) stringDecoderNewInstance).setListener(this);
            Bundle arguments = getArguments();
            Bundle bundle = null;
            if (arguments != null) {
                arguments.putString("extra_menu_id", this.menuId);
                arguments.putString("extra_gender", this.gender);
                arguments.putString("extra_type", this.extraType);
                arguments.putString("mTopicId", this.topicId);
                bundle = arguments;
            }
            stringDecoderNewInstance.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(containerId, stringDecoderNewInstance).commitAllowingStateLoss();
            this.currentFragment = stringDecoderNewInstance;
        } else {
            stringDecoderNewInstance = new TricksSelectFragment();
            ((TricksSelectFragment) stringDecoderNewInstance).setCallback(this);
            Bundle arguments2 = getArguments();
            Bundle bundle2 = null;
            if (arguments2 != null) {
                arguments2.putString("extra_menu_id", this.menuId);
                arguments2.putString("extra_gender", this.gender);
                arguments2.putString("extra_type", this.extraType);
                arguments2.putString("mTopicId", this.topicId);
                bundle2 = arguments2;
            }
            stringDecoderNewInstance.setArguments(bundle2);
            getChildFragmentManager().beginTransaction().replace(containerId, stringDecoderNewInstance).commitAllowingStateLoss();
            this.currentFragment = stringDecoderNewInstance;
        }
        this.currentFragment = stringDecoderNewInstance;
    }

    public final void readArguments() {
        String type;
        String menuId;
        String crop;
        String gender;
        String topicId;
        Bundle arguments = getArguments();
        String topic = "";
        if (arguments == null || (type = arguments.getString("extra_type")) == null) {
            type = "";
        }
        this.extraType = type;
        Bundle arguments2 = getArguments();
        if (arguments2 == null || (menuId = arguments2.getString("extra_menu_id")) == null) {
            menuId = "";
        }
        this.menuId = menuId;
        Bundle arguments3 = getArguments();
        // crop is the only key whose fallback is "0" rather than empty.
        if (arguments3 == null || (crop = arguments3.getString("crop")) == null) {
            crop = "0";
        }
        this.crop = crop;
        Bundle arguments4 = getArguments();
        if (arguments4 == null || (gender = arguments4.getString("extra_gender")) == null) {
            gender = "";
        }
        this.gender = gender;
        Bundle arguments5 = getArguments();
        if (arguments5 != null && (topicId = arguments5.getString("mTopicId")) != null) {
            topic = topicId;
        }
        this.topicId = topic;
    }
}
