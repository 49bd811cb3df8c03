package app.common.util;

/**
 * The record a tool panel keeps per adjust item (CropToolPanel.itemMap); the panel only asks
 * whether an item has one, so it holds nothing yet.
 */
public class ItemRecord {
}
