/*
 * Hands out process-wide sequential numbers under the class lock: ids start at 100000 and indexes
 * at 0, and each call returns the current value, then advances it.
 */
package editor.sticker.layer;

public class LayerIdCounter {
    public static int sIndex;
    public static int sNextId = 100000;

    public static synchronized int nextId() {
        int i;
        synchronized (LayerIdCounter.class) {
            i = sNextId;
            sNextId = i + 1;
        }
        return i;
    }

    public static synchronized int nextIndex() {
        int i;
        synchronized (LayerIdCounter.class) {
            i = sIndex;
            sIndex = i + 1;
        }
        return i;
    }
}
