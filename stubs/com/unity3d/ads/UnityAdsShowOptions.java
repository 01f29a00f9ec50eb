// Stand-in for Unity Ads (an ad service, not served).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
