/*
 * Maps a string key to a string, with a second, alternative lookup for the same key.
 */
package com.minotia.ui.lib.nativead.manager;

public interface StringResolver {
    String resolve(String key);
    String resolveAlt(String key);
}
