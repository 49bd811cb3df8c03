package norvenix

import app.lib.base.module.resource.drawable.unlock.rules.StickerMaterial

/**
 * Keeps only materials whose count() is positive; zero or negative counts are dropped.
 */
object NonEmptyPredicate : (StickerMaterial) -> Boolean {
    override fun invoke(item: StickerMaterial) = item.count() > 0
}
