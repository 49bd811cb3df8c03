package app.camera.element.bar

/**
 * Filter predicate that is true for hidden shortcut items.
 */
object HiddenItemFilter : (ShortcutItem) -> Boolean {
    /**
     * Returns isHidden as is, so an item may pass both this filter and VisibleItemFilter.
     */
    override fun invoke(item: ShortcutItem): Boolean = item.inTopSheet
}
