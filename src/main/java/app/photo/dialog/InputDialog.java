package app.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A one-line text input (the new name of a gallery picture): the confirm button hands the text as
 * typed to the callback and closes the dialog.
 */
public class InputDialog extends Dialog {

    public interface Callback {
        void onInput(String input);
    }

    public final Callback callback;
    public final String hint;
    public EditText input;

    public InputDialog(Context context, int themeResId, Callback callback, String hint) {
        super(context, themeResId);
        this.callback = callback;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(getContext());
        input.setSingleLine(true);
        input.setHint(hint);
        root.addView(input);
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onInput(input.getText().toString());
            }
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
