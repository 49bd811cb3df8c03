// Stand-in for an internal class of the closed Kuaishou ad SDK (com.kwad): its ad implementation, whose fields the crawler reads; it holds none.
package com.kwad.components.ad.draw;

public class c_2 {
}
