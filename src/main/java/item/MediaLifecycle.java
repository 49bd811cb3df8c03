/*
 * Lifecycle hooks plus seekTo and release for a seekable media component.
 */
package item;

public interface MediaLifecycle {

	void onStop();

	void onStart();

	void onResume();

	void onPause();

	void seekTo(int position);

	void release();
}
