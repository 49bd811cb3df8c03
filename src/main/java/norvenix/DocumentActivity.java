/*
 * Shows one of three fixed HTML documents picked by the extra_type string extra, setting both the
 * body text and the toolbar title from string resources.
 */
package norvenix;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.ui.notch.NotchAwareActivity;

public class DocumentActivity extends NotchAwareActivity {
    public TextView contentView;
    public ToolbarView titleBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.contentView = (TextView) findViewById(R.id.k5);
        this.titleBar = (ToolbarView) findViewById(com.bytedance.sdk.openadsdk.R.id.title_bar);
        String stringExtra = getIntent().getStringExtra("extra_type");
        // A missing extra counts as 0, while a value that is not a number makes parseInt throw
        // NumberFormatException out of onCreate. Values other than 0 and 2, such as 1, take the
        // last branch.
        int parseInt = stringExtra == null ? 0 : Integer.parseInt(stringExtra);
        if (parseInt == 0) {
            this.contentView.setText(Html.fromHtml(getString(R.string.akb)));
            // LinkMovementMethod makes the links in the rendered HTML tappable; each branch sets
            // it after the text.
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            this.titleBar.setTitleText(getResources().getString(R.string.akc));
        } else if (parseInt == 2) {
            this.contentView.setText(Html.fromHtml(getResources().getString(R.string.on)));
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            this.titleBar.setTitleText(getResources().getString(R.string.om));
        } else {
            this.contentView.setText(Html.fromHtml(getString(R.string.ak_)));
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            this.titleBar.setTitleText(getResources().getString(R.string.ak9));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ad;
    }

}
