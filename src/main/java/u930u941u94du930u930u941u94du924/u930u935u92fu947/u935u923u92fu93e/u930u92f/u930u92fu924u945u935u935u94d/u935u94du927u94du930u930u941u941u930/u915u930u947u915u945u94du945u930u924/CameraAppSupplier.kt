/*
 * A no-argument function object that builds a new MaterialDownloader around CameraApp.get() on
 * every call.
 */
package u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u92fu924u945u935u935u94d.u935u94du927u94du930u930u941u941u930.u915u930u947u915u945u94du945u930u924

import app.material.download.MaterialDownloader
import com.bramerel.edit.free.CameraApp

object CameraAppSupplier : () -> MaterialDownloader {
    override fun invoke(): MaterialDownloader {
        return MaterialDownloader(CameraApp.get())
    }
}
