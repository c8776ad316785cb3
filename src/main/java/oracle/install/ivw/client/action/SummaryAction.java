/*
 * Builds the content of the installer's summary page and saves a response file when the page is
 * left. buildSummary clears the shared Summary instance and fills a global settings category from
 * the beans in the flow context, plus an inventory category when no central inventory exists yet.
 * Most rows carry the id of the page that edits them, but only when isTraversableStateId accepts
 * that id; otherwise they carry an empty string. When the setup wizard property is set, the disk
 * space, source location and install type rows are left out and the Oracle home row is not linked
 * to a page.
 */
package oracle.install.ivw.client.action;

import java.io.File;
import java.text.DecimalFormat;

import oracle.cluster.winsecurity.Credentials;
import oracle.install.commons.base.interview.common.action.AbstractSummaryAction;
import oracle.install.commons.base.summary.Category;
import oracle.install.commons.base.summary.Percentage;
import oracle.install.commons.base.summary.Summary;
import oracle.install.commons.base.summary.Variable;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.util.Application;
import oracle.install.commons.util.Resource;
import oracle.install.driver.oui.DriverHelper;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.common.bean.CentralInventorySettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.util.FilesListUpdater;
import oracle.install.library.partition.PartitionInfoUnix;
import oracle.install.library.util.FunctionsUtil;
import oracle.install.library.util.InstallConstants;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.PlatformInfo;
import oracle.install.library.util.StageSizeInfo;

public class SummaryAction extends AbstractSummaryAction {

	private static final DecimalFormat DISK_SPACE_FORMATTER;
	static {
		// Formats GB values with at most two decimals and no forced leading zero, so 0.5 prints as
		// .5 and 2.539 prints as 2.54.
		DISK_SPACE_FORMATTER = new DecimalFormat(".##");
	}
	/**
	 * Read once when the class loads; true only when the system property equals true, ignoring
	 * case.
	 */
	private static final boolean isClientSetup = Boolean.getBoolean("oracle.installer.setupWizard");
	
