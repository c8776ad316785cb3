// Stand-in for the installer framework's CommonPrereqAction: runs a product's prerequisite checks.
package oracle.install.ivw.common.action;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.library.util.cvu.CVUHelper;

public abstract class CommonPrereqAction implements Action {
    private static final Logger logger = Logger.getLogger(CommonPrereqAction.class.getName());
    private List<VerificationTask> tasks = new ArrayList<VerificationTask>();

    public abstract List<VerificationTask> getProductVerificationTasks(FlowContext flowContext)
            throws VerificationException;

    /** The checks themselves are the verification framework's; this stand-in only logs what they get. */
    public void setCVUVariables(FlowContext flowContext, Object installSettings, boolean clientInstall,
                                CVUHelper cvu) throws VerificationException {
        logger.info("CVU variables from " + installSettings + ", client install: " + clientInstall);
    }

    @Override
    public void execute(FlowContext flowContext) {
        try {
            tasks = getProductVerificationTasks(flowContext);
        } catch (VerificationException e) {
            logger.log(Level.WARNING, "Prerequisite checks unavailable", e);
            tasks = new ArrayList<VerificationTask>();
        }
    }

    public List<VerificationTask> getTasks() {
        return tasks;
    }
}
