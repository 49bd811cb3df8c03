package app.billing.flow.purchase;

import app.store.id.StoreOptions;

public final class AppContextHolder implements StoreOptions {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

}
