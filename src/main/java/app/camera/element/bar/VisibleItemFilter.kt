package app.camera.element.bar

/**
 * Filter predicate that is true for visible shortcut items.
 */
object VisibleItemFilter : (ShortcutItem) -> Boolean {
    /**
     * Returns isVisible as is, without checking isHidden.
     */
    override fun invoke(item: ShortcutItem): Boolean = item.isVisible
}
