package app.main.play.baby.prediction;

/**
 * What the baby-prediction page hands its presenter: the two pictured faces as they are picked,
 * and the tap that asks for the prediction.
 */
public interface GenerateListener {

    void onTargetSelected(String path);

    void onBabySelected(String path);

    void onGenerateClick();
}
