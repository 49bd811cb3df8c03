package app.billing.flow.purchase;

import android.app.Application;

import app.cache.util.Marker;

public final class AppModule implements Marker {

    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

}
