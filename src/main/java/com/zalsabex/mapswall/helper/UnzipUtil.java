/*
 * Extracts the entries of a zip archive on disk into a target folder. The constructor stores both
 * paths and creates the target folder at once, and unzip() then streams each entry out in archive
 * order. Each entry's resolved path must stay inside the target folder. The first entry that
 * escapes it, or any I/O error, ends the run with only a log message, and files already written
 * stay in place.
 */
package com.zalsabex.mapswall.helper;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtil {
    private String zipFile;
    private String location;
    public UnzipUtil(String zipFilePath, String location) {
        this.zipFile = zipFilePath;
        this.location = location;
        dirChecker("");
    }
    public void unzip() {
        try (InputStream inputStream = new FileInputStream(zipFile);
             ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            int n;
            ZipEntry zipEntry;
            String basePath = new File(location).getCanonicalPath();
            // The trailing separator stops a sibling folder from passing the prefix test. With
            // base /data/out, an entry ../out2/a resolves to /data/out2/a, which starts with
            // /data/out but not with /data/out/.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            while ((zipEntry = zipInputStream.getNextEntry())!=null) {
                Log.v("Decompress", "Unzipping " + zipEntry.getName());
                File file = new File(location, zipEntry.getName());
                String canonicalPath = file.getCanonicalPath();
                // An entry that resolves to the target folder itself is allowed by the equals
                // check.
                if (!canonicalPath.equals(basePath) && !canonicalPath.startsWith(basePrefix)){
                    // The catch below handles this, so extraction stops at this entry and the
                    // caller is never told.
                    throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", location));
                }
                // Folders listed as entries are created here, and a file's own folder before it is
                // written.
                if (zipEntry.isDirectory()) {
                    if (!file.isDirectory()) {
                        file.mkdirs();
                    }
                } else {
                    file.getParentFile().mkdirs();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the current entry, not at the end of the
                        // archive, so each file gets only its own bytes.
                        while ((n = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, n);
                        }
                    }
                    zipInputStream.closeEntry();
                }
            }
        }
        catch (Exception exception) {
            Log.e("Decompress", "unzip", exception);
        }
    }
    private void dirChecker(String dirName) {
        // location and dirName are joined with no separator between them. With the empty name the
        // constructor passes, this is just location.
        File file = new File(location + dirName);
        if(!file.isDirectory()){
            file.mkdirs();
        }
    }
}
