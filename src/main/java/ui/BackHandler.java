package ui;

import java.util.ArrayList;

/**
 * Sends the Android back key to the topmost open dialog, or to the current screen when no dialog
 * is open. Screens and dialogs register here when they show and leave when they close.
 */
public class BackHandler {
    public interface Target {
        void onBack();
    }

    public static Target screen;
    public static final ArrayList<Target> dialogs = new ArrayList<>();

    public static void onBackPressed() {
        // The last dialog added is the topmost, so it takes the key. With none open, the screen
        // does, and a null screen ignores it.
        Target top = dialogs.isEmpty() ? screen : dialogs.get(dialogs.size() - 1);
        if (top != null) {
            top.onBack();
        }
    }
}
