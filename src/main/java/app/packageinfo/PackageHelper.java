package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Process;

import androidx.core.util.Pair;

import app.collect.SdkVersions;

/**
 * A wrapper around the {@code PackageManager} of a context.
 *
 * <p>Contains a few methods to simplify the usage of {@link
 * PackageManager#getPackageInfo}.</p>
 */
public class PackageHelper {

    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /** Checks whether a permission is granted to the calling process. */
    public int checkCallingOrSelfPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    /** Checks whether a permission is granted to a certain package. */
    public int checkPermission(String permission,
                               String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    /** @see PackageManager#getApplicationInfo(String, int) */
    public ApplicationInfo getApplicationInfo(String packageName,
                                              int flags)
            throws PackageManager.NameNotFoundException  {

        return context.getPackageManager().getApplicationInfo(packageName,  flags);
    }

    /** @see PackageManager#getApplicationLabel(ApplicationInfo info) */
    public CharSequence getApplicationLabel(String packageName)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0 /* no flags */));
    }

    /**
     * Returns the application label string and icon for the given package name.
     *
     * @see PackageManager#getApplicationInfo(String, int)
     * @see PackageManager#getApplicationLabel(ApplicationInfo)
     * @see PackageManager#getApplicationIcon(ApplicationInfo)
     *
     * @param packageName The app's package name whose label will be returned.
     * @return A pair of application label string and icon for the given package.
     */
    public Pair<CharSequence, Drawable>
            getApplicationLabelAndIcon(String packageName)
            throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                packageName,
                0 /* no flags */);

        return Pair.create(
                context.getPackageManager().getApplicationLabel(applicationInfo),
                context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    /** @see PackageManager#getPackageInfo(String, int) */
    public PackageInfo getPackageInfo(String packageName,
                                      int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /** Returns whether caller process is an instant app. */
    public boolean isCallerInstantApp() {
        // A call from this same process is checked against the own context instead of looked up by
        // uid.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppCheck.isInstantApp(context);
        }
        // On platforms without instant app support, other callers are always reported as not
        // instant.
        if (SdkVersions.hasInstantAppSupport()) {
            String callingPackage = context.getPackageManager().getNameForUid(
                    Binder.getCallingUid());
            // A uid with no package name is treated as not an instant app.
            if (callingPackage != null) {
                return context.getPackageManager()
                        .isInstantApp(callingPackage);
            }
        }
        // Reached for foreign callers when support is missing or no name exists.
        return false;
    }
}
