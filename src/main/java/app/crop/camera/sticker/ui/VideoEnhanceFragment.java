/*
 * Shows a chosen video on a TextureView, lets the user tune contrast, brightness, saturation and
 * vignette, rotate, flip and square-crop the frame, and then export it. Seek bar moves write
 * values into an AdjustFilter, and the Mp4Editor drives that filter through an EditorListener that
 * forwards its create, draw, resize and destroy calls. Button clicks change one shared
 * VideoFrameTransform and hand it back to the editor. initViews must run before any other
 * callback, since each of them reads the editor, filter, transform and processor it creates. When
 * the surface appears, the editor is started and the video is loaded on a background executor, and
 * surface destruction releases the editor under the same lock.
 */
package app.crop.camera.sticker.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import java.util.concurrent.Executors;

import app.crop.R;
import app.ui2.BaseBindingFragment;
import app.camerax.binding.FragmentVideoEnhanceBinding;
import app.crop.camera.editor.EditorListener;
import app.crop.camera.editor.Mp4Editor;
import app.crop.camera.editor.Mp4Processor;
import app.crop.camera.editor.VideoFrameTransform;
import app.crop.camera.editor.filter.AdjustFilter;
import app.crop.camera.utils.MatrixUtils;
import media.model.Video;
import app.ui.click.ViewClickKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEnhanceFragment extends BaseBindingFragment<FragmentVideoEnhanceBinding> implements TextureView.SurfaceTextureListener, SeekBar.OnSeekBarChangeListener {
    public static final Companion Companion = new Companion();
    /**
     * A static single-thread executor, so it is shared by every instance of this fragment and runs
     * their load tasks one at a time, in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Wraps the TextureView's SurfaceTexture while it exists. It is set when the texture becomes
     * available and cleared to null before the editor is released. prepareEditor returns early
     * when it is null.
     */
    public Surface outputSurface;
    /**
     * Written on the UI thread by the surface callbacks and read on the executor thread in
     * prepareEditor, so the field is volatile for cross-thread visibility.
     */
    public volatile Size surfaceSize;
    /**
     * Written on the executor thread once the source is set, and read on the UI thread by the crop
     * button and getSize. It stays null until the first load finishes, and the crop click does
     * nothing while it is null.
     */
    public volatile Size videoSize;
    public Video video;
    public AdjustFilter adjustFilter;
    public VideoFrameTransform transformation;
    public Mp4Editor mp4Editor;
    public VideoFrameTransform.Region region;
    public Mp4Processor mp4Processor;
    /**
     * Rotation in degrees. The rotate button keeps it in the set 0, 90, 180 and 270, and the same
     * value is passed to the processor on save.
     */
    public int rotation;
    /**
     * Only the values 2001, 2002 and 2003 are ever stored here, and 2001 is the state before any
     * flip click.
     */
    public int flipMode = 2001;
    /**
     * The adjustment defaults match the seek bar mapping in onProgressChanged: contrast and
     * saturation 1.0 come from progress 10, brightness 0 from progress 10, and vignette 0.75 from
     * progress 0.
     */
    public float contrast = 1.0f;
    public float brightness;
    public float saturation = 1.0f;
    public float vignette = 0.75f;

    @Override
    public void onPause() {
        // Pauses playback whenever the fragment pauses. It fails with an uninitialized-property
        // exception if initViews has not yet created the editor.
        Mp4Editor mp4Editor = this.mp4Editor;
        if (mp4Editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
            throw null;
        }
        mp4Editor.pause();
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int id = seekBar.getId();
        if (id == getBinding().pic_sk_contrast.getId()) {
            // Contrast is progress divided by 10. For example, progress 15 gives 1.5, and progress
            // 0 gives 0.0.
            this.contrast = ((float) progress) / 10.0f;
            AdjustFilter adjustFilter = this.adjustFilter;
            if (adjustFilter != null) {
                adjustFilter.contrastFilter().setValue(this.contrast);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                throw null;
            }
        } else if (id == getBinding().pic_sk_brightness.getId()) {
            // Brightness is centred on progress 10. For example, progress 10 gives 0.0, progress 0
            // gives -1.0, and progress 15 gives 0.5.
            this.brightness = ((float) (progress - 10)) / 10.0f;
            AdjustFilter adjustFilter2 = this.adjustFilter;
            if (adjustFilter2 != null) {
                adjustFilter2.brightnessFilter().setValue(this.brightness);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                throw null;
            }
        } else if (id == getBinding().pic_sk_saturation.getId()) {
            // Same mapping as contrast: progress 10 gives the neutral 1.0 and progress 5 gives
            // 0.5.
            this.saturation = ((float) progress) / 10.0f;
            AdjustFilter adjustFilter3 = this.adjustFilter;
            if (adjustFilter3 != null) {
                adjustFilter3.saturationFilter().setValue(this.saturation);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                throw null;
            }
        } else if (id == getBinding().pic_sk_vignette.getId()) {
            // The vignette value falls as progress rises. For example, progress 0 gives 0.75,
            // progress 25 gives 0.5, and progress 75 gives 0.0.
            this.vignette = ((float) (75 - progress)) / 100.0f;
            AdjustFilter adjustFilter4 = this.adjustFilter;
            if (adjustFilter4 != null) {
                adjustFilter4.vignetteFilter().setValue(this.vignette);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                throw null;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        this.surfaceSize = new Size(width, height);
        Surface surface = new Surface(surfaceTexture);
        this.outputSurface = surface;
        Mp4Editor mp4Editor = this.mp4Editor;
        if (mp4Editor != null) {
            mp4Editor.setSurface(surface, width, height);
            Mp4Editor mp4Editor2 = this.mp4Editor;
            if (mp4Editor2 != null) {
                // Every listener method just relays to adjustFilter, which therefore must exist
                // before the editor runs. initViews guarantees this because it builds the filter
                // before registering the texture listener.
                mp4Editor2.setCallback(new EditorListener() {
                    @Override
                    public void create() {
                        AdjustFilter filter = VideoEnhanceFragment.this.adjustFilter;
                        if (filter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                            throw null;
                        }
                        filter.create();
                    }

                    @Override
                    public void destroy() {
                        AdjustFilter filter = VideoEnhanceFragment.this.adjustFilter;
                        if (filter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                            throw null;
                        }
                        filter.destroy();
                    }

                    @Override
                    public void draw(int texture) {
                        AdjustFilter filter = VideoEnhanceFragment.this.adjustFilter;
                        if (filter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                            throw null;
                        }
                        filter.draw(texture);
                    }

                    @Override
                    public void sizeChanged(int width, int height) {
                        AdjustFilter filter = VideoEnhanceFragment.this.adjustFilter;
                        if (filter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                            throw null;
                        }
                        // The filter is resized first, and the flip and 90-degree rotation are
                        // then applied to its matrix. This happens on every size change from the
                        // editor, not only once.
                        filter.sizeChanged(width, height);
                        AdjustFilter filter2 = VideoEnhanceFragment.this.adjustFilter;
                        if (filter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                            throw null;
                        }
                        // Flip the filter's matrix horizontally, then rotate it by 90 degrees
                        MatrixUtils.flip(filter2.getMatrix(), true, false);
                        AdjustFilter filter3 = VideoEnhanceFragment.this.adjustFilter;
                        if (filter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                            throw null;
                        }
                        MatrixUtils.rotate(filter3.getMatrix(), 90.0f);
                    }
                });
                Mp4Editor mp4Editor3 = this.mp4Editor;
                if (mp4Editor3 != null) {
                    mp4Editor3.start();
                    // The editor is started on the calling thread, but the source is loaded and
                    // prepared on the shared executor. prepareEditor therefore runs after start()
                    // has returned, under the fragment's lock, which onSurfaceTextureDestroyed
                    // takes before it releases the editor.
                    executor.execute(() -> {
                        synchronized (this) {
                            prepareEditor(this);
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
        throw null;
    }

    /**
     * Runs on the executor and loads the selected video into the editor. The order matters: the
     * editor is stopped and muted before the source is set, the video size is read from the editor
     * only after setSource, and the transformation is sized from that video size and the current
     * surface size before prepare. Nothing is loaded once the surface is destroyed or the fragment
     * has left its activity.
     */
    public static final void prepareEditor(VideoEnhanceFragment videoEnhanceFragment) {
        Intrinsics.checkNotNullParameter(videoEnhanceFragment, "this$0");
        Context context = videoEnhanceFragment.getContext();
        // A null context means the fragment is detached. A null surface means
        // onSurfaceTextureDestroyed already ran, which can happen when it took the lock before
        // this queued task.
        if (context == null || videoEnhanceFragment.outputSurface == null) {
            return;
        }
        Mp4Editor mp4Editor2 = videoEnhanceFragment.mp4Editor;
        if (mp4Editor2 != null) {
            // The editor started in onSurfaceTextureAvailable is stopped before the new source is
            // loaded, and the preview is muted because only the picture is shown.
            mp4Editor2.stop();
            Mp4Editor mp4Editor3 = videoEnhanceFragment.mp4Editor;
            if (mp4Editor3 != null) {
                mp4Editor3.setMuted(true);
                Mp4Editor mp4Editor4 = videoEnhanceFragment.mp4Editor;
                if (mp4Editor4 != null) {
                    Video video2 = videoEnhanceFragment.video;
                    if (video2 != null) {
                        mp4Editor4.setSource(context, video2.getUri());
                        Mp4Editor mp4Editor5 = videoEnhanceFragment.mp4Editor;
                        if (mp4Editor5 != null) {
                            // getVideoSize is read only after setSource, because the size comes
                            // from the loaded source. The value is kept in the volatile field that
                            // the crop button and getSize read on the UI thread.
                            videoEnhanceFragment.videoSize = mp4Editor5.getVideoSize();
                            VideoFrameTransform videoFrameTransform = videoEnhanceFragment.transformation;
                            if (videoFrameTransform != null) {
                                // The transform is given the video size and the surface size
                                // (recorded by the surface callbacks), plus the constant 2, before
                                // it is handed to the editor. This way prepare starts with a
                                // transform that already knows both sizes.
                                videoFrameTransform.setSizes(videoEnhanceFragment.videoSize, videoEnhanceFragment.surfaceSize, 2);
                                Mp4Editor mp4Editor6 = videoEnhanceFragment.mp4Editor;
                                if (mp4Editor6 != null) {
                                    VideoFrameTransform transformation3 = videoEnhanceFragment.transformation;
                                    if (transformation3 != null) {
                                        mp4Editor6.setTransformation(transformation3);
                                        Mp4Editor mp4Editor7 = videoEnhanceFragment.mp4Editor;
                                        if (mp4Editor7 != null) {
                                            Video video3 = videoEnhanceFragment.video;
                                            if (video3 != null) {
                                                // prepare is the last step, after source, size and
                                                // transformation are in place. The normal path
                                                // returns here, and any missing field ends in an
                                                // uninitialized-property exception.
                                                mp4Editor7.prepare(context, video3.getUri());
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("video");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("transformation");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("transformation");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
            throw null;
        }
    }

    @Override
    public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // Returning true tells the TextureView that its SurfaceTexture can be released. An
        // InterruptedException from release() also returns true, and in that case the filter is
        // not destroyed. The lock waits for a running prepareEditor, and the cleared surface keeps a
        // later one from loading the video.
        try {
            Mp4Editor mp4Editor2 = this.mp4Editor;
            if (mp4Editor2 != null) {
                // outputSurface is cleared before release, so a load task still waiting on the
                // lock sees null and returns without touching the released editor.
                this.outputSurface = null;
                mp4Editor2.release();
                AdjustFilter adjustFilter2 = this.adjustFilter;
                if (adjustFilter2 != null) {
                    // The filter is destroyed after the editor is released, and only when release
                    // did not throw.
                    adjustFilter2.destroy();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adjustFilter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
            throw null;
        } catch (InterruptedException e) {
            return true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        this.surfaceSize = new Size(width, height);
        Mp4Editor mp4Editor2 = this.mp4Editor;
        if (mp4Editor2 != null) {
            mp4Editor2.setSurface(this.outputSurface, width, height);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
            throw null;
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }

    @Override
    public FragmentVideoEnhanceBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentVideoEnhanceBinding inflate = FragmentVideoEnhanceBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void initViews(FragmentVideoEnhanceBinding fragmentVideoEnhanceBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragmentVideoEnhanceBinding, "binding");
        Video video2 = (Video) requireArguments().getParcelable("Video");
        Intrinsics.checkNotNull(video2);
        this.video = video2;
        this.mp4Editor = new Mp4Editor();
        this.adjustFilter = new AdjustFilter(getResources());
        this.transformation = new VideoFrameTransform();
        this.mp4Processor = new Mp4Processor();
        fragmentVideoEnhanceBinding.texture.setSurfaceTextureListener(this);
        fragmentVideoEnhanceBinding.pic_sk_contrast.setOnSeekBarChangeListener(this);
        fragmentVideoEnhanceBinding.pic_sk_brightness.setOnSeekBarChangeListener(this);
        fragmentVideoEnhanceBinding.pic_sk_saturation.setOnSeekBarChangeListener(this);
        fragmentVideoEnhanceBinding.pic_sk_vignette.setOnSeekBarChangeListener(this);
        Button button = fragmentVideoEnhanceBinding.rotationButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.rotationButton");
        ViewClickKt.onDebouncedClick(button, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                VideoEnhanceFragment videoEnhanceFragment = VideoEnhanceFragment.this;
                videoEnhanceFragment.rotation = (videoEnhanceFragment.rotation + 90) % 360;
                VideoFrameTransform videoFrameTransform = VideoEnhanceFragment.this.transformation;
                if (videoFrameTransform != null) {
                    videoFrameTransform.setRotation(VideoEnhanceFragment.this.rotation);
                    Mp4Editor editor = VideoEnhanceFragment.this.mp4Editor;
                    if (editor != null) {
                        VideoFrameTransform transformation3 = VideoEnhanceFragment.this.transformation;
                        if (transformation3 != null) {
                            editor.setTransformation(transformation3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("transformation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("transformation");
                    throw null;
                }
                return Unit.INSTANCE;
            }
        });
        Button button2 = fragmentVideoEnhanceBinding.flipButton;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.flipButton");
        ViewClickKt.onDebouncedClick(button2, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                VideoEnhanceFragment videoEnhanceFragment2 = VideoEnhanceFragment.this;
                // flipMode cycles through 2001, 2002 and 2003 and then wraps back to 2001, its
                // starting value. The values are passed straight to VideoFrameTransform.setFlip.
                videoEnhanceFragment2.flipMode = videoEnhanceFragment2.flipMode + 1;
                if (VideoEnhanceFragment.this.flipMode > 2003) {
                    VideoEnhanceFragment.this.flipMode = 2001;
                }
                VideoFrameTransform videoFrameTransform = VideoEnhanceFragment.this.transformation;
                if (videoFrameTransform != null) {
                    videoFrameTransform.setFlip(VideoEnhanceFragment.this.flipMode);
                    Mp4Editor editor = VideoEnhanceFragment.this.mp4Editor;
                    if (editor != null) {
                        VideoFrameTransform transformation3 = VideoEnhanceFragment.this.transformation;
                        if (transformation3 != null) {
                            editor.setTransformation(transformation3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("transformation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("transformation");
                    throw null;
                }
                return Unit.INSTANCE;
            }
        });
        Button button3 = fragmentVideoEnhanceBinding.cropButton;
        Intrinsics.checkNotNullExpressionValue(button3, "binding.cropButton");
        ViewClickKt.onDebouncedClick(button3, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                Size size = VideoEnhanceFragment.this.videoSize;
                if (size != null) {
                    VideoEnhanceFragment videoEnhanceFragment2 = VideoEnhanceFragment.this;
                    VideoFrameTransform.Region cropRegion;
                    // A square video (width equal to height) takes the else branch, where the
                    // ratio is 1.0 and the result is Region(0, 0, 1.0, 1.0).
                    if (size.getHeight() > size.getWidth()) {
                        float width = ((float) size.getWidth()) / ((float) size.getHeight());
                        cropRegion = new VideoFrameTransform.Region(0.0f, 0.0f, 1.0f, width);
                    } else {
                        float height = ((float) size.getHeight()) / ((float) size.getWidth());
                        cropRegion = new VideoFrameTransform.Region(0.0f, 0.0f, height, 1.0f);
                    }
                    videoEnhanceFragment2.region = cropRegion;
                    VideoFrameTransform videoFrameTransform = VideoEnhanceFragment.this.transformation;
                    if (videoFrameTransform != null) {
                        videoFrameTransform.setRegion(VideoEnhanceFragment.this.region);
                        VideoFrameTransform transformation3 = VideoEnhanceFragment.this.transformation;
                        if (transformation3 != null) {
                            // The crop size is a square of the shorter side, matching the square
                            // region above.
                            int side = Math.min(size.getWidth(), size.getHeight());
                            transformation3.setCropSize(new Size(side, side));
                            Mp4Editor editor = VideoEnhanceFragment.this.mp4Editor;
                            if (editor != null) {
                                VideoFrameTransform transformation4 = VideoEnhanceFragment.this.transformation;
                                if (transformation4 != null) {
                                    editor.setTransformation(transformation4);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("transformation");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mp4Editor");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("transformation");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("transformation");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
        });
        Button button4 = fragmentVideoEnhanceBinding.saveButton;
        Intrinsics.checkNotNullExpressionValue(button4, "binding.saveButton");
        ViewClickKt.onDebouncedClick(button4, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                ProgressDialog progressDialog = new ProgressDialog(VideoEnhanceFragment.this.requireActivity());
                // The value 1 is ProgressDialog.STYLE_HORIZONTAL, a bar that can show the 0 to 100
                // progress set below.
                progressDialog.setProgressStyle(1);
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setTitle(VideoEnhanceFragment.this.getString(R.string.nc_camerax_processing));
                progressDialog.setProgress(0);
                Mp4Processor processor = VideoEnhanceFragment.this.mp4Processor;
                if (processor != null) {
                    Video selectedVideo = VideoEnhanceFragment.this.video;
                    if (selectedVideo != null) {
                        processor.setSource(selectedVideo.getUri());
                        Mp4Processor processor2 = VideoEnhanceFragment.this.mp4Processor;
                        if (processor2 != null) {
                            processor2.setRotation(VideoEnhanceFragment.this.rotation);
                            Mp4Processor processor3 = VideoEnhanceFragment.this.mp4Processor;
                            if (processor3 != null) {
                                processor3.setLoaderCallback(new StickerLoaderCallback(VideoEnhanceFragment.this));
                                Mp4Processor processor4 = VideoEnhanceFragment.this.mp4Processor;
                                if (processor4 != null) {
                                    processor4.setSaveCallback(new StickerSaveCallback(progressDialog, VideoEnhanceFragment.this));
                                    try {
                                        // The dialog is shown before save is called, so it already
                                        // exists for any progress the save callback reports.
                                        progressDialog.show();
                                        Mp4Processor processor5 = VideoEnhanceFragment.this.mp4Processor;
                                        if (processor5 != null) {
                                            processor5.save(VideoEnhanceFragment.this.requireContext());
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mp4Processor");
                                            throw null;
                                        }
                                    } catch (IOException e) {
                                        // When save throws an IOException, the dialog is dismissed
                                        // so the screen isn't blocked, and the exception text is
                                        // shown in a long toast.
                                        progressDialog.dismiss();
                                        Toast.makeText(VideoEnhanceFragment.this.requireContext(), e.toString(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mp4Processor");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mp4Processor");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mp4Processor");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mp4Processor");
                    throw null;
                }
                return Unit.INSTANCE;
            }
        });
    }

    // Read by the export's loader callback (StickerLoaderCallback). This screen holds no template,
    // sticker, filter or effect lists, so those four are empty; the rest come from the video.
    public static final Object getTemplateAdapter(VideoEnhanceFragment f) {
        return null;
    }

    public static final Object getStickerAdapter(VideoEnhanceFragment f) {
        return null;
    }

    public static final Object getFilterAdapter(VideoEnhanceFragment f) {
        return null;
    }

    public static final Object getEffectAdapter(VideoEnhanceFragment f) {
        return null;
    }

    public static final Integer getAlbumId(VideoEnhanceFragment f) {
        // Returns null when no video is set, and otherwise the video's album id.
        return f.video == null ? null : f.video.getAlbumId();
    }

    public static final String getTitle(VideoEnhanceFragment f) {
        // The title handed to the export is the video's album name, or null when no video is set.
        return f.video == null ? null : f.video.getAlbumName();
    }

    public static final Size getSize(VideoEnhanceFragment f) {
        // Returns null until prepareEditor has read the size from the loaded source.
        return f.videoSize;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the fragment with the Video in its arguments under the key "Video", which is the
         * key initViews reads. Passing the video through arguments rather than a field means it is
         * there again when the fragment is recreated from its saved arguments.
         */
        public final VideoEnhanceFragment newInstance(Video video) {
            Intrinsics.checkNotNullParameter(video, "video");
            VideoEnhanceFragment fragment = new VideoEnhanceFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Video", video)));
            return fragment;
        }

    }
}
