package app.camera.element.bar

/**
 * Filter predicate that is true for visible shortcut items.
 */
object VisibleItemFilter : (ShortcutItem) -> Boolean {
    /**
     * An item counts as visible while it sits in the top sheet, as ElementBar.countVisible counts
     * them.
     */
    override fun invoke(item: ShortcutItem): Boolean = item.inTopSheet
}
