// Stand-in for the installer framework's NETCAHelperV2: the network configuration tool's parameters.
package oracle.install.config.common;

import java.util.ArrayList;
import java.util.List;

import oracle.install.driver.oui.Configurable;
import oracle.install.driver.oui.config.ConfigAssistantParams;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.library.util.PlatformInfo;

public class NETCAHelperV2 {

    public static ConfigAssistantParams constructClientConfigParams(Configurable job, String oracleHome,
            WindowsSecureOptionSettings windowsSettings, String inscomp, String instype, String responseFile,
            boolean silent) {
        List<String> arguments = new ArrayList<String>();
        arguments.add("-orahome=" + oracleHome);
        if (inscomp != null) {
            arguments.add("-inscomp=" + inscomp);
        }
        if (instype != null) {
            arguments.add("-instype=" + instype);
        }
        if (responseFile != null) {
            arguments.add("-responseFile=" + responseFile);
        }
        if (PlatformInfo.getInstance().isWindows() && !windowsSettings.isDeclineOption()) {
            arguments.add("-orahomeuser=" + windowsSettings.getUserName());
        }
        if (silent) {
            arguments.add("-silent");
        }
        ConfigAssistantParams params = new ConfigAssistantParams("netca", arguments);
        job.addConfigAssistantParams(params);
        return params;
    }
}
