package app.photo.editor.core.model;

/** The sticker info a canvas hands its image helper (norvenix.StickerCanvasView); nothing in the tree gives one yet. */
public class StickerInfo {
}
