/*
 * Names five layer kinds; reordering the constants changes their ordinal() values.
 */
package app.photo.edit.adjust;

public enum LayerType{
    Background,Common,Magnifier,Watermark,None
}
