package com.google.firebase.components;

/**
 * Stand-in for Firebase's ComponentContainer (not served here): hands out the component registered
 * for a type.
 */
public interface ComponentContainer {

    <T> T get(Class<T> type);
}
