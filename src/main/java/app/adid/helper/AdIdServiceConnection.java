package app.adid.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.common.util.StringDecoder;

public class AdIdServiceConnection implements ServiceConnection {

    public final Context appContext;
    public static String cachedAdId;
    public static boolean limitAdTracking;
    public volatile IBinder binder;

    public AdIdServiceConnection(Context paramContext) {
        this.appContext = paramContext;
    }

    @Override
    public void onServiceConnected(ComponentName paramComponentName,IBinder serviceBinder) {
        this.binder = serviceBinder;
        cachedAdId = getAdId();
        limitAdTracking = getLimitTracking();

        unbind();
    }

    @Override
    public void onServiceDisconnected(ComponentName paramComponentName) {
        this.binder = null;
    }

    public final void unbind() {
        try {
            appContext.getApplicationContext().unbindService(this);
        } catch (Exception e) {}
    }

    public final void bindIdService() {

        if (!PermissionUtils.hasPermission(
                this.appContext, StringDecoder.decode(""))
                || !isPackageEnabled(this.appContext, StringDecoder.decode(""))) {
            cachedAdId = StringDecoder.decode("");
            return;
        }

        Intent localIntent = new Intent(StringDecoder.decode(""));
        localIntent.setPackage(StringDecoder.decode(""));
        try {
            this.appContext.getApplicationContext().bindService(localIntent, this, 1);
        } catch (Exception e) {
            cachedAdId = StringDecoder.decode("");
        }
    }

    public void fetchId() {
        if (!TextUtils.isEmpty(cachedAdId)) {
            return;
        }

        AdvertisingIdLoader PageResult = new AdvertisingIdLoader();
        boolean bool = PageResult.load(this.appContext);
        if (bool) {
            cachedAdId = PageResult.adId;
            limitAdTracking = PageResult.limitAdTracking;
            if (TextUtils.isEmpty(cachedAdId)) {
                bindIdService();
            }
            return;
        }

        bindIdService();
    }

    public boolean getLimitTracking() {
        if (this.binder == null) {
            return false;
        }

        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try {
            localParcel1.writeInterfaceToken(StringDecoder.decode(""));
            localParcel1.writeInt(1);
            this.binder.transact(2, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return 0 != localParcel2.readInt();
        } catch (Exception e) {
            return false;
        } finally {
            localParcel2.recycle();
            localParcel1.recycle();
        }
    }

    public String getAdId() {
        if (this.binder == null) {
            return null;
        }

        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try {
            localParcel1.writeInterfaceToken(StringDecoder.decode(""));
            this.binder.transact(1, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return localParcel2.readString();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                localParcel2.recycle();
                localParcel1.recycle();
            } catch (Exception e) {
            }
        }
    }

    public final boolean isPackageEnabled(Context paramContext, String packageName) {
        PackageManager localPackageManager = paramContext.getPackageManager();
        try {
            return localPackageManager.getApplicationInfo(packageName, 0).enabled;
        } catch (Exception e) {}
        return false;
    }
}
