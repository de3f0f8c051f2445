/*
 * Lets other apps read report files from the app's private ct-reports directory through read-only
 * file descriptors. Only openFile does any work, serving a one-segment URI as a file name inside
 * that directory. Query, insert, update and delete do nothing and return null or zero.
 */
package com.zenvoria.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class CacheFileProvider extends ContentProvider {
    private static final int FILE_CODE = 1;
    public static final String REPORTS_FOLDER = "ct-reports";
    public static final String AUTHORITY = "com.zenvoria.android.main.cacheFileProvider";

    private UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The * pattern matches exactly one path segment of any text, so report.pdf under the
        // authority matches while a/report.pdf does not.
        uriMatcher.addURI(AUTHORITY, "*", FILE_CODE);
        return true;
    }


    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        switch(uriMatcher.match(uri))
        {
            case FILE_CODE:

                // The segment comes back decoded, so an encoded slash shows up here as
                // File.separator and is rejected by the check below.
                String fileName = uri.getLastPathSegment();
                // Only files directly inside the reports folder may be served
                if (fileName != null && (fileName.contains(File.separator) || fileName.equals(".."))) {
                    throw new FileNotFoundException(fileName);
                }
                // getDir creates the directory if it is missing. A name such as report.pdf
                // resolves to that directory plus "/report.pdf".
                String filePath = getContext().getDir(REPORTS_FOLDER, Context.MODE_PRIVATE) + File.separator + fileName;
                // The requested mode is ignored, and the file is always opened read-only.
                return ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        // URIs that don't match fall through to the base implementation, which throws
        // FileNotFoundException.
        return super.openFile(uri, mode);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

}
