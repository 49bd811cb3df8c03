/*
 * Callback for a tap, carrying no position, view or event with it.
 */
package com.minotia.ui.lib.gesture;

public interface OnTapListener {
    public void onTap();
}
