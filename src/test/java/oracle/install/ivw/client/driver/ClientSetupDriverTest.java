/*
 * Exercises the client setup driver through its public entry points. Each test calls driver(),
 * which builds a new driver, registers it as the global SetupDriver, loads its bean and then fills
 * in install type, home, base, components, NETCA and a central inventory under the test's
 * temporary directory. Tests then do one of four things: run setup(), read the client detail map,
 * build config or launcher jobs directly, or call prepareJob() and compare the sub-job class
 * names. System properties such as os.name, command-line arguments and the base class's existing
 * inventory are shared state that each test sets for itself. The short constants concatenate into
 * expected job lists.
 */
package oracle.install.ivw.client.driver;

import static oracle.install.ivw.client.bean.ClientInstallSettings.InstallType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.util.progress.*;
import oracle.install.driver.oui.Configurable;
import oracle.install.driver.util.ConfigToolsManager;
import oracle.install.ivw.client.InstallerTestBase;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.client.util.ClientPilotConfigToolsManager;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.library.util.InstallConstants;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.MachineInfo;

class ClientSetupDriverTest extends InstallerTestBase {
    /**
     * Fragments ending in a comma lead and fragments starting with one follow, so EX + SC + PC
     * reads "ExtractLauncherScript,ClientSetupJob,ClientPrepareConfigJob". HN is the home-name
     * prefix, to which the tests append 1 or 2.
     */
    static final String SC = "ClientSetupJob,", DG = "ClientDiagsetupToolJob,", PC = "ClientPrepareConfigJob",
            CJ = ",ClientConfigJob", RS = ",RootScriptJob", EX = "ExtractLauncherScript,",
            HN = "OraClient" + InstallConstants.VERSION.getMajor() + "Home_";
    /**
     * Reassigned by driver(). s and w are the settings objects inside d's setup bean, so changes
     * made through them reach d without a reload.
     */
    ClientSetupDriver d;
    ClientInstallSettings s;
    WindowsSecureOptionSettings w;
    Path base, home;

    @BeforeEach
    void paths() {
        // Recomputed before each test from the base class's tmp directory, so home is always
        // base/client.
        base = tmp.resolve("base");
        home = base.resolve("client");
    }

    /**
     * An empty comps array is stored as null, not as an empty array. Inventory location and group
     * are set only after load(); the load test shows that load() leaves the group null on a clean
     * machine.
     */
    void driver(InstallType t, String... comps) throws Exception {
        d = new ClientSetupDriver();
        SetupDriver.setInstance(d);
        d.load();
        s = d.getSetupBean().getClientInstallSettings();
        w = d.getSetupBean().getWindowsSecureOptionSettings();
        s.setInstallType(t);
        s.setOracleHome(home.toString());
        s.setOracleBase(base.toString());
        s.setCustomComponents(comps.length == 0 ? null : comps);
        s.setLaunchNETCA(true);
        d.getSetupBean().getCentralInventory().setInventoryLocation(tmp.resolve("oraInventory").toString());
        d.getSetupBean().getCentralInventory().setGroupOwnership("oinstall");
    }

    /**
     * Joins the simple class names of the composite's sub-jobs in their order, giving the same
     * form as the constant fragments.
     */
    static String names(CompositeJob j) {
        return j.getJobs().stream().map(x -> x.getClass().getSimpleName()).collect(Collectors.joining(","));
    }

    static String tools(Configurable c) {
        return c.getConfigAssistantParams().stream().map(p -> p.getName()).collect(Collectors.joining(","));
    }

    /**
     * Returns the first -inscomp= argument of the first config assistant, or null if there is
     * none. get(0) throws if the job has no assistants at all.
     */
    static String inscomp(Configurable c) {
        return c.getConfigAssistantParams().get(0).getArguments().stream()
                .filter(a -> a.startsWith("-inscomp=")).findFirst().orElse(null);
    }

    Map<String, Object> details() throws Exception {
        return d.getClientDetails(false).getVariableMap();
    }

    /**
     * Changes type and components on the already loaded settings without building a new driver; a
     * null comps clears the selection. The assertion message names the failing case.
     */
    void check(InstallType t, String comps, String expected) throws Exception {
        s.setInstallType(t);
        s.setCustomComponents(comps == null ? null : comps.split(","));
        assertEquals(expected, names(d.prepareJob()), t + " " + comps);
    }

    static String mode(Path p) throws Exception {
        // Gives the symbolic form, such as rwxr-x--- for 0750. This needs a file system with POSIX
        // attributes.
        return PosixFilePermissions.toString(Files.getPosixFilePermissions(p));
    }

