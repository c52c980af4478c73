package game.room;

/**
 * NoticeDialog
 *
 * Popup used for general game notifications.
 * All UI logic comes from MessageDialog.
 */

public class NoticeDialog extends MessageDialog {


}
