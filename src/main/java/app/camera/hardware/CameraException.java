/*
 * Checked exception type that carries no message or cause of its own.
 */
package app.camera.hardware;

public class CameraException extends Exception {
}
