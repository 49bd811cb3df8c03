package com.bramerel.edit.free.view.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import java.util.Timer;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownLayout extends FrameLayout {
   public Timer timer;

   public CountDownLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      // Main-thread handler that advances the countdown on each message
      new Handler(Looper.getMainLooper()) {
         public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
            super.handleMessage(msg);
            CountDownLayout.tickLayout(CountDownLayout.this);
         }
      };
      View.inflate(context, R.layout.u8, this);
   }

   // Counts down one second, carrying into the higher digits; stops the timer when everything wraps
   public final void tick() {
      TextView tvSecUnit = (TextView)this.findViewById(com.filter.camera.lite.R.id.tv_sec_unit);
      Intrinsics.checkNotNullExpressionValue(tvSecUnit, StringDecoder.decode(""));
      if (this.decrementUnit(tvSecUnit)) {
         tvSecUnit = (TextView)this.findViewById(com.filter.camera.lite.R.id.tv_sec_decade);
         Intrinsics.checkNotNullExpressionValue(tvSecUnit, StringDecoder.decode(""));
         if (this.decrementDecade(tvSecUnit)) {
            tvSecUnit = (TextView)this.findViewById(com.filter.camera.lite.R.id.tv_min_unit);
            Intrinsics.checkNotNullExpressionValue(tvSecUnit, StringDecoder.decode(""));
            if (this.decrementUnit(tvSecUnit)) {
               tvSecUnit = (TextView)this.findViewById(com.filter.camera.lite.R.id.tv_min_decade);
               Intrinsics.checkNotNullExpressionValue(tvSecUnit, StringDecoder.decode(""));
               if (this.decrementDecade(tvSecUnit)) {
                  tvSecUnit = (TextView)this.findViewById(com.filter.camera.lite.R.id.tv_hour_unit);
                  Intrinsics.checkNotNullExpressionValue(tvSecUnit, StringDecoder.decode(""));
                  if (this.decrementUnit(tvSecUnit)) {
                     tvSecUnit = (TextView)this.findViewById(com.filter.camera.lite.R.id.tv_hour_decade);
                     Intrinsics.checkNotNullExpressionValue(tvSecUnit, StringDecoder.decode(""));
                     if (this.decrementDecade(tvSecUnit)) {
                        this.showZero();
                        this.stopTimer();
                     }
                  }
               }
            }
         }
      }

   }

   // Decrements a tens digit, wrapping from 0 to 5; returns true when it wrapped
   public final boolean decrementDecade(TextView view) {
      Integer value = Integer.valueOf(view.getText().toString());
      Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
      int digit = value.intValue() - 1;
      boolean wrapped;
      if (digit < 0) {
         digit = 5;
         view.setText((CharSequence)String.valueOf(digit));
         wrapped = true;
      } else {
         view.setText((CharSequence)String.valueOf(digit));
         wrapped = false;
      }

      return wrapped;
   }

   // Decrements a units digit, wrapping from 0 to 9; returns true when it wrapped
   public final boolean decrementUnit(TextView view) {
      Integer value = Integer.valueOf(view.getText().toString());
      Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
      int digit = value.intValue() - 1;
      boolean wrapped;
      if (digit < 0) {
         digit = 9;
         view.setText((CharSequence)String.valueOf(digit));
         wrapped = true;
      } else {
         view.setText((CharSequence)String.valueOf(digit));
         wrapped = false;
      }

      return wrapped;
   }

   private void showZero() {
      int[] ids = {com.filter.camera.lite.R.id.tv_sec_unit, com.filter.camera.lite.R.id.tv_sec_decade, com.filter.camera.lite.R.id.tv_min_unit, com.filter.camera.lite.R.id.tv_min_decade, com.filter.camera.lite.R.id.tv_hour_unit, com.filter.camera.lite.R.id.tv_hour_decade};
      for (int id : ids) {
         ((TextView)this.findViewById(id)).setText((CharSequence)"0");
      }
   }

   public final void stopTimer() {
      if (this.timer != null) {
         Timer current = this.timer;
         if (current != null) {
            current.cancel();
         }

         this.timer = null;
      }

   }

   public static final void tickLayout(CountDownLayout layout) {
      layout.tick();
   }
}
