package com.google.android.play.core.assetpacks;

/**
 * Stand-in for Play Core's asset pack download session (obfuscated): its state and status.
 */
public class PackSession {

    public static class State {
        public int status;
    }

    public final State state = new State();
}
