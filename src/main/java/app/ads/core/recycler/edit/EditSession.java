package app.ads.core.recycler.edit;

import java.io.Serializable;

/**
 * What a picker result hands to the cutout editor with the picked image: the page that asked
 * (name) and the page it goes on to (value). Travels in the editor's intent.
 */
public class EditSession implements Serializable {
    public String name;
    public String value;
}
