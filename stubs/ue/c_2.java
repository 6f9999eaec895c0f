package ue;

/**
 * Stand-in for Firebase's component container (obfuscated): hands out the component registered
 * for a type.
 */
public interface c_2 {

    <T> T a(Class<T> type);
}
