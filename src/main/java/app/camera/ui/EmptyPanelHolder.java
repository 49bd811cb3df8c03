/*
 * Implements CameraController.Host and declares no members of its own.
 */
package app.camera.ui;

import app.camera.camera2.CameraController;

public final class EmptyPanelHolder implements CameraController.Host {
}
