package ue;

/**
 * Stand-in for Firebase's component factory (obfuscated): builds a component from the container.
 */
public interface e_2 {

    Object b(c_2 container);
}
