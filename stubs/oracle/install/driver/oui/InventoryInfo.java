// Stand-in for the installer framework's driver InventoryInfo: Oracle home names.
package oracle.install.driver.oui;

import java.util.List;
import java.util.Properties;

public class InventoryInfo {

    public static InventoryInfo getInstance() {
        return new InventoryInfo();
    }

    /** ORACLE_HOME_NAME given as a system property, else null. */
    public String getPresetHomeName() {
        return System.getProperty("ORACLE_HOME_NAME");
    }

    /** prefix_1, prefix_2, ...: the first that the central inventory does not already hold. */
    public String computeOracleHomeName(List<String> remoteNodes, String prefix) {
        Properties homes = oracle.install.library.util.InventoryInfo.getInstance().getHomes();
        int i = 1;
        while (homes.containsKey(prefix + "_" + i)) {
            i++;
        }
        return prefix + "_" + i;
    }
}
