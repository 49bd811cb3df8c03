// Stand-in for the closed JD ad SDK (com.jd.ad.sdk): a location handed to the SDK.
package com.jd.ad.sdk;

public class JadLocation {
}
