package com.yandex.metrica.impl.ob;

/**
 * Stand-in for AppMetrica's billing monitor (obfuscated): a configuration setter and the
 * session-resumed hook that starts the billing connection.
 */
public interface r_2 {

    void a(p_2 config);

    void b() throws Throwable;
}
