package oracle.install.ivw.client.action;

import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientInstallSettings.InstallType;

/**
 * Settings that follow from the chosen install type.
 */
public class InstallTypesAction {

    /**
     * Administrator and Runtime install networking services, so NETCA is launched for them.
     * Instant Client has none; for Custom, CustomInstallAction decides from the components.
     */
    public static void setLaunchNETCA(ClientInstallSettings installSettings) {
        InstallType installType = installSettings.getInstallType();
        installSettings.setLaunchNETCA(installType == InstallType.Administrator
                || installType == InstallType.Runtime);
    }
}
