package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Core's asset pack session registry (obfuscated): the sessions by id, and the
 * pack a session bundle is about.
 */
public class SessionRegistry {

    public final Map<Integer, PackSession> sessions = new HashMap<>();

    public static String packName(Bundle bundle) {
        ArrayList<String> packNames = bundle.getStringArrayList("pack_names");
        if (packNames == null || packNames.isEmpty()) {
            throw new IllegalStateException("Session without pack received.");
        }
        return packNames.get(0);
    }
}
