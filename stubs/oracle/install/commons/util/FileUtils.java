// Stand-in for the installer framework's FileUtils: copies a classpath resource to a file.
package oracle.install.commons.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileUtils {
    /** Copies the resource to the destination; false when the resource is missing. */
    public static boolean extractFromClasspath(String resource, String destination) throws IOException {
        try (InputStream in = FileUtils.class.getResourceAsStream(resource)) {
            if (in == null) {
                return false;
            }
            Files.copy(in, Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
            return true;
        }
    }
}
