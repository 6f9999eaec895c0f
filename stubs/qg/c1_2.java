// Stands in for an unidentified library's callback interface (obfuscated name) that SettingsResultHandler implements; the handler's other members cover it.
package qg;

public interface c1_2 {
}
