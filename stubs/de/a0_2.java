// Stands in for a dependency-injection lazy value (Dagger's Lazy, renamed in Play Core).
package de;

public interface a0_2 {
    Object a();
}
