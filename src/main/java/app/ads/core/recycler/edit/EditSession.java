package app.ads.core.recycler.edit;

import java.io.Serializable;

/**
 * What a picker result hands to the cutout editor with the picked image: the page that asked
 * (name) and the page it goes on to (value). Travels in the editor's intent. The cutout guide fills
 * page/action instead; the cutout picker result fills target (what the pick is for), showProgress
 * and mode. The gallery's background notice fills source, flag, entry and title. The editor's
 * panels (CutoutEditPage) report source, id, category and templateId and hand the session to the
 * share screen.
 */
public class EditSession implements Serializable {
    public String name;
    public String value;
    public String page;
    public String action;
    public String target;
    public boolean showProgress;
    public String mode;
    public String source;
    public boolean flag;
    public String entry;
    public String title;
    public String id;
    public String category;
    public String templateId;
}
