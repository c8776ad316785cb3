/*
 * Starts the client install flow: execute publishes the driver's setup bean and four of its
 * settings beans into the flow context, and transition picks the next route from the install mode
 * and the command-line flags. Later actions look these beans up by class, so execute has to run
 * before them.
 */
package oracle.install.ivw.client.action;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.driver.common.SetupDriver;
import oracle.install.commons.base.util.cli.CommandLineArgumentHandler;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.config.common.ConfigToolsHelper;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.client.driver.ClientSetupDriver;
import oracle.install.lcm.managers.InstallManager;

public class ClientStartAction implements Action {

	private static final Logger logger = Logger.getLogger(ClientStartAction.class
			.getName());

	public ClientStartAction() {
	}

	@Override
	public final void execute(FlowContext flowContext) {
		ClientSetupDriver setupDriver = (ClientSetupDriver)SetupDriver.getInstance();
		ClientSetupBean setupBean = setupDriver.getSetupBean();
		// Each settings bean is added on its own, so later steps can fetch ClientInstallSettings
		// by its class without going through ClientSetupBean.
		flowContext.addBean(setupBean);
		flowContext.addBean(setupBean.getCentralInventory());
		flowContext.addBean(setupBean.getClientInstallSettings());
		flowContext.addBean(setupBean.getRootConfigurationSettings());
		flowContext.addBean(setupBean.getWindowsSecureOptionSettings());
	}

	@Override
	public final Route transition(FlowContext flowContext) {
		CommandLineArgumentHandler cmdArgs = CommandLineArgumentHandler.getInstance();
		// In next-gen mode only createGoldImage changes the route, and the config tools route is
		// never returned.
		if(InstallManager.isNextGen()) {
			if (cmdArgs != null && cmdArgs.isArgumentPassed("createGoldImage")) {
				return new Route("createGoldImage");	
			}
			logger.log(Level.FINEST, "Skip config for NG.. ");
			return Route.SUCCESS;
		} else {
			ClientSetupDriver setupDriver = (ClientSetupDriver)SetupDriver.getInstance();
			ClientSetupBean setupBean = setupDriver.getSetupBean();
			// executeConfigTools is checked first, so when both flags are passed the route is
			// configTools and createGoldImage is ignored.
			if (cmdArgs != null && cmdArgs.isArgumentPassed("executeConfigTools")) {
				// The Oracle home is checked for registration before the configTools route is
				// returned.
				ConfigToolsHelper.checkHomeIsRegistered(setupBean
						.getClientInstallSettings().getOracleHome());
				return new Route("configTools");
			}
			
			if (cmdArgs != null && cmdArgs.isArgumentPassed("createGoldImage")) {
				return new Route("createGoldImage");
			}
		}
		return Route.SUCCESS;
	}
}
