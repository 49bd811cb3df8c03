/*
 * Keeps only the tree nodes whose name matches a category in the material-magic sticker map and
 * gives each kept node that category's items as children. A null lens type, or an empty map after
 * the lens type is set as the current id, returns an empty list.
 */
package app.ads.callbacks

import app.model.tree.TreeNode
import app.filter.panel.EffectType
import app.filter.panel.StickerCacheManager
import app.filter.panel.TemplateItem

class MaterialFilter : ItemFilter {
    override fun filter(filterTag: String?, lensType: String?, data: List<TreeNode>): List<TreeNode> {
        if (lensType == null) return emptyList()

        StickerCacheManager.INSTANCE.setCurrentId(lensType)
        val stickerMap: Map<String, List<TemplateItem>> =
            StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.MATERIAL_MAGIC)

        if (stickerMap.isEmpty()) return emptyList()

        // Starts as the shared empty list and becomes a mutable list only on the first kept node,
        // so nothing is allocated when no node matches.
        var results = emptyList<TreeNode>()
        for (node in data) {
            val matchKey = stickerMap.keys.contains(node.name)
            var added = false

            if (matchKey) {
                val otherStickers = mutableListOf<TreeNode>()
                val normalStickers = mutableListOf<TreeNode>()
                val modalStickers = mutableListOf<TreeNode>()

                // Example: items of types 1, 0 and 5 become children in the order 0, 5, 1.
                stickerMap[node.name]?.forEach {
                    when (it.type) {
                        0 -> normalStickers.add(it.toTreeNode())
                        1 -> modalStickers.add(it.toTreeNode())
                        else -> otherStickers.add(it.toTreeNode())
                    }
                }

                // Order children: type 0 first, then other types, then type 1
                if (otherStickers.isNotEmpty()) normalStickers.addAll(otherStickers)
                if (modalStickers.isNotEmpty()) normalStickers.addAll(modalStickers)

                // A matching category with no items drops the node and leaves its children
                // untouched.
                if (normalStickers.isNotEmpty()) {
                    // The input node object itself is changed, so the caller's nodes carry the new
                    // children.
                    node.setChildren(normalStickers)
                    added = true
                }
            }

            if (added) {
                if (results.isEmpty()) results = mutableListOf()
                (results as MutableList<TreeNode>).add(node)
            }
        }

        return results
    }

    /**
     * Builds a leaf node from the item's id, name and thumbnail URL, with the other five arguments
     * null.
     */
    private fun TemplateItem.toTreeNode() =
        TreeNode(id, name, thumbnailUrl, null, null, null, null, null)
}
