/*
 * Shows a photo decoded from the fragment arguments and lets the user adjust brightness, contrast
 * or saturation with one visible slider, chosen by a radio group. Releasing a slider stores its
 * value in the PhotoEnhancer and queues a render on a shared single-thread executor. The render
 * replaces sourceBitmap under the fragment's lock and is posted back to the main thread for
 * display. initViews must run first, since it creates the enhancer that every slider event and
 * render needs. getCroppedBitmap hands out the latest rendered bitmap, or the decoded photo if no
 * render has run yet.
 */
package app.photo.filter.ui2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app2.image.core.util.BitmapDecoder;

import app.photo.util.PhotoUtils;
import app.crop.CroppedBitmapProvider;
import app.camerax.binding.EnhanceBinding;
import app.ui2.BaseBindingFragment;
import app.photo.filter.PhotoEnhancer;
import media.model.Photo;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EnhanceFragment extends BaseBindingFragment<EnhanceBinding> implements SeekBar.OnSeekBarChangeListener, CroppedBitmapProvider {

   /**
    * Built with the marker constructor; gives static access to newInstance.
    */
   public static final Companion companion = new Companion(null);
   /**
    * Shared by every instance, so renders run one at a time in the order the sliders were
    * released.
    */
   public static final ExecutorService executor = Executors.newSingleThreadExecutor();
   public PhotoEnhancer enhancer;
   /**
    * Holds the decoded photo after initViews and then each finished render; the render writes it
    * and getCroppedBitmap reads it under the fragment's lock.
    */
   public volatile Bitmap sourceBitmap;

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      // Set in exactly one branch below and captured by the render task.
      int enhanceMode;
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
      int value = seekBar.getProgress();
      int id = seekBar.getId();
      // The slider is told apart by view id. Each branch stores the value and picks the matching
      // mode, and a missing enhancer ends in an uninitialized-property exception.
      if (id == this.getBinding().seekbarBrightness.getId()) {
         PhotoEnhancer enhancer = this.enhancer;
         if (enhancer != null) {
            enhancer.setBrightness(value);
            enhancer = this.enhancer;
            if (enhancer != null) {
               enhanceMode = enhancer.MODE_BRIGHTNESS;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
            throw null;
         }
      } else if (id == this.getBinding().seekbarContrast.getId()) {
         PhotoEnhancer enhancer = this.enhancer;
         if (enhancer != null) {
            enhancer.setContrast(value);
            enhancer = this.enhancer;
            if (enhancer != null) {
               enhanceMode = enhancer.MODE_CONTRAST;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
            throw null;
         }
      } else {
         if (id != this.getBinding().seekbarSaturation.getId()) {
            // initViews registers this listener on the three sliders only, so any other id is
            // treated as an error.
            throw new IllegalStateException("Unknown seekBar id: " + id);
         }
         PhotoEnhancer enhancer = this.enhancer;
         if (enhancer != null) {
            enhancer.setSaturation(value);
            enhancer = this.enhancer;
            if (enhancer != null) {
               enhanceMode = enhancer.MODE_SATURATION;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
            throw null;
         }
      }

      // Rendering runs off the main thread. The setter above has already updated the enhancer, so
      // the task renders with the latest value.
      executor.execute((Runnable)(new Runnable() {
         public final void run() {
            applyEnhancement(EnhanceFragment.this, enhanceMode);
         }
      }));
   }

   @Override
   public Bitmap getCroppedBitmap() {
      // Locks on the fragment, the same monitor applyEnhancement holds while storing a render, so
      // a caller gets the bitmap from either before or after a store.
      synchronized(this) {
         Bitmap bitmap = this.sourceBitmap;
         if (bitmap == null) {
            // Before initViews has stored a bitmap there is nothing to hand out.
            Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
            throw null;
         }

         return bitmap;
      }
   }

   /**
    * Nothing happens when a drag starts; the work waits for onStopTrackingTouch.
    */
   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   /**
    * Runs on the executor thread. The enhancer keeps its own reference to the decoded photo, so
    * each render starts from that photo and not from the last result stored in sourceBitmap.
    */
   public static final void applyEnhancement(EnhanceFragment this$0, int mode) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      PhotoEnhancer enhancer = this$0.enhancer;
      if (enhancer != null) {
         Bitmap bitmap = enhancer.enhance(mode);
         // Stores the result under the same lock getCroppedBitmap takes.
         synchronized(this$0) {
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            this$0.sourceBitmap = bitmap;
         }

         // The view may only be touched on the main thread. A fragment the user has left by the
         // time the render finishes has no activity, and nothing is shown.
         FragmentActivity activity = this$0.getActivity();
         if (activity != null) {
            // The bitmap handed over is the same one just stored in sourceBitmap.
            activity.runOnUiThread((Runnable)(new Runnable() {
               public final void run() {
                  showBitmap(this$0, bitmap);
               }
            }));
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("photoEnhance");
         throw null;
      }
   }

   public static final void showBitmap(EnhanceFragment this$0, Bitmap bitmap) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The view may be gone if the user left after the render was handed to the main thread.
      if (this$0.binding != null) {
         this$0.binding.imageView.setImageBitmap(bitmap);
      }
   }

   /**
    * Shows the slider that matches the checked radio button and hides the other two; an id
    * matching none of the three buttons leaves visibility as it was.
    */
   public static final void updateSliderVisibility(EnhanceBinding $binding, RadioGroup group, int checkedId) {
      Intrinsics.checkNotNullParameter($binding, "$binding");
      if (checkedId == $binding.radioBrightness.getId()) {
         View view = (View) $binding.seekbarBrightness;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarBrightness");
         view.setVisibility(View.VISIBLE);
         view = (View) $binding.seekbarContrast;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarContrast");
         view.setVisibility(View.GONE);
         view = (View) $binding.seekbarSaturation;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarSaturation");
         view.setVisibility(View.GONE);
      } else if (checkedId == $binding.radioContrast.getId()) {
         View view = (View) $binding.seekbarBrightness;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarBrightness");
         view.setVisibility(View.GONE);
         view = (View) $binding.seekbarContrast;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarContrast");
         view.setVisibility(View.VISIBLE);
         view = (View) $binding.seekbarSaturation;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarSaturation");
         view.setVisibility(View.GONE);
      } else if (checkedId == $binding.radioSaturation.getId()) {
         View view = (View) $binding.seekbarBrightness;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarBrightness");
         view.setVisibility(View.GONE);
         view = (View) $binding.seekbarContrast;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarContrast");
         view.setVisibility(View.GONE);
         view = (View) $binding.seekbarSaturation;
         Intrinsics.checkNotNullExpressionValue(view, "binding.seekbarSaturation");
         view.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public EnhanceBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without the container, so the layout is not attached to or sized by a parent
      // here.
      EnhanceBinding binding = EnhanceBinding.inflate(inflater);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
      return binding;
   }

   /**
    * Progress changes during a drag are ignored; a render is queued only on release.
    */
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Intrinsics.checkNotNullParameter(seekBar, "seekBar");
   }

   @Override
   public void initViews(final EnhanceBinding binding, Bundle savedInstanceState) {
      try {
      Intrinsics.checkNotNullParameter(binding, "binding");
      // Reads the photo stored by Companion.newInstance; a missing entry fails the checkNotNull
      // below.
      Photo photo = (Photo)this.requireArguments().getParcelable("Photo");
      Intrinsics.checkNotNull(photo);
      // Opens the photo URI through the content resolver. Opening can throw a checked exception,
      // which the catch below passes on unchanged.
      Bitmap decoded = BitmapDecoder.decodeStream(this.requireContext().getContentResolver().openInputStream(photo.getUri()));

      // Turns the decoded image by the amount PhotoUtils reports for the same URI.
      Bitmap bitmap = BitmapDecoder.rotate(
              decoded, PhotoUtils.getRotationAmount(this.requireContext(), photo.getUri()),
              0.0F, 0.0F, true
      );

      Intrinsics.checkNotNullExpressionValue(bitmap, "rotate(\n            bitmap,\n            PhotoUtils.getRotationAmount(requireContext(), photo.uri),\n            0F,\n            0f,\n            true\n        )");
         this.sourceBitmap = bitmap;
         ImageView imageView = binding.imageView;
         if (sourceBitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
            throw null;
         } else {
                 imageView.setImageBitmap(sourceBitmap);
                 // All three sliders report to this fragment, and onStopTrackingTouch tells them
                 // apart by id.
                 binding.seekbarBrightness.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) this);
                 binding.seekbarContrast.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) this);
                 binding.seekbarSaturation.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) this);
                 if (sourceBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                    throw null;
                 } else {
                    // The enhancer gets the rotated bitmap, which stays its source for every later
                    // render.
                    PhotoEnhancer photoEnhancer = new PhotoEnhancer(sourceBitmap);
                    this.enhancer = photoEnhancer;
                    binding.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioGroup.OnCheckedChangeListener() {
                       public final void onCheckedChanged(RadioGroup group, int checkedId) {
                          updateSliderVisibility(binding, group, checkedId);
                       }
                    }));
                 }
      }
      } catch (Throwable thrown) {
         // Any failure in setup leaves this method as the original throwable, without being
         // wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased and checks nothing, so the original object is thrown. T is
      // inferred as an unchecked type at the call, so no throws clause is needed there. The return
      // type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   public static final class Companion {

      public Companion() {
      }

      /**
       * Stores the photo under the "Photo" key that initViews reads.
       */
      public final EnhanceFragment newInstance(Photo photo) {
         Intrinsics.checkNotNullParameter(photo, "photo");
         EnhanceFragment fragment = new EnhanceFragment();
         fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
         return fragment;
      }

      /**
       * Used only by the static companion field; the marker is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
