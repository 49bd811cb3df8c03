package app.tasks;

/**
 * Told when the update plugin has finished with the screen that started an install, and when its
 * update dialog is confirmed or cancelled.
 */
public interface OnFinishListener {
    void onFinish();

    void onConfirm();

    void onCancel();
}
