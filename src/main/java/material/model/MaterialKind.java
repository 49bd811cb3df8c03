/*
 * Kinds of sticker material; STATUS and CUTOUT_FOREGROUND get their own stat type codes when
 * downloaded.
 */
package material.model;

public enum MaterialKind {
    NORMAL, MUSCLE, STATUS, CUTOUT_FOREGROUND, EFFECTS, TEXT, LOCAL, MASK
}
