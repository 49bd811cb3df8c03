/*
 * Declares a callback contract that receives a clicked, non-null view.
 */
package app.gesture.overlay;

import android.view.View;

import androidx.annotation.NonNull;

public interface AdFragment {

    void onClick(@NonNull View view);
}
