// Stand-in for the installer framework's FilesListUpdater: adds the response files saved under a
// timestamp to the home's list of its files, install/files.lst.
package oracle.install.ivw.common.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import oracle.install.library.util.InstallConstants;

public class FilesListUpdater implements Runnable {
    private final String oracleHome;
    private final String timestamp;

    public FilesListUpdater(String oracleHome, String timestamp) {
        this.oracleHome = oracleHome;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        File[] saved = new File(oracleHome, InstallConstants.RESPONSE_FILE_PATH)
                .listFiles((dir, name) -> name.endsWith("_" + timestamp + ".rsp"));
        if (saved == null) {
            return;
        }
        try {
            for (File file : saved) {
                Files.writeString(new File(oracleHome, "install/files.lst").toPath(), file.getPath() + "\n",
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
