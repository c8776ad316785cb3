// Stand-in for the installer framework's ConfigToolsManager: the product's registered configuration manager.
package oracle.install.driver.util;

import java.util.Map;

import oracle.install.driver.oui.Configurable;
import oracle.install.driver.oui.SessionDetails;

public abstract class ConfigToolsManager {
    private static String registered;

    public static void registerConfigToolsManager(String className) {
        registered = className;
    }

    /** An instance of the registered class; null when none is registered. */
    public static ConfigToolsManager getInstance() {
        if (registered == null) {
            return null;
        }
        try {
            return (ConfigToolsManager) Class.forName(registered).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void prepare(Configurable job, String oracleHome, SessionDetails sessionDetails,
                                 Map<String, String> transientParameters, Map<String, String> passwords)
            throws Exception;
}
