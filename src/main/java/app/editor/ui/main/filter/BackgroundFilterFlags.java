package app.editor.ui.main.filter;

/**
 * Background filter flags that the sticker editor copies onto its background element: vip, reward
 * and lottie become the element's blurry, blurMask and background flags.
 */
public class BackgroundFilterFlags {
    public boolean vip;
    public boolean reward;
    public boolean lottie;
}
