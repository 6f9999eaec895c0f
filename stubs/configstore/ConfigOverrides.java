package configstore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PremiumHelper SDK's configuration overrides: values by key that take the place
 * of the configured ones.
 */
public class ConfigOverrides {

    public final Map<String, String> values = new HashMap<>();
}
