/*
 * Drives the install-type page and the custom-components page without showing them. Before each
 * test a freshly loaded and registered driver and the start action seed a flow context. The pages
 * read that context's ClientInstallSettings on INIT and write it back on processInput. show() runs
 * INIT and localization and records the page's state as shown, and find() looks up named buttons.
 * The static Instant Client switch is restored after each test.
 */
package oracle.install.ivw.client.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.nio.file.Files;
import java.util.ResourceBundle;
import javax.swing.AbstractButton;
import org.junit.jupiter.api.*;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.flow.*;
import oracle.install.ivw.client.InstallerTestBase;
import oracle.install.ivw.client.action.ClientStartAction;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;
import oracle.install.ivw.client.driver.ClientSetupDriver;
import oracle.install.ivw.client.resource.ClientDialogLabelResID;
import oracle.install.library.util.InstallConstants;

class ClientPagesTest extends InstallerTestBase {
    static final String V = ":26.0.0.0.0";
    /**
     * Captured when the test instance is created, so reset() can put the static back after a test
     * changes it.
     */
    final boolean enableIC = InstallConstants.enableInstantClient;
    FlowContext ctx;
    ClientInstallSettings s;

    @BeforeEach
    void start() throws Exception {
        ClientSetupDriver d = new ClientSetupDriver();
        SetupDriver.setInstance(d);
        d.load();
        ctx = new FlowContext();
        new ClientStartAction().execute(ctx);
        s = ctx.getBean(ClientInstallSettings.class);
    }

    @AfterEach
    void reset() {
        InstallConstants.enableInstantClient = enableIC;
    }

    View show(View v) {
        v.onEvent(ctx, EventType.INIT);
        v.localize(ctx);
        // The state id recorded depends on which page class is shown.
        ctx.addShownState(v instanceof CustomInstallGUI ? "clientCustomInstall" : "clientInstallType");
        return v;
    }

    /**
     * Searches only the view's direct children and returns null when no child has that name.
     * customComponentsPage relies on the null to check that a component is not listed.
     */
    static AbstractButton find(View v, String name) {
        for (Component k : ((Container) v.getView()).getComponents())
            if (name.equals(k.getName())) return (AbstractButton) k;
        return null;
    }

    /** The types with sizes, help and mnemonics; the choice and launchNETCA are stored. */
    @Test
    void installTypePage() throws Exception {
        Files.createDirectories(sourceLoc.resolve("install"));
        // Only the types named in the sizes file get a size in their label, so Runtime shows its
        // plain name.
        Files.writeString(sourceLoc.resolve("install/sizes.properties"), "Administrator=1000\nInstantClient=200\n");
        View v = show(new InstallTypesGUI());
        AbstractButton admin = find(v, "rdoAdministrator"), rt = find(v, "rdoRuntime");
        // Instant Client is hidden when it is not the stored type and the switch is left as it
        // was.
        assertFalse(find(v, "rdoInstantClient").isVisible());
        assertTrue(admin.isSelected());
        assertEquals("Administrator (1000 MB)", admin.getText());
        assertEquals('A', admin.getMnemonic());
        assertEquals("Runtime", rt.getText());
        assertEquals("Custom", find(v, "rdoCustom").getText());
        assertEquals("Install tools to connect to Oracle databases.", rt.getToolTipText());
        assertEquals("Select Installation Type",
                ResourceBundle.getBundle(ClientDialogLabelResID.class.getName()).getString("clientInstallType.name"));
        // Choosing Runtime stores that type and keeps launchNETCA true.
        rt.setSelected(true);
        v.processInput(ctx);
        assertEquals(InstallType.Runtime, s.getInstallType());
        assertTrue(s.getLaunchNETCA());
    }

    /** Instant Client shows when chosen or enabled; it and Custom clear launchNETCA. */
    @Test
    void instantClientAndCustomChoices() {
        s.setInstallType(InstallType.InstantClient);
        s.setLaunchNETCA(true);
        View v = show(new InstallTypesGUI());
        AbstractButton ic = find(v, "rdoInstantClient");
        // A stored Instant Client type makes its button visible and selected, and processing it
        // clears launchNETCA.
        assertTrue(ic.isVisible() && ic.isSelected());
        v.processInput(ctx);
        assertFalse(s.getLaunchNETCA());
        s.setInstallType(InstallType.Administrator);
        // Turning the switch on shows Instant Client even for Administrator. Processing
        // Administrator sets launchNETCA back to true.
        InstallConstants.enableInstantClient = true;
        v = show(new InstallTypesGUI());
        assertTrue(find(v, "rdoInstantClient").isVisible());
        v.processInput(ctx);
        assertTrue(s.getLaunchNETCA());
        // Choosing Custom stores that type and clears launchNETCA.
        find(v, "rdoCustom").setSelected(true);
        v.processInput(ctx);
        assertEquals(InstallType.Custom, s.getInstallType());
        assertFalse(s.getLaunchNETCA());
    }

    /** The components are listed; the selection and its dependency map are stored. */
    @Test
    void customComponentsPage() {
        View v = show(new CustomInstallGUI());
        // Off Windows the page has seven components, and oracle.ntoramts is not among them.
        assertEquals(7, ((Container) v.getView()).getComponentCount());
        assertNull(find(v, "oracle.ntoramts"));
        find(v, "oracle.network.listener").setSelected(true);
        v.processInput(ctx);
        // The stored selection carries the version suffix, and the dependency map links the
        // listener to the network client.
        assertArrayEquals(new String[] {"oracle.network.listener" + V}, s.getCustomComponents());
        assertArrayEquals(new String[] {"oracle.network.client" + V},
                s.getComponentDependencyMap().get("oracle.network.listener" + V));
    }

    /** INIT restores a stored selection; Windows adds the MTS component. */
    @Test
    void customPageRestoresSelectionAndAddsMtsOnWindows() {
        System.setProperty("os.name", "Windows 10");
        s.setCustomComponents(new String[] {"oracle.ldap.client" + V, "oracle.ntoramts" + V});
        View v = show(new CustomInstallGUI());
        // On Windows the MTS component makes eight. INIT restores exactly the stored selection,
        // and the stored selection is written back unchanged.
        assertEquals(8, ((Container) v.getView()).getComponentCount());
        assertTrue(find(v, "oracle.ldap.client").isSelected());
        assertFalse(find(v, "oracle.network.client").isSelected());
        v.processInput(ctx);
        assertArrayEquals(new String[] {"oracle.ldap.client" + V, "oracle.ntoramts" + V}, s.getCustomComponents());
    }
}
