/*
 * Holds the client install choices as a bean whose getters each carry a @PropertyDef key, the name
 * under which a response file line sets or records that property. Each setter mirrors its getter
 * with the getter's exact type. The example's reflective loader relies on this, since it derives
 * the setter name from the getter's name and looks the setter up by the return type. persist =
 * true marks most properties, but ProductDescriptorLocation and ComponentDependencyMap are not
 * marked.
 */
package oracle.install.ivw.client.bean;

import java.util.Map;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;

/**
 * Install settings of the client home: the install type, where it goes and what the custom
 * pages chose.
 */
@BeanDef("ClientInstallSettings")
public class ClientInstallSettings {

    public enum InstallType {
        InstantClient, Administrator, Runtime, Custom
    }

    /**
     * This is Administrator until set, so a fresh bean already reports a type and
     * getInternalInstallType has a name to return.
     */
    private InstallType installType = InstallType.Administrator;
    private String oracleHome;
    private String oracleBase;
    private String productDescriptorLocation;
    /**
     * The flags all start false. launchNETCA is set from the type by InstallTypesAction, and for a
     * Custom install from the chosen components.
     */
    private boolean upgrading = false;
    /**
     * This is null until set. The response file loader turns "a,b" into two entries and empty text
     * into an empty array.
     */
    private String[] customComponents;
    /**
     * This is null until set, and it cannot come from response file text, since the loader has no
     * conversion for a Map.
     */
    private Map<String, String[]> componentDependencyMap;
    private boolean launchNETCA = false;
    private boolean launchMTS = false;
    private boolean DRDAASSelected = false;
    private boolean schAgtSelected = false;
    /**
     * This is null until set; being an Integer, its response file text is converted with
     * Integer.valueOf.
     */
    private Integer oraMTSPortNumber;

    @PropertyDef(value = "oracle_install_client_InstallType", persist = true)
    public InstallType getInstallType() {
        return this.installType;
    }

    public void setInstallType(InstallType installType) {
        this.installType = installType;
    }

    /**
     * The install type's name, as compared with InstallType.InstantClient.name().
     */
    public String getInternalInstallType() {
        // Returns e.g. "InstantClient"; a null type set through the setter makes this throw
        // NullPointerException.
        return this.installType.name();
    }

    @PropertyDef(value = "oracle_install_client_OracleHome", persist = true)
    public String getOracleHome() {
        return this.oracleHome;
    }

    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    @PropertyDef(value = "oracle_install_client_OracleBase", persist = true)
    public String getOracleBase() {
        return this.oracleBase;
    }

    public void setOracleBase(String oracleBase) {
        this.oracleBase = oracleBase;
    }

    @PropertyDef("oracle_install_client_ProductDescriptorLocation")
    public String getProductDescriptorLocation() {
        return this.productDescriptorLocation;
    }

    public void setProductDescriptorLocation(String productDescriptorLocation) {
        this.productDescriptorLocation = productDescriptorLocation;
    }

    @PropertyDef(value = "oracle_install_client_Upgrading", persist = true)
    public boolean isUpgrading() {
        return this.upgrading;
    }

    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
    }

    /**
     * The selected custom components as name:version.
     */
    @PropertyDef(value = "oracle_install_client_CustomComponents", persist = true)
    public String[] getCustomComponents() {
        return this.customComponents;
    }

    public void setCustomComponents(String[] customComponents) {
        this.customComponents = customComponents;
    }

    /**
     * Each selected component's name:version to the name:version of what it depends on.
     */
    @PropertyDef("oracle_install_client_ComponentDependencyMap")
    public Map<String, String[]> getComponentDependencyMap() {
        return this.componentDependencyMap;
    }

    public void setComponentDependencyMap(Map<String, String[]> componentDependencyMap) {
        this.componentDependencyMap = componentDependencyMap;
    }

    @PropertyDef(value = "oracle_install_client_LaunchNETCA", persist = true)
    public boolean getLaunchNETCA() {
        return this.launchNETCA;
    }

    public void setLaunchNETCA(boolean launchNETCA) {
        this.launchNETCA = launchNETCA;
    }

    @PropertyDef(value = "oracle_install_client_LaunchMTS", persist = true)
    public boolean isLaunchMTS() {
        return this.launchMTS;
    }

    public void setLaunchMTS(boolean launchMTS) {
        this.launchMTS = launchMTS;
    }

    @PropertyDef(value = "oracle_install_client_DRDAASSelected", persist = true)
    public boolean isDRDAASSelected() {
        // The field keeps its capitalised name, and isDRDAASSelected maps to setDRDAASSelected.
        return this.DRDAASSelected;
    }

    public void setDRDAASSelected(boolean DRDAASSelected) {
        this.DRDAASSelected = DRDAASSelected;
    }

    @PropertyDef(value = "oracle_install_client_SchAgtSelected", persist = true)
    public boolean isSchAgtSelected() {
        return this.schAgtSelected;
    }

    public void setSchAgtSelected(boolean schAgtSelected) {
        this.schAgtSelected = schAgtSelected;
    }

    @PropertyDef(value = "oracle_install_client_OraMTSPortNumber", persist = true)
    public Integer getOraMTSPortNumber() {
        return this.oraMTSPortNumber;
    }

    public void setOraMTSPortNumber(Integer oraMTSPortNumber) {
        this.oraMTSPortNumber = oraMTSPortNumber;
    }
}
