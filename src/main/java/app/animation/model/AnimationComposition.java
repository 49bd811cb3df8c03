/*
 * Holds the parsed data of one animation (bounds, frame range and rate, layer lists, precomps,
 * markers, fonts, glyph templates and images), installed in one step by setData and then read
 * through getters. Frame values combine into derived numbers such as progress and duration.
 * Alongside this data it keeps a FrameTimeTracker for frame timings, a set of loaded font names
 * and a running counter. Fields stay null or zero until setData runs, so getters, lookups and
 * toString should only be used after it.
 */
package app.animation.model;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.utils.Logger;

/**
 * Composition data: bounds, frame range, frame rate, layers and assets.
 */
public class AnimationComposition {
  public final FrameTimeTracker profiler = new FrameTimeTracker();
  public final HashSet<String> loadedFonts = new HashSet<>();
  /**
   * Running total changed only by incrementCounter; it is an int, so it wraps past
   * Integer.MAX_VALUE.
   */
  public int counter = 0;

  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public List<Layer> adListeners;
  public LongSparseArray<Layer> precomps;
  public Map<String, List<Layer>> markers;
  public Map<String, Font> characters;
  public Map<String, LottieImageAsset> images;
  public boolean performanceTracking;

  public SparseArrayCompat<FontCharacter> templates;
  public List<Marker> layers;

  /**
   * Appends each entry of adListeners through Layer.toString with a tab prefix, so adListeners
   * must already be set by setData.
   */
  @Override
  @NonNull
  public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : adListeners) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public int getCounter() {
    return counter;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean isPerformanceTracking() {
    return performanceTracking;
  }

  public FrameTimeTracker getProfiler() {
    return profiler;
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public List<Layer> getMarkers(String markerName) {
    // Returns null when markers has no entry under markerName, as Map.get does.
    return markers.get(markerName);
  }

  /**
   * Enables or disables performance tracking.
   */
  public void setProfilingEnabled(boolean enabled) {
    // Only the profiler's own flag changes; performanceTracking is a separate field that is set
    // through setPerformanceTracking.
    profiler.setEnabled(enabled);
  }

  public float getEndFrame() {
    return endFrame;
  }

  public Map <String,Font> getCharacters() {
    return characters;
  }

  /**
   * Example: start 10, end 110, frame 60 gives 50 / 100 = 0.5. Frames outside the range give
   * values below 0 or above 1, and equal start and end frames divide by zero, which yields an
   * infinite or NaN float.
   */
  public float getProgress(float frame) {
    // Returns how far the given frame lies between the start frame and the end frame.
    return (frame - getStartFrame()) / (getEndFrame() - getStartFrame());
  }

  /**
   * Returns the composition duration in milliseconds.
   */
  public float getDuration() {
    // The cast to long drops the fraction before the value widens back to float: 100 frames at 30
    // fps gives 3333.33, which is returned as 3333.
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public Map<String, LottieImageAsset> getImages() {
    return images;
  }

  public float getFrameRate() {
    return frameRate;
  }

  public float getStartFrame() {
    return startFrame;
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer getPrecomp(long id) {
    return precomps.get(id);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void incrementCounter(int movements) {
    counter += movements;
  }

  /**
   * Try to find a layer with the specified name. If it can't be found, null will be returned.
   */
  @Nullable
  public Marker findLayer(String name) {
    // Scans layers in list order and returns the first Marker whose matchesName accepts the name,
    // so when names repeat the earliest entry wins.
    int count = layers.size();
    for (int i = 0; i < count; i++) {
      Marker layer = layers.get(i);
      if (layer.matchesName(name)) {
        return layer;
      }
    }

    return null;
  }

  public List<Layer> getAdListeners() {
    return adListeners;
  }

  public SparseArrayCompat<FontCharacter> getTemplates() {
    return templates;
  }

  public Rect getBounds() {
    return bounds;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addLoadedFont(String font) {
    // The warning is logged every time, even when the set already holds the font.
    Logger.warning(font);
    loadedFonts.add(font);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void setPerformanceTracking(boolean value) {
    this.performanceTracking = value;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void setData(Rect bounds, float startFrame, float endFrame, float frameRate,
      List<Layer> adListeners,
      LongSparseArray<Layer> precomps, Map<String, List<Layer>> markers,
      Map<String, Font> characters, SparseArrayCompat<FontCharacter> templates,
      Map<String, LottieImageAsset> images, List<Marker> layers) {
    // Each reference is stored exactly as passed, so later changes the caller makes to these
    // collections show through the getters.
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.adListeners = adListeners;
    this.precomps = precomps;
    this.markers = markers;
    this.characters = characters;
    this.templates = templates;
    this.images = images;
    this.layers = layers;
  }
}
