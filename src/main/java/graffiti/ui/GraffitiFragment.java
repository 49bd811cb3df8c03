/*
 * Shows a drawing screen over a photo. initViews decodes the photo passed under the "Photo"
 * argument, applies the matrix read from its EXIF data, and gives the result to a BrushCanvas as
 * its background. Two seek bars set the decode sample sizes for the brush and eraser stamps, and
 * radio buttons switch between the brush panel and the eraser bar, re-sending the matching pen
 * each time. A color-picker dialog updates the brush color, which is held in a not-null delegate.
 * penCanvas exists only after initViews, so every pen call and getCroppedBitmap depends on
 * initViews having run first.
 */
package graffiti.ui;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app2.colorpicker.dialog.ColorPickerDialogBuilder;
import app2.image.core.util.BitmapDecoder;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.crop.CroppedBitmapProvider;
import noncommercial.camerax.R;
import app.camerax.binding.GraffitiBinding;
import graffiti.canvas.BrushCanvas;
import graffiti.canvas.pen.PenType;
import media.model.Photo;
import noncommercial.camerax.util.PhotoUtils;
import app.ui2.BaseBindingFragment;
import noncommercial.common.view.ClickExtensions;

public final class GraffitiFragment extends BaseBindingFragment<GraffitiBinding> implements SeekBar.OnSeekBarChangeListener, CroppedBitmapProvider {

