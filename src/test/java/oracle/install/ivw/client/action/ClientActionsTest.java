/*
 * Checks ClientStartAction, CustomInstallAction, PrereqAction and SummaryAction against a real
 * ClientSetupDriver that is registered and loaded before each test. Each test begins from a
 * context in which the start action has run and the home is set to app/client/home under the
 * temporary directory; that home does not exist yet. Helpers drive one action and return what the
 * assertions need: route gives the start route, custom the custom route, prereq the task names and
 * rows the summary rows by id. InstallerTestBase restores any system properties changed inside a
 * test.
 */
package oracle.install.ivw.client.action;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import org.junit.jupiter.api.*;

import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.summary.*;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.*;
import oracle.install.driver.oui.OUIMetadata;
import oracle.install.ivw.client.InstallerTestBase;
import oracle.install.ivw.client.bean.*;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.ivw.client.driver.ClientSetupDriver;
import oracle.install.ivw.common.bean.*;

class ClientActionsTest extends InstallerTestBase {
    /**
     * Lists the metadata file and each directory created for it, file first and then ancestors
     * from inner to outer. Deleting in list order therefore empties each directory before removing
     * it.
     */
    final List<Path> made = new ArrayList<>();
    ClientSetupDriver d;
    FlowContext ctx;
    ClientInstallSettings s;
    Path home;

    @BeforeEach
    void start() throws Exception {
        d = new ClientSetupDriver();
        SetupDriver.setInstance(d);
        d.load();
        ctx = new FlowContext();
        new ClientStartAction().execute(ctx);
        s = ctx.getBean(ClientInstallSettings.class);
        home = tmp.resolve("app/client/home");
        s.setOracleHome(home.toString());
    }

    @AfterEach
    void dropMetadata() throws Exception {
        for (Path p : made) Files.deleteIfExists(p);
    }

    void metadata(String text) throws Exception {
        // The metadata path resolves against the working directory, not the temporary one, hence
        // the explicit cleanup.
        Path meta = Path.of(OUIMetadata.METADATA_FILE_LOC).toAbsolutePath();
        made.add(meta);
        // Only missing ancestors are listed; the loop stops at the first existing one.
        for (Path p = meta.getParent(); !Files.exists(p); p = p.getParent()) made.add(p);
        Files.createDirectories(meta.getParent());
        Files.writeString(meta, text);
    }

    String route(String... args) {
        // A fresh start action reads the new arguments. execute is not rerun, so the context keeps
        // its beans.
        CommandLineArgumentHandler.setArguments(args);
        return new ClientStartAction().transition(ctx).getName();
    }

    /** The beans are in the context and a plain start succeeds. */
    @Test
    void startPutsBeansAndSucceeds() {
        assertSame(d.getSetupBean(), ctx.getBean(ClientSetupBean.class));
        assertSame(d.getSetupBean().getClientInstallSettings(), s);
        assertEquals("success", route());
    }

    /** configTools needs a registered home and wins; next-gen knows only createGoldImage. */
    @Test
    void startRoutes() throws Exception {
        // Without a registered home, -executeConfigTools throws.
        assertThrows(IllegalStateException.class, () -> route("-executeConfigTools"));
        assertEquals("createGoldImage", route("-createGoldImage"));
        // With nextGen set, -executeConfigTools is ignored while -createGoldImage still routes.
        System.setProperty("oracle.installer.nextGen", "true");
        assertEquals("success", route("-executeConfigTools"));
        assertEquals("createGoldImage", route("-executeConfigTools", "-createGoldImage"));
        System.clearProperty("oracle.installer.nextGen");
        existingInventory("OraClient", home);
        // Once the home is registered as OraClient, configTools wins over createGoldImage whatever
        // the switch order.
        assertEquals("configTools", route("-createGoldImage", "-executeConfigTools"));
    }

