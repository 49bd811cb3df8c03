/*
 * Shows a photo in a CropView so the user can pick a crop ratio and rotate or flip the image. The
 * Photo comes in through the fragment arguments, which Companion.newInstance fills. initViews
 * reads it, decodes and rotates it into sourceBitmap, hands it to the view, and wires every
 * button. Each rotate or flip handler replaces sourceBitmap with a transformed copy and passes
 * that copy to the view, so transforms build on one another. getCroppedBitmap then reads the
 * result from the view, so it works only once the binding exists.
 */
package app.crop.ui.edit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.os.BundleKt;

import norvenix.CropView;

import app2.image.core.util.BitmapDecoder;

import app.crop.CroppedBitmapProvider;
import app.photo.util.PhotoUtils;
import app.camerax.binding.CropFragmentBinding;
import media.model.Photo;
import app.ui2.BaseBindingFragment;
import app.ui.click.ViewClickKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * A fragment for displaying an image cropping interface, which uses the [CropView].
 */
public final class CropFragment extends BaseBindingFragment<CropFragmentBinding> implements CroppedBitmapProvider {
   /**
    * Single holder for the newInstance factory, so callers do not build the argument bundle
    * themselves.
    */
   public static final CropFragment.Companion Companion = new CropFragment.Companion((DefaultConstructorMarker)null);
   /**
    * The bitmap currently shown and edited. It is set once in initViews, then replaced by every
    * rotate and flip handler, so it always holds the result of all transforms applied so far.
    */
   public Bitmap sourceBitmap;