    /**
     * Holds one property reference for brushColor, built in the static block and passed as index 0
     * to the delegate's getValue and setValue.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        MutablePropertyReference1Impl brushColorProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GraffitiFragment.class), "brushColor", "getBrushColor()I");
        Reflection.mutableProperty1(brushColorProperty);
        delegatedProperties = new KProperty[]{brushColorProperty};
    }

    /**
     * Holds newInstance, the factory that supplies the argument bundle initViews reads.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Null until initViews runs; drawBrushStroke, drawEraserStroke and getCroppedBitmap throw an
     * uninitialized-property exception when it is still null.
     */
    public BrushCanvas penCanvas;
    /**
     * Equals 10 minus the brush seek bar's progress; progress 10 gives 0, which BitmapFactory
     * treats the same as 1, so the stamp decodes at full size.
     */
    public int brushSampleSize;
    /**
     * Equals 10 minus the eraser seek bar's progress and follows the same rule as brushSampleSize.
     */
    public int eraserSampleSize;
    /**
     * Not-null delegate: reading brushColor before setBrushColor throws, so initViews sets
     * it before the first drawBrushStroke.
     */
    public final ReadWriteProperty brushColorDelegate = Delegates.INSTANCE.notNull();

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // A higher progress gives a smaller sample size, i.e. a larger stroke
        if (seekBar.getId() == getBinding().brushSeekBar.getId()) {
            // Example: progress 6 gives sample size 4, so the brush drawable decodes at a quarter
            // of its width and height, and the new stamp is sent to the canvas at once.
            brushSampleSize = 10 - i;
            drawBrushStroke();
        } else if (seekBar.getId() == getBinding().eraserSeekBar.getId()) {
            // Moving the eraser bar re-sends the eraser pen with its new stamp size, just as the
            // brush bar does for the brush.
            eraserSampleSize = 10 - i;
            drawEraserStroke();
        }
    }

    /**
     * Steps run in a fixed order: penCanvas must exist before any pen is sent, and the color must
     * be stored before the swatch or the first brush stroke reads it.
     */
    @Override
    public final void initViews(final GraffitiBinding binding, Bundle bundle) {
        try {
            Bitmap applyMatrix;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Parcelable parcelable = requireArguments().getParcelable("Photo");
            // Fails if the fragment was not created through Companion.newInstance, which is where
            // the "Photo" parcelable is put into the arguments.
            Intrinsics.checkNotNull(parcelable);
            Photo photo = (Photo) parcelable;
            ContentResolver contentResolver = requireContext().getContentResolver();
            Uri uri = photo.getUri();

            // Decodes the whole photo from its content URI; openInputStream can throw a checked
            // FileNotFoundException, which the catch below rethrows unchanged.
            Bitmap decodeStream = BitmapDecoder.decodeStream(contentResolver.openInputStream(uri));
            Matrix exifMatrix = PhotoUtils.getExifMatrix(requireContext(), photo.getUri());
            // The decoded photo is transformed by its EXIF matrix before it becomes the canvas
            // background.
            applyMatrix = BitmapDecoder.applyMatrix(decodeStream, exifMatrix, 0.0F, 0.0F, true);
            penCanvas = new BrushCanvas(requireContext(), binding.drawingView, applyMatrix);
            // Both bars span 0 to 10 and start at 5, so each sample size starts at 10 - 5 = 5.
            binding.brushSeekBar.setMax(10);
            binding.brushSeekBar.setProgress(5);
            binding.eraserSeekBar.setMax(10);
            binding.eraserSeekBar.setProgress(5);
            // Derived from the bar's progress with the same formula as onProgressChanged, so the
            // stored size and the bar cannot disagree.
            brushSampleSize = 10 - binding.brushSeekBar.getProgress();
            eraserSampleSize = 10 - binding.eraserSeekBar.getProgress();
            setBrushColor(ContextCompat.getColor(requireContext(), R.color.nc_base_color_5d5d5d));
            binding.brushViewColor.setBackgroundColor(getBrushColor());
            // The brush is the first pen sent, so the screen opens in brush mode.
            drawBrushStroke();
            // Listeners are attached only after the setProgress calls above, so those calls cannot
            // fire onProgressChanged and send the eraser pen over the brush.
            binding.brushSeekBar.setOnSeekBarChangeListener(this);
            binding.eraserSeekBar.setOnSeekBarChangeListener(this);

            RadioButton radioButton = binding.brushButton;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.brushButton");
            // Brush button: re-sends the brush pen at its current size and color, shows
            // brushLayout and hides the eraser seek bar.
            ClickExtensions.setOnClick(radioButton, new Function0() {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    GraffitiFragment.this.drawBrushStroke();
                    View brushLayout = binding.brushLayout;
                    Intrinsics.checkNotNullExpressionValue(brushLayout, "binding.brushLayout");
                    brushLayout.setVisibility(View.VISIBLE);
                    View seekbarEraser = binding.eraserSeekBar;
                    Intrinsics.checkNotNullExpressionValue(seekbarEraser, "binding.eraserSeekBar");
                    seekbarEraser.setVisibility(View.GONE);
                }
            });

            RadioButton radioButton2 = binding.eraserButton;
            Intrinsics.checkNotNullExpressionValue(radioButton2, "binding.eraserButton");
            // Eraser button: the reverse of the brush button; it sends the eraser pen, hides
            // brushLayout and shows the eraser seek bar.
            ClickExtensions.setOnClick(radioButton2, new Function0() {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    GraffitiFragment.this.drawEraserStroke();
                    View brushLayout = binding.brushLayout;
                    Intrinsics.checkNotNullExpressionValue(brushLayout, "binding.brushLayout");
                    brushLayout.setVisibility(View.GONE);
                    View seekbarEraser = binding.eraserSeekBar;
                    Intrinsics.checkNotNullExpressionValue(seekbarEraser, "binding.eraserSeekBar");
                    seekbarEraser.setVisibility(View.VISIBLE);
                }
            });

            View view = binding.brushViewColor;
            Intrinsics.checkNotNullExpressionValue(view, "binding.brushViewColor");
            // Tapping the color swatch opens a color-picker dialog that starts on the current
            // brush color.
            ClickExtensions.setOnClick(view, new Function0() {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(GraffitiFragment.this.requireActivity());
                    builder.setTitle(GraffitiFragment.this.getString(R.string.nc_camerax_color_picker_dialog_title));
                    builder.setTag("noncommercial.camerax.graffiti.ui.GraffitiFragment.ColorPickerDialog");

                    String string = GraffitiFragment.this.getString(R.string.nc_camerax_select);
                    {
                        final GraffitiFragment graffitiFragment2 = GraffitiFragment.this;
                        final GraffitiBinding graffitiBinding = binding;
                        // On confirm, the picked color is stored, the water pen is re-sent with it
                        // and the swatch is repainted, in that order, so the swatch reads the new
                        // value.
                        builder.setPositiveButton(string, (ColorEnvelopeListener) (envelope, fromUser) -> {
                            Intrinsics.checkNotNullParameter(graffitiFragment2, "this$0");
                            Intrinsics.checkNotNullParameter(graffitiBinding, "$binding");
                            graffitiFragment2.setBrushColor(envelope.getColor());
                            graffitiFragment2.drawBrushStroke();
                            graffitiBinding.brushViewColor.setBackgroundColor(graffitiFragment2.getBrushColor());
                        });
                    }

                    builder.setNegativeButton(GraffitiFragment.this.getString(R.string.nc_camerax_cancel), (dialogInterface, fi) -> dialogInterface.dismiss());
                    builder.setView(new ColorPickerView(GraffitiFragment.this.requireContext()));
                    builder.setCancelable(true);
                    builder.setAutoDismiss(true);
                    builder.setSpacing(12);
                    GraffitiFragment graffitiFragment3 = GraffitiFragment.this;
                    int brushColor = graffitiFragment3.getBrushColor();

                    // Seeds the picker with the stored color, which initViews has already set, so
                    // getBrushColor cannot fail here.
                    builder.getColorPickerView().setInitialColor(brushColor);
                    builder.show();
                }
            });
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves initViews unwrapped, even though the
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final GraffitiBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without a parent view, which leaves attaching the root to the fragment
        // machinery.
        GraffitiBinding inflate = GraffitiBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    /**
     * Decodes the brush bitmap at brushSampleSize each time, so a higher sample size gives a
     * smaller stroke stamp. Requires penCanvas, which exists only after initViews.
     */
    public final void drawBrushStroke() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = brushSampleSize;
        // The drawable is decoded again on every call, so the stamp always matches the current
        // brushSampleSize.
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.nc_camerax_brush, options);
        BrushCanvas brushCanvas = penCanvas;
        // Guards the lateinit-style field: a call made before initViews ends with an
        // uninitialized-property exception, not a NullPointerException.
        if (brushCanvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("casualWaterUtil");
            throw null;
        }
        brushCanvas.setPen(PenType.PEN_WATER, decodeResource, getBrushColor());
    }

    /**
     * Mirrors drawBrushStroke for the eraser drawable at eraserSampleSize, sending PEN_ERASER with
     * a fixed color constant in place of brushColor, so picking a color does not change the
     * eraser.
     */
    public final void drawEraserStroke() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = eraserSampleSize;
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.nc_camerax_eraser, options);
        BrushCanvas brushCanvas = penCanvas;
        if (brushCanvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("casualWaterUtil");
            throw null;
        }
        brushCanvas.setPen(PenType.PEN_ERASER, decodeResource, -5392195);
    }

    public final int getBrushColor() {
        // The delegate returns a boxed Integer, which is unboxed here; reading it before any
        // setBrushColor throws IllegalStateException.
        return ((Number) brushColorDelegate.getValue(this, delegatedProperties[0])).intValue();
    }

    public final void setBrushColor(int i) {
        // Boxes the int, because the delegate stores objects.
        brushColorDelegate.setValue(this, delegatedProperties[0], Integer.valueOf(i));
    }

    /**
     * Provides the CroppedBitmapProvider result: whatever the DrawingView returns as its drawn
     * bitmap, with the photo background and strokes applied by that view.
     */
    @Override
    public final Bitmap getCroppedBitmap() {
        BrushCanvas brushCanvas = penCanvas;
        if (brushCanvas != null) {
            return brushCanvas.getBitmap();
        }
        Intrinsics.throwUninitializedPropertyAccessException("casualWaterUtil");
        throw null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw;
        // the cast is erased at runtime and the original throwable propagates as is, while the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Holds the static factory; the constructor that takes a marker only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets up the "Photo" argument that initViews requires.
         */
        public final GraffitiFragment newInstance(Photo photo) {
            Intrinsics.checkNotNullParameter(photo, "photo");
            GraffitiFragment graffitiFragment = new GraffitiFragment();
            // The key "Photo" must match the key that initViews passes to getParcelable, or that
            // check fails at startup.
            graffitiFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return graffitiFragment;
        }
    }

}
