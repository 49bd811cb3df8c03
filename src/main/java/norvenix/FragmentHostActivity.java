/*
 * Hosts either a primary or a secondary fragment in the single container R.id.sg and records which
 * one is showing in isPrimary. onCreate reads the launch intent into type and then shows the
 * primary fragment; showSecondaryFragment later replaces it in the same container. Activity
 * results and back presses go only to the fragment that isPrimary selects. backKeyPressed records
 * whether the back press came from the hardware key, so that fragment's back handler can tell.
 * Each fragment is created on first use, cached in a field and reused on later swaps.
 */
package norvenix;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.normetra.cameraorpcts.R;

import java.util.Map;

import app.camera.list.PlayFragment;
import app.camera.list.PreviewFragment;
import app.camera.touch.ConditionCheck;
import app.ui.notch.NotchAwareActivity;
import app.common.core.base.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentHostActivity extends NotchAwareActivity {
    
    /**
     * Stays empty until parseIntent runs, and stays empty if getIntent returns null; an intent
     * without "extra_type" sets it to "baby_prediction".
     */
    public String type = "";
    /**
     * Starts true and is switched only by the two show methods; onActivityResult and onBackPressed
     * both branch on it.
     */
    public boolean isPrimary = true;
    /**
     * Set by the hardware back key and cleared only when a fragment consumes the back press; its
     * value is passed to handleBack or dismissIfShowing.
     */
    public boolean backKeyPressed;
    public StringDecoder primaryFragment;
    public Fragment secondaryFragment;

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent runs first so that type is set before showPrimaryFragment reads it.
        parseIntent();
        initFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only the fragment currently showing receives the result; the cached other one gets
        // nothing.
        if (this.isPrimary) {
            StringDecoder primary = this.primaryFragment;
            if (primary != null) {
                primary.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            Fragment secondary = this.secondaryFragment;
            if (secondary != null) {
                secondary.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the flag is set before super so that a later onBackPressed
        // can tell the press came from the key.
        if (keyCode == 4) {
            this.backKeyPressed = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Each branch first asks the showing fragment through ConditionCheck.check(), then through
        // its own type-specific handler; the first one that returns true consumes the press and
        // clears backKeyPressed.
        if (!this.isPrimary) {
            // 副Fragment
            Fragment secondary = this.secondaryFragment;
            if (secondary instanceof ConditionCheck) {
                ConditionCheck condition = secondary instanceof ConditionCheck ? (ConditionCheck) secondary : null;
                Boolean canGoBack = condition == null ? null : condition.check();
                // areEqual against true treats a null result the same as false, so the press falls
                // through to the next handler.
                if (Intrinsics.areEqual(canGoBack, true)) {
                    this.backKeyPressed = false;
                    return;
                }
            }
            
            if (this.secondaryFragment instanceof PreviewFragment) {
                PreviewFragment preview = this.secondaryFragment instanceof PreviewFragment ? (PreviewFragment) this.secondaryFragment : null;
                Boolean handled = preview != null ? preview.handleBack(this.backKeyPressed) : null;
                if (Intrinsics.areEqual(handled, true)) {
                    this.backKeyPressed = false;
                    return;
                }
            }
        } else {
            // 主Fragment
            StringDecoder primary = this.primaryFragment;
            if (primary instanceof ConditionCheck) {
                ConditionCheck condition = primary instanceof ConditionCheck ? (ConditionCheck) primary : null;
                Boolean canGoBack = condition == null ? null : condition.check();
                if (Intrinsics.areEqual(canGoBack, true)) {
                    this.backKeyPressed = false;
                    return;
                }
            }
            
            if (this.primaryFragment instanceof PlayFragment) {
                PlayFragment play = this.primaryFragment instanceof PlayFragment ? (PlayFragment) this.primaryFragment : null;
                Boolean handled = play != null ? play.dismissIfShowing(this.backKeyPressed) : null;
                if (Intrinsics.areEqual(handled, true)) {
                    this.backKeyPressed = false;
                    return;
                }
            }
        }
        
        // Reached only when no handler returned true; backKeyPressed is not reset on this path.
        super.onBackPressed();
    }

    public final void initFragment() {
        showPrimaryFragment();
    }

    public final void parseIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        
        String intentType = intent.getStringExtra("extra_type");
        if (intentType == null) {
            intentType = "baby_prediction";
        }
        this.type = intentType;
        
        boolean extraArg1 = intent.getBooleanExtra("extra_arg1", false);
        boolean extraArg3 = intent.getBooleanExtra("extra_arg3", true);
        boolean extraExchange = intent.getBooleanExtra("exchange_gender", true);
        int extraFaceCount = intent.getIntExtra("face_count", 1);
        boolean extraCrop = intent.getBooleanExtra("crop", false);
        String extraId = intent.getStringExtra("extra_id");
    }

    public final void showPrimaryFragment() {
        StringDecoder fragment = this.primaryFragment;
        if (fragment == null) {
            // Created only on the first call; every later call re-attaches the same cached
            // instance.
            fragment = Intrinsics.areEqual(this.type, "baby_prediction") ? 
                             new PlayFragment() : 
                             new PlayFragment();
            this.primaryFragment = fragment;
        }
        
        // commitNowAllowingStateLoss applies the swap synchronously and does not throw if the
        // state is already saved.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.sg, (Fragment) fragment)
                .commitNowAllowingStateLoss();
        
        this.isPrimary = true;
    }

    public final void showSecondaryFragment(String label, Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        
        Fragment fragment = this.secondaryFragment;
        // Paths and code are applied only when the fragment is first created; later calls reuse it
        // and ignore the new label and data.
        if (fragment == null) {
            PreviewFragment previewFragment;
            if (Intrinsics.areEqual(this.type, "baby_prediction")) {
                previewFragment = new PreviewFragment();
                previewFragment.setPaths(data);
                // A null label is stored as an empty string.
                previewFragment.setCode(label != null ? label : "");
                this.secondaryFragment = previewFragment;
            } else {
                previewFragment = new PreviewFragment();
                previewFragment.setPaths(data);
                previewFragment.setCode(label != null ? label : "");
                this.secondaryFragment = previewFragment;
            }
            fragment = previewFragment;
        }
        
        // Plain commit() runs asynchronously and throws if state has already been saved, unlike
        // the primary swap; isPrimary flips before the transaction runs.
        this.getSupportFragmentManager().beginTransaction()
                .replace(R.id.sg, fragment)
                .commit();
        
        this.isPrimary = false;
    }
}
