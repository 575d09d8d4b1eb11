/*
 * Stand-in for Google Mobile Ads, which no registry here serves. It serves no ads.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
