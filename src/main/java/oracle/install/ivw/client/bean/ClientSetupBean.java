package oracle.install.ivw.client.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.OracleSetupBean;

/**
 * Setup Bean for Oracle Client Suite.
 */
@BeanDef("ClientSetupBean")
public class ClientSetupBean extends OracleSetupBean {
    /* Client home specific settings */
    private ClientInstallSettings clientInstallSettings;

    /* Client Setup wizard settings */
    private boolean setupWizard = false;

    /**
     * Default CTOR.
     */
    public ClientSetupBean() {
        // The parent constructor receives an empty string, a new CentralInventorySettings and
        // null. What each one means is defined by OracleSetupBean.
        super("", new CentralInventorySettings(), null);
        // This is created eagerly, so getClientInstallSettings returns null only if a caller has
        // passed null to the setter.
        this.clientInstallSettings = new ClientInstallSettings();
    }

    @PropertyDef("ClientInstallSettings")
    public ClientInstallSettings getClientInstallSettings() {
        return this.clientInstallSettings;
    }

    /**
     * There is no null check here. A null argument is stored as given and the getter then returns
     * it.
     */
    public void setClientInstallSettings(ClientInstallSettings clientHome) {
        this.clientInstallSettings = clientHome;
    }

    /**
     * Tells whether the installer is being run as the setup wizard.
     * The value is persisted.
     *
     * @return boolean value associated with this property.
     */
    @PropertyDef(value = "oracle_install_client_isSetupWizard", persist = true)
    public boolean isSetupWizard() {
        return this.setupWizard;
    }

    /**
     * setter method for <code>setupWizard</code> property.
     *
     * @param setupWizard setupWizard property value which can be either true or
     * false.
     */
    public void setSetupWizard(boolean setupWizard) {
        this.setupWizard = setupWizard;
    }
}
