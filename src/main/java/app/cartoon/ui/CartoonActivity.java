/*
 * Configures a translator object from the launch extras, keeps it in a field, and forwards the
 * host's page events (loading, error, detail, refresh, release) to it. Translator callbacks and
 * the ad and consent decisions are routed back to the host, but only when the host is also a
 * PageController; otherwise they are dropped. init must run with non-null extras before the other
 * methods reach the translator, since each one null-checks the field, and release clears it again.
 */
package app.cartoon.ui;

import android.content.Context;
import android.os.Bundle;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.res.drawables.AdTotalControl;
import app.model.tree.TreeNode;
import app.ui.page.view.model.list.paging.api.PageController;
import app.ui.page.view.model.list.paging.api.PageView;
import app.facevalue.ui.BaseOcrTranslator;
import app.facevalue.ui.FaceValueCallback;
import app.facevalue.ui.PreviewConfig;
import app.facevalue.ui.StyleFactory;
import app.config.remote.RemoteConfigFlags;
import app.page.base.OverlayHostPresenter;
import ui.loading.overlay.OverlayHost;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CartoonActivity extends OverlayHostPresenter implements PageView {
    /**
     * Null until init succeeds and null again after release, so any call outside that window
     * leaves the translator untouched.
     */
    public BaseOcrTranslator translator;

    @Override
    public void init(Bundle extras) {
        // With null extras nothing is built, and a translator from an earlier init stays in place.
        if (extras == null) {
            return;
        }
        String type = extras.getString("extra_type");
        // A missing type becomes "", and that same value is used both to pick the translator and
        // as the request label.
        if (type == null) {
            type = "";
        }
        BaseOcrTranslator translator = StyleFactory.create(type);
        OverlayHost view = getHost();
        // The context is null when there is no host at this point.
        translator.setContext(view == null ? null : view.getContext());
        PreviewConfig request = new PreviewConfig();
        String preserveEffectedList = extras.getString("extra_id");
        request.setKey(preserveEffectedList == null ? "" : preserveEffectedList);
        String extId = extras.getString("extra_ext_id");
        request.setTip(extId == null ? "" : extId);
        request.setLabel(type);
        String imagePath = extras.getString("image_path");
        request.setHint(imagePath == null ? "" : imagePath);
        String menuId = extras.getString("extra_menu_id");
        // Unlike the other extras, which fall back to "", a missing menu id defaults to
        // "magic_cartoon".
        request.setTitle(menuId == null ? "magic_cartoon" : menuId);
        Unit unit = Unit.INSTANCE;
        translator.setRequest(request);
        // Each callback looks up the host when it fires, not when init runs, so it reaches
        // whatever host is attached then and does nothing if that host is not a PageController.
        translator.setCallback(new FaceValueCallback() {
            @Override
            public void onImageSaved(String imagePath) {
                OverlayHost view = CartoonActivity.this.getHost();
                PageController controller = view instanceof PageController
                        ? (PageController) view
                        : null;
                if (controller != null) {
                    controller.onLinkClick(imagePath);
                }
            }

            @Override
            public void onError(String type, int code, String remark) {
                OverlayHost view = CartoonActivity.this.getHost();
                PageController controller = view instanceof PageController
                        ? (PageController) view
                        : null;
                if (controller == null) {
                    return;
                }
                // Only the type is forwarded; code and remark are not passed on.
                controller.onPageSelected(type);
            }

            @Override
            public void onStart() {
                OverlayHost view = CartoonActivity.this.getHost();
                PageController controller = view instanceof PageController
                        ? (PageController) view
                        : null;
                if (controller != null) {
                    controller.showProgress();
                }
            }
        });
        Unit unit2 = Unit.INSTANCE;
        // The field is assigned only after the request and callback are set, so other methods
        // never see a half-configured translator.
        this.translator = translator;
    }

    @Override
    public void release() {
        super.release();
        if (translator != null) {
            translator.release();
        }
        // Clearing the field turns every later call into a no-op until init runs again.
        translator = null;
    }

    @Override
    public void showLoading() {
        if (translator != null) {
            translator.onDisplayed();
        }
    }

    @Override
    public void hideLoading() {
        if (translator != null) {
            translator.onConfirm();
        }
    }

    @Override
    public void showEmpty() {
        OverlayHost view = getHost();
        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }
        // Storing true here makes needsPrivacyConsent return false afterwards, so the next refresh
        // skips onRetry and goes straight to the ad decision.
        CommonSharedPrefs.putBoolean("sp_play_game_name", context, "key_user_privacy", true);
        if (AdTotalControl.isAdEnabled()) {
            OverlayHost current = getHost();
            PageController controller = current instanceof PageController
                    ? (PageController) current
                    : null;
            if (controller != null) {
                controller.showAd();
            }
        } else {
            OverlayHost current = getHost();
            PageController controller = current instanceof PageController
                    ? (PageController) current
                    : null;
            if (controller != null) {
                controller.closeAd();
            }
        }
    }

    @Override
    public void showError() {
        String text;
        // The text falls back to "" when there is no translator or it returns null, so setMessage
        // never receives null.
        if (translator != null) {
            text = translator.getErrorText();
            if (text == null) {
                text = "";
            }
        } else {
            text = "";
        }
        OverlayHost view = getHost();
        PageController controller = view instanceof PageController
                ? (PageController) view
                : null;
        if (controller != null) {
            controller.setMessage(text);
        }
    }

    @Override
    public void refresh() {
        OverlayHost view = getHost();
        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }
        // Consent is checked before ads. For example, with the flag on and no stored agreement,
        // only onRetry is called and no ad method runs. In every branch start still follows, but
        // nothing at all happens when there is no context.
        if (needsPrivacyConsent(context)) {
            OverlayHost current = getHost();
            PageController controller = current instanceof PageController
                    ? (PageController) current
                    : null;
            if (controller != null) {
                controller.onRetry();
            }
        } else if (AdTotalControl.isAdEnabled()) {
            OverlayHost current = getHost();
            PageController controller = current instanceof PageController
                    ? (PageController) current
                    : null;
            if (controller != null) {
                controller.showAd();
            }
        } else {
            OverlayHost current = getHost();
            PageController controller = current instanceof PageController
                    ? (PageController) current
                    : null;
            if (controller != null) {
                controller.closeAd();
            }
        }
        if (translator != null) {
            translator.start();
        }
    }

    @Override
    public void setTitle(String localUri) {
        PreviewConfig config = translator == null ? null : translator.getRequest();
        if (config == null) {
            return;
        }
        if (localUri == null) {
            localUri = "";
        }
        // The value is written to the request's summary, and a null argument is stored as "".
        config.setSummary(localUri);
    }

    // Consent is still needed while the remote flag is on and the user has not agreed yet.
    public final boolean needsPrivacyConsent(Context context) {
        // When the remote flag is off, the stored preference is never read.
        if (!RemoteConfigFlags.isPrivacyCheckEnabled()) {
            return false;
        }
        // The default is false, so on a first run with the flag on, consent is still required.
        boolean agreed = CommonSharedPrefs.getBoolean("sp_play_game_name", context, "key_user_privacy", false);
        return !agreed;
    }

    @Override
    public void showDetail(TreeNode bean) {
        // A null bean throws a NullPointerException here, before the translator is touched.
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (translator != null) {
            // The translator is notified first, and then the request's tip and key are overwritten
            // with the bean's id and label, replacing the values taken from the extras in init.
            translator.onItemSelected(bean);
        }
        PreviewConfig config = translator == null ? null : translator.getRequest();
        if (config != null) {
            String fullPath = bean.getId();
            config.setTip(fullPath == null ? "" : fullPath);
        }
        // The request is fetched again rather than reused, and each field is set only when a
        // request exists.
        config = translator == null ? null : translator.getRequest();
        if (config != null) {
            String name = bean.getLabel();
            config.setKey(name == null ? "" : name);
        }
    }

    @Override
    public void clear() {
        if (translator != null) {
            // Unlike release, the field is kept, so a later hideError or refresh calls start on
            // the same translator.
            translator.close();
        }
    }

    @Override
    public void hideError() {
        if (translator != null) {
            // This matches the last step of refresh, but without the consent or ad handling.
            translator.start();
        }
    }
}
