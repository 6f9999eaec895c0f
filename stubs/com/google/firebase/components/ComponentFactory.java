package com.google.firebase.components;

/**
 * Stand-in for Firebase's ComponentFactory (not served here): builds a component from the container.
 */
public interface ComponentFactory {

    Object create(ComponentContainer container);
}
