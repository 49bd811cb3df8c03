/*
 * Opens the template detail screen, passing the template id, category id and title as intent
 * extras along with a routes flag. The static current material is reset to null on every launch
 * and is read through the getter.
 */
package app.home.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.util.Preconditions2;
import material.model.StickerMaterial;
import norvenix.TemplateDetailActivity;

public final class TemplateLauncher {

  public static StickerMaterial current;

  public static final StickerMaterial getCurrent() {
    return current;
  }

  public static final void launch(Context context, String templateId, String cateId,
      String title) {
    Preconditions2.checkNotNullParameter(context, "context");
    Preconditions2.checkNotNullParameter(templateId, "templateId");
    Preconditions2.checkNotNullParameter(cateId, "cateId");
    current = null;
    Intent intent = new Intent(context, TemplateDetailActivity.class);
    intent.putExtra("key_routes", true);
    // The category id goes under the template key and the template id under the select-position
    // key.
    intent.putExtra("key_template", cateId);
    intent.putExtra("key_select_position", templateId);
    intent.putExtra("key_title", title);
    // Android requires a new-task flag to start an activity from a context that is not an
    // Activity, such as an application or service context.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
