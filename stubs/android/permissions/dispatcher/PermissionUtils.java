// Stand-in for PermissionsDispatcher's PermissionUtils (library not served here): the checks its generated dispatchers call.
package permissions.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
  private PermissionUtils() {}

  public static boolean verifyPermissions(int... grantResults) {
    if (grantResults.length == 0) return false;
    for (int r : grantResults) if (r != PackageManager.PERMISSION_GRANTED) return false;
    return true;
  }

  public static boolean hasSelfPermissions(Context context, String... permissions) {
    for (String p : permissions) {
      // Checks every name, unlike the library, which skips permissions unknown at the device's SDK
      // level.
      if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
    }
    return true;
  }

  public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
    for (String p : permissions) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
    }
    return false;
  }
}
