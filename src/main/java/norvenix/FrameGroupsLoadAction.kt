/*
 * A suspend function value that sets the layout to LOADING, fetches frame groups on the IO
 * dispatcher, then maps the outcome to EMPTY, DATA or ERROR.
 */
package norvenix

import app.frame.cache.FrameCache as FrameRepository
import app.net3.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the frame groups off the main thread and reflects the result in the layout state.
class FrameGroupsLoadAction(
    private val stateLayout: StateLayout,
    private val menu: FrameMenuView,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING)
        try {
            // Only the fetch runs on IO; the state changes and menu population run in the caller's
            // context after withContext returns.
            val networkResponse = withContext(Dispatchers.IO) {
                FrameRepository.INSTANCE.loadFrames()
            }
            if (networkResponse.isEmpty()) {
                stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY)
            } else {
                stateLayout.setLayoutState(StateLayout.LayoutState.DATA)
                menu.populateGroups(networkResponse, page)
            }
        } catch (e: ApiException) {
            // Other exception types are not caught here and propagate to the caller.
            stateLayout.setLayoutState(StateLayout.LayoutState.ERROR)
        }
    }
}
