// Stand-in for the Alex web-page plugin (closed SDK) that the VIP page registers on its web bridge:
// it has no plugin constructor, so the bridge skips it and the page gets no such plugin.
package org.alex.alexplugin;

public final class AlexChaosPlugin {

    private AlexChaosPlugin() {
    }
}