    /** Inventory group, source location, host name and config tools manager. */
    @Test
    void load() throws Exception {
        // Clearing the registered manager first shows that load() itself installs the
        // ClientPilotConfigToolsManager.
        ConfigToolsManager.registerConfigToolsManager(null);
        driver(Administrator);
        // A second, unregistered driver is loaded to show that d's oinstall group does not carry
        // over: a fresh load on a clean machine leaves the group null.
        ClientSetupDriver a = new ClientSetupDriver();
        a.load();
        assertNull(a.getSetupBean().getCentralInventory().getGroupOwnership());
        assertEquals(MachineInfo.getInstance().getFullHostName(), a.getSetupBean().getOracleHostName());
        assertEquals(sourceLoc.toString(), a.getSetupBean().getClientInstallSettings().getProductDescriptorLocation());
        assertTrue(ConfigToolsManager.getInstance() instanceof ClientPilotConfigToolsManager);
        // Once an inventory exists, a newly loaded driver reports the group dba, and it takes the
        // host name from ORACLE_HOSTNAME.
        existingInventory(null, null);
        System.setProperty("ORACLE_HOSTNAME", "ohost.example.com");
        a = new ClientSetupDriver();
        a.load();
        assertEquals("dba", a.getSetupBean().getCentralInventory().getGroupOwnership());
        assertEquals("ohost.example.com", a.getSetupBean().getOracleHostName());
    }

    /** Administrator install on a clean machine runs every job. */
    @Test
    void setupInstallsAdministratorOnCleanMachine() throws Exception {
        driver(Administrator);
        d.setup();
        // On a clean machine the Administrator type runs all six jobs, with the root script last.
        assertEquals(EX + SC + DG + PC + CJ + RS, names(d.getJob()));
        for (Job j : d.getJob().getJobs()) {
            assertEquals(Status.SUCCEEDED, j.getStatus(), j.getClass().getSimpleName());
        }
        assertEquals("rwxr-x---", mode(home.resolve("runInstaller")));
        InventoryInfo inv = InventoryInfo.getInstance();
        assertEquals(tmp.resolve("oraInventory").toString(), inv.getInventoryLocation());
        assertEquals("oinstall", inv.getUnixGroupName());
        // The first home registered uses the suffix 1.
        assertEquals(home.toString(), inv.getHomes().getProperty(HN + 1));
        assertTrue(Files.isDirectory(base.resolve("diag")));
        assertTrue(Files.readString(home.resolve(ClientPilotConfigToolsManager.CONFIG_TOOLS_FILE))
                .contains("-inscomp=client,oraclenet,ano"));
    }

    /** Client details on a clean Linux machine. */
    @Test
    void clientDetailsOnCleanMachine() throws Exception {
        driver(Administrator);
        Map<String, Object> m = details();
        assertEquals(home.toString(), m.get("ORACLE_HOME"));
        assertEquals(base.toString(), m.get("ORACLE_BASE"));
        assertArrayEquals(new String[] {"oracle.client", InstallConstants.VERSION.toString()},
                (String[]) m.get("TOPLEVEL_COMPONENT"));
        assertArrayEquals(new String[] {"en"}, (String[]) m.get("COMPONENT_LANGUAGES"));
        assertArrayEquals(new String[] {"en"}, (String[]) m.get("SELECTED_LANGUAGES"));
        assertEquals(tmp.resolve("oraInventory").toString(), m.get("INVENTORY_LOCATION"));
        assertEquals("oinstall", m.get("UNIX_GROUP_NAME"));
        assertEquals(HN + 1, m.get("ORACLE_HOME_NAME"));
        assertEquals("Client", m.get("oracle_install_ClientHomeType"));
        assertEquals(false, m.get("oracle_install_LaunchSchedulerAgent"));
        // On a clean machine the fastcopy property stays unset.
        assertNull(System.getProperty("oracle.installer.fastcopy"));
    }

