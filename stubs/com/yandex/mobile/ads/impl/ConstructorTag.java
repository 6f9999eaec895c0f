package com.yandex.mobile.ads.impl;

/**
 * Stand-in for a Yandex Mobile Ads constructor tag (obfuscated): it only tells overloads apart.
 */
public final class ConstructorTag {
}
