/*
 * A single shared callback that takes a Boolean and ignores it, so invoking it has no effect.
 */
package org.lorvaria.ssplib

internal object PerformRealDownloadCallback : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }

}
