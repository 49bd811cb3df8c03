/*
 * Puts an AdStore behind an EffectStageChain and merges the AdStore with a separate SceneHolder
 * through a TwoSourceFilter, with the AdStore at slot 0 and the holder at slot 1, which then feeds
 * this group.
 */
package adapter;

import android.content.Context;

public class Gateway extends app.gl.scene.SceneFilterGroup {

    public AdStore store;
    public app.gl.scene.common.SceneHolder holder = new app.gl.scene.common.SceneHolder();
    public Gateway(Context context) {
        // The AdStore is also added to the EffectStageChain, so both register() calls below reach
        // it.
        store = new AdStore(context,"cdm451tXv", 3);
        EffectStageChain contextHolder = new EffectStageChain(context);
        contextHolder.add(store);

        app.gl.scene.helper.TwoSourceFilter pageResult = new app.gl.scene.helper.TwoSourceFilter();

        store.add(pageResult);
        holder.add(pageResult);

        pageResult.add(this);
        pageResult.add(store,0);
        pageResult.add(holder,1);

        register(contextHolder);
        register(holder);

        setContent(store);
        setOverlay(pageResult);
    }
    /**
     * Delegates to the AdStore, which writes the value into its OptionStore.
     */
    public void setValue(String key, float value){
        store.setValue(key, value);
    }
}
