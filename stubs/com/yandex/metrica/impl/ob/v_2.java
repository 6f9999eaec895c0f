package com.yandex.metrica.impl.ob;

/**
 * Stand-in for AppMetrica's billing update policy (obfuscated); it holds nothing.
 */
public class v_2 {
}
