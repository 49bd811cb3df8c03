package app.view.image.rotate;

/**
 * Rotation of the edited image.
 */
public class RotateController {

    /**
     * Told when a rotation starts, as the angle changes (in degrees) and when it ends.
     */
    public interface RotateListener {

        void onRotate(float angle);

        void onRotateStart();

        void onRotateEnd(float angle);
    }
}
