/*
 * Asks PackageHelper about the Robolectric application's own package: its package and application
 * info, label and icon, and the instant-app flag. It also checks the exception for a package that
 * is not installed.
 */
package app.packageinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {
    @Test
    public void answersForThisPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getPackageName();
        PackageHelper helper = new PackageHelper(app);
        assertEquals(name, helper.getPackageInfo(name, 0).packageName);
        assertEquals(name, helper.getApplicationInfo(name, 0).packageName);
        // The app's label must read "Gaple", both on its own and as the first half of the
        // label-and-icon pair.
        assertEquals("Gaple", helper.getApplicationLabel(name).toString());
        assertEquals("Gaple", helper.getApplicationLabelAndIcon(name).first.toString());
        assertNotNull(helper.getApplicationLabelAndIcon(name).second);
        assertFalse(helper.isCallerInstantApp());
        // Appending a suffix gives a name that no package has, so the lookup throws.
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getPackageInfo(name + ".absent", 0));
    }
}
