// Stands in for a renamed library job (not served here); its Step declares no method.
package app.work;

public final class Job {

    public interface Step {
    }
}
