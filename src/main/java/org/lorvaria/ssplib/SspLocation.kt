package org.lorvaria.ssplib

/** A device position the SDK sends with its ad requests; a side is null when unknown. */
data class SspLocation(val latitude: Double?, val longitude: Double?)
