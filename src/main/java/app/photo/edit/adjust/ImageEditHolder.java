/*
 * Keeps a before and an after ImageEditState. Each starts as its own all-default state built with
 * mask 1023, so the two share no objects unless a setter assigns the same state to both.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditHolder {
    public ImageEditState before = new ImageEditState(false,null,null,null,null,null,null,null,null,null,1023,null);
    public ImageEditState after = new ImageEditState(false,null,null,null,null,null,null,null,null,null,1023,null);

    /**
     * Rejects null and stores the reference itself, so later edits to the passed object show
     * through getBefore.
     */
    public final void setBefore(ImageEditState state){
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.before = state;
    }
    public final void setAfter(ImageEditState state){
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.after = state;
    }
    public final ImageEditState getAfter(){
        return this.after;
    }
    public final ImageEditState getBefore(){
        return this.before;
    }
}
