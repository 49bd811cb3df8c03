package com.bramerel.edit.free.template

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The recommended AI face play list screen. Its list is not built yet; callers only open it.
 */
class RecommendPlayListActivity : Activity() {

    companion object {
        /** Opens the list; a context that is not an activity gets a new task. */
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, RecommendPlayListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
