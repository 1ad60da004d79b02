/*
 * Accepts file names that begin with "bug_", matched case-sensitively; a null name is rejected and
 * the directory argument is ignored.
 */
package bugreport2;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class BugFileFilter implements FilenameFilter {
    public BugFileFilter() {
        super();
    }
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name == null ? false : StringsKt.startsWith(name, "bug_", false);
    }
}
