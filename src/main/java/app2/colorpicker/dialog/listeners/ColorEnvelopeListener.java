package app2.colorpicker.dialog.listeners;

import com.skydoves.colorpickerview.ColorEnvelope;

/**
 * Receives the colour chosen in a colour picker dialog.
 */
public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}
