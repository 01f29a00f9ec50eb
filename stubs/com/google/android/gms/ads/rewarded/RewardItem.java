// Stand-in for Google Mobile Ads (an ad service, not served).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
