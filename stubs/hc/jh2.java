package hc;

/**
 * Stand-in for the ads SDK's value that s61 consumers take (obfuscated).
 */
public class jh2 {
}
