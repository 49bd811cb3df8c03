/*
 * Wires an option store and a label provider into one SceneGroup at slots 0 and 1, passes the
 * group to an ad source, and ends the chain at this filter; setValue forwards named float options
 * to that store.
 */
package adapter;

import android.content.Context;

public class AdStore extends app.gl.scene.SceneFilterGroup {

    public ads.OptionStore store = new ads.OptionStore();
    public AdStore(Context context, String placementId, int num){
        LabelProvider pageResult = new LabelProvider();

        app.gl.scene.SceneGroup group = new app.gl.scene.SceneGroup();
        ads.AdSource listener = new ads.AdSource(context, placementId, num);

        store.add(group);
        pageResult.add(group);
        group.add(listener);

        group.add(store,0);
        group.add(pageResult,1);
        listener.add(this);

        register(store);
        register(pageResult);
        setContent(group);
        setOverlay(listener);
    }
    public void setValue(String key, float value){
        store.setOption(key, value);
    }
}
