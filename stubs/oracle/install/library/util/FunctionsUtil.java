// Stand-in for the installer framework's FunctionsUtil.
package oracle.install.library.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FunctionsUtil {

    /** The path in this platform's form; null stays null. */
    public static String pathify(String path) {
        return path == null ? null : new File(path).getPath();
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS").format(new Date());
    }
}
