package app.files;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryNameFilter implements FileFilter {
    public final String excludedName;

    public DirectoryNameFilter(String excludedName) {
        this.excludedName = excludedName;
    }

    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory() && !pathname.getName().equals(excludedName);
    }
}
