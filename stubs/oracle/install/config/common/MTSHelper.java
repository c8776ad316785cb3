// Stand-in for the installer framework's MTSHelper: the MTS configuration tool's parameters.
package oracle.install.config.common;

import oracle.install.driver.oui.Configurable;
import oracle.install.ivw.common.bean.OracleSetupBean;

public class MTSHelper {

    public static void constructConfigParams(Configurable job, OracleSetupBean bean) {
        ConfigToolsHelper.addToolParams(job, "MTS", bean);
    }
}
