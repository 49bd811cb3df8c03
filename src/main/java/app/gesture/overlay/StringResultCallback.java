/*
 * Declares a callback contract that reports a string on success or on failure.
 */
package app.gesture.overlay;

public interface StringResultCallback {
    void onSuccess( String str );

    void onFailure( String str );
}
