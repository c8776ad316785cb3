package oracle.install.ivw.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;

/**
 * Gives each test a temporary source location and inventory pointer of its own, and restores
 * the system properties, command line and registered driver afterwards.
 */
public abstract class InstallerTestBase {
    @TempDir
    protected Path tmp;
    protected Path sourceLoc;
    protected Path invPtr;
    private Properties saved;

    @BeforeEach
    void isolate() throws IOException {
        saved = (Properties) System.getProperties().clone();
        sourceLoc = Files.createDirectories(tmp.resolve("stage"));
        invPtr = tmp.resolve("oraInst.loc");
        System.setProperty("oracle.installer.sourceLoc", sourceLoc.toString());
        System.setProperty("oracle.installer.invPtrLoc", invPtr.toString());
        System.setProperty("os.name", "Linux");
        System.setProperty("os.arch", "amd64");
        CommandLineArgumentHandler.setArguments(new String[0]);
    }

    @AfterEach
    void restore() {
        System.setProperties(saved);
        CommandLineArgumentHandler.setArguments(null);
        SetupDriver.setInstance(null);
    }

    /** An existing central inventory, group dba, with the given home registered under name. */
    protected Path existingInventory(String homeName, Path home) throws IOException {
        Path inv = Files.createDirectories(tmp.resolve("oraInventory"));
        Files.writeString(invPtr, "inventory_loc=" + inv + "\ninst_group=dba\n");
        if (homeName != null) {
            Files.writeString(inv.resolve("homes.properties"), homeName + "=" + home + "\n");
        }
        return inv;
    }
}
