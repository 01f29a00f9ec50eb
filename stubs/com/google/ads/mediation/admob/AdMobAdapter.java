// Stand-in for Google Mobile Ads (an ad service, not served): the AdMob network that extras bundles are meant for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
