package app.cutout.edit;

/** Told which material the cutout feed handed back (its state, the material id). */
public interface StickerElement {
    void onResult(int state, String id);
}
