/*
 * A mutable holder for a single public int counter, which starts at zero.
 */
package app.promo.ui.tab.model;

public class Count {
    public int count;
}