    String custom(String... names) {
        // Appends the version in place, so oracle.network.listener becomes
        // oracle.network.listener:26.0.0.0.0.
        for (int i = 0; i < names.length; i++) names[i] += ":26.0.0.0.0";
        s.setCustomComponents(names);
        CustomInstallAction a = new CustomInstallAction();
        a.execute(ctx);
        return a.transition(ctx).getName();
    }

    /** NETCA, DRDAAS and scheduler agent flags; the scheduler agent route, even with no component list. */
    @Test
    void customInstallAction() throws Exception {
        s.setInstallType(InstallType.Custom);
        // The three components set the NETCA, DRDAAS and scheduler agent flags, and the route is
        // TO_SCHEDULERAGENT.
        assertEquals("TO_SCHEDULERAGENT", custom("oracle.network.listener", "oracle.rdbms.drdaas", "oracle.rdbms.scheduler"));
        assertTrue(s.getLaunchNETCA() && s.isDRDAASSelected() && s.isSchAgtSelected());
        assertFalse(s.isLaunchMTS());
        Path xml = Path.of(CustomInstallAction.class.getResource("/oracle/install/ivw/client/resource/custom_components.xml").toURI());
        // The component XML is moved aside so the action runs without it, and moved back in
        // finally so later tests find it; turning the URI into a Path needs the resource to be a
        // plain file.
        Path aside = Files.move(xml, xml.resolveSibling("custom_components.aside"));
        try {
            assertEquals("TO_SCHEDULERAGENT", custom("oracle.network.listener"));
        } finally {
            Files.move(aside, xml);
        }
    }

    /** NETCA for ldap/aso/listener, not on 32-bit Solaris; MTS only on Windows; flags clear. */
    @Test
    void customInstallRules() throws Exception {
        for (String c : new String[] {"oracle.ldap.client", "oracle.network.aso"}) {
            custom(c, "oracle.rdbms.drdaas", "oracle.rdbms.scheduler");
            assertTrue(s.getLaunchNETCA(), c);
        }
        // Rerunning with cman and ntoramts on Linux clears all four flags the previous run set, so
        // each run recomputes them.
        custom("oracle.network.cman", "oracle.ntoramts");
        assertFalse(s.getLaunchNETCA() || s.isLaunchMTS() || s.isDRDAASSelected() || s.isSchAgtSelected());
        // On Windows, ntoramts sets the MTS flag.
        System.setProperty("os.name", "Windows 10");
        custom("oracle.ntoramts");
        assertTrue(s.isLaunchMTS());
        System.setProperty("os.name", "SunOS");
        System.setProperty("os.arch", "sparc");
        custom("oracle.network.listener");
        assertTrue(s.getLaunchNETCA());
        // On SunOS, 32-bit shiphome metadata turns NETCA off for the listener, on sparc and on x86
        // alike.
        metadata("SHIPHOME_BITS=32\n");
        custom("oracle.network.listener");
        assertFalse(s.getLaunchNETCA());
        System.setProperty("os.arch", "x86");
        custom("oracle.network.listener");
        assertFalse(s.getLaunchNETCA());
        // The same metadata on Linux leaves NETCA on, so the 32-bit rule is limited to SunOS.
        System.setProperty("os.name", "Linux");
        custom("oracle.network.listener");
        assertTrue(s.getLaunchNETCA());
    }

    Path xml(String name, String check) throws Exception {
        // Prerequisite files go to cv under the source location, where the action finds them.
        Path f = Files.createDirectories(sourceLoc.resolve("cv")).resolve(name);
        Files.writeString(f, "<prerequisites><check name=\"" + check + "\" description=\"d\"/></prerequisites>");
        return f;
    }

    String prereq() {
        PrereqAction a = new PrereqAction();
        a.execute(ctx);
        String r = "";
        // Task names are joined in order, giving "" when there are none.
        for (VerificationTask t : a.getTasks()) r += t.getName();
        return r;
    }

