/*
 * Feeds window insets and layout passes to the two keyboard height providers. It records what each
 * provider reports to a KeyboardHeightObserver, in a portrait window of 360 by 640 dp.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The qualifiers fix portrait orientation, and the last value of every report must match it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class KeyboardHeightProviderTest {
    /**
     * Holds each report as [height, left, right, orientation] in the order it arrives; both tests
     * compare against this list.
     */
    final List<List<Integer>> reports = new ArrayList<>();
    final KeyboardHeightObserver observer = (height, left, right, orientation) ->
            reports.add(Arrays.asList(height, left, right, orientation));

    @Test
    public void activityProviderReportsTheImeHeightAndZeroWhenHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityKeyboardHeightProvider provider = new ActivityKeyboardHeightProvider(activity);
        provider.setObserver(observer);
        provider.start();
        View content = activity.findViewById(android.R.id.content);
        // A visible keyboard of 300 px at the bottom must be reported as 300, 12, 20. The 12 and
        // 20 come from system bars that inset 12 px on the left and 20 px on the right.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300))
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(12, 0, 20, 0))
                .setVisible(WindowInsets.Type.ime(), true).build());
        // Empty insets mean there is no keyboard, so the report drops to zeros.
        content.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        int portrait = Configuration.ORIENTATION_PORTRAIT;
        assertEquals(Arrays.asList(Arrays.asList(300, 12, 20, portrait), Arrays.asList(0, 0, 0, portrait)), reports);
        // The portrait height still holds the open keyboard's 300 after the keyboard has closed.
        assertEquals(300, provider.getPortraitHeight());
    }

    /** Robolectric's visible frame is always the whole display, so only a closed keyboard (0) can be seen. */
    @Test
    public void popupProviderReportsOnLayoutWhileShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PopupKeyboardHeightProvider provider = new PopupKeyboardHeightProvider(activity);
        provider.setObserver(observer);
        provider.start();
        // Idling lets the popup be shown and laid out, and that layout produces the report.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(provider.isShowing());
        assertFalse(reports.isEmpty());
        // Only the latest of the reports is checked.
        assertEquals(Arrays.asList(0, 0, 0, Configuration.ORIENTATION_PORTRAIT), reports.get(reports.size() - 1));
        provider.close();
        assertFalse(provider.isShowing());
    }
}
