/*
 * Supplies the prerequisite checks for a client install. It fills the CVU variables from the
 * client settings, points the CVU helper at a prerequisite XML file chosen by install type, and
 * then asks the helper for the single-instance database prerequisite tasks. For InstantClient the
 * file comes first from a system property, then from a custom file in the CVU directory named
 * after the top-level component and the install type, and failing both stays whatever the helper
 * already holds. Other install types use the helper's default prerequisite XML. The CVU directory
 * path is resolved once and cached in refDataDir.
 */
package oracle.install.ivw.client.action;

import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.verification.PreReqType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.Route;
import oracle.install.commons.flow.annotation.UIRef;
import oracle.install.commons.flow.validation.annotation.ValidatorRef;
import oracle.install.commons.interview.common.validator.PrereqValidator;
import oracle.install.ivw.client.bean.ClientInstallSettings;
import oracle.install.ivw.client.bean.ClientSetupBean;
import oracle.install.ivw.common.action.CommonPrereqAction;
import oracle.install.lcm.managers.InstallManager;
import oracle.install.library.util.ProductInfo;
import oracle.install.library.util.cvu.CVUHelper;

@UIRef(value = "PrereqUI")
@ValidatorRef(PrereqValidator.class)
public class PrereqAction extends CommonPrereqAction {

	private static final Logger logger =
        Logger.getLogger(PrereqAction.class.getName());
    public static final String sep = File.separator;
    /**
     * Canonical CVU directory, which stays null until getRefdataDir resolves it without error.
     */
    private String refDataDir = null;
    
    @Override
    public List<VerificationTask> getProductVerificationTasks(
            final FlowContext flowContext) throws VerificationException {

        CVUHelper cvu = CVUHelper.getInstance();
        
        // Runs outside the try block, so a VerificationException here reaches the caller; failures
        // inside the try are logged and the tasks are still fetched.
        setCVUVariables(flowContext, cvu);
        
        try{
            ClientInstallSettings installSettings =
                flowContext.getBean(ClientInstallSettings.class);
            ClientInstallSettings.InstallType installType = installSettings.getInstallType();
        if (installType == ClientInstallSettings.InstallType.InstantClient) {
                // A non-empty value of this property wins over any custom reference file in the
                // CVU directory.
                String customXML = System.getProperty("oracle.install.cvu.prereq_xml_loc","");
                if(null!=customXML && customXML.length()>0){
                   cvu.setPreReqXmlFile(PreReqType.PREREQ_SI_DB_INST,customXML);
                }
                else{
                    // Example: for InstantClient the name is the top-level component followed by
                    // _InstantClient.xml, and it is used only if that file exists in the CVU
                    // directory; otherwise the prerequisite file is left unchanged.
                    String customRefhostFile = computeCustomRefDataFileName(flowContext);
                    boolean isCustomRefData = isCustomRefDataFilePresent(customRefhostFile);
                    if(isCustomRefData){
                    cvu.setPreReqXmlFile(PreReqType.PREREQ_SI_DB_INST,
                                getRefdataDir() + sep + customRefhostFile);
        }
    }
            }
            else {
                String defaultFile = CVUHelper.getPrereqXML();
                cvu.setPreReqXmlFile(PreReqType.PREREQ_SI_DB_INST,
                                   defaultFile);
                    logger.log(Level.INFO,"In PrereqAction: CVU PREREQ LOCATION  set to: " + defaultFile);
            }
        }catch(Exception ex){
            // A failure while choosing the file is logged as a warning, and the tasks are still
            // requested with whatever file the helper holds.
            logger.log(Level.WARNING, "In PrereqAction: CVU PREREQ LOCATION could not be set", ex);
        }
        
        return cvu.getPreReqTasksForSIDBInst();
    }


    /**
     * Sets the CVU Variables.
     * @param flowContext
     * @param cvu
     * @throws VerificationException 
     */
    public void setCVUVariables(final FlowContext flowContext, CVUHelper cvu) throws VerificationException {


        // The settings come from the ClientSetupBean in the context and are passed to the shared
        // parent logic, which can throw VerificationException.
        ClientInstallSettings clientInstallSettings =
			flowContext.getBean(ClientSetupBean.class).getClientInstallSettings();
                
        super.setCVUVariables(flowContext,
                              clientInstallSettings,
                              true,
                              cvu);

    }
    
    @Override
    public final Route transition(final FlowContext flowContext) {
        // The prerequisite results do not change the route; the flow always moves on to the next
        // page.
        return Route.SUCCESS;
    }

    /**
     * Computes the custom CVU prereq file name
     * @param flowContext
     * @return the file name, built from the top level component and the install type
     */
    public String computeCustomRefDataFileName(final FlowContext flowContext){
        
        String retVal = "";
        ClientInstallSettings installSettings =
            flowContext.getBean(ClientInstallSettings.class);
        // The install type's toString is joined to the shiphome's top-level component with an
        // underscore, and .xml is appended.
        String installType = installSettings.getInstallType().toString();
        String top_level = ProductInfo.getInstance().getShiphomeTopLevelComponent();
        retVal = top_level + "_"+ installType+".xml";
        logger.info("custom prereq file name: "+retVal);
        return retVal;
    }
    
    /**
     * Checks for the custom CVU prereq file
     * in the CVU directory
     * @param fileName
     * @return true if the file exists
     */
    public boolean isCustomRefDataFilePresent(String fileName){
        String refDataFile = getRefdataDir() + sep+ fileName;
        logger.info("refDataFile: "+refDataFile);
        // Only the file's existence is checked; its content is not read here.
        boolean retVal = new File(refDataFile).exists();        
        logger.info("isCustomRefDataFilePresent: "+retVal);
                return retVal;
            }    
    /**
     * Gets the refhost data Dir
     * @return the canonical CVU path, or an empty string if it cannot be resolved
     */
    public String getRefdataDir(){
        // Resolved on first use. A failure returns an empty string without caching it, so the next
        // call tries again.
        if (null == refDataDir) {
            try {
                String cvuDir = InstallManager.getShiphome().getCVUPath();
                refDataDir = new File(cvuDir).getCanonicalPath();
            } catch (Exception ex) {
                return "";
            }
        }
        return refDataDir;
    }    
}
