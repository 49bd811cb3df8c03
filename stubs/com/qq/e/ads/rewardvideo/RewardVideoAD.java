// Stand-in for the closed GDT ad SDK (com.qq.e): an ad type; no instance is ever handed out.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
