// Stand-in for the installer framework's PartitionInfoUnix: free space of a partition.
package oracle.install.library.partition;

import java.io.File;

public class PartitionInfoUnix {

    /** Usable megabytes on the partition of the path. */
    public static long getPartitionFreeSpace(String path) {
        return new File(path).getUsableSpace() / (1024 * 1024);
    }
}
