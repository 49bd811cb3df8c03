package app.camera.element.bar

/**
 * Comparator for sorting ShortcutItems by their position in ascending order.
 */
class ItemWeightComparator : Comparator<ShortcutItem> {
    /**
     * compareValues orders a null position before any non-null one.
     */
    override fun compare(a: ShortcutItem, b: ShortcutItem): Int = compareValues(a.position, b.position)
}
