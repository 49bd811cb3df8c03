/*
 * Callback that receives a chosen color as a packed ARGB int.
 */
package app.font.ui.picker;

import androidx.annotation.ColorInt;

public interface ColorSelectedListener
{
    void onColorSelected(@ColorInt final int p0);
}
