package app.camera.element.bar

/**
 * Comparator for sorting ShortcutItems by their left bounds in ascending order.
 */
class ItemLeftComparator : Comparator<ShortcutItem> {
    /**
     * Items with equal left bounds compare as zero, keeping their relative order in stable sorts.
     */
    override fun compare(a: ShortcutItem, b: ShortcutItem): Int =
        compareValues(a.location.left, b.location.left)
}
