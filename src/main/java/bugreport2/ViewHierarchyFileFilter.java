/*
 * Accepts file names that begin with "view_hierarchy_attachment", matched case-sensitively; a null
 * name is rejected and the directory argument plays no part.
 */
package bugreport2;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class ViewHierarchyFileFilter implements FilenameFilter {
    public ViewHierarchyFileFilter() {
        super();
    }
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        return name == null ? false : StringsKt.startsWith(name, "view_hierarchy_attachment", false);
    }
}
