/*
 * Extracts the clientSetup.sh launcher into a home, runs it with sh in silent mode against a small
 * response file, and checks the exit status, the output and the inventory pointer. The child JVM
 * gets this JVM's classpath, and its source location and inventory pointer come through
 * JAVA_TOOL_OPTIONS.
 */
package oracle.install.ivw.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import oracle.install.commons.util.FileUtils;

/** The launcher extracted into a home starts the installer in setup wizard mode. */
class SetupWizardLauncherTest extends InstallerTestBase {

    @Test
    void launcherRunsSetupWizardWithReducedSummary() throws Exception {
        // The response file names no Oracle home, so the home line expected below must come from
        // where the launcher sits.
        Path home = Files.createDirectories(tmp.resolve("app/client_1"));
        Path launcher = home.resolve("runInstaller");
        assertTrue(FileUtils.extractFromClasspath("/oracle/install/ivw/client/resource/clientSetup.sh",
                launcher.toString()));
        Path rsp = Files.writeString(tmp.resolve("client.rsp"),
                "oracle_install_client_InstallType=Administrator\n"
                + "oracle_install_client_OracleBase=" + tmp.resolve("app") + "\n"
                + "oracle_install_InventoryLocation=" + tmp.resolve("oraInventory") + "\n"
                + "oracle_install_UnixGroupName=dba\n");

        ProcessBuilder pb = new ProcessBuilder("sh", launcher.toString(), "-silent", "-responseFile",
                rsp.toString()).redirectErrorStream(true);
        pb.environment().put("CLASSPATH", System.getProperty("java.class.path"));
        // The child JVM reads JAVA_TOOL_OPTIONS at start, and headless mode keeps any dialog from
        // opening.
        pb.environment().put("JAVA_TOOL_OPTIONS", "-Djava.awt.headless=true -Doracle.installer.sourceLoc="
                + sourceLoc + " -Doracle.installer.invPtrLoc=" + invPtr);
        Path log = tmp.resolve("out.log");
        Process process = pb.redirectOutput(log.toFile()).start();
        // waitFor returns false on timeout, which fails the assertion instead of hanging.
        assertTrue(process.waitFor(120, TimeUnit.SECONDS), "launcher timed out");
        String out = Files.readString(log);

        assertEquals(0, process.exitValue(), out);
        // The setup wizard summary leaves out the source and install type rows.
        assertFalse(out.contains("Source Location:"), out);
        assertFalse(out.contains("Install Type:"), out);
        assertTrue(out.contains("Oracle Home location: " + home + "\n"), out);
        // InstallerTestBase only names this path, so its content shows that the run wrote the
        // pointer.
        assertTrue(Files.readString(invPtr).contains("inventory_loc="), out);
    }
}
