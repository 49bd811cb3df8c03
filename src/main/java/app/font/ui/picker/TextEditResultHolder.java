/*
 * Static slots shared across the process for one Bitmap and one StatusItem; the INSTANCE accessors
 * read and write the same fields, both start null, and each set replaces the value for every
 * reader.
 */
package app.font.ui.picker;

import android.graphics.Bitmap;

import com.bramerel.edit.free.data.model.StatusItem;

public final class TextEditResultHolder {
    public static Bitmap bitmap;
    public static StatusItem statusItem;
    public static final TextEditResultHolder INSTANCE;
    
    public final void setStatusItem(final StatusItem statusItem) {
        TextEditResultHolder.statusItem = statusItem;
    }
    
    public final void setBitmap(final Bitmap bitmap) {
        TextEditResultHolder.bitmap = bitmap;
    }
    
    public final Bitmap getBitmap() {
        return bitmap;
    }
    
    public final StatusItem getStatusItem() {
        return statusItem;
    }
    
    static {
        INSTANCE = new TextEditResultHolder();
    }
}
