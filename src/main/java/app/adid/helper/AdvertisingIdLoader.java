package app.adid.helper;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.StringDecoder;

import java.lang.reflect.Method;

public class AdvertisingIdLoader {
    public String adId = null;   //广告id
    public boolean limitAdTracking = false;

    public boolean load(Context context) {
        boolean bool = true;
        // 如果AdID为空
        if (TextUtils.isEmpty(this.adId)) {
            try {
                // 通过反射获取静态方法，并直接调用得到信息对象
                Method getClassByNameMethod = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), Context.class);
                Object advertisingIdInfo = getClassByNameMethod.invoke(null, context);
                // 获取信息对象所属的类
                Class<?> resultClass = Class.forName(StringDecoder.decode(""));
                Method getAdIdMethod = resultClass.getMethod(StringDecoder.decode(""));
                Method isLimitAdTrackingMethod = resultClass.getMethod(StringDecoder.decode(""));
                // 调用getAdIdMethod传得到广告Id
                this.adId = (String) getAdIdMethod.invoke(advertisingIdInfo);
                this.limitAdTracking = ((Boolean) isLimitAdTrackingMethod.invoke(advertisingIdInfo)).booleanValue();
            } catch (Exception e) {
                this.adId = "";
                bool = false;
            }
        }
        return bool;
    }
}
