// Stand-in for the installer framework's OUIMetadata: the shiphome metadata properties file,
// install/shiphome.properties under the source location (system property oracle.installer.sourceLoc).
package oracle.install.driver.oui;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class OUIMetadata {
    public static final String METADATA_FILE_LOC =
        new File(System.getProperty("oracle.installer.sourceLoc", "."), "install/shiphome.properties").getPath();

    /** True when the file gives SHIPHOME_BITS=32. */
    public static boolean is32BitShiphome(String path) {
        return "32".equals(read(path).getProperty("SHIPHOME_BITS"));
    }

    public static Properties read(String path) {
        Properties properties = new Properties();
        try (Reader reader = new FileReader(path)) {
            properties.load(reader);
        } catch (IOException e) {
            // no metadata: nothing to tell
        }
        return properties;
    }
}
