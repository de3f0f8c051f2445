/*
 * Checks that the cache file provider opens a report stored in the app's ct-reports directory and
 * refuses names that leave it. A report is written, then read back through the content URI that
 * HtmlFile gives for it. A bare .. and an encoded ../app_ct-reports/r.html are then requested, and
 * each must throw FileNotFoundException.
 */
package com.zenvoria.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.zenvoria.android.util.HtmlFile;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheFileProviderTest {
  @Test
  public void servesReportsOnly() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    // getDir creates app_ct-reports in the app's data folder, the directory the second refused
    // name climbs back into.
    File report = new File(ctx.getDir("ct-reports", Context.MODE_PRIVATE), "r.html");
    try (FileWriter w = new FileWriter(report)) { w.write("report"); }
    ContentResolver resolver = ctx.getContentResolver();
    try (InputStream in = resolver.openInputStream(new HtmlFile(report).getFilePath())) {
      assertEquals("report", new String(in.readAllBytes()));
    }
    for (String name : new String[] {"..", "..%2Fapp_ct-reports%2Fr.html"}) {
      try {
        // The second name leads to the very report just read, so its refusal comes from the path,
        // not from a missing file.
        resolver.openInputStream(Uri.parse("content://" + CacheFileProvider.AUTHORITY + "/" + name)).close();
        // Reached only if the open did not throw; the name becomes the failure message.
        fail(name);
      } catch (FileNotFoundException expected) {
      }
    }
  }
}
