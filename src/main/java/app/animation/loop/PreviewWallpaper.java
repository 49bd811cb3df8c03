package app.animation.loop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.context.core.AppContextHolder;

import com.bramerel.edit.free.wallpaper.R;
import app.common.util.StringDecoder;
import app.config.remote.RemoteConfigFlags;
import app.analytics.event.AnalyticsEvents;
import com.base.common.ui.screen.ScreenRotation;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;

public final class PreviewWallpaper extends SurfaceRenderer {
   public boolean tallDisplay;
   public final Paint textPaint;
   public final Rect textBounds;
   public final boolean isRotated;
   public final Drawable arrowDrawable;
   public final Paint bitmapPaint;
   public Bitmap background;
   public final float screenWidth;
   public final float screenHeight;
   public final ValueAnimator animator;
   public float arrowWidth;
   public float arrowHeight;
   public int verticalOffset;
   private volatile int loadGeneration;

   public PreviewWallpaper(SurfaceHolder sh) {
      super(sh);
      StringDecoder.decode("");
      Paint paint = new Paint(1);
      paint.setTextAlign(Paint.Align.CENTER);
      this.textPaint = paint;
      this.textBounds = new Rect();
      this.isRotated = ScreenRotation.needsRotation() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
      this.arrowDrawable = ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.wallpaper_down_arrow);
      Paint antiAliasPaint = new Paint();
      antiAliasPaint.setAntiAlias(true);
      this.bitmapPaint = antiAliasPaint;
      this.screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext());
      this.screenHeight = DensityUtils.getScreenHeight(AppContextHolder.getContext());
      // Moves the arrow down and back up again
      ValueAnimator bounceAnimator = ValueAnimator.ofInt(0, (int) this.dpToPx(16), 0);
      bounceAnimator.setDuration(500L);
      bounceAnimator.setRepeatCount(1);
      bounceAnimator.setStartDelay(500L);
      bounceAnimator.addListener(new AnimatorRestartListener());
      this.animator = bounceAnimator;
      this.arrowWidth = this.dpToPx(70);
      this.arrowHeight = this.dpToPx(80);
      this.verticalOffset = 530;
   }

   public final float getArrowWidth() {
      return this.arrowWidth;
   }

   public final float getArrowHeight() {
      return this.arrowHeight;
   }

   public final Paint getTextPaint() {
      return this.textPaint;
   }

   public final int getVerticalOffset() {
      return this.verticalOffset;
   }

   public final boolean isTallDisplay(Context context) {
      Point p = DensityUtils.getDisplaySize(context);
      return p.x > p.y ? (float) p.x / p.y > 1.97F : (float) p.y / p.x > 1.97F;
   }

   public final float dpToPx(int dp) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContextHolder.getContext().getResources().getDisplayMetrics());
   }

   @Override
   public long getInterval() {
      return 10000L;
   }

   @Override
   public void onSurfaceChanged(SurfaceHolder holder) {
   }

   @Override
   public void surfaceCreated(SurfaceHolder holder) {
      Context context = AppContextHolder.getContext();
      this.tallDisplay = this.isTallDisplay(context);
      AnalyticsEvents.logShow(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null);
      final int generation = ++this.loadGeneration;
      BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
         String previewUrl = RemoteConfigFlags.getPreviewUrl();
         AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, null, null, previewUrl, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 32670, null);
         Bitmap originBitmap = null;
         if (previewUrl.length() > 0) {
            try {
               originBitmap = Glide.with(AppContextHolder.getAppContext()).asBitmap().load(previewUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (Exception e) {
            }
         }

         if (originBitmap == null) {
            originBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.ic_wallpaper_preview_bg);
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 32702, null);
         } else {
            AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, null, null, previewUrl, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 32670, null);
         }

         if (originBitmap != null) {
            // Scale so that the bitmap covers the whole screen
            float scale = this.screenWidth * 1.0F / originBitmap.getWidth();
            float scaleH = this.screenHeight * 1.0F / originBitmap.getHeight();
            float maxScale = Math.max(scale, scaleH);
            Bitmap loaded;
            if (maxScale != 1.0F) {
               Matrix matrix = new Matrix();
               matrix.setScale(maxScale, maxScale);
               Bitmap scaled = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
               loaded = scaled;
               originBitmap.recycle();
            } else {
               loaded = originBitmap;
            }

            synchronized (this) {
               if (generation == this.loadGeneration) {
                  Bitmap old = this.background;
                  this.background = loaded;
                  if (old != null && old != loaded) {
                     old.recycle();
                  }
               } else {
                  loaded.recycle();
               }
            }
         }

         return Unit.INSTANCE;
      });
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
      synchronized (this) {
         this.loadGeneration++;
         Bitmap bitmap = this.background;
         if (bitmap != null) {
            bitmap.recycle();
         }

         this.background = null;
      }
   }

   @Override
   public void recycle() {
   }

   @Override
   public void onVisibilityChanged(boolean visibility) {
      if (visibility) {
         if (this.animator.isStarted()) {
            this.animator.resume();
         } else {
            this.animator.start();
         }
      } else {
         this.animator.pause();
      }

   }

   @Override
   public void draw() {
      this.drawFrame();
   }

   @Override
   public boolean tryDraw() {
      return this.drawFrame();
   }

   public final boolean drawFrame() {
      Surface surface = this.getHolder().getSurface();
      if (surface == null) {
         return false;
      }

      if (!surface.isValid()) {
         return false;
      }

      if (!this.tallDisplay) {
         this.arrowWidth = this.dpToPx(52);
         this.arrowHeight = this.dpToPx(60);
         this.verticalOffset = 550;
      }

      Canvas cx = this.getHolder().lockCanvas();
      if (cx == null) {
         return false;
      }

      Bitmap bitmap = this.background;
      if (bitmap != null) {
         cx.drawBitmap(bitmap, 0.0F, 0.0F, this.bitmapPaint);
      }

      Context context = AppContextHolder.getContext();
      String text;
      if (context == null) {
         text = "";
      } else {
         if (this.isRotated) {
            text = context.getResources().getString(R.string.wallpaper_guide_title_up);
         } else {
            text = context.getResources().getString(R.string.wallpaper_guide_title);
         }

         this.getTextPaint().setTextSize(context.getResources().getDimension(R.dimen.sp_wallpaper));
      }

      this.textPaint.setARGB(255, 255, 255, 255);
      this.textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
      if (this.isRotated) {
         final Drawable drawable = this.arrowDrawable;
         if (drawable != null) {
            if (drawable.getBounds().width() == 0 || drawable.getBounds().height() == 0) {
               drawable.getBounds().left = 0;
               drawable.getBounds().right = (int) (drawable.getBounds().left + this.getArrowWidth());
               drawable.getBounds().top = 0;
               drawable.getBounds().bottom = (int) (drawable.getBounds().top + this.getArrowHeight());
            }

            if (!this.tallDisplay) {
               drawable.getBounds().left = 0;
               drawable.getBounds().right = (int) (drawable.getBounds().left + this.getArrowWidth());
               drawable.getBounds().top = 0;
               drawable.getBounds().bottom = (int) (drawable.getBounds().top + this.getArrowHeight());
            }

            int offset = cx.getHeight() * this.getVerticalOffset() / 720;
            final int bottom = offset + (Integer) this.animator.getAnimatedValue();
            // The arrow is drawn upside down around the canvas centre
            cx.save();
            cx.rotate(180.0F, cx.getWidth() / 2.0F, cx.getHeight() / 2.0F);
            cx.translate(this.textBounds.height(), bottom);
            drawable.draw(cx);
            cx.rotate(-180.0F, cx.getWidth() / 2.0F, cx.getHeight() / 2.0F);
            cx.restore();
         }
      } else {
         final Drawable drawable = this.arrowDrawable;
         if (drawable != null) {
            float divisor;
            if (cx.getHeight() / cx.getWidth() >= 2) {
               divisor = 1.8F;
            } else {
               divisor = 2.0F;
            }

            cx.drawText(text, cx.getWidth() / 2.0F, cx.getHeight() - cx.getWidth() / divisor + this.textBounds.height(), this.getTextPaint());
            if (drawable.getBounds().width() == 0 || drawable.getBounds().height() == 0) {
               drawable.getBounds().left = 0;
               drawable.getBounds().right = (int) (drawable.getBounds().left + this.getArrowWidth());
               drawable.getBounds().top = 0;
               drawable.getBounds().bottom = (int) (drawable.getBounds().top + this.getArrowHeight());
            }

            if (!this.tallDisplay) {
               drawable.getBounds().left = 0;
               drawable.getBounds().right = (int) (drawable.getBounds().left + this.getArrowWidth());
               drawable.getBounds().top = 0;
               drawable.getBounds().bottom = (int) (drawable.getBounds().top + this.getArrowHeight());
            }

            float arrowTop = cx.getHeight() - cx.getWidth() / divisor + this.textBounds.height() * 2;
            final float top = arrowTop + (Integer) this.animator.getAnimatedValue();
            cx.translate((cx.getWidth() - this.getArrowWidth()) / 2, top);
            drawable.draw(cx);
         }
      }

      Surface postSurface = this.getHolder().getSurface();
      if (postSurface == null || !postSurface.isValid()) {
         try {
            this.getHolder().unlockCanvasAndPost(cx);
         } catch (Throwable e) {
         }
         return false;
      }

      boolean posted;
      try {
         this.getHolder().unlockCanvasAndPost(cx);
         posted = true;
      } catch (Throwable e) {
         posted = false;
      }

      if (!posted) {
         AnalyticsEvents.logEvent(StringDecoder.decode(""), null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 32702, null);
      }

      return posted;
   }
}
