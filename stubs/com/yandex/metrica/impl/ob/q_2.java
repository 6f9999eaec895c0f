package com.yandex.metrica.impl.ob;

import java.util.concurrent.Executor;

/**
 * Stand-in for AppMetrica's billing utilities provider (obfuscated): the worker and callback
 * executors, the sender, the storage and the update policy.
 */
public interface q_2 {

    Executor a();

    Executor c();

    t_2 d();

    s_2 e();

    v_2 f();
}
