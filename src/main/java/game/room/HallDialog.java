package game.room;

import strings.StringTable;

/**
 * Asks before leaving a round; yes returns to the hall as the result dialog's Quit does.
 */
public class HallDialog extends MessageDialog {
    /**
     * Set once the question is built, so the second show() call opens the dialog.
     */
    private boolean asked;

    @Override
    public void show() {
        // showConfirm builds the question and its buttons, then calls show() again to open.
        if (asked) {
            super.show();
            return;
        }
        asked = true;
        showConfirm(StringTable.get("askQuit_content"), "button_red", "button_green", HallDialog::toHall, null);
    }

    private static void toHall() {
        // Closes the lobby before the table screen opens and becomes the back target.
        LobbyScreen.instance.close();
        new TableScreen().show();
    }
}
