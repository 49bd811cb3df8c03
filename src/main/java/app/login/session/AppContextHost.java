package app.login.session;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class AppContextHost implements ContextHost {
    public Context context;

    public AppContextHost(Context ctx) {
        this.context = ctx;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void startActivity(Intent intent) {

    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
    }

    public void startActivityForResult(Intent intent, int requestCode) {

    }
}
