package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing library's client options (obfuscated in the app's copy); it holds
 * nothing.
 */
public class f0_2 {
}
