// Stand-in for the installer framework's ProductInfo: facts of the shiphome from its metadata file.
package oracle.install.library.util;

import oracle.install.driver.oui.OUIMetadata;

public class ProductInfo {

    public static ProductInfo getInstance() {
        return new ProductInfo();
    }

    /** TOPLEVEL_COMPONENT of the shiphome metadata file. */
    public String getShiphomeTopLevelComponent() {
        return OUIMetadata.read(OUIMetadata.METADATA_FILE_LOC).getProperty("TOPLEVEL_COMPONENT");
    }
}