    /** The default prereq XML gives the tasks. */
    @Test
    void prereqChecks() throws Exception {
        xml("cvu_prereq.xml", "physicalMemory");
        assertEquals("physicalMemory", prereq());
    }

    /** Instant Client: property, else per-type file, else default; other types: default. */
    @Test
    void prereqXmlChoice() throws Exception {
        xml("cvu_prereq.xml", "default");
        // The metadata's TOPLEVEL_COMPONENT forms the per-type file name
        // oracle.client_InstantClient.xml.
        metadata("TOPLEVEL_COMPONENT=oracle.client\n");
        s.setInstallType(InstallType.InstantClient);
        assertEquals("default", prereq());
        xml("oracle.client_InstantClient.xml", "perType");
        assertEquals("perType", prereq());
        // The property wins over the per-type file, which wins over cvu_prereq.xml. A type other
        // than Instant Client uses the default file even with the property set.
        System.setProperty("oracle.install.cvu.prereq_xml_loc", xml("own.xml", "own").toString());
        assertEquals("own", prereq());
        s.setInstallType(InstallType.Runtime);
        assertEquals("default", prereq());
    }

    void sizes(String text) throws Exception {
        Files.createDirectories(sourceLoc.resolve("install"));
        // Sizes are in MB per type; 1536 appears in the summary as 1.5 GB.
        Files.writeString(sourceLoc.resolve("install/sizes.properties"), text);
    }

    Map<String, Variable> rows(String... shown) {
        // Marking states as shown before execute decides which rows get a page link.
        for (String st : shown) ctx.addShownState(st);
        new SummaryAction().execute(ctx);
        Map<String, Variable> m = new LinkedHashMap<>();
        for (Category c : Summary.getInstance().getCategories())
            for (Variable v : c.getVariables()) m.put(v.getId(), v);
        return m;
    }

    static Object val(Map<String, Variable> m, String id) {
        Object v = m.get(id).getValue();
        // A Percentage becomes its value and message, e.g. "37 required 1.5 GB available 4.1 GB".
        return v instanceof Percentage ? ((Percentage) v).getValue() + " " + ((Percentage) v).getMessage() : v;
    }

    /** The rows, linked only to shown pages. */
    @Test
    void summary() throws Exception {
        sizes("Administrator=1536\n");
        var m = rows("clientInstallType", "getOracleHome");
        // The rows come in the order the summary lists them across its categories.
        assertEquals(List.of("requiredPercentage", "Source", "installType", "OracleBase", "OracleHome", "invLoc", "oper"),
                List.copyOf(m.keySet()));
        assertTrue(((String) val(m, "requiredPercentage")).matches("\\d+ required 1.5 GB available [0-9.]+ [MG]B"));
        assertEquals(sourceLoc.toString(), val(m, "Source"));
        assertEquals("Administrator", val(m, "installType"));
        assertEquals("clientInstallType", m.get("installType").getStateId());
        assertEquals(home.toString(), val(m, "OracleHome"));
        // The base row links to the home page and the inventory row to no page, even though
        // getOracleHome is a shown state.
        assertEquals("getOracleHome", m.get("OracleBase").getStateId());
        assertEquals("", m.get("invLoc").getStateId());
    }

    String disk(InstallType t) {
        s.setInstallType(t);
        var m = rows();
        assertTrue(m.containsKey("Source"));
        return m.containsKey("requiredPercentage") ? (String) val(m, "requiredPercentage") : null;
    }

    /** Required share of free space, capped at 100; no row for Custom or a type without size. */
    @Test
    void diskSpaceRow() throws Exception {
        // Shifting the free bytes right by 22 gives a quarter of the free MB. For example, 40960
        // MB free sets Runtime to 10240 MB, so Runtime shows 25, while Administrator's huge size
        // caps at 100.
        sizes("Runtime=" + (tmp.toFile().getUsableSpace() >> 22) + "\nInstantClient=999\nAdministrator=99999999999\nCustom=1\n");
        assertTrue(disk(InstallType.Runtime).startsWith("25 "));
        assertTrue(disk(InstallType.InstantClient).contains(" required 999 MB available "));
        assertTrue(disk(InstallType.Administrator).startsWith("100 "));
        // Custom has a size yet gets no row, and an empty sizes file removes the Runtime row.
        assertNull(disk(InstallType.Custom));
        sizes("");
        assertNull(disk(InstallType.Runtime));
    }

