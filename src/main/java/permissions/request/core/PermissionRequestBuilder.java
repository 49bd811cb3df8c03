package permissions.request.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import norvenix.PermissionService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;

import app.annotations.MethodOrder;
import app.annotations.MethodPriority;
import app.annotations.MethodRank;
import app.annotations.MethodTag;
import app.common.util.StringDecoder;
import com.normetra.cameraorpcts.R;

public class PermissionRequestBuilder  {

    public static IServerBinder serverBinder;

    public PermissionRequestBuilder(Context context) {
        this.context = context;
    }

    public static PermissionRequestBuilder create(Context context) {
        return new PermissionRequestBuilder(context);
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public Object target;

    public boolean singlePermission = false;
    public boolean needSettings = false;
    public String[] permissions;
    public int requestCode = 0;
    public HashMap<String, Boolean> deniedPermissions = new HashMap<>();

    public long requestId = 0;
    public Context context;

    // Opens a permission screen chosen by the device manufacturer, falling back to the app details screen
    public void startSettingsForManufacturer(Context context, int... requestCodes) {
        String manufacturer = Build.MANUFACTURER;
        final String packageName = context.getApplicationInfo().packageName;
        if (manufacturer.equals(StringDecoder.decode(""))) {
            startComponentA(context, requestCodes, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            jumpToSettingsD(context, requestCodes);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            startComponentB(context, requestCodes, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            jumpToSettingsA(context, requestCodes);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            jumpToSettingsC(context, requestCodes);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            startCategoryIntent(context, requestCodes, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            startAppSettings(context, requestCodes, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            startComponentC(context, requestCodes, packageName);
        } else if (manufacturer.equals(StringDecoder.decode(""))) {
            jumpToSettingsB(context, requestCodes);
        } else {
            goToAppSettings(context, requestCodes);
        }
    }

    // Method to start the ComponentA
    public final void startComponentA(Context context, int[] requestCodes, String packageName) {
        try {
            Intent appIntent = new Intent(packageName);
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appIntent.setComponent(new ComponentName(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));

            if (isActivity(context) && requestCodes.length == 1) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(appIntent, requestCodes[0]);
            } else {
                context.startActivity(appIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToAppSettings(context, requestCodes);
        }
    }

    // Method to start the ComponentB
    public final void startComponentB(Context context, int[] requestCodes, String packageName) {
        try {
            Intent appIntent = new Intent(packageName);
            appIntent.setComponent(new ComponentName(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));

            if (isActivity(context) && requestCodes.length == 1) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(appIntent, requestCodes[0]);
            } else {
                context.startActivity(appIntent);
            }
        } catch (Exception e) {
            goToAppSettings(context, requestCodes);
        }
    }

    // Method to start the ComponentC
    public final void startComponentC(Context context, int[] requestCodes, String packageName) {
        try {
            Intent appIntent = new Intent(packageName);
            appIntent.setComponent(new ComponentName(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));

            if (isActivity(context) && requestCodes.length == 1) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(appIntent, requestCodes[0]);
            } else {
                context.startActivity(appIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToAppSettings(context, requestCodes);
        }
    }

    public final void startCategoryIntent(Context context, int[] requestCodes, String packageName) {
        try {
            Intent categoryIntent = new Intent(StringDecoder.decode(""));
            categoryIntent.addCategory(StringDecoder.decode(""));
            categoryIntent.putExtra(StringDecoder.decode(""), packageName);

            if (isActivity(context) && requestCodes.length == 1) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(categoryIntent, requestCodes[0]);
            } else {
                context.startActivity(categoryIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            goToAppSettings(context, requestCodes);
        }
    }

    public final void startAppSettings(Context context, int[] requestCodes, String packageName) {
        String output = readCommandOutput();
        Intent intent = new Intent();

        if (StringDecoder.decode("").equals(output) || StringDecoder.decode("").equals(output)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else if (StringDecoder.decode("").equals(output) || StringDecoder.decode("").equals(output) || StringDecoder.decode("").equals(output)) {
            intent.setAction(StringDecoder.decode(""));
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), packageName);
        } else {
            goToAppSettings(context, requestCodes);
            return;
        }

        try {
            Toast.makeText(this.context, this.context.getString(R.string.permission_fail), Toast.LENGTH_SHORT).show();
            if (isActivity(context) && requestCodes.length == 1) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, requestCodes[0]);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            goToAppSettings(context, requestCodes);
        }
    }

    public final void jumpToSettingsA(Context context, int[] requestCodes) {
        goToAppSettings(context, requestCodes);
    }

    public final void jumpToSettingsB(Context context, int[] requestCodes) {
        goToAppSettings(context, requestCodes);
    }

    public final void jumpToSettingsC(Context context, int[] requestCodes) {
        goToAppSettings(context, requestCodes);
    }

    public final void jumpToSettingsD(Context context, int[] requestCodes) {
        goToAppSettings(context, requestCodes);
    }

    public final void goToAppSettings(Context context, int... requestCodes) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        if (context instanceof Activity) {
            int requestCode = 152;
            if (requestCodes.length == 1) {
                requestCode = requestCodes[0];
            }
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public final boolean isActivity(Context context) {
        return context instanceof Activity;
    }

    // Runs a shell command and returns the first line it prints, or null on failure
    public final String readCommandOutput() {
        String line = null;
        String argument = StringDecoder.decode("");
        BufferedReader input = null;
        java.lang.Process p = null;

        try {
            p = Runtime.getRuntime().exec(StringDecoder.decode("")
                    + argument);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                try {
                    p.getErrorStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                p.destroy();
            }
        }
        return line;
    }

    public PermissionRequestBuilder setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequestBuilder setTarget(Object target) {
        this.target = target;
        return this;
    }

    public static AtomicInteger bindCount = new AtomicInteger(0);

    public class AdSettings {
        public long id;
        public String[] permissions;

        public AdSettings(long id, String[] permissions) {
            this.id = id;
            this.permissions = permissions;
        }
    }

    public static ArrayList<AdSettings> pendingRequests = new ArrayList<>();
    public static HashMap<Long, IResultCallback> pendingCallbacks = new HashMap<>();

    public final void addPending(long id, String[] permission) {
        pendingRequests.add(new AdSettings(id, permission));
    }

    public static volatile boolean binding = false;
    private static ServiceConnection boundConnection;

    public final void validate()
    {
        if(permissions==null)
            throw new IllegalArgumentException(StringDecoder.decode(""));
        if(singlePermission) {
            if(permissions.length>1) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
    }



    public final void recordDenied(){
        if(permissions!=null&&permissions.length>0){
            for(String permission:permissions){
                int result=AnnotationInvoker.checkPermission(context,permission);
                if(result==0){
                    deniedPermissions.put(permission,true);
                }
            }
        }
    }

    public PermissionRequest checkSinglePermission(String permission){
        try{
            int result= ContextCompat.checkSelfPermission(context,permission);
            if(result== PackageManager.PERMISSION_GRANTED){
                return PermissionRequest.GRANTED;
            }else{
                return PermissionRequest.DENIED;
            }
        }catch (Exception e){
            return PermissionRequest.DENIED;
        }

    }

    public PermissionRequest checkPermissions(String[] permissions){
        if(permissions==null)
            return PermissionRequest.GRANTED;
        for(String permission:permissions){
            PermissionRequest status=checkSinglePermission(permission);
            if(status==PermissionRequest.DENIED)
                return PermissionRequest.DENIED;
        }
        return PermissionRequest.GRANTED;
    }

    private long generateRequestId(){
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR1){
            return SystemClock.elapsedRealtimeNanos();
        }else{
            return System.currentTimeMillis();
        }
    }

    public final boolean hasAllPermissions(String[] permissions){
        if(permissions==null)
            return true;
        for(String permission:permissions){
            if(ContextCompat.checkSelfPermission(context,permission)== PackageManager.PERMISSION_DENIED){
                return false;
            }
        }
        return true;
    }

    public final void doRequest(){
        /**
         * if mainprocess,start activity
         */
        requestId=generateRequestId();
        if(isMainProcess()){
            ObjectCache.getInstance().put(requestId,target);
            Intent intent = new Intent();
                Class returnClass = ClassRotator.nextClass();
                intent.setClass(context, returnClass);
            intent.setPackage(context.getPackageName());
            intent.putExtra(ObjectCache.ID_KEY, requestId);
            intent.putExtra(ObjectCache.PERMISSIONS_KEY, permissions);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            }catch (ActivityNotFoundException ex){

            }
        }
        else if(serverBinder==null){
            if(binding){
                pendingCallbacks.put(requestId,resultCallback);
                addPending(requestId,permissions);
                return;
            }
            binding=true;
            Intent intent=new Intent();
            intent.setClass(context, PermissionService.class);
            Bundle bundle=new Bundle();
            bundle.putLong(ObjectCache.ID_KEY,requestId);
            bundle.putStringArray(ObjectCache.PERMISSIONS_KEY,permissions);
            intent.putExtras(bundle);
            boundConnection=serviceConnection;
            context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }else{
            try{
                bindCount.incrementAndGet();
                serverBinder.registerCallback(requestId,resultCallback);
                serverBinder.requestpermission(requestId,permissions);
            }catch (RemoteException ex){
                ex.printStackTrace();
            }
        }
    }

    public void request(){
        validate();
        recordDenied();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            try{
                if(target instanceof AbstractTask){
                    ((AbstractTask)target).onAccept(permissions);
                }
                else
                    AnnotationInvoker.dispatch(target,requestCode, MethodOrder.class,permissions);
            }catch (Exception e){}
            return;
        }
        if(hasAllPermissions(permissions)){
            try{
                if(target instanceof AbstractTask){
                    ((AbstractTask)target).onAccept(permissions);
                }
                else
                    AnnotationInvoker.dispatch(target,requestCode, MethodOrder.class,permissions);
            }catch (Exception e){}
        }else if(needSettings && target instanceof AbstractTask){
            ((AbstractTask)target).showSettings(new Payload() {
            });
        }else if(singlePermission){
            int result=AnnotationInvoker.checkPermission(context,permissions[0]);
            if(result==0){
                if(target instanceof AbstractTask){
                    ((AbstractTask)target).showRationale(new Payload() {
                    });
                }
                else
                    AnnotationInvoker.dispatchTagged(target,requestCode, MethodTag.class,new Payload(){});
            }else
            {
                doRequest();
            }
        }else{
            doRequest();
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            serverBinder = IServerBinder.Stub.asInterface(binder);
            try {
                binding = false;
                bindCount.incrementAndGet();
                serverBinder.registerCallback(requestId,resultCallback);
                registerPending();
            } catch (RemoteException e) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serverBinder = null;
        }
    };

    public final void registerPending(){
        for(AdSettings settings:pendingRequests){
            try {
                bindCount.incrementAndGet();
                serverBinder.registerCallback(settings.id,pendingCallbacks.get(settings.id));
                serverBinder.requestpermission(settings.id,settings.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        pendingCallbacks.clear();
        pendingRequests.clear();
    }

    public final void releaseBinding(){
        if(bindCount.decrementAndGet()==0){
            context.getApplicationContext().unbindService(boundConnection);
            boundConnection=null;
            serverBinder=null;
        }
    }

    public IResultCallback resultCallback= new IResultCallback.Stub() {
        @Override
        public void accept(String[] permissions) {
            try{
                if(target instanceof AbstractTask) {
                    if (((AbstractTask) target).getResult() == 0)
                        ((AbstractTask) target).onAccept(permissions);
                }
                else
                    AnnotationInvoker.dispatch(target,requestCode, MethodOrder.class,(Object[])permissions);
            }catch (Exception e){}
            releaseBinding();
        }

        @Override
        public void deny(String[] permissions) {
            int result=0;
            ArrayList<String> rationales=new ArrayList<>();
            ArrayList<String> denyPermissions=new ArrayList<>();
            for(String permission:permissions){
                int permissionResult= AnnotationInvoker.checkPermission(context,permission);
                if(permissionResult==1)
                    rationales.add(permission);
                else
                    denyPermissions.add(permission);
            }
            if(rationales.size()!=0) {
                if (target instanceof AbstractTask) {
                    ((AbstractTask) target).onShowRationale(rationales.toArray(new String[rationales.size()]));
                    result = ((AbstractTask) target).getResult();
                } else
                    AnnotationInvoker.dispatch(target, requestCode, MethodPriority.class,rationales.toArray(new String[rationales.size()]));
            }
            if(denyPermissions.size()!=0){
                if (target instanceof AbstractTask) {
                    if (result == 0)
                        ((AbstractTask) target).onDeny(denyPermissions.toArray(new String[denyPermissions.size()]));
                } else
                    AnnotationInvoker.dispatch(target, requestCode, MethodRank.class,denyPermissions.toArray(new String[denyPermissions.size()]));
            }
            releaseBinding();
        }
    };

    public final boolean isMainProcess(){
        String currentProcess = app.adid.helper.ProcessNames.getProcessName();
        if (context.getPackageName().equals(currentProcess)) {
            return true;
        } else {
            return false;
        }
    }



}
