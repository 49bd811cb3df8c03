// Stand-in for an internal class of the closed Kuaishou ad SDK (com.kwad): its ad implementation, whose fields the crawler reads; it holds none.
package com.kwad.components.ad.feed;

public class d {
}
