/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package q4;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Least-recently-used cache folder: a used file is touched, then the oldest files go while the
 * folder breaks the rule that a subclass gives.
 */
public abstract class d_2 {
    public final ExecutorService a = Executors.newSingleThreadExecutor();

    /** Whether a folder of this total size and file count may stay as it is. */
    protected abstract boolean accept(long totalSize, int count);

    /** Marks one file as just used and trims its folder. */
    public class a_2 implements Callable<Void> {
        public final File file;

        public a_2(File file) {
            this.file = file;
        }

        @Override
        public Void call() {
            file.setLastModified(System.currentTimeMillis());
            File[] files = file.getParentFile().listFiles(File::isFile);
            if (files == null) {
                return null;
            }
            Arrays.sort(files, (x, y) -> Long.compare(x.lastModified(), y.lastModified()));
            long total = 0;
            for (File each : files) total += each.length();
            int count = files.length;
            for (File oldest : files) {
                if (accept(total, count)) break;
                long size = oldest.length();
                if (!oldest.equals(file) && oldest.delete()) {
                    total -= size;
                    count--;
                }
            }
            return null;
        }
    }
}
