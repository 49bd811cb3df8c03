package app.billing.flow.purchase;

import registry.service.ServiceLocator;

public final class DefaultConfig implements ServiceLocator {

    public static final DefaultConfig INSTANCE = new DefaultConfig();

    private DefaultConfig() {
    }

}
