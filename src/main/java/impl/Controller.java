/*
 * Builds a scene where an effect group feeds a composed filter and then an asset texture filter;
 * that texture and a scaled close texture meet in a DualSourceFilter, whose output joins a
 * SceneHolder in a TwoSourceFilter that feeds this group. The effect group, close texture and
 * holder are registered, and the overlay is the TwoSourceFilter.
 */
package impl;

import android.content.Context;

import app.gl.scene.SceneFilterGroup;
import app.gl.scene.common.SceneHolder;
import app.gl.scene.effect.EffectGroup;
import app.gl.scene.helper.DualSourceFilter;

import ads.ScaledAssetTextureFilter;
import ads.AssetTextureFilter;
import app.core.filters.shaders.ComposedFilter;

public class Controller extends SceneFilterGroup {

    public EffectGroup group;
    public float scale;
    public SceneHolder holder;
    public ScaledAssetTextureFilter closeListener;
    /**
     * Links the ad listener and the close listener through one DualSourceFilter, and the DualSourceFilter
     * and holder through a Companion.
     */
    public Controller(Context context){
        super();
        // scale is set to 1 before the EffectGroup is built, because its value is read into the
        // group's constructor at that moment.
        scale = 1;
        group = new EffectGroup(2,scale);
        holder = new SceneHolder();
        AssetTextureFilter assetTextureFilter = new AssetTextureFilter(context, "lh5gRrL4N", 1);
        ComposedFilter outlet = new ComposedFilter(context, 2.0f, 2.0f);
        closeListener = new ScaledAssetTextureFilter(context, "jzKhYwnM7");
        closeListener.setRatio(1.6f);

        group.add(outlet);
        outlet.add(assetTextureFilter);

        DualSourceFilter info = new DualSourceFilter();
        assetTextureFilter.add(info);
        closeListener.add(info);
        // AssetTextureFilter takes slot 0 and the close listener slot 1 of the DualSourceFilter.
        info.add(assetTextureFilter,0);
        info.add(closeListener,1);

        // A second two-input stage takes the DualSourceFilter output in slot 0 and the holder in
        // slot 1, the same layout Gateway uses.
        app.gl.scene.helper.TwoSourceFilter pageResult = new app.gl.scene.helper.TwoSourceFilter();
        info.add(pageResult);
        holder.add(pageResult);

        pageResult.add(this);
        pageResult.add(info,0);
        pageResult.add(holder,1);

        register(group);
        register(closeListener);
        register(holder);
        setContent(outlet);
        setContent(assetTextureFilter);
        setContent(info);
        setOverlay(pageResult);
    }
}
