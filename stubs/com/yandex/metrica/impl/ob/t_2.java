package com.yandex.metrica.impl.ob;

/**
 * Stand-in for AppMetrica's billing info sender (obfuscated); nothing is sent anywhere.
 */
public class t_2 {
}
