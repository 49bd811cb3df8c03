// Stand-in for the closed GDT ad SDK (com.qq.e): an ad type; no instance is ever handed out.
package com.qq.e.ads.splash;

public class SplashAD {
}
