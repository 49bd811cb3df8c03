package app.camera.element.bar

/**
 * Comparator for sorting ShortcutItems by their top bounds in ascending order.
 */
class ItemTopAscComparator : Comparator<ShortcutItem> {
    /**
     * Uses the same ordering as ItemTopComparator, so either may be used interchangeably.
     */
    override fun compare(a: ShortcutItem, b: ShortcutItem): Int =
        compareValues(a.location.top, b.location.top)
}
