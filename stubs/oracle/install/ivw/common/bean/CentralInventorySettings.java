// Stand-in for the installer framework's CentralInventorySettings: where the central inventory goes.
package oracle.install.ivw.common.bean;

import oracle.install.commons.bean.annotation.BeanDef;
import oracle.install.commons.bean.annotation.PropertyDef;

@BeanDef("CentralInventorySettings")
public class CentralInventorySettings {
    private String inventoryLocation;
    private String groupOwnership;

    @PropertyDef(value = "oracle_install_InventoryLocation", persist = true)
    public String getInventoryLocation() {
        return inventoryLocation;
    }

    public void setInventoryLocation(String inventoryLocation) {
        this.inventoryLocation = inventoryLocation;
    }

    @PropertyDef(value = "oracle_install_UnixGroupName", persist = true)
    public String getGroupOwnership() {
        return groupOwnership;
    }

    public void setGroupOwnership(String groupOwnership) {
        this.groupOwnership = groupOwnership;
    }
}