   /**
    * Inflates the generated binding from the inflater alone. The container is not passed on to the
    * inflate call.
    */
   @Override
   public CropFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      CropFragmentBinding binding = CropFragmentBinding.inflate(inflater);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
      return binding;
   }

   /**
    * Must run after the arguments are set, because it reads the Photo from them before any view is
    * wired. Ratio buttons change only the crop mode. Rotation and flip buttons change the bitmap
    * itself.
    */
   @Override
   public void initViews(CropFragmentBinding binding, Bundle savedInstanceState) {
      try {
         Intrinsics.checkNotNullParameter(binding, "binding");
         // The key "Photo" must match the key newInstance writes. If the argument is missing,
         // checkNotNull throws before any decoding starts.
         Photo photo = (Photo)this.requireArguments().getParcelable("Photo");
         Intrinsics.checkNotNull(photo);
         // The stream opened from the photo URI is decoded first. The bitmap is then rotated by
         // the amount PhotoUtils.getRotationAmount reports for the same URI, so the view starts
         // from that turned image.
         Bitmap bitmap = BitmapDecoder.rotate(
                 BitmapDecoder.decodeStream(requireContext().getContentResolver().openInputStream(photo.getUri())),
                 PhotoUtils.getRotationAmount(requireContext(), photo.getUri()),
                 0.0F,
                 0.0F,
                 true
         );
         Intrinsics.checkNotNullExpressionValue(bitmap, "rotate(\n            bitmap,\n            PhotoUtils.getRotationAmount(requireContext(), photo.uri),\n            0F,\n            0f,\n            true\n        )");
         // Stored before the view gets it, so the rotate and flip handlers below always find a
         // bitmap to transform.
         this.sourceBitmap = bitmap;
         CropView initialView = binding.cropImageView;
         if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
            throw null;
         }

         // The view must hold a bitmap before a crop mode is chosen or cropped output is read.
         initialView.setBitmap(bitmap);
         // Ratio916 and the four ratio handlers after it differ only in the CropView.CropMode they
         // set. They leave sourceBitmap untouched, so switching ratio never undoes a rotation or
         // flip.
         class Ratio916 extends Lambda implements Function0 {
            Ratio916() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               binding.cropImageView.setCropMode(CropView.CropMode.RATIO_9_16);
            }
         }

         RadioButton button = binding.button916;
         Intrinsics.checkNotNullExpressionValue(button, "binding.button916");
         // Each handler is attached through ViewClickKt.onDebouncedClick rather than a plain click
         // listener.
         ViewClickKt.onDebouncedClick(button, new Ratio916());
         class Ratio43 extends Lambda implements Function0 {
            Ratio43() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               binding.cropImageView.setCropMode(CropView.CropMode.RATIO_4_3);
            }
         }

         button = binding.button43;
         Intrinsics.checkNotNullExpressionValue(button, "binding.button43");
         ViewClickKt.onDebouncedClick(button, new Ratio43());
         class Ratio11 extends Lambda implements Function0 {
            Ratio11() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               binding.cropImageView.setCropMode(CropView.CropMode.RATIO_1_1);
            }
         }

         button = binding.button11;
         Intrinsics.checkNotNullExpressionValue(button, "binding.button11");
         ViewClickKt.onDebouncedClick(button, new Ratio11());
         class Ratio34 extends Lambda implements Function0 {
            Ratio34() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               binding.cropImageView.setCropMode(CropView.CropMode.RATIO_3_4);
            }
         }

         button = binding.button34;
         Intrinsics.checkNotNullExpressionValue(button, "binding.button34");
         ViewClickKt.onDebouncedClick(button, new Ratio34());
         class Ratio169 extends Lambda implements Function0 {
            Ratio169() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               binding.cropImageView.setCropMode(CropView.CropMode.RATIO_16_9);
            }
         }

         button = binding.button169;
         Intrinsics.checkNotNullExpressionValue(button, "binding.button169");
         ViewClickKt.onDebouncedClick(button, new Ratio169());
         // The radio group switches between the crop-ratio panel and the rotation panel. The
         // choice is passed to the static updateLayoutVisibility.
         binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> updateLayoutVisibility(binding, group, checkedId));
         // Turns the current bitmap by -90 through PhotoUtils.rotateImage. For example, after two
         // left presses, sourceBitmap has been turned by -90 twice, because each press starts from
         // the previous result.
         class RotateLeft extends Lambda implements Function0 {
            RotateLeft() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               CropFragment fragment = CropFragment.this;
               Bitmap current = fragment.sourceBitmap;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               Bitmap rotated = PhotoUtils.rotateImage(current, -90);
               Intrinsics.checkNotNullExpressionValue(rotated, "rotateImage(sourceBitmap, -90)");
               // The field is replaced before the view is updated, so the next handler and the
               // view both work on the same rotated copy.
               fragment.sourceBitmap = rotated;
               CropView cropView = binding.cropImageView;
               Bitmap updated = CropFragment.this.sourceBitmap;
               if (updated == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               cropView.setBitmap(updated);
            }
         }

         ImageButton imageButton = binding.ratationLeft;
         Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ratationLeft");
         ViewClickKt.onDebouncedClick(imageButton, new RotateLeft());
         // Same steps as RotateLeft with +90, so one left press and one right press pass the image
         // through two opposite rotations.
         class RotateRight extends Lambda implements Function0 {
            RotateRight() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               CropFragment fragment = CropFragment.this;
               Bitmap current = fragment.sourceBitmap;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               Bitmap rotated = PhotoUtils.rotateImage(current, 90);
               Intrinsics.checkNotNullExpressionValue(rotated, "rotateImage(sourceBitmap, 90)");
               fragment.sourceBitmap = rotated;
               CropView cropView = binding.cropImageView;
               Bitmap updated = CropFragment.this.sourceBitmap;
               if (updated == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               cropView.setBitmap(updated);
            }
         }

         imageButton = binding.ratationRight;
         Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ratationRight");
         ViewClickKt.onDebouncedClick(imageButton, new RotateRight());
         // Mirrors the current bitmap by calling PhotoUtils.reverseImage with the arguments -1 and
         // 1. The result is stored and shown in the same way as a rotation.
         class FlipVertical extends Lambda implements Function0 {
            FlipVertical() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               CropFragment fragment = CropFragment.this;
               Bitmap current = fragment.sourceBitmap;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               Bitmap flipped = PhotoUtils.reverseImage(current, -1, 1);
               Intrinsics.checkNotNullExpressionValue(flipped, "reverseImage(sourceBitmap, -1, 1)");
               fragment.sourceBitmap = flipped;
               CropView cropView = binding.cropImageView;
               Bitmap updated = CropFragment.this.sourceBitmap;
               if (updated == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               cropView.setBitmap(updated);
            }
         }

         imageButton = binding.ratationVertical;
         Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ratationVertical");
         ViewClickKt.onDebouncedClick(imageButton, new FlipVertical());
         // Differs from FlipVertical only in swapping the signs of the two reverseImage arguments
         // to 1 and -1.
         class FlipUpdown extends Lambda implements Function0 {
            FlipUpdown() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.invoke_2();
               return Unit.INSTANCE;
            }

            public final void invoke_2() {
               CropFragment fragment = CropFragment.this;
               Bitmap current = fragment.sourceBitmap;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               Bitmap flipped = PhotoUtils.reverseImage(current, 1, -1);
               Intrinsics.checkNotNullExpressionValue(flipped, "reverseImage(sourceBitmap, 1, -1)");
               fragment.sourceBitmap = flipped;
               CropView cropView = binding.cropImageView;
               Bitmap updated = CropFragment.this.sourceBitmap;
               if (updated == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sourceBitmap");
                  throw null;
               }

               cropView.setBitmap(updated);
            }
         }

         imageButton = binding.ratationUpdown;
         Intrinsics.checkNotNullExpressionValue(imageButton, "binding.ratationUpdown");
         ViewClickKt.onDebouncedClick(imageButton, new FlipUpdown());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original object is thrown as it is. The
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never actually returns.
      throw (T) thrown;
   }

   /**
    * Only the buttonCrop id shows the crop panel. Any other checked id shows the rotation panel
    * instead. GONE, unlike INVISIBLE, also frees the hidden panel's space, so exactly one panel is
    * visible and laid out.
    */
   public static final void updateLayoutVisibility(CropFragmentBinding $binding, RadioGroup group, int checkedId) {
      Intrinsics.checkNotNullParameter($binding, "$binding");
      if (checkedId == $binding.buttonCrop.getId()) {
         View layoutCrop = $binding.layoutCrop;
         Intrinsics.checkNotNullExpressionValue(layoutCrop, "binding.layoutCrop");
         layoutCrop.setVisibility(View.VISIBLE);
         View layoutRotation = $binding.layoutRotation;
         Intrinsics.checkNotNullExpressionValue(layoutRotation, "binding.layoutRotation");
         layoutRotation.setVisibility(View.GONE);
      } else {
         View layoutCrop = $binding.layoutCrop;
         Intrinsics.checkNotNullExpressionValue(layoutCrop, "binding.layoutCrop");
         layoutCrop.setVisibility(View.GONE);
         View layoutRotation = $binding.layoutRotation;
         Intrinsics.checkNotNullExpressionValue(layoutRotation, "binding.layoutRotation");
         layoutRotation.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Delegates to the view, so the result reflects the last bitmap passed to setBitmap and the
    * current crop mode. getBinding must be usable at this point, so the call has to come after the
    * views are initialised.
    */
   @Override
   public Bitmap getCroppedBitmap() {
      return this.getBinding().cropImageView.getCroppedBitmap();
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Stores the photo under "Photo", the same key initViews reads. The Photo travels as a
       * Parcelable in the argument bundle, so it stays available when the fragment is recreated
       * with its arguments.
       */
      public final CropFragment newInstance(Photo photo) {
         Intrinsics.checkNotNullParameter(photo, "photo");
         CropFragment fragment = new CropFragment();
         Bundle arguments = BundleKt.bundleOf(TuplesKt.to("Photo", photo));
         fragment.setArguments(arguments);
         return fragment;
      }

      /**
       * Overload used by the static Companion field initialiser. It just delegates to the
       * no-argument constructor.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
