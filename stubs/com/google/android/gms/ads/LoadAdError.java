/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here: only the members that
 * Listview calls. It shows no real ads and reaches no ad server.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