    /** Inventory keys dropped, next free home name, fastcopy only for a registered home without upgrade, preset name. */
    @Test
    void clientDetailsWithExistingInventory() throws Exception {
        // Suffix 1 is already registered to another path, so the next free suffix 2 is chosen. The
        // inventory keys are left out because an inventory already exists.
        existingInventory(HN + 1, tmp.resolve("other"));
        driver(Administrator);
        Map<String, Object> m = details();
        assertFalse(m.containsKey("INVENTORY_LOCATION") || m.containsKey("UNIX_GROUP_NAME"));
        assertEquals(HN + 2, m.get("ORACLE_HOME_NAME"));
        assertNull(System.getProperty("oracle.installer.fastcopy"));
        // Suffix 1 is now registered to this very home. With upgrading on, fastcopy still stays
        // unset.
        existingInventory(HN + 1, home);
        s.setUpgrading(true);
        details();
        assertNull(System.getProperty("oracle.installer.fastcopy"));
        s.setUpgrading(false);
        // With upgrading off, the preset ORACLE_HOME_NAME is used as given, and fastcopy is set to
        // the string "false".
        System.setProperty("ORACLE_HOME_NAME", "MyClientHome");
        assertEquals("MyClientHome", details().get("ORACLE_HOME_NAME"));
        assertEquals("false", System.getProperty("oracle.installer.fastcopy"));
    }

    /** Windows entries: scheduler agent for Custom with the scheduler, built-in user on decline. */
    @Test
    void clientDetailsOnWindows() throws Exception {
        // os.name is set before driver() so that the Windows branches are taken.
        System.setProperty("os.name", "Windows 10");
        driver(Custom, "oracle.rdbms.scheduler:26.0.0.0.0");
        // Declining the secure option falls back to the built-in LOCALSERVICE user.
        w.setDeclineOption(true);
        Map<String, Object> m = details();
        assertEquals(true, m.get("oracle_install_LaunchSchedulerAgent"));
        assertEquals("LOCALSERVICE", m.get("oracle_install_OracleHomeUserName"));
        assertEquals("Client", m.get("oracle_install_ClientHomeType"));
        // Switching to Administrator drops the scheduler agent, and the named user replaces the
        // built-in one.
        s.setInstallType(Administrator);
        w.setDeclineOption(false);
        w.setUserName("orauser");
        m = details();
        assertEquals(false, m.get("oracle_install_LaunchSchedulerAgent"));
        assertEquals("orauser", m.get("oracle_install_OracleHomeUserName"));
    }

    /** NETCA components by type and selection, MTS when asked, no Windows tools on Linux. */
    @Test
    void configJobParams() throws Exception {
        driver(Administrator);
        s.setLaunchMTS(true);
        // ClientConfigJob is an inner class, so it is created on d and reads d's settings. Each
        // case below builds a new job after changing those settings.
        ClientSetupDriver.ClientConfigJob c = d.new ClientConfigJob(home.toString(), "oracle.client");
        // On Linux only netca and MTS appear; CMAN and SchAgt are added on Windows, as the next
        // test shows.
        assertEquals("netca,MTS", tools(c));
        assertEquals("-inscomp=client,oraclenet,ano", inscomp(c));
        s.setInstallType(Custom);
        s.setLaunchMTS(false);
        // Selecting the listener or cman adds server to the -inscomp list, and aso adds ano; the
        // network client alone gives only client,oraclenet.
        String[][] cases = {{"oracle.network.client:1", "client,oraclenet"},
            {"oracle.network.cman:1", "client,oraclenet,server"},
            {"oracle.network.listener:1,oracle.network.aso:1", "client,oraclenet,server,ano"}};
        for (String[] k : cases) {
            s.setCustomComponents(k[0].split(","));
            assertEquals("-inscomp=" + k[1], inscomp(d.new ClientConfigJob(home.toString(), "oracle.client")), k[0]);
        }
        // With NETCA off no tools remain at all, since MTS was already turned off.
        s.setLaunchNETCA(false);
        assertEquals("", tools(d.new ClientConfigJob(home.toString(), "oracle.client")));
    }

    /** On Windows both jobs carry CMAN and scheduler agent; prepare records the tools, never the password. */
    @Test
    void prepareConfigRecordsToolsWithoutPassword() throws Exception {
        System.setProperty("os.name", "Windows 10");
        driver(Administrator);
        w.setUserName("orauser");
        w.setPassword("S3cretPw");
        s.setLaunchMTS(true);
        ClientSetupDriver.ClientPrepareConfigJob p = d.new ClientPrepareConfigJob("p", .2f, home.toString(), "oracle.client");
        // On Windows the order is netca, CMAN, MTS, SchAgt, and the prepare job and the config job
        // list the same tools.
        assertEquals("netca,CMAN,MTS,SchAgt", tools(p));
        assertEquals(tools(p), tools(d.new ClientConfigJob(home.toString(), "oracle.client")));
        // call() writes the config tools file. The file carries the home user and the tools but
        // must not contain the password.
        p.call();
        String f = Files.readString(home.resolve(ClientPilotConfigToolsManager.CONFIG_TOOLS_FILE));
        assertTrue(f.contains("-orahomeuser=orauser") && f.contains("SchAgt"), f);
        assertFalse(f.contains("S3cretPw"), f);
    }

