package com.bramerel.edit.free.view.marquee;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class MarqueeLayoutManager extends LinearLayoutManager {
   public float speed = 25.0F;
   public final Context context;

   public MarqueeLayoutManager(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      this.context = context;
      this.setOrientation(0);
   }

   // Sets the scroll speed, adding a density-scaled offset
   public final void adjustSpeed(float speed) {
      this.speed = speed + 0.3F * this.context.getResources().getDisplayMetrics().density;
   }

   public static final float getSpeed(MarqueeLayoutManager manager) {
      return manager.speed;
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      Intrinsics.checkNotNull(recyclerView);
      Context context = recyclerView.getContext();
      LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
         @Override
         public PointF computeScrollVectorForPosition(int targetPosition) {
            return MarqueeLayoutManager.this.computeScrollVectorForPosition(targetPosition);
         }

         public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            Intrinsics.checkNotNullParameter(displayMetrics, StringDecoder.decode(""));
            return MarqueeLayoutManager.getSpeed(MarqueeLayoutManager.this) / displayMetrics.density;
         }
      };
      smoothScroller.setTargetPosition(position);
      this.startSmoothScroll(smoothScroller);
   }
}
