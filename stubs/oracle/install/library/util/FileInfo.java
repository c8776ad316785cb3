// Stand-in for the installer framework's FileInfo: file permissions.
package oracle.install.library.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;
import java.util.stream.Stream;

public class FileInfo {

    public static FileInfo getInstance() {
        return new FileInfo();
    }

    /** Sets the octal mode, such as 0755, on the file and, when recursive, all below it; 0 on success. */
    public int changePermission(File file, String mode, boolean recursive) throws InstallException {
        int bits = Integer.parseInt(mode, 8);
        PosixFilePermission[] all = PosixFilePermission.values();
        Set<PosixFilePermission> permissions = EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < all.length; i++) {
            if ((bits & (1 << (all.length - 1 - i))) != 0) {
                permissions.add(all[i]);
            }
        }
        try (Stream<Path> paths = recursive ? Files.walk(file.toPath()) : Stream.of(file.toPath())) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Files.setPosixFilePermissions(path, permissions);
            }
        } catch (IOException | UnsupportedOperationException e) {
            throw new InstallException("Cannot change the permissions of " + file + ": " + e);
        }
        return 0;
    }
}
