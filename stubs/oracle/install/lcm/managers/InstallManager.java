// Stand-in for the installer framework's InstallManager: the shiphome, the inventory and the mode.
package oracle.install.lcm.managers;

import java.io.File;

import oracle.install.library.util.InventoryInfo;

public class InstallManager {

    /** System property oracle.installer.nextGen. */
    public static boolean isNextGen() {
        return Boolean.getBoolean("oracle.installer.nextGen");
    }

    public static Shiphome getShiphome() {
        return new Shiphome();
    }

    public static Inventory getInventory() {
        return new Inventory();
    }

    public static class Shiphome {
        /** The cv folder of the source location (system property oracle.installer.sourceLoc). */
        public String getCVUPath() {
            return new File(System.getProperty("oracle.installer.sourceLoc", "."), "cv").getPath();
        }
    }

    public static class Inventory {
        /** True when there is no central inventory. */
        public boolean isCleanMachine() {
            return !InventoryInfo.getInstance().isInventoryExist();
        }
    }
}
