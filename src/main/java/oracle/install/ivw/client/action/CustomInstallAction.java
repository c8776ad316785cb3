/*
 * Handles the custom install page. execute loads the catalogue of selectable components from
 * bundled XML and marks the chosen component IDs as selected for install. transition turns those
 * IDs into launch and selection flags on ClientInstallSettings for later steps to read. Both
 * methods read the chosen IDs from the ClientInstallSettings bean in the flow context. On Windows
 * the catalogue is the union of two XML resources.
 */
package oracle.install.ivw.client.action;

import java.io.File;
import java.net.URL;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.install.commons.base.util.ComponentConfig;
import oracle.install.commons.base.util.ComponentConfigBuilder;
import oracle.install.commons.base.util.InstallComponent;
import oracle.install.commons.flow.Action;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.install.driver.oui.OUIMetadata;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.driver.ClientSetupDriver;
import oracle.install.library.util.PlatformInfo;

@UIRef(value = "CustomInstallUI")
public class CustomInstallAction implements Action {

	private Logger logger = Logger.getLogger(CustomInstallAction.class.getName());

	/**
	 * Classpath resource for the base component catalogue, read on every platform; S_COMPONENT_XML
	 * adds more components only on Windows.
	 */
	private  final String COMPONENT_XML = "/oracle/install/ivw/client/resource/custom_components.xml";
	private  final String S_COMPONENT_XML = "/oracle/install/ivw/client/resource/s_custom_components.xml";
	private final static String ORACLE_INTERNET_DIRECTORY_CLIENT = "oracle.ldap.client";
	private final static String ORACLE_ADVANCED_SECURITY = "oracle.network.aso";
	private final static String ORACLE_NET_LISTENER = "oracle.network.listener";
	private final static String ORACLE_DRDAAS = "oracle.rdbms.drdaas";
	private final static String ORACLE_SCH_AGENT = "oracle.rdbms.scheduler";

	public CustomInstallAction() {

	}

	@Override
	public final void execute(FlowContext flowContext) {
		ComponentConfig componentBean = this.getComponentBean();		
		// A null catalogue means loading failed, and then no selection is applied.
		if (componentBean != null) {
			ClientInstallSettings installSettings = flowContext
					.getBean(ClientInstallSettings.class);
			String[] componentIDs = installSettings.getCustomComponents();
			ComponentConfigBuilder builder = ComponentConfigBuilder.getInstance();
			builder.selectForInstall(componentBean, componentIDs);
		}
	}

	@Override
	public Route transition(FlowContext flowContext) {
		ClientInstallSettings installSettings = flowContext
				.getBean(ClientInstallSettings.class);
		String[] customComponents = installSettings.getCustomComponents();
		File shiphomePropFile = new File(OUIMetadata.METADATA_FILE_LOC);
		// True only on a Solaris or Intel Solaris host whose OUI metadata file exists and marks
		// the shiphome as 32-bit. If the file is missing the flag is false and the component
		// checks decide.
		Boolean isSolarisx32Bit = 
			(PlatformInfo.getInstance().isSolaris() || 
					PlatformInfo.getInstance().isIntelSolaris()) 
					&& shiphomePropFile.exists() 
					&& OUIMetadata.is32BitShiphome(shiphomePropFile.getAbsolutePath());
		// Launch NETCA when a networking component is selected,
		// except on 32-bit Solaris shiphomes
		if (isSolarisx32Bit) {
			installSettings.setLaunchNETCA(false);
		} else if(ClientSetupDriver.isComponentSelected(customComponents,ORACLE_INTERNET_DIRECTORY_CLIENT)
			|| ClientSetupDriver.isComponentSelected(customComponents,ORACLE_ADVANCED_SECURITY)
			|| ClientSetupDriver.isComponentSelected(customComponents,ORACLE_NET_LISTENER) ) {
			// Any one of the directory client, advanced security or listener components is enough
			// to turn NETCA on.
			installSettings.setLaunchNETCA(true);			
		} else {
			installSettings.setLaunchNETCA(false);
		}
		// Launch MTS Manager (Win)
		installSettings.setLaunchMTS(isLaunchMTS(customComponents));
		// The DRDAAS and scheduler agent flags mirror whether their component IDs are in the
		// selection, and the route is the same whatever was picked.
		installSettings.setDRDAASSelected(ClientSetupDriver.isComponentSelected(customComponents,ORACLE_DRDAAS));
		installSettings.setSchAgtSelected(ClientSetupDriver.isComponentSelected(customComponents,ORACLE_SCH_AGENT));
		return new Route("TO_SCHEDULERAGENT");
	}

	private boolean isLaunchMTS(String[] customComponents) {
		// MTS is launched only on Windows and only when the oracle.ntoramts component is selected.
		if (PlatformInfo.getInstance().isWindows()
				&& ClientSetupDriver.isComponentSelected(customComponents,
						"oracle.ntoramts")) {
			return true;
		}
		return false;
	}
	private ComponentConfig getComponentBean() {

		ComponentConfig bean = null;
		ComponentConfig bean_windows = null;
		// Any exception is printed and whatever was built so far is returned: null if the base
		// catalogue failed, or the base catalogue without the Windows components if only the
		// second load failed.
		try {
			URL url = CustomInstallAction.class.getResource(COMPONENT_XML);
			ComponentConfigBuilder builder = ComponentConfigBuilder
					.getInstance();
			bean = builder.getComponentBean(url);

			if (PlatformInfo.getInstance().isWindows()) {
				URL s_custom_component_url = CustomInstallAction.class
						.getResource(S_COMPONENT_XML);
				bean_windows = builder.getComponentBean(s_custom_component_url);
				bean = mergeBeans(bean, bean_windows);
			}
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		if (bean != null) {
			// Logs every component name at FINER so the merged catalogue can be checked.
			logger.log(Level.FINER, "Components inside merged bean");
			for(InstallComponent component : bean.getComponents()) {
				logger.log(Level.FINER, "Component name:" + component.getName());
			}
		}
		return bean;

	}
	
	private ComponentConfig mergeBeans(ComponentConfig bean1, ComponentConfig bean2) {
		// Components of bean2 are appended into bean1 in place and bean1 is returned; a null bean2
		// leaves bean1 unchanged.
		if(bean2 == null) {
			return bean1;
		}
		for(InstallComponent component : bean2.getComponents()) {
			bean1.addComponent(component);
		}
		return bean1;
	}
	
	private void displayCustomComponents(Map<String, String[]> map) {
		logger.info("Custom Components:");
		for (Map.Entry<String, String[]> entry : map.entrySet()) {
			logger.info("\n" + entry.getKey() + "={");
			for (String comp : entry.getValue()) {
				logger.info(comp + ",");
			}
			logger.info("}");
		}
	}
}
