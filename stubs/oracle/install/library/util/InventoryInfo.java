// Stand-in for the installer framework's InventoryInfo: the central inventory.
// The pointer file (system property oracle.installer.invPtrLoc, default /etc/oraInst.loc) holds
// inventory_loc and inst_group; the inventory folder holds homes.properties (home name=path); a home
// records its components in inventory/components.properties (name=version).
package oracle.install.library.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import oracle.install.commons.util.Version;

public class InventoryInfo {
    private final File pointerFile =
        new File(System.getProperty("oracle.installer.invPtrLoc", "/etc/oraInst.loc"));
    private final Properties pointer = load(pointerFile);

    public static InventoryInfo getInstance() {
        return new InventoryInfo();
    }

    public String getInventoryLocation() {
        return pointer.getProperty("inventory_loc");
    }

    public boolean isInventoryExist() {
        return getInventoryLocation() != null && new File(getInventoryLocation()).isDirectory();
    }

    public String getUnixGroupName() {
        return pointer.getProperty("inst_group");
    }

    /** Home name to path of every registered home. */
    public Properties getHomes() {
        return isInventoryExist() ? load(new File(getInventoryLocation(), "homes.properties")) : new Properties();
    }

    public boolean isHomeWithLocationExist(String path) {
        if (path == null) {
            return false;
        }
        String wanted = new File(path).getAbsolutePath();
        Properties homes = getHomes();
        for (String home : homes.stringPropertyNames()) {
            if (new File(homes.getProperty(home)).getAbsolutePath().equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** The version of the component that the home records, null when absent. */
    public Version getCompVersion(String component, String home) {
        String version = load(new File(home, "inventory/components.properties")).getProperty(component);
        return version == null ? null : new Version(version);
    }

    /** Registers the home, first creating the inventory and its pointer file when there is none. */
    public void registerHome(String name, String path, String location, String group) throws IOException {
        if (isHomeWithLocationExist(path)) {
            return;
        }
        if (!isInventoryExist()) {
            if (location == null) {
                throw new IOException("No central inventory and no inventory location given");
            }
            new File(location).mkdirs();
            pointer.setProperty("inventory_loc", location);
            if (group != null) {
                pointer.setProperty("inst_group", group);
            }
            pointerFile.getAbsoluteFile().getParentFile().mkdirs();
            store(pointer, pointerFile);
        }
        Properties homes = getHomes();
        homes.setProperty(name, path);
        store(homes, new File(getInventoryLocation(), "homes.properties"));
    }

    private static Properties load(File file) {
        Properties properties = new Properties();
        if (file.isFile()) {
            try (Reader reader = new FileReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return properties;
    }

    private static void store(Properties properties, File file) throws IOException {
        try (Writer writer = new FileWriter(file)) {
            for (String key : properties.stringPropertyNames()) {
                writer.write(key + "=" + properties.getProperty(key) + "\n");
            }
        }
    }
}
