// Stand-in for the installer framework's OracleSetupBean: the settings every Oracle product's setup shares.
package oracle.install.ivw.common.bean;

public class OracleSetupBean {
    private String oracleHostName;
    private final CentralInventorySettings centralInventory;
    private final RootConfigurationSettings rootConfigurationSettings;
    private final WindowsSecureOptionSettings windowsSecureOptionSettings = new WindowsSecureOptionSettings();
    private final String[] languages = {"en"};

    public OracleSetupBean(String oracleHostName, CentralInventorySettings centralInventory,
                           RootConfigurationSettings rootConfigurationSettings) {
        this.oracleHostName = oracleHostName;
        this.centralInventory = centralInventory;
        this.rootConfigurationSettings = rootConfigurationSettings != null
                ? rootConfigurationSettings : new RootConfigurationSettings();
    }

    public String getOracleHostName() {
        return oracleHostName;
    }

    public void setOracleHostName(String oracleHostName) {
        this.oracleHostName = oracleHostName;
    }

    public CentralInventorySettings getCentralInventory() {
        return centralInventory;
    }

    public RootConfigurationSettings getRootConfigurationSettings() {
        return rootConfigurationSettings;
    }

    public WindowsSecureOptionSettings getWindowsSecureOptionSettings() {
        return windowsSecureOptionSettings;
    }

    public String[] getLanguages() {
        return languages;
    }
}
