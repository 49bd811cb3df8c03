/*
 * Wraps one mutable TemplateInfo in a public field, null until assigned.
 */
package app.model2;

public class ItemWrapper {

    public TemplateInfo info;
}
