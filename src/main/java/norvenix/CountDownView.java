/*
 * Runs a seconds countdown inside an inflated layout. start shows the view and calls updateCount,
 * which sets the text, replays the animation and posts a message with what 1 and arg1 holding the
 * shown count, one second later. CountDownHandler answers that message by calling updateCount with
 * one less, so the chain repeats until zero hides the view and calls onFinish. stop and start
 * clear pending ticks, and a listener must be set before a countdown reaches zero.
 */
package norvenix;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.camera.util.Logger;

import com.normetra.cameraorpcts.R;

import java.lang.ref.SoftReference;

public class CountDownView extends FrameLayout {
	public static class CountDownHandler extends Handler {

		/**
		 * Held softly so a queued tick does not keep the view alive; once the reference is
		 * cleared, ticks are dropped and the chain ends.
		 */
		public SoftReference<CountDownView> viewRef;

		public CountDownHandler(CountDownView view) {
			this.viewRef = new SoftReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (viewRef.get() != null) {
					// arg1 is the number on screen when the tick was posted, so start(3) shows 3,
					// then 2, 1 and finally 0, one second apart.
					updateCountOf(viewRef.get(), msg.arg1 - 1);
				}
			}
		}

	}

	public TextView countText;
	public Animation animation;
	public int count = 0;
	public final Handler handler = new CountDownHandler(this);
	public OnCountDownListener listener;

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// Called by the handler on each tick.
	public static void updateCountOf(CountDownView view, int value) {
		view.updateCount(value);
	}

	public void setListener(OnCountDownListener listener) {
		this.listener = listener;
	}

	public void start(int seconds) {
		if (seconds <= 0) {
			Logger.log("COUNT DOWN VIEW", "Invalid input for countdown timer: " + seconds + " seconds");
			return;
		}

		// Drops ticks from an earlier run so a restart does not leave two chains counting at once.
		handler.removeMessages(1);
		setVisibility(View.VISIBLE);
		updateCount(seconds);
	}

	public boolean isRunning() {
		return count > 0;
	}

	public final void updateCount(int value) {
		count = value;
		if (value == 0) {
			setVisibility(View.INVISIBLE);
			// Zero ends the chain because no further tick is posted, and nothing guards a null
			// listener here.
			listener.onFinish();
		} else {
			String text = String.format(getResources().getConfiguration().locale, "%d", count);
			countText.setText(text);
			// Resetting and restarting the animation makes it replay for every new number rather
			// than only the first.
			animation.reset();
			countText.clearAnimation();
			countText.startAnimation(animation);
			Message message = handler.obtainMessage(1, count, 0);
			handler.sendMessageDelayed(message, 1000);
		}
	}

	public final void init(Context context) {
		inflate(getContext(), R.layout.a00, this);
		countText = findViewById(R.id.aix);
		animation = AnimationUtils.loadAnimation(context, R.anim.a4);
	}

	public void stop() {
		// Only a running countdown is stopped; it hides the view without going through
		// updateCount, so onFinish is not called.
		if (count > 0) {
			count = 0;
			handler.removeMessages(1);
			setVisibility(View.INVISIBLE);
		}
	}

	public interface OnCountDownListener {

		void onFinish();
	}
}
