package app.animation.loop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.context.core.AppContextHolder;

import app.cache.pages.parser.ShareHostRegistry;
import app.cache.pages.parser.ShareHost;
import app.common.util.StringDecoder;
import app.imaging.bitmap.DensityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a cropped piece of the wallpaper into a small square region of the surface.
 * Visibility is toggled by two broadcasts registered while the surface exists.
 */
public final class SnapshotRenderer extends SurfaceRenderer {
    public final Paint paint = new Paint();

    // square area on screen that this renderer draws into
    public final FloatRect region;
    public Bitmap cachedBitmap;

    // integer bounds of region, created on first use
    public final Lazy<Rect> clipBounds;
    public final BroadcastReceiver receiver;

    public SnapshotRenderer(SurfaceHolder holder) {
        super(holder);
        FloatRect region2 = new FloatRect();
        Context srcContext = AppContextHolder.getContext();
        Intrinsics.checkNotNullExpressionValue(srcContext,
            StringDecoder.decode(""));
        float acquiredDp = DensityUtils.dpToPx(srcContext, 46.0F);
        region2.setLeft(
            (getScreenWidth() - acquiredDp * 0.755F));
        ShareHost hostBridge = ShareHostRegistry.INSTANCE.getHost();
        Activity registry = hostBridge == null ? null : hostBridge.activity();
        int navBarHeight = registry == null ? 0 : NavBarUtils.getNavBarHeight(registry);
        region2.setBottom(
            (getScreenHeight() - navBarHeight) * 0.7F);
        region2.setRight(region2.getLeft() + acquiredDp);
        region2.setTop(region2.getBottom() - acquiredDp);
        this.region = region2;
        this.clipBounds = LazyKt.lazy(new Function0<Rect>() {
            @Override
            public Rect invoke() {
                return new Rect((int) region2.getLeft(), (int) region2.getTop(), (int) region2.getRight(), (int) region2.getBottom());
            }
        });
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent == null ? null : intent.getAction();
                if (Intrinsics.areEqual(action, StringDecoder.decode(""))) {
                    onVisibilityChanged(false);
                } else if (Intrinsics.areEqual(action, StringDecoder.decode(""))) {
                    onVisibilityChanged(true);
                }
            }
        };
    }

    // frees the cached crop
    @Override
    public void recycle() {
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            this.cachedBitmap = null;
        }
    }

    public final Rect getClipBounds() {
        return this.clipBounds.getValue();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder,
            StringDecoder.decode(""));
        AppContextHolder.getContext().unregisterReceiver(this.receiver);
    }

    // returns the cached crop, or cuts a new one out of the given bitmap; null on failure
    public final Bitmap cropBitmap(Bitmap bitmap) {
        Bitmap cached;
        try {
            cached = this.cachedBitmap;
            if (cached != null && !cached.isRecycled()) {
                return cached;
            }
            if (getClipBounds().width() <= 0 || getClipBounds().height() <= 0) {
                getClipBounds().set((int) this.region.getLeft(), (int) this.region.getTop(), (int) this.region.getRight(), (int) this.region.getBottom());
            }
            if (getClipBounds().width() <= 0 || getClipBounds().height() <= 0 || bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= getClipBounds().left || bitmap.getHeight() <= getClipBounds().bottom) {
                return null;
            }
            return this.cachedBitmap = Bitmap.createBitmap(bitmap,
                getClipBounds().left - 1, getClipBounds().top - 1,
                Math.min(getClipBounds().width(),
                bitmap.getWidth() - (getClipBounds().left - 1)), getClipBounds().height() + 1);
        } catch (Throwable unused) {
            // cropping failures yield null
        }
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder,
            StringDecoder.decode(""));
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        AppContextHolder.getContext().registerReceiver(this.receiver, intentFilter);
    }

    // uses the cached crop if present, else crops a freshly decoded wallpaper
    public final Bitmap loadWallpaper(int maxWidth, int maxHeight) {
        Bitmap bitmap = cropBitmap(null);
        if (bitmap == null) {
            return cropBitmap(WallpaperUtil.INSTANCE.decodeWallpaper(maxWidth, maxHeight));
        }
        return bitmap;
    }

    // redraws only the region with the cropped wallpaper
    @Override
    public void draw() {
        Surface surface = getHolder().getSurface();
        Unit unit = null;
        if (surface != null) {
            if (!surface.isValid()) {
                return;
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            return;
        }
        Canvas lockCanvas = getHolder().lockCanvas(getClipBounds());
        if (lockCanvas == null) {
            return;
        }
        Bitmap loadWallpaper = loadWallpaper(lockCanvas.getWidth(), lockCanvas.getHeight());
        if (loadWallpaper == null) {
            getHolder().unlockCanvasAndPost(lockCanvas);
            return;
        }
        try {
            lockCanvas.drawBitmap(loadWallpaper, this.region.getLeft() - 1, this.region.getTop() - 1, this.paint);
        } catch (Throwable e) {
            // drawing failures are ignored
        } finally {
            try {
                getHolder().unlockCanvasAndPost(lockCanvas);
            } catch (Throwable e) {
                // posting failures are ignored
            }
        }
    }

    // draws the whole wallpaper and caches the crop of the region from it
    @Override
    public boolean tryDraw() {
        Surface surface = getHolder().getSurface();
        Unit unit = null;
        if (surface != null) {
            if (!surface.isValid()) {
                return false;
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            return false;
        }
        Canvas lockCanvas = getHolder().lockCanvas();
        if (lockCanvas == null) {
            return false;
        }
        Bitmap loadWallpaper = WallpaperUtil.INSTANCE.decodeWallpaper(lockCanvas.getWidth(), lockCanvas.getHeight());
        if (loadWallpaper == null || loadWallpaper.isRecycled()) {
            getHolder().unlockCanvasAndPost(lockCanvas);
            return false;
        }
        try {
            lockCanvas.drawBitmap(loadWallpaper, 0.0f, 0.0f, paint);
        } catch (Throwable unused) {
            // drawing failures report false
            return false;
        } finally {
            try {
                getHolder().unlockCanvasAndPost(lockCanvas);
            } catch (Throwable e) {
                // posting failures are ignored
            }
        }
        try {
            cropBitmap(loadWallpaper);
        } catch (Throwable th) {
            // cropping failures are ignored
        }
        return true;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder,
            StringDecoder.decode(""));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {}

    @Override
    public long getInterval() {
        return 60_000L;
    }
}