    /** Upgrade links the mode page; Instant Client has no base; an inventory hides its rows. */
    @Test
    void typeBaseAndInventoryRows() throws Exception {
        s.setUpgrading(true);
        var m = rows("clientInstallType");
        assertEquals("Upgrade", val(m, "installType"));
        // Upgrading shows Upgrade, linked to clientInstallMode only and not to the shown type
        // page.
        assertEquals("", m.get("installType").getStateId());
        assertEquals("clientInstallMode", rows("clientInstallMode").get("installType").getStateId());
        s.setUpgrading(false);
        s.setInstallType(InstallType.InstantClient);
        // A pointer without homes is enough to hide the inventory row, and Instant Client also
        // drops the base row.
        existingInventory(null, null);
        m = rows();
        assertEquals("InstantClient", val(m, "installType"));
        assertFalse(m.containsKey("OracleBase") || m.containsKey("invLoc"));
    }

    /** Windows: no oper group; MTS port; service user, LOCALSERVICE when declined. */
    @Test
    void windowsRows() {
        System.setProperty("os.name", "Windows 10");
        var w = ctx.getBean(WindowsSecureOptionSettings.class);
        w.setUserName("orauser");
        s.setCustomComponents(new String[] {"oracle.ldap.client:26", "oracle.ntoramts:26"});
        s.setOraMTSPortNumber(2030);
        // On Windows the inventory row stays and the oper row goes, and the port row links to
        // mtsDialog.
        var m = rows("mtsDialog");
        assertTrue(m.containsKey("invLoc") && !m.containsKey("oper"));
        assertEquals(2030, val(m, "OraMTSPortNumber"));
        assertEquals("mtsDialog", m.get("OraMTSPortNumber").getStateId());
        assertEquals("orauser", val(m, "serviceUser"));
        // A port of 0 removes the port row, and declining the Windows user shows LOCALSERVICE.
        s.setOraMTSPortNumber(0);
        w.setDeclineOption(true);
        m = rows();
        assertFalse(m.containsKey("OraMTSPortNumber"));
        assertEquals("LOCALSERVICE", val(m, "serviceUser"));
        s.setInstallType(InstallType.InstantClient);
        // Instant Client has no service user row, and off Windows the port row is absent even with
        // a port set.
        assertFalse(rows().containsKey("serviceUser"));
        System.setProperty("os.name", "Linux");
        s.setOraMTSPortNumber(2030);
        assertFalse(rows().containsKey("OraMTSPortNumber"));
    }

    /** The nearest existing directory of a path. */
    @Test
    void lastExistingParent() throws Exception {
        // A file's nearest existing parent is its own directory.
        assertEquals(tmp.toString(), SummaryAction.getLastExistingParent(Files.writeString(tmp.resolve("f"), "").toString()));
    }

    /** The client_<timestamp>.rsp in the home holds the persisted settings. */
    @Test
    void responseFile() throws Exception {
        s.setInstallType(InstallType.Runtime);
        // transition writes the response file, creating install/response inside the not yet
        // existing home, and exactly one such file results.
        assertEquals(Route.SUCCESS, new SummaryAction().transition(ctx));
        String[] f = home.resolve("install/response").toFile().list();
        assertTrue(f.length == 1 && f[0].matches("client_[0-9_-]+\\.rsp"));
        var lines = Files.readAllLines(home.resolve("install/response/" + f[0]));
        assertTrue(lines.contains("oracle_install_client_InstallType=Runtime"));
        assertTrue(lines.contains("oracle_install_client_OracleHome=" + home));
    }
}
