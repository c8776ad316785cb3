// Stand-in for the installer framework's ConfigHelper: the framework's own configuration variables,
// none of which this stand-in has.
package oracle.install.driver.oui;

import java.util.Map;

public class ConfigHelper {
    public static void populateConfigMap(Map<String, Object> map) {
    }
}
