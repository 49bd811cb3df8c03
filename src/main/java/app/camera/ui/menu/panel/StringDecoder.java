package app.camera.ui.menu.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Panel view base that keeps a noSetting flag and sends progress updates through MenuPanelViewDefaults,
 * which does nothing with them.
 */
public abstract class StringDecoder extends FrameLayout implements MenuPanelView {

    public boolean noSetting;

    public StringDecoder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoSetting(boolean noSetting){
        this.noSetting = noSetting;
    }

    @Override
    public void setProgress(int progress) {
        MenuPanelViewDefaults.setProgress(this, progress);
    }
}
