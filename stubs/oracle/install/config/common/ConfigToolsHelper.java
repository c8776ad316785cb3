// Stand-in for the installer framework's ConfigToolsHelper.
package oracle.install.config.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.install.commons.bean.BeanStoreUtils;
import oracle.install.driver.oui.Configurable;
import oracle.install.driver.oui.config.ConfigAssistantParams;
import oracle.install.ivw.common.bean.OracleSetupBean;
import oracle.install.library.util.InventoryInfo;

public class ConfigToolsHelper {

    /** Throws when the central inventory does not hold the home. */
    public static void checkHomeIsRegistered(String oracleHome) {
        if (!InventoryInfo.getInstance().isHomeWithLocationExist(oracleHome)) {
            throw new IllegalStateException("The Oracle home " + oracleHome
                    + " is not registered in the central inventory.");
        }
    }

    /** Adds the tool with the host name and each bean property whose name holds the tool's name. */
    public static ConfigAssistantParams addToolParams(Configurable job, String tool, OracleSetupBean bean) {
        Map<String, Object> values = new TreeMap<String, Object>();
        BeanStoreUtils.store(values, false, bean);
        List<String> arguments = new ArrayList<String>();
        arguments.add("-hostname=" + bean.getOracleHostName());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (entry.getKey().toLowerCase().contains(tool.toLowerCase())) {
                arguments.add("-" + entry.getKey() + "=" + entry.getValue());
            }
        }
        ConfigAssistantParams params = new ConfigAssistantParams(tool, arguments);
        job.addConfigAssistantParams(params);
        return params;
    }
}
