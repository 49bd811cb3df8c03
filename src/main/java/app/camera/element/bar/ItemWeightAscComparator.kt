package app.camera.element.bar

/**
 * Comparator for sorting ShortcutItems by their position in ascending order.
 */
class ItemWeightAscComparator : Comparator<ShortcutItem> {
    /**
     * Uses the same ordering as ItemWeightComparator, so either may be used interchangeably.
     */
    override fun compare(a: ShortcutItem, b: ShortcutItem): Int = compareValues(a.position, b.position)
}
