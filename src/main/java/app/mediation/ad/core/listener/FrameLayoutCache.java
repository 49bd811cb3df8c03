package app.mediation.ad.core.listener;

import android.widget.FrameLayout;

import java.util.HashMap;

public class FrameLayoutCache {


    public static HashMap<String,FrameLayout>cache=new HashMap<>();


    public static void remove(String tag) {
        if (cache!=null){
            cache.remove(tag);
        }
    }
}