	@Override
	protected void buildSummary(FlowContext flowContext) {		
		
		ClientInstallSettings installSettings = flowContext
				.getBean(ClientInstallSettings.class);
		
		CentralInventorySettings cenInv = flowContext
				.getBean(CentralInventorySettings.class);
	
		// Getting application resource.
		Application application = Application.getInstance();
		Resource resource = application
				.getResource("oracle.install.ivw.client.resource.ClientDialogLabelResID");
		
		// Building summary.
		Summary summary = Summary.getInstance();

		// The Summary instance is shared, so rows from an earlier build are cleared before new
		// ones are added.
		summary.clear();

		summary.setTitle("Summary");
		summary.setDescription(application.getName());
		
		String description = resource.getString(
				"INSTALL_CLIENT_SUMMARY_GLOBAL_SETTING_CATEGORY",
				"Global settings.");
		Category globalSettingsCategory = new Category("GlobalSettings",
				description);
		summary.addCategory(globalSettingsCategory);
		if (!isClientSetup) {
			try {
				long reqSpace = 0L;
				boolean considerOracleHomeOffset = false;
				// Custom installs get no disk space row. For the other types, the stage size for
				// that type is compared with the free space on the partition.
				if (installSettings.getInstallType() != ClientInstallSettings.InstallType.Custom) {
					reqSpace = StageSizeInfo.getSize(
							installSettings.getInstallType().toString(), considerOracleHomeOffset);

					// The Oracle home may not exist yet, so free space is measured on its nearest
					// existing ancestor directory.
					String oracleHomeFolder = getLastExistingParent(installSettings
							.getOracleHome());
					long freeSpace = PartitionInfoUnix
							.getPartitionFreeSpace(oracleHomeFolder);

					// Example: 2000 required and 8000 free gives round(25.0) = 25; when free space
					// is not larger than the required space, the bar shows 100.
					int requiredPercentage = 100;
					if (freeSpace > reqSpace) {
						requiredPercentage = (int) Math
								.round((100.0 * reqSpace) / freeSpace);
					}

					String stringTotalSpace = readableSpace(freeSpace);
					String stringReqSpace = readableSpace(reqSpace);
					String message = resource
							.getString("INSTALL_CLIENT_SUMMARY_DISK_SPACE_REQUIRED",
									"required {0} available {1}",
									stringReqSpace, stringTotalSpace);
					description = resource.getString(
							"INSTALL_CLIENT_SUMMARY_DISK_SPACE", "Disk space");
					globalSettingsCategory.addVariable(new Variable(
							"requiredPercentage", description, new Percentage(
									requiredPercentage, message)));
				}
			} catch (InstallException e) {
			}
			String fromLoc = FunctionsUtil.pathify(installSettings
					.getProductDescriptorLocation());
			description = resource.getString(
					"INSTALL_CLIENT_SUMMARY_TITLE_SOURCE_LOC",
					"Source location");
			Variable sourceVar = new Variable("Source", description,
					fromLoc);
			globalSettingsCategory.addVariable(sourceVar);

			description = resource.getString(
					"INSTALL_CLIENT_SUMMARY_TYPE_LABEL", "Installation Type:");
			String installTypeString = resource.getString(
					"INSTALL_CLIENT_SUMMARY_TYPE_INSTANTCLIENT_LABEL",
					"InstantClient");
			// InstantClient is the fallback label before the switch. An upgrade then replaces both
			// the label and the page id, so the row links to the install mode page instead.
			String installTypeStateId = "clientInstallType";
			switch (installSettings.getInstallType()) {
			case InstantClient:
				installTypeString = resource.getString(
						"INSTALL_CLIENT_SUMMARY_TYPE_INSTANTCLIENT_LABEL",
						"InstantClient");
				break;
			case Administrator:
				installTypeString = resource.getString(
						"INSTALL_CLIENT_SUMMARY_TYPE_ADMINISTRATOR_LABEL",
						"Administrator");
				break;
			case Runtime:
				installTypeString = resource.getString(
						"INSTALL_CLIENT_SUMMARY_TYPE_RUNTIME_LABEL", "Runtime");
				break;
			case Custom:
				installTypeString = resource.getString(
						"INSTALL_CLIENT_SUMMARY_TYPE_CUSTOM_LABEL", "Custom");
				break;
			}
			if(installSettings.isUpgrading()){
				installTypeString = resource.getString(
						"INSTALL_CLIENT_SUMMARY_TYPE_UPGRADE_LABEL",
						"Upgrade");
				installTypeStateId = "clientInstallMode";				
			}
			
			Variable installType = new Variable("installType", description,
					installTypeString,isTraversableStateId(flowContext, installTypeStateId) ? installTypeStateId : "");
			globalSettingsCategory.addVariable(installType);
		}
		// The internal install type string is compared with the enum name, so the Oracle base row
		// is shown for every type except InstantClient.
		if(!installSettings.getInternalInstallType().equals(ClientInstallSettings.InstallType.InstantClient.name())){
			description = resource.getString(
					"INSTALL_CLIENT_SUMMARY_TITLE_ORACLE_BASE", "Oracle Base:");
			Variable oracleBaseVar = new Variable("OracleBase", description,
					installSettings.getOracleBase(), isTraversableStateId(flowContext, "getOracleHome") ? "getOracleHome" : "");
			globalSettingsCategory.addVariable(oracleBaseVar);
		}
		description = resource.getString(
				"INSTALL_CLIENT_SUMMARY_TITLE_ORACLE_HOME",
				"Oracle Home name:");
		Variable oracleHomevar = null;
		if(isClientSetup){
			oracleHomevar = new Variable("OracleHome", description,
					installSettings.getOracleHome(),"");
		}else{
			oracleHomevar = new Variable("OracleHome", description,
					installSettings.getOracleHome(), isTraversableStateId(flowContext, "getOracleHome") ? "getOracleHome" : "");
		}
		globalSettingsCategory.addVariable(oracleHomevar);
		// Add a new category to show the inventory path and oper group
		// when the inventory doesn't exist
		if (!InventoryInfo.getInstance().isInventoryExist()) {
			
			// This category is added only when InventoryInfo reports that no inventory exists.
			description = resource.getString(
					"INSTALL_CLIENT_SUMMARY_INVENTORY_CATEGORY",
					"Inventory information");
			Category inventoryDetail = new Category("inventoryDetail", description);
			summary.addCategory(inventoryDetail);
			description = resource.getString(
					"INSTALL_CLIENT_SUMMARY_INVENTORY_LOCATION",
					"Inventory location.");
			Variable invLoc = new Variable("invLoc", description,
					cenInv.getInventoryLocation(), isTraversableStateId(flowContext, "inventoryPage") ? "inventoryPage" : "");
			inventoryDetail.addVariable(invLoc);
			//no 'oper' group name on windows
			if(!PlatformInfo.getInstance().isWindows()) {
				description = resource.getString(
						"INSTALL_CLIENT_SUMMARY_OPER_GROUP",
						"oraInventory group");
				Variable groupVarOper = new Variable("oper", description,
						cenInv.getGroupOwnership(), isTraversableStateId(flowContext, "inventoryPage") ? "inventoryPage" : "");
				inventoryDetail.addVariable(groupVarOper);
			}
		}		
		
		// If ntoramts is selected, the port number is also chosen,
		// hence the code below displays the port number on the summary screen
		String[] customComponents = installSettings.getCustomComponents();
	    int separator = -1;
	    // Entries are read as a name, a colon and a suffix, and entries without a colon are
	    // skipped. Example: oracle.ntoramts:x yields oracle.ntoramts, which is matched ignoring
	    // case.
	    if(customComponents != null && customComponents.length > 0) {	    
	    	for(String component : customComponents){
	    		if(component != null && component.length() > 0){
	    			separator = component.indexOf(":");
	    			if(separator != -1){
	    				String currentCompName = component.substring(0,separator);
	    				if(currentCompName != null && currentCompName.equalsIgnoreCase("oracle.ntoramts") && PlatformInfo.getInstance().isWindows()){
	    					// A null or zero port adds no row and the scan goes on. The first
	    					// matching entry with a set port adds the row and ends the loop.
	    					if(installSettings.getOraMTSPortNumber() != null &&
	    							installSettings.getOraMTSPortNumber() != 0){
	    						description = resource.getString(
	    								"MTS_PORT_DESC",
	    								"OraMTS Port Number");
	    						Variable mtsPortNumber = new Variable("OraMTSPortNumber", description,
	    								installSettings.getOraMTSPortNumber(), isTraversableStateId(flowContext, "mtsDialog") ? "mtsDialog" : "");
	    						globalSettingsCategory.addVariable(mtsPortNumber);
	    						break;
	    					}
	    				}
	    			}
	    		}	    		
	    	}
	    }
	    // Windows installs other than InstantClient show the service account: the entered user
	    // name, or the built-in LOCALSERVICE account when the secure option was declined.
	    if(PlatformInfo.getInstance().isWindows() && installSettings.getInstallType() != ClientInstallSettings.InstallType.InstantClient){
	    	WindowsSecureOptionSettings secureBean = flowContext.getBean(WindowsSecureOptionSettings.class);
	    	String serviceUserDescription = resource.getString("ORACLE_SERVICE_USER","Oracle Service User");
	    	String userName = null;
	    	if(!secureBean.isDeclineOption()){
	    		userName = secureBean.getUserName();
	    	}
	    	else{
	    		userName = Credentials.BuiltinUser.LOCALSERVICE.toString();
	    	}
	    	globalSettingsCategory.addVariable(new Variable("serviceUser", serviceUserDescription,
					userName, isTraversableStateId(flowContext, "getWindowsSecureOptionDetails") ? "getWindowsSecureOptionDetails" : ""));
	    }
	}

