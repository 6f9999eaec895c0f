// Stand-in for an SDK's group of feature flags.
package app.flags;

public class FlagGroup {
}
