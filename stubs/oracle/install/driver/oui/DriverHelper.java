// Stand-in for the installer framework's DriverHelper: renames session variables and runs cleanup tasks.
package oracle.install.driver.oui;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DriverHelper {

    /** The keys that the mapping properties resource names are renamed; the others are kept. */
    public static HashMap<String, Object> transform(Map<String, Object> source, String mappingResource)
            throws IOException {
        Properties mapping = new Properties();
        try (InputStream in = DriverHelper.class.getResourceAsStream(mappingResource)) {
            if (in == null) {
                throw new IOException("Missing mapping " + mappingResource);
            }
            mapping.load(in);
        }
        HashMap<String, Object> result = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            result.put(mapping.getProperty(entry.getKey(), entry.getKey()), entry.getValue());
        }
        return result;
    }

    /** Runs the task when the JVM exits. */
    public static void addCleanupTask(Runnable task) {
        Runtime.getRuntime().addShutdownHook(new Thread(task));
    }
}
