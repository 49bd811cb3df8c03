package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.normetra.cameraorpcts.R;

import app.ads.core.recycler.edit.EditSession;
import app.mine.core.presenter.model.TemplateParams;
import app.ui.notch.NotchAwareActivity;
import material.model.StickerMaterial;

/**
 * The cutout editor screen, opened on one picked image with the session that asked for it and
 * where it came from (the request code its cut page is opened with). Its panels (the editor of
 * app.cutout.edit, the VIP equity page tagged "VipEquityFragment") are placed in the container
 * R.id.su.
 */
public class CutoutEditActivity extends NotchAwareActivity {

    public static final String EXTRA_PATH = "cutout_edit_path";
    public static final String EXTRA_SESSION = "cutout_edit_session";
    public static final String EXTRA_FROM = "cutout_edit_from";
    public static final String EXTRA_TEMPLATE = "cutout_edit_template";

    public String imagePath;
    public EditSession session;
    public int from;

    /** Opens the editor on the image at path; from tells where the image was picked. */
    public static void start(Context context, EditSession session, String path, int from) {
        Intent intent = newIntent(context, session, path);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Opens the editor again on a history record's finished picture (params.finishFilePath), with
     * the record's template, whose files are in template.filePath.
     */
    public static void startCutoutEdit(Context context, TemplateParams params, StickerMaterial template) {
        Intent intent = newIntent(context, null, params.finishFilePath);
        intent.putExtra(EXTRA_TEMPLATE, template);
        context.startActivity(intent);
    }

    /** The editor's intent on the image at path (from 0), e.g. for a notice's pending intent. */
    public static Intent newIntent(Context context, EditSession session, String path) {
        Intent intent = new Intent(context, CutoutEditActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_SESSION, session);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutout_edit);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra(EXTRA_PATH);
        session = (EditSession) intent.getSerializableExtra(EXTRA_SESSION);
        from = intent.getIntExtra(EXTRA_FROM, 0);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.su, new app.cutout.edit.CutoutEditFragment()).commitNow();
        }
    }

    /** While the cut page is open it takes the back press first (it holds it while loading). */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.su);
        if (fragment instanceof app.cutout.edit.CutoutEditFragment && ((app.cutout.edit.CutoutEditFragment) fragment).cutPage != null
                && ((app.cutout.edit.CutoutEditFragment) fragment).cutPage.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** The text editor answers here (it is started on this activity): its text goes to the editor's layer. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.su);
        if (fragment instanceof app.cutout.edit.CutoutEditFragment) {
            ((app.cutout.edit.CutoutEditFragment) fragment).textLayerListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
