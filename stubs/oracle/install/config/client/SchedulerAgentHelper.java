// Stand-in for the installer framework's SchedulerAgentHelper: the scheduler agent configuration's parameters.
package oracle.install.config.client;

import oracle.install.config.common.ConfigToolsHelper;
import oracle.install.driver.oui.Configurable;
import oracle.install.ivw.common.bean.OracleSetupBean;

public class SchedulerAgentHelper {

    public static void constructConfigParams(Configurable job, OracleSetupBean bean) {
        ConfigToolsHelper.addToolParams(job, "SchAgt", bean);
    }
}
