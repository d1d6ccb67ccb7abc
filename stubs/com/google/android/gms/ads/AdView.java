package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdView, which no registry reached here serves: an empty class so that
 * AIMainActivity's two AdView fields compile. It shows no ads.
 */
public class AdView {
}
