package app.promo.ui.tab.dialog2.util;

/** Something that can be asked to redraw itself (the radius ring's view). */
public interface Invalidatable {
    void invalidate();
}
