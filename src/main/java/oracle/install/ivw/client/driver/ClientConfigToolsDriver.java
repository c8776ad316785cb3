package oracle.install.ivw.client.driver;

import java.util.HashMap;
import java.util.Map;

import oracle.install.commons.base.driver.common.SetupDriverException;
import oracle.install.commons.util.progress.CompositeJob;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.common.bean.OracleSetupBean;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.library.util.PlatformInfo;

/**
 * Driver for -executeConfigTools: runs only the configuration of an installed client home.
 */
public class ClientConfigToolsDriver extends ClientSetupDriver {

    public ClientConfigToolsDriver(ClientSetupBean setupBean) {
        super();
        this.setupBean = setupBean;
    }

    /**
     * The configuration job of the install, for the bean's Oracle home, and nothing else.
     */
    @Override
    protected CompositeJob prepareJob() throws SetupDriverException {
        String[] topLevelComponent =
            (String[])getClientDetails(false).getVariableMap().get("TOPLEVEL_COMPONENT");
        CompositeJob configToolsJob = new CompositeJob();
        configToolsJob.add(new ClientConfigJob(getSetupBean().getClientInstallSettings().getOracleHome(),
                                               topLevelComponent[0]));
        return configToolsJob;
    }

    /**
     * The passwords the configuration tools need: the Windows Oracle home user's, unless the
     * built-in account is used. Its value is the bean's only when beanValue is true.
     */
    public static Map<String, String> getPasswordParams(OracleSetupBean setupBean, boolean beanValue) {
        Map<String, String> passwords = new HashMap<String, String>();
        WindowsSecureOptionSettings winSecurityBean = setupBean.getWindowsSecureOptionSettings();
        if (PlatformInfo.getInstance().isWindows() && !winSecurityBean.isDeclineOption()) {
            passwords.put("oracle_install_OracleHomeUserPassword",
                          beanValue ? winSecurityBean.getPassword() : "");
        }
        return passwords;
    }
}
