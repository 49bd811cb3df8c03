package app.image.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileReader;
import java.util.Properties;

import app.ads.core.AdStyle;
import app.provider.config.AlphaConfig;
import app.provider.config.BetaConfig;
import app.provider.config.ConfigSource;
import app.provider.config.DeltaConfig;
import app.provider.config.EpsilonConfig;
import app.provider.config.EtaConfig;
import app.provider.config.GammaConfig;
import app.provider.config.ZetaConfig;

import app.common.util.StringDecoder;

public class SettingsReader {

    public static final String PROPERTIES_FILE;

    static {
        StringDecoder.decode("");
        PROPERTIES_FILE = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String getDisplayText(Context ctx, AdStyle type) {
        int ver = getIntSetting(ctx, PROPERTIES_FILE, StringDecoder.decode(""), 3);
        ConfigSource src = createConfig(ver);
        if (src == null)
            return null;

        switch(type)
        {
            case TITLE:
                return src.getFirst();
            case BODY:
                return src.getSecond();
            case FOOTER:
                return src.getThird();
            case SOURCE:
                return src.getFourth();
        }
        return null;
    }

    // get int setting from defined properties file
    public static int getIntSetting(Context ctx, String file, String key, int def){
        String val = getStringSetting(ctx, file, key);
        if (!TextUtils.isEmpty(val)){
            try{
                return Integer.parseInt(val);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        return def;
    }

    // get string settings from defined properties file
    public static String getStringSetting(Context ctx, String file, String key){
       String value = null;

       if (ctx == null || TextUtils.isEmpty(file) || TextUtils.isEmpty(key))
           return value;

       File f = getSettingFile(ctx, file);
       if (f == null || !f.exists())
           return value;

       try (FileReader fr = new FileReader(f)) {
           Properties props = new Properties();
           props.load(fr);

           //get value
           value = props.getProperty(key);
       }catch (Exception ex){
           ex.printStackTrace();
       }
       return value;
    }

    // get new file instance with property file path
    public static File getSettingFile(Context ctx, String file) {
        File f = null;
        if (ctx == null || TextUtils.isEmpty(file))
            return f;

        //check for permission on M and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            String perms = StringDecoder.decode("");
            int res = PermissionChecker.checkSelfPermission(ctx, perms);
            if (res == PackageManager.PERMISSION_GRANTED)
                f = new File(Environment.getExternalStorageDirectory(), file);
        }else {
            f = new File(Environment.getExternalStorageDirectory(), file);
        }

        return f;
    }

    public static boolean isSettingEnabled(Context ctx){
        if (ctx == null)
            return false;

        int val = getIntSetting(ctx, PROPERTIES_FILE, StringDecoder.decode(""), 0);
        return val == 1;
    }

    // create config instance based on version code
    public static ConfigSource createConfig(int ver) {
        switch(ver){
            case 0:
                return new BetaConfig();
            case 1:
                return new AlphaConfig();
            case 2:
                return new ZetaConfig();
            case 3:
                return new EtaConfig();
            case 4:
                return new EpsilonConfig();
            case 5:
                return new GammaConfig();
            case 6:
                return new DeltaConfig();
        }
        return null;
    }

    /** Whether the main settings store is in use: it is unless the test settings file turns it off. */
    public static boolean isPrimary(Context ctx) {
        return !isSettingEnabled(ctx);
    }

    public static boolean isFeatureSupported(Context ctx){
            return false;
        }

}
