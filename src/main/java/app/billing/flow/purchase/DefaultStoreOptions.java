package app.billing.flow.purchase;

import app.store.id.StoreOptions;

public final class DefaultStoreOptions implements StoreOptions {

    public static final DefaultStoreOptions INSTANCE = new DefaultStoreOptions();

    private DefaultStoreOptions() {
    }

}
