/*
 * Shows a full-screen guide overlay over a target view, with a hint text that depends on a style
 * bit. It records which styles have been shown as a bitmask in preferences. show builds the
 * overlay, keeps it in a shared static field and marks its style as shown. hide and isShowing act
 * on that field, and isNotShown reads the stored bitmask.
 */
package app.qualenor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.normetra.cameraorpcts.R;

import app.analytics.event.EventSender;
import app.gesture.overlay.GuideEventListener;
import app.gesture.overlay.GuideView;
import app.gesture.overlay.ShapeType;
import app.prefs2.DefaultPrefs;

public class QualeNor {
   /**
    * Holds the overlay from the latest show call. hide sets it back to null.
    */
   public static GuideView guideView;

   /**
    * Dismisses the overlay only if it is still on screen, but clears the reference either way.
    */
   public static void hide() {
      if (guideView != null) {
         if (guideView.isShown()) {
            guideView.dismiss();
         }

         guideView = null;
      }

   }

   /**
    * Returns null unless the context is an Activity and the target is non-null. In that case
    * nothing is shown or marked.
    */
   public static GuideView show(Context context, View targetView, GuideView.DismissListener adLoader, GuideEventListener tracker, int style, int duration) {
      if (context != null && targetView != null) {
         // Measured once, before the layout callback runs, so the hint is placed against where the
         // target was at call time.
         Rect rect = getRect(targetView);
         if (context instanceof Activity) {
            GuideView.Builder builder = new GuideView.Builder((Activity)context);
            builder.setLayout(R.layout.lg, (layout) -> {
               int textOffsetX = (int)layout.getResources().getDimension(R.dimen.ft);
               int textOffsetY = (int)layout.getResources().getDimension(R.dimen.fh);
               View textView;
               RelativeLayout.LayoutParams params;
               // Only styles 1, 256 and 4096 reveal a hint view. Any other style leaves all hints
               // hidden but still sends the event.
               switch (style) {
                  case 1:
                     textView = layout.findViewById(R.id.a7b);
                     textView.setVisibility(View.VISIBLE);
                     params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                     // Lifts the hint above the target: with top 100, bottom 180 and a 12px
                     // offset, the margin is 92.
                     params.bottomMargin = rect.bottom - rect.top + textOffsetY;
                     params.leftMargin = rect.left + textOffsetX;
                     textView.setLayoutParams(params);
                     break;
                  case 256:
                     textView = layout.findViewById(R.id.a7c);
                     textView.setVisibility(View.VISIBLE);
                     params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                     params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.fk);
                     // A target whose right edge is at 500 gives a left margin of 100.
                     params.leftMargin = rect.right / 5;
                     textView.setLayoutParams(params);
                     break;
                  case 4096:
                     textView = layout.findViewById(R.id.a7d);
                     textView.setVisibility(View.VISIBLE);
                     params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                     params.bottomMargin = rect.bottom - rect.top + textOffsetY;
                     params.rightMargin = textOffsetY;
                     textView.setLayoutParams(params);
               }

               // Sent each time this layout callback runs, with the style number as text.
               EventSender.sendLong("cutout_guide", (String)null, (String)null, "cutout_cut_page", Integer.toString(style), (String)null, (String)null, (String)null, 0L, 0L);
            });
            builder.setShape(ShapeType.ROUNDED_RECTANGLE);
            builder.setTarget(rect.centerX(), rect.centerY(), rect.width(), rect.height());
            builder.setOnDismiss(adLoader);
            builder.create();
            builder.setCancelable();
            builder.setFullScreen(true);
            builder.setTouchable(false);
            builder.setTracker(tracker);
            builder.setAnimated(true);
            builder.setDuration(duration);
            guideView = builder.build();
            guideView.show();
            markShown(style);
            return guideView;
         }
      }

      return null;
   }

   public static boolean isNotShown(int type) {
      // True if any bit of type is missing. For example, progress 1 and type 256 gives 1 & 256 =
      // 0, which is not 256, so the guide is not yet shown.
      return (getProgress() & type) != type;
   }

   public static void markShown(int type) {
      // ORs the bits so earlier styles stay recorded. Marking 256 after 1 stores 257, and marking
      // the same style twice changes nothing.
      DefaultPrefs.putInt("key_cut_out_show_guide_progress", getProgress() | type);
   }

   public static boolean isShowing() {
      return guideView != null && (guideView.isShown() || guideView.isAttachedToWindow());
   }

   public static int getProgress() {
      return DefaultPrefs.getInt("key_cut_out_show_guide_progress", 0);
   }

   public static Rect getRect(View view) {
      int[] location = new int[2];
      // The window-relative top-left plus the view's size gives a Rect whose width and height
      // equal the view's.
      view.getLocationInWindow(location);
      return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
   }
}
