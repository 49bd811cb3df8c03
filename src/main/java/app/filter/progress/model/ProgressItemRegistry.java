/*
 * Builds the adjustment panels and keeps lookup state for them. registerPanels creates eight
 * ProgressFilterView pages, each bound to a fresh PanelItem with its own id in 41001–41008, title
 * and normal and selected icons, and adds them to the page in a fixed order. The id is what each
 * view switches on to pick the AdjustItem field it edits. A separate id-to-marker map is filled
 * only through putItem and read through getMarker. One LayerHistory instance lives as long as the
 * registry.
 */
package app.filter.progress.model;

import com.normetra.cameraorpcts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.filter.progress.view.ProgressFilterView;
import app.sticker.edit.LayerHistory;
import app.ui.page.PageFragment;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.registry.PanelProvider;

public class ProgressItemRegistry implements PanelProvider {

    /**
     * Keyed by PanelItem id. Putting an id twice replaces the earlier marker, and clearMarkers
     * empties the map without touching history.
     */
    public Map<Integer, PanelMarker> markers = new HashMap<>();
    /**
     * getHistory returns this same instance every time, so all callers share one history.
     */
    public LayerHistory history = new LayerHistory();

    public void clearMarkers() {
        markers.clear();
    }

    /**
     * Every call builds new items and views, so calling it twice on one page adds each panel
     * twice. It never registers the views in markers; that is left to putItem.
     */
    public void registerPanels(PageFragment page) {
        // 41001 drives the brightness field in ProgressFilterView, with the slider centred on a
        // ratio of 1.0.
        PanelItem mContrast = new PanelItem(41001);
        mContrast.titleRes = R.string.d6;
        mContrast.iconRes = R.drawable.aqh;
        mContrast.selectedIconRes = R.drawable.aqi;
        ProgressFilterView mContrastFragment = new ProgressFilterView();
        mContrastFragment.setItem(mContrast);
        page.addPage(mContrastFragment);

        PanelItem mExposure = new PanelItem(41002);
        mExposure.titleRes = R.string.os;
        mExposure.iconRes = R.drawable.aqj;
        mExposure.selectedIconRes = R.drawable.aqk;
        ProgressFilterView mExposureFragment = new ProgressFilterView();
        mExposureFragment.setItem(mExposure);
        page.addPage(mExposureFragment);

        PanelItem mSaturation = new PanelItem(41003);
        mSaturation.titleRes = R.string.aif;
        mSaturation.iconRes = R.drawable.aqq;
        mSaturation.selectedIconRes = R.drawable.aqr;
        ProgressFilterView mSaturationFragment = new ProgressFilterView();
        mSaturationFragment.setItem(mSaturation);
        page.addPage(mSaturationFragment);

        PanelItem mSharp = new PanelItem(41004);
        mSharp.titleRes = R.string.aks;
        mSharp.iconRes = R.drawable.aqs;
        mSharp.selectedIconRes = R.drawable.aqt;
        ProgressFilterView mSharpFragment = new ProgressFilterView();
        mSharpFragment.setItem(mSharp);
        page.addPage(mSharpFragment);

        // 41006 is added before 41005, so the page order is 41001–41004, 41006, 41007, 41008 and
        // then 41005.
        PanelItem mVignette = new PanelItem(41006);
        mVignette.titleRes = R.string.zr;
        mVignette.iconRes = R.drawable.aqn;
        mVignette.selectedIconRes = R.drawable.aqo;
        ProgressFilterView mVignetteFragment = new ProgressFilterView();
        mVignetteFragment.setItem(mVignette);
        page.addPage(mVignetteFragment);

        // 41007 and 41008 use the 0-based slider type that maps to a 0..2 value instead of a ratio
        // around 1.0.
        PanelItem mWhite = new PanelItem(41007);
        mWhite.titleRes = R.string.z_;
        mWhite.iconRes = R.drawable.aql;
        mWhite.selectedIconRes = R.drawable.aqm;
        ProgressFilterView mWhiteFragment = new ProgressFilterView();
        mWhiteFragment.setItem(mWhite);
        page.addPage(mWhiteFragment);

        PanelItem mBlack = new PanelItem(41008);
        mBlack.titleRes = R.string.akj;
        mBlack.iconRes = R.drawable.a9y;
        mBlack.selectedIconRes = R.drawable.a9z;
        ProgressFilterView mBlackFragment = new ProgressFilterView();
        mBlackFragment.setItem(mBlack);
        page.addPage(mBlackFragment);

        PanelItem mTemperature = new PanelItem(41005);
        mTemperature.titleRes = R.string.aoc;
        mTemperature.iconRes = R.drawable.aqu;
        mTemperature.selectedIconRes = R.drawable.aqv;
        ProgressFilterView mTemperatureFragment = new ProgressFilterView();
        mTemperatureFragment.setItem(mTemperature);
        page.addPage(mTemperatureFragment);

    }
    public void putItem(int id, PanelMarker fragment) {
        markers.put(id, fragment);
    }

    @Override
    public List<PanelItem> getItems(int type) {
        return null;
    }

    /**
     * Looks the marker up by item.id and gives null for an id never passed to putItem.
     */
    public PanelMarker getMarker(PanelItem item) {
        return markers.get(item.id);
    }


    public LayerHistory getHistory() {
        return history;
    }

}
