package com.filter.camera.lite.tricks.preview.tricks.presenter

import app.model.tree.TreeNode
import kotlinx.coroutines.CoroutineScope
import app.cartoon.ui.TricksListPresenter as TricksSelectPresenter

/** Loads the default data for [TricksSelectPresenter]; yields null when there is no preview to load from. */
class TricksSelectDefaultDataContinuation(
    val presenter: TricksSelectPresenter
) : suspend (CoroutineScope) -> TreeNode? {

    /**
     * A missing preview short-circuits the chain, so null is returned and findItem is never
     * called.
     */
    override suspend fun invoke(scope: CoroutineScope): TreeNode? {
        return presenter.previewFunction?.findItem()
    }
}
