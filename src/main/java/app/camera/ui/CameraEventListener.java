/*
 * Callbacks for setting toggles, page selection, zoom changes and readiness.
 */
package app.camera.ui;

public interface CameraEventListener {

	void onSettingChanged(int type, boolean enabled);

	void onPageSelected(int position);

	void onZoomChanged(int zoom);

	void onReady();
}
