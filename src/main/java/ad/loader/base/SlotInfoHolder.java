/*
 * Mutable holder with one public AdSlotInfo field, null until assigned.
 */
package ad.loader.base;

import app.download.entry.AdSlotInfo;

public class SlotInfoHolder {
    public AdSlotInfo slotInfo;

}
