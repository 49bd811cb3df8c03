/*
 * Hosts four stacked tone-curve views, one combined and one each for red, green and blue, and
 * shows only the one picked in the segment tab bar. Tab indices 0 to 3 map to combined, red, green
 * and blue through getCurve. The currentTab and previousTab fields decide which view is shown and
 * which is hidden. Each curve view reports control-point edits back to this layout, which samples
 * them into a spline, hands the sampled points to the curve of the current tab, and forwards the
 * raw control points with the tab index to the registered listener.
 */
package norvenix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import widget.tab.segment.SegmentTabView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.graphics.curve.geom.PointF2;
import app.graphics.curve.geom.SplineSampler;
import app.ui.res.attrs.ValueCallback;
import app.edit.page.ad.adjust.tools.curve.CurvePointsListener;
import u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u924u94d.u915u94du923u924u924u94d.u930u930u941u927u915u935u915u94d.ToneTouchListener;

public class CurveTabLayout extends LinearLayout implements ToneTouchListener {
    public ToneCurveView rgbCurve;
    public ToneCurveView redCurve;
    public ToneCurveView greenCurve;
    public ToneCurveView blueCurve;
    public SegmentTabView tabLayout;
    /**
     * Index of the shown curve; previousTab keeps the one shown before the last switch so
     * updateVisibility can hide it.
     */
    public int currentTab = 0;
    public int previousTab = 0;
    public CurvePointsListener touchPointChangeListener;
    public void setITouchPointChangeListener(CurvePointsListener listener) {
        this.touchPointChangeListener = listener;
    }
    public CurveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    /**
     * Returns to the combined tab both in this layout's state and in the tab bar widget, then
     * clears every curve view; selectTab does nothing if tab 0 was already current.
     */
    public void reset() {
        selectTab(0);
        tabLayout.setCurrentTab(0);
        rgbCurve.reset();
        redCurve.reset();
        greenCurve.reset();
        blueCurve.reset();
    }
    public final void updateVisibility() {
        setVisibilityIfChanged(getCurve(currentTab), VISIBLE);
        setVisibilityIfChanged(getCurve(previousTab), GONE);
    }
    public final ToneCurveView getCurve(int tab) {
        // Any index other than 1, 2 or 3, including negatives, falls back to the combined curve.
        switch (tab) {
            case 2:
                return greenCurve;
            case 1:
                return redCurve;
            case 3:
                return blueCurve;
            default:
                return rgbCurve;
        }
    }
    public final void setVisibilityIfChanged(View view, int newVisibility) {
        if (view.getVisibility() != newVisibility) {
            view.setVisibility(newVisibility);
        }
    }
    public final void selectTab(int index) {
        // Order matters: previousTab must still hold the old tab while updateVisibility runs so
        // the old view gets hidden, and only then is it brought up to date. Example: going from 0
        // to 2 shows the green view, hides the combined view, and leaves both fields at 2.
        if (currentTab != index) {
            currentTab = index;
            updateVisibility();
            previousTab = currentTab;
        }
    }
    public final void init(Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.a18, this);
        rgbCurve = (ToneCurveView) findViewById(R.id.atq);
        redCurve = (ToneCurveView) findViewById(R.id.atp);
        greenCurve = (ToneCurveView) findViewById(R.id.ato);
        blueCurve = (ToneCurveView) findViewById(R.id.atn);
        tabLayout = (SegmentTabView) findViewById(R.id.arm);
        // All four views report to this layout, which is why the callbacks below route their
        // results by currentTab rather than by the view that sent them.
        rgbCurve.setTouchToneListener(this);
        redCurve.setTouchToneListener(this);
        greenCurve.setTouchToneListener(this);
        blueCurve.setTouchToneListener(this);
        redCurve.setCurveColor(Color.RED);
        greenCurve.setCurveColor(Color.GREEN);
        blueCurve.setCurveColor(Color.BLUE);
        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }
            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselect(int position) {}
        });
        tabLayout.setTabData(new String[]{
                "RGB", "R", "G", "B"
        });
    }
    @Override
    public void onCurveMoving(PointF2[] controlPoints) {
        // The control points are sampled into a point list that the current tab's curve draws,
        // while the listener still receives the original control points along with the tab index.
        ArrayList<PointF2> curvePointList = SplineSampler.sample(controlPoints);
        getCurve(currentTab).setCurvePointList(curvePointList);
        if (touchPointChangeListener != null) {
            touchPointChangeListener.onPointsChanged(currentTab, controlPoints);
        }
    }
    @Override
    public void onCurveChanged(PointF2[] controlPoints) {
        // Runs the same steps as onCurveMoving; the two callbacks differ only in the event that
        // triggers them.
        ArrayList<PointF2> curvePointList = SplineSampler.sample(controlPoints);
        getCurve(currentTab).setCurvePointList(curvePointList);
        if (touchPointChangeListener != null) {
            touchPointChangeListener.onPointsChanged(currentTab, controlPoints);
        }
    }
}