    /** -executeConfigTools gives only the config job, built from the driver's bean. */
    @Test
    void executeConfigToolsPreparesOnlyConfigJob() throws Exception {
        // The argument is set before driver(), and the single config job still takes -orahome and
        // the components from d's bean.
        CommandLineArgumentHandler.setArguments(new String[] {"-executeConfigTools"});
        driver(Custom, "oracle.network.cman:1");
        CompositeJob j = d.prepareJob();
        assertEquals("ClientConfigJob", names(j));
        Configurable c = (Configurable) j.getJobs().get(0);
        assertEquals("-inscomp=client,oraclenet,server", inscomp(c));
        assertTrue(c.getConfigAssistantParams().get(0).getArguments().contains("-orahome=" + home));
    }

    /** The launcher job is retriable while pending or failed, and retry extracts it. */
    @Test
    void launcherRetry() throws Exception {
        driver(Runtime);
        ClientSetupDriver.ExtractLauncherScript e = d.new ExtractLauncherScript(home.toString());
        // A job that has not run yet already lists itself as retriable, and a failed one does too.
        assertEquals(List.of(e), e.getRetriableJobs());
        e.setStatus(Status.FAILED);
        assertEquals(List.of(e), e.getRetriableJobs());
        // Turning retry off empties the list even though the job has failed.
        e.setRetryEnabled(false);
        assertTrue(e.getRetriableJobs().isEmpty());
        e.setRetryEnabled(true);
        // retry() performs the extraction, giving the launcher mode 0750. After success the job is
        // no longer retriable.
        e.retry();
        assertEquals("rwxr-x---", mode(home.resolve("runInstaller")));
        assertEquals(Status.SUCCEEDED, e.getStatus());
        assertTrue(e.getRetriableJobs().isEmpty());
    }

    /** Only an upgrade other than Instant Client opens jdk to 0755, recursively. */
    @Test
    void upgradeSetupOpensJdk() throws Exception {
        // Creates jdk/bin/java with mode 0700 inside a home that is already registered, so the
        // later modes show whether setup changed it.
        Path java = Files.createDirectories(home.resolve("jdk/bin")).resolve("java");
        Files.createFile(java);
        existingInventory(HN + 1, home);
        Files.setPosixFilePermissions(java, PosixFilePermissions.fromString("rwx------"));
        driver(Administrator);
        d.setup();
        // setup() without an upgrade leaves the mode as it was.
        assertEquals("rwx------", mode(java), "not an upgrade");
        s.setUpgrading(true);
        s.setInstallType(InstantClient);
        // An Instant Client upgrade also leaves the mode as it was.
        d.setup();
        assertEquals("rwx------", mode(java), "InstantClient");
        s.setInstallType(Administrator);
        d.setup();
        // An Administrator upgrade sets 0755 on both jdk and the nested file, which shows the
        // change is applied recursively.
        assertEquals("rwxr-xr-x", mode(home.resolve("jdk")));
        assertEquals("rwxr-xr-x", mode(java));
    }

    /** On upgrade the root script follows the scheduler version recorded in the home. */
    @Test
    void upgradeRootScriptBySchedulerVersion() throws Exception {
        existingInventory(HN + 1, home);
        driver(Custom, "oracle.network.listener:1");
        s.setUpgrading(true);
        // Only the path is created here, so the first prepareJob() sees no components file and
        // adds no root script.
        Path comps = Files.createDirectories(home.resolve("inventory")).resolve("components.properties");
        assertFalse(names(d.prepareJob()).contains("RootScript"), "absent");
        // A recorded scheduler version of 19.3.0.0.0, or one equal to the running version, brings
        // the root script in; 26.0.0.1.0 does not.
        String[][] cases = {{"19.3.0.0.0", "true"}, {InstallConstants.VERSION.toString(), "true"}, {"26.0.0.1.0", "false"}};
        for (String[] k : cases) {
            Files.writeString(comps, "oracle.rdbms.scheduler=" + k[0] + "\n");
            assertEquals(Boolean.valueOf(k[1]), names(d.prepareJob()).contains("RootScript"), k[0]);
        }
    }

