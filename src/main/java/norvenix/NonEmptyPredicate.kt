/*
 * Accepts an item only when its count() exceeds zero; others fail.
 */
package norvenix

import app.avatar.function.FunctionHelper.Bridge as StickerMaterial

object NonEmptyPredicate : (StickerMaterial) -> Boolean {
    override fun invoke(item: StickerMaterial) = item.count() > 0
}
