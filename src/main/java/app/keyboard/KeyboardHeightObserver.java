/*
 * Receives keyboard height, left and right insets, and orientation.
 */
package app.keyboard;

/**
 * Keyboard height observer
 */
public interface KeyboardHeightObserver {
	void onKeyboardHeightChanged(int height, int leftInset, int rightInset, int orientation);

}
