// Stand-in for the installer framework's OFAWrapper: Oracle bases and the homes under them.
package oracle.install.library.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class OFAWrapper {

    public static OFAWrapper getInstance() {
        return new OFAWrapper();
    }

    public boolean isExistingBase(String base) {
        return base != null && new File(base).isDirectory();
    }

    /** The registered homes that lie under the base. */
    public String[] getOracleHomesUnderGivenBase(String base) {
        List<String> homes = new ArrayList<String>();
        Properties registered = InventoryInfo.getInstance().getHomes();
        String prefix = new File(String.valueOf(base)).getAbsolutePath() + File.separator;
        for (String name : registered.stringPropertyNames()) {
            String home = new File(registered.getProperty(name)).getAbsolutePath();
            if (home.startsWith(prefix)) {
                homes.add(home);
            }
        }
        return homes.toArray(new String[0]);
    }
}
