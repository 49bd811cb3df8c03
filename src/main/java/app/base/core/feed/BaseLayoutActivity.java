package app.base.core.feed;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen: styles its window, then shows the layout the subclass names.
 */
public abstract class BaseLayoutActivity extends AppCompatActivity {

    @LayoutRes
    public abstract int getLayoutResId();

    /** Status and navigation bar styling, run before the content is set. */
    public void setupWindow() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(getLayoutResId());
    }
}
