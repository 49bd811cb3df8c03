/*
 * Panel contract that takes an index and builds an Android Intent from script, type, content,
 * override flag and template.
 */
package app.ui.view;

import android.content.Intent;

import app.ui.widget.marker.PanelMarker;
import app.guide.cutout.TemplateWrapper;

public interface IntentFactory extends PanelMarker {
    void setIndex(int data);
    Intent createIntent(String script, String type, String content, boolean override, TemplateWrapper template);
}
