package app.ui.dialog.toast

import android.content.Context
import android.widget.Toast

/** Shows [text] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.showToast(text: String, duration: Int) {
    Toast.makeText(this, text, duration).show()
}
