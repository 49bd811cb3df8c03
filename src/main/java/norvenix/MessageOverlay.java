/*
 * A full-size overlay that inflates its own layout and starts invisible. show puts a string
 * resource into the text view and reveals the overlay. While visible, it takes every touch so the
 * views under it get none.
 */
package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetra.cameraorpcts.R;

public class MessageOverlay extends FrameLayout {
    public TextView messageText;

    public MessageOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageOverlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ua, this);
        setBackgroundColor(getResources().getColor(R.color.h6));
        // The overlay starts INVISIBLE, while hide uses GONE; onTouchEvent only checks for
        // VISIBLE, so it passes touches through in both states.
        setVisibility(INVISIBLE);
        messageText = (TextView) findViewById(R.id.azr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true takes the whole gesture, which blocks the views beneath the overlay.
        if (getVisibility() == VISIBLE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show(int msgId) {
        messageText.setText(msgId);
        setVisibility(VISIBLE);
    }
}
