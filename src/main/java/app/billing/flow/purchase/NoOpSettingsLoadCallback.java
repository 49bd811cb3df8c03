package app.billing.flow.purchase;

import app.settings.store.AssetHelper;

public final class NoOpSettingsLoadCallback implements AssetHelper.Callback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
