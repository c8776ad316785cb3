// Stand-in for the installer framework's RootScriptJob: tells that root.sh in the home must be run as root.
package oracle.install.driver.oui;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import oracle.install.commons.util.progress.Job;

public class RootScriptJob extends Job {
    private static final Logger logger = Logger.getLogger(RootScriptJob.class.getName());
    private final SetupJob setupJob;

    public RootScriptJob(SetupJob setupJob) {
        super("rootScript", "Execute root scripts", 0.05f);
        this.setupJob = setupJob;
    }

    @Override
    public Callable<?> getWork() {
        return () -> {
            Object home = setupJob.getSessionDetails().getVariableMap().get("ORACLE_HOME");
            logger.info("Run " + new File(String.valueOf(home), "root.sh") + " as the root user.");
            return null;
        };
    }
}
