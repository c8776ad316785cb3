// Stand-in for the installer framework's StageSizeInfo: sizes of the install types in megabytes, from
// install/sizes.properties under the source location (system property oracle.installer.sourceLoc).
package oracle.install.library.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class StageSizeInfo {

    public static long getSize(String installType, boolean considerOracleHomeOffset) throws InstallException {
        Properties sizes = new Properties();
        File file = new File(System.getProperty("oracle.installer.sourceLoc", "."), "install/sizes.properties");
        try (Reader reader = new FileReader(file)) {
            sizes.load(reader);
        } catch (IOException e) {
            throw new InstallException("Cannot read " + file);
        }
        String size = sizes.getProperty(installType);
        if (size == null) {
            throw new InstallException("No size for " + installType);
        }
        return Long.parseLong(size.trim());
    }
}
