/*
 * Wraps a possibly null File so callers can check it with isValid, build a content URI from its
 * name under a fixed provider authority, and read its text; the other methods dereference the
 * file, so isValid should come first.
 */
package com.zenvoria.android.util;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class HtmlFile {

    private final File file;

    public HtmlFile(File file) {
        this.file = file;
    }

    public boolean isValid() {
        return file != null;
    }

    private String getFileName() {
        return file.getName();
    }

    public Uri getFilePath() {
        return Uri.parse(
                "content://com.zenvoria.android.main.cacheFileProvider/" + getFileName()
        );
    }

    public String getFileContents() {
        String result = null;

        // A missing file leaves the result null rather than an empty string.
        if (file.exists()) {
            StringBuilder text = new StringBuilder((int) (file.length() / 2));
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;

                // readLine strips terminators, so each line is re-ended with '\n'; "a\r\nb"
                // becomes "a\nb\n".
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
            } catch (IOException e) {
                // Keep whatever was read before the error.
            }

            result = text.toString();
        }

        return result;
    }

}
