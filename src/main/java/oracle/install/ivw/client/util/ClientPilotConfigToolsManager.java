/*
 * Replaces the running of configuration tools with a record of them. prepare writes one line per
 * ConfigAssistantParams of the job, using its toString, into a file under the given Oracle home.
 */
package oracle.install.ivw.client.util;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.install.driver.oui.Configurable;
import oracle.install.driver.oui.SessionDetails;
import oracle.install.driver.oui.config.ConfigAssistantParams;
import oracle.install.driver.util.ConfigToolsManager;

/**
 * The client's ConfigToolsManager: records in the Oracle home the configuration tools to be run,
 * with their arguments, before they run. Password values are never written.
 */
public class ClientPilotConfigToolsManager extends ConfigToolsManager {
    /**
     * The path is relative to the Oracle home and built with the platform separator, e.g.
     * cfgtoollogs/configToolCommands on Linux.
     */
    public static final String CONFIG_TOOLS_FILE = "cfgtoollogs" + File.separator + "configToolCommands";
    private static final Logger logger =
        Logger.getLogger(ClientPilotConfigToolsManager.class.getName());

    @Override
    public void prepare(Configurable job, String oracleHome, SessionDetails sessionDetails,
                        Map<String, String> transientParameters, Map<String, String> passwords)
            throws Exception {
        List<String> lines = new ArrayList<String>();
        for (ConfigAssistantParams params : job.getConfigAssistantParams()) {
            lines.add(params.toString());
        }
        File commandsFile = new File(oracleHome, CONFIG_TOOLS_FILE);
        // The cfgtoollogs directory may not exist yet in a fresh home.
        Files.createDirectories(commandsFile.getParentFile().toPath());
        // Files.write replaces any earlier record; a job without params leaves an empty file.
        Files.write(commandsFile.toPath(), lines);
        logger.info("Configuration tools recorded in " + commandsFile);
    }
}