    /** Job lists by install type and components on a machine with an inventory; -noconfig drops the config job. */
    @Test
    void prepareJobLists() throws Exception {
        // With an inventory present, the launcher job appears for Administrator, Runtime and
        // Custom with cman. The root script appears only for Custom with the listener or cman.
        // Instant Client gets only setup and prepare.
        existingInventory(null, null);
        driver(Administrator);
        check(Administrator, null, EX + SC + DG + PC + CJ);
        check(InstantClient, null, SC + PC);
        check(Runtime, null, EX + SC + DG + PC + CJ);
        check(Custom, "oracle.network.client:1,oracle.network.aso:1", SC + DG + PC + CJ);
        check(Custom, "oracle.network.cman:1", EX + SC + DG + PC + CJ + RS);
        check(Custom, "oracle.network.listener:1", SC + DG + PC + CJ + RS);
        check(Custom, "oracle.rdbms.scheduler:1,oracle.network.listener:1,oracle.network.cman:1",
                EX + SC + DG + PC + CJ + RS);
        // -noconfig drops only the config job and keeps the prepare job.
        CommandLineArgumentHandler.setArguments(new String[] {"-noconfig"});
        check(Administrator, null, EX + SC + DG + PC);
    }

    /** Instant Client is told by the type's name, not by the identity of the string. */
    @Test
    void instantClientByName() throws Exception {
        existingInventory(null, null);
        driver(InstantClient);
        // The override returns an equal but distinct String, so an identity comparison would fail.
        // Getting the Instant Client job list therefore shows that the type is compared by equals.
        d.getSetupBean().setClientInstallSettings(s = new ClientInstallSettings() {
            @Override
            public String getInternalInstallType() {
                return new String(super.getInternalInstallType());
            }
        });
        // The driver is reloaded with the new settings object, and the home is then set on that
        // object.
        d.load();
        s.setOracleHome(home.toString());
        check(InstantClient, null, SC + PC);
    }

    /** A clean machine gets the root script unless -suppressRootMessage or Windows. */
    @Test
    void cleanMachineRootScript() throws Exception {
        // No inventory was created, so this is the clean-machine case, where even Instant Client
        // gets the root script.
        driver(InstantClient);
        check(InstantClient, null, SC + PC + RS);
        CommandLineArgumentHandler.setArguments(new String[] {"-suppressRootMessage"});
        check(InstantClient, null, SC + PC);
        // The arguments are cleared first so that only os.name differs in the Windows case.
        CommandLineArgumentHandler.setArguments(new String[0]);
        System.setProperty("os.name", "Windows 10");
        check(InstantClient, null, SC + PC);
    }

    @Test
    void isComponentSelected() {
        // Entries are name:version. A name matches case-insensitively on the whole part before the
        // colon, so a prefix such as oracle.network or a longer name such as cmanx does not match.
        // A null or empty array, or a null or empty name, gives false.
        String[] c = {"oracle.network.client:26.0.0.0.0", "Oracle.Network.CMAN:26.0.0.0.0"};
        assertTrue(ClientSetupDriver.isComponentSelected(c, "oracle.network.cman"));
        assertTrue(ClientSetupDriver.isComponentSelected(c, "ORACLE.NETWORK.CLIENT"));
        assertFalse(ClientSetupDriver.isComponentSelected(c, "oracle.network"));
        assertFalse(ClientSetupDriver.isComponentSelected(new String[] {"oracle.network.cmanx:1"}, "oracle.network.cman"));
        assertFalse(ClientSetupDriver.isComponentSelected(null, "oracle.network.cman"));
        assertFalse(ClientSetupDriver.isComponentSelected(new String[0], "oracle.network.cman"));
        assertFalse(ClientSetupDriver.isComponentSelected(c, null));
        assertFalse(ClientSetupDriver.isComponentSelected(c, ""));
    }

    /** The Windows home user's password: bean value only on request, none when declined or off Windows. */
    @Test
    void passwordParams() {
        ClientSetupBean b = new ClientSetupBean();
        b.getWindowsSecureOptionSettings().setPassword("pw");
        // Off Windows the map is empty even when the password is requested.
        assertEquals(Map.of(), ClientConfigToolsDriver.getPasswordParams(b, true));
        System.setProperty("os.name", "Windows 10");
        String k = "oracle_install_OracleHomeUserPassword";
        assertEquals(Map.of(k, "pw"), ClientConfigToolsDriver.getPasswordParams(b, true));
        // When the password is not requested, the key is still present with an empty value.
        // Declining the secure option gives an empty map.
        assertEquals(Map.of(k, ""), ClientConfigToolsDriver.getPasswordParams(b, false));
        b.getWindowsSecureOptionSettings().setDeclineOption(true);
        assertEquals(Map.of(), ClientConfigToolsDriver.getPasswordParams(b, true));
    }
}
