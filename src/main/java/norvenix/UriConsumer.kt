/*
 * A single shared function object that accepts a Uri, ignores it and returns Unit.
 */
package norvenix

import android.net.Uri

object UriConsumer : (Uri) -> Unit {
    override fun invoke(t: Uri) = Unit
}
