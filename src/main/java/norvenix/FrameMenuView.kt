package norvenix

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.normetra.cameraorpcts.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.common.core.toast.ToastUtil
import app.frame.cache.AbstractDownloadTracker
import app.frame.cache.FrameCache
import app.frame.cache.Frame
import app.frame.cache.FrameAdapter
import app.imaging.bitmap.DensityUtils
import app.imaging.bitmap.DialogUtils
import app.ui.dialog3.ResourceNotSupportDialog

/**
 * The frame panel's menu, the frame twin of [SpiralMenuView]: a row of group tabs over one list
 * holding every group's frames in turn. A tapped frame that is on the device is applied at once;
 * another is downloaded and unpacked first, and applied if it is still the last one tapped.
 */
class FrameMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {
    private var groupContainer: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var scope: CoroutineScope? = null
    val adapter = FrameAdapter()
    private var groups: Map<String, List<Frame>> = emptyMap()
    /** Id of the frame tapped last; a download that ends for another frame is not applied. */
    private var pendingId = 0

    var onFrameClick: ((Frame) -> Unit)? = null
    var closeMenu: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.nc, this)
        groupContainer = findViewById(R.id.u1)
        recyclerView = findViewById<RecyclerView>(R.id.amn)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@FrameMenuView.adapter
        }
        adapter.setItemClickListener(FrameItemClickListener(adapter, this))
    }

    /** Loads the frame groups into the menu, showing the load's state; [page] is the group shown first. */
    fun bindStateLayout(stateLayout: StateLayout, page: Int) {
        if (scope == null) scope = MainScope()
        scope?.launch(block = FrameGroupsLoadAction(stateLayout, this, page))
    }

    internal fun populateGroups(groups: Map<String, List<Frame>>, page: Int) {
        this.groups = groups
        groupContainer?.removeAllViews()
        for (name in groups.keys) {
            groupContainer?.addView(TextView(context).apply {
                text = name
                tag = name
                isClickable = true
                setOnClickListener(this@FrameMenuView)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(DensityUtils.dp2px(context, 12f), 0, DensityUtils.dp2px(context, 12f), 0)
                gravity = Gravity.CENTER
                minWidth = DensityUtils.dp2px(context, 48f)
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        adapter.replaceData(groups.values.flatten())
        val name = groups.keys.elementAtOrNull(page) ?: groups.keys.firstOrNull() ?: return
        showGroup(name)
    }

    override fun onClick(v: View) {
        showGroup(v.tag as String)
    }

    /** Marks the group's tab and scrolls the list to its first frame. */
    internal fun showGroup(name: String) {
        val container = groupContainer ?: return
        for (i in 0 until container.childCount) {
            val tab = container.getChildAt(i) as TextView
            tab.setTextColor(ContextCompat.getColor(context, if (tab.tag == name) R.color.gn else R.color.gy))
        }
        val first = adapter.dataList.indexOfFirst { it.groupName == name }
        if (first >= 0) recyclerView?.scrollToPosition(first)
    }

    internal fun applyFrame(frame: Frame) {
        pendingId = frame.frameId
        if (frame.isAlreadyDownload) {
            select(frame)
        } else {
            FrameCache.INSTANCE.downloadFrame(context, frame, Tracker())
        }
    }

    private fun select(frame: Frame) {
        adapter.setSelectedId(frame.frameId)
        onFrameClick?.invoke(frame)
    }

    fun reset() {
        adapter.setSelectedId(-1)
        scope?.cancel()
        scope = null
    }

    internal fun showResourceDialog() {
        val dialog = ResourceNotSupportDialog(context)
        dialog.setListener(FrameNotSupportedDialogListener(context, this))
        dialog.setOnDismissListener { closeMenu?.invoke() }
        DialogUtils.show(dialog)
        dialog.setTitleImageRes(R.drawable.a7o)
    }

    /** Follows one frame's download and unpacking; its steps reach the menu on the main thread. */
    private inner class Tracker : AbstractDownloadTracker() {
        init {
            setSource("photo_edit_page")
        }

        private fun progress(p: Int) {
            post {
                item?.downloadProgress = p
                adapter.notifyDataSetChanged()
            }
        }

        override fun onStarted(task: BaseDownloadTask) {
            setStartTime(System.currentTimeMillis())
            progress(0)
        }

        override fun onProgress(p: Int) {
            progress(p)
        }

        override fun onStopped(task: BaseDownloadTask) {
            super.onStopped(task)
            onCancel()
        }

        override fun onCancel() {
            progress(-1)
            post { ToastUtil.show(context, R.string.amt) }
        }

        override fun installFile(tempFile: File, targetDir: File) {
            // A config of a newer version than this app reads is removed and offered as an update.
            val tooNew = tempFile.exists() && runCatching { JSONObject(tempFile.readText()).optInt("version") > 1 }.getOrDefault(false)
            post {
                val frame = item ?: return@post
                frame.downloadProgress = -1
                if (tooNew) {
                    tempFile.delete()
                    targetDir.deleteRecursively()
                    showResourceDialog()
                } else {
                    frame.setFilePath(targetDir.absolutePath)
                    frame.setAlreadyDownload(targetDir.exists())
                    if (frame.isAlreadyDownload && frame.frameId == pendingId) select(frame)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
