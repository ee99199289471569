/*
 * Unpacks a zip archive into a target directory, and packs the files directly inside one folder
 * into a new archive. The constructor stores both paths and creates the target directory before
 * unzip writes into it. Output paths are built by joining the location string directly with each
 * entry name. Failures are only logged, so callers get no error back.
 */
package com.ixbevia.lovesecretdiary.App.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class UnzipUtil {
    private String _zipFile;
    private String _location;

    public UnzipUtil(String zipFile, String location) {
        _zipFile = zipFile;
        _location = location;

        _dirChecker("");
    }
    /**
     * Creates the directory under the location along with any missing parents.
     */
    private void _dirChecker(String dir) {
        File f = new File(_location + dir);

        if(!f.isDirectory()) {
            f.mkdirs();
        }
    }

    // An entry must not resolve to a path outside the target location
    private boolean _isInsideLocation(String entryName) throws IOException {
        // The canonical form resolves ".." and links, so an entry such as "../x" maps outside base
        // and fails the prefix test.
        String base = new File(_location).getCanonicalPath();
        // getCanonicalPath drops a trailing separator, so it is added back here; a sibling
        // directory whose name merely starts with the same text then does not match.
        if (_location.endsWith(File.separator)) {
            base += File.separator;
        }
        return new File(_location + entryName).getCanonicalPath().startsWith(base);
    }

    /**
     * Each name listed directly in the folder becomes a top-level entry, copied in 1024-byte
     * chunks.
     */
    public static void zipFolder(String scrFolder,String desFilePath){
        try {
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(
                    desFilePath));

            File sourceFolder = new File(scrFolder);

            String[] flist = sourceFolder.list();
            File f = new File(sourceFolder.getName());
            Log.d("", "Zip directory: " + f.getName());
            for (int i = 0; i < flist.length; i++) {
                Log.d("", "Adding file: " + flist[i]);
                byte[] buffer = new byte[1024];
                int len = 0;
                File tempf = new File(sourceFolder, flist[i]);
                FileInputStream in = new FileInputStream(tempf);
                zip.putNextEntry(new ZipEntry(flist[i]));
                while ((len = in.read(buffer)) > 0) {
                    zip.write(buffer, 0, len);
                }
                zip.closeEntry();
                in.close();
            }

            zip.close();

        } catch (IOException e) {
            Log.e("", e.getMessage());
        }
    }

    public void unzip() {
        try  {
            FileInputStream fin = new FileInputStream(_zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                Log.v("Decompress", "Unzipping " + ze.getName());

                // An entry that fails the check is skipped and nothing is written for it.
                if (!_isInsideLocation(ze.getName())) {
                    continue;
                }

                if(ze.isDirectory()) {
                    _dirChecker(ze.getName());
                } else {
                    FileOutputStream fout = new FileOutputStream(_location + ze.getName());
                    byte[] buffer = new byte[8192];
                    int len;
                    // zin.read returns -1 at the end of the current entry, not the whole archive,
                    // so this loop copies exactly one file.
                    while ((len = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, len);
                    }
                    fout.close();

                    zin.closeEntry();

                }

            }
            zin.close();
        } catch(Exception e) {
            Log.e("Decompress", "unzip", e);
        }

    }
}
