package app.tasks;

/**
 * Told when the update plugin has finished with the screen that started an install.
 */
public interface OnFinishListener {
    void onFinish();
}
