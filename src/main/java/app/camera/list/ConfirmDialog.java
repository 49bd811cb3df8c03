/*
 * Untitled, cancelable dialog on a transparent window whose two buttons and the back key all run
 * the same optional ConfirmCallback; when the callback is null the dialog just closes.
 */
package app.camera.list;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.normetra.cameraorpcts.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    
    public interface ConfirmCallback {
        void onConfirm();
    }
    
    public ConfirmCallback callback;
    
    public ConfirmDialog(Context context) {
        super(context);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.d2);
        setCancelable(true);
        findViewById(R.id.axl).setOnClickListener(this);
        findViewById(R.id.ra).setOnClickListener(this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    
    @Override
    public void onBackPressed() {
        // The back key still fires onConfirm after the normal cancel, so a caller cannot tell it
        // apart from a button press.
        super.onBackPressed();
        if (callback != null) {
            callback.onConfirm();
        }
    }
    
    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onConfirm();
        }
        // Dismisses after the callback, whichever of the two buttons was tapped.
        dismiss();
    }
}
