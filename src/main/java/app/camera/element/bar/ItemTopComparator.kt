package app.camera.element.bar

/**
 * Comparator for sorting ShortcutItems by their top bounds in ascending order.
 */
class ItemTopComparator : Comparator<ShortcutItem> {
    /**
     * Items with equal top bounds compare as zero, keeping their relative order in stable sorts.
     */
    override fun compare(a: ShortcutItem, b: ShortcutItem): Int =
        compareValues(a.location.top, b.location.top)
}
