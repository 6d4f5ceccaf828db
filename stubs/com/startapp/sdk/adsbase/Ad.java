// Stand-in for the StartApp SDK: no ads are served; every load reports "no fill".
package com.startapp.sdk.adsbase;

public class Ad {
}
