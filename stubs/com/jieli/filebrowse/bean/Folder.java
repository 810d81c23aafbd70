// Stand-in for com.jieli.filebrowse.bean.Folder (the earbuds' file-browsing SDK, not served by a registry): a folder on the device's storage card, and the order files are listed in.
package com.jieli.filebrowse.bean;

public class Folder extends File {
    public Folder() {
        setFile(false);
    }

    /** Folders before files, then by name ignoring case. */
    public static int a(File first, File second) {
        if (first.isFile() != second.isFile()) {
            return first.isFile() ? 1 : -1;
        }
        String a = first.getName() == null ? "" : first.getName();
        String b = second.getName() == null ? "" : second.getName();
        return a.compareToIgnoreCase(b);
    }
}