	private String readableSpace(long space) {
		String stringSpace = "";
		// Values are treated as megabytes. Below 1024 they print as MB; otherwise they are divided
		// by 1024 and shown as GB, so 1536 gives 1.5 GB.
		if (space < 1024) {
			stringSpace = space + " MB";
		} else {
			stringSpace = DISK_SPACE_FORMATTER.format(space / 1024f);
			stringSpace = stringSpace + " GB";
		}
		return stringSpace;
	}
	
	public static String getLastExistingParent(String inputPath) {
		File f = new File(inputPath);
		// Walks up one parent per call until an existing directory is found; for /a/b/c, where
		// only /a exists, it returns /a.
		if (f.exists() && f.isDirectory()) {
			return inputPath;
		} else {
			return getLastExistingParent(f.getParent().toString());
		}
	}
	
	@Override
	public final Route transition(FlowContext flowContext) {
		ClientSetupBean setupBean =
            flowContext.getBean(ClientSetupBean.class);
		String oracleHome = setupBean.getClientInstallSettings().getOracleHome();
		String timestamp = FunctionsUtil.getTimeStamp();
		// The response file is saved under the Oracle home in the RESPONSE_FILE_PATH folder as
		// client_ plus the timestamp plus .rsp.
		String responseFilePath = oracleHome + File.separator +InstallConstants.RESPONSE_FILE_PATH + File.separator + 
								"client_" + timestamp + ".rsp" ;
		saveResponseFile(flowContext, responseFilePath);
		
		// The cleanup task gets the same Oracle home and timestamp that were used to name the
		// response file.
		DriverHelper.addCleanupTask(new FilesListUpdater(oracleHome,timestamp));
		return super.transition(flowContext);
		
	}
}
