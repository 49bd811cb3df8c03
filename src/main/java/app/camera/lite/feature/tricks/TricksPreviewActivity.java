package app.camera.lite.feature.tricks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.cameraorpcts.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.TricksLoadingView;
import app.avatar.function.AgeOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The face effect preview: the picture the face camera hands over (extras extra_type, image_path,
 * form_source, face_count, extra_age, extra_increase) goes to the tricks presenter
 * ({@link TricksPreviewPresenter}), which has its faces found and the chosen option's effect made by the
 * face server; the options are listed, and the picture that comes back is shown.
 */
public final class TricksPreviewActivity extends AppCompatActivity implements TricksLoadingView {

    public TricksPreviewPresenter presenter;
    public Bitmap picture;
    /** The effect's result as the server gave it (its picture's url), and that picture. */
    public String resultUrl;
    public Bitmap result;
    public TextView message;
    public ImageView image;
    public ProgressBar progress;
    public LinearLayout options;
    public final List<TextView> optionViews = new ArrayList<>();

    /** Opens the preview of a face function on a picture (a path or a content/file uri). */
    public static void open(Context context, Bundle extras, String imagePath) {
        Intent intent = new Intent(context, TricksPreviewActivity.class);
        intent.putExtras(extras);
        intent.putExtra("image_path", imagePath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        progress = new ProgressBar(this);
        message = new TextView(this);
        message.setOnClickListener(v -> presenter.onRetry());
        options = new LinearLayout(this);
        options.setOrientation(LinearLayout.VERTICAL);
        page.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        page.addView(progress);
        page.addView(message);
        page.addView(options);
        setContentView(page);

        Intent intent = getIntent();
        String type = intent.getStringExtra("extra_type");
        presenter = new TricksPreviewPresenter();
        presenter.detach(this);
        presenter.showFusionResult(type == null ? "" : type, false, String.valueOf(intent.getStringExtra("form_source")),
                intent.getStringExtra("extra_id"), false, false, intent.getIntExtra("face_count", 1),
                valueOr(intent.getStringExtra("extra_age")), valueOr(intent.getStringExtra("extra_increase")), false);
        picture = readPicture(intent.getStringExtra("image_path"));
        image.setImageBitmap(picture);
        if (picture == null) {
            showEmpty();
        } else {
            presenter.showOriginalImage(picture);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    private static String valueOr(String value) {
        return value == null ? "" : value;
    }

    private Bitmap readPicture(String path) {
        if (path == null) {
            return null;
        }
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Fetches the result picture off the main thread and shows it. */
    private void showResult(String url) {
        resultUrl = url;
        showProgress();
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // shown as no result below
            }
            Bitmap loaded = bitmap;
            runOnUiThread(() -> {
                hideProgress();
                if (loaded == null) {
                    showRetry();
                    return;
                }
                result = loaded;
                image.setImageBitmap(loaded);
                message.setText("");
            });
        }).start();
    }

    @Override
    public void runOnView(Function0<Unit> block) {
        runOnUiThread(block::invoke);
    }

    @Override
    public void onRetry() {
        presenter.onRetry();
    }

    @Override
    public void showSharePanel() {
        presenter.showBlurredImage(picture);
    }

    @Override
    public void setResultText(String result) {
        showResult(result);
    }

    @Override
    public void showText(String text) {
        showResult(text);
    }

    @Override
    public void showError(String text) {
        setMessage(text);
    }

    @Override
    public void showRetry() {
        hideProgress();
        setMessage(getString(R.string.no_face_tip));
    }

    @Override
    public void showEmpty() {
        showRetry();
    }

    @Override
    public void showLoading(String text) {
        showProgress();
        setMessage(text);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showUnlock() {
        hideProgress();
    }

    @Override
    public void showTaps(Map<String, ? extends List<AgeOption>> groups, List<String> keys, String title, boolean unlocked,
                         boolean hideGenderSwitch, String genderText, boolean firstLayout) {
        List<AgeOption> items = new ArrayList<>();
        if (groups != null) {
            for (List<AgeOption> group : groups.values()) {
                items.addAll(group);
            }
        }
        showTapList(items);
    }

    @Override
    public void showTapList(List<AgeOption> items) {
        options.removeAllViews();
        optionViews.clear();
        if (items == null) {
            return;
        }
        for (AgeOption item : items) {
            TextView option = new TextView(this);
            option.setText(item.getLabel());
            option.setPadding(16, 16, 16, 16);
            option.setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
            option.setOnClickListener(v -> {
                selectTap(optionViews.indexOf(option));
                presenter.showAge(item);
            });
            options.addView(option);
            optionViews.add(option);
        }
    }

    @Override
    public void selectTap(int index) {
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setSelected(i == index);
        }
    }

    @Override
    public void showShareResult(boolean single, List<String> paths) {
        hideProgress();
    }

    @Override
    public void setBusy(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmpty(boolean firstTime) {
        showEmpty();
    }

    @Override
    public void setItems(List<FaceRecord> faces) {
    }

    @Override
    public void setNoResults(boolean noResults) {
        if (noResults) {
            showEmpty();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void closeAd() {
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setMessage(String text) {
        message.setText(text);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
