/*
 * Reports the soft keyboard height to a KeyboardHeightObserver from window insets delivered to the
 * activity's content view. start installs an insets listener and close removes it. Each insets
 * pass stores the IME bottom inset in a static per-orientation height shared by all instances and
 * forwards it with the side insets.
 */
package app.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ActivityKeyboardHeightProvider implements KeyboardHeightProvider {
	private final View contentView;
	private final Activity activity;
	private static int portraitHeight, landscapeHeight;
	private KeyboardHeightObserver observer;

	public ActivityKeyboardHeightProvider(Activity activity) {
		contentView = activity.findViewById(android.R.id.content);
		this.activity = activity;
	}

	@Override
	public int getLandscapeHeight() {
		return landscapeHeight;
	}

	@Override
	public void setObserver(KeyboardHeightObserver observer) {
		this.observer = observer;
	}

	@Override
	public int getPortraitHeight() {
		return portraitHeight;
	}

	@Override
	public void close() {
		ViewCompat.setOnApplyWindowInsetsListener(contentView, null);
	}

	@Override
	public void start() {
		ViewCompat.setOnApplyWindowInsetsListener(contentView, new OnApplyWindowInsetsListener() {
			@Override public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
				// Without an observer, no height is stored and the insets pass through unchanged.
				if (observer == null) {
					return insets;
				}

				int orientation = activity.getResources().getConfiguration().orientation;
				if (insets.isVisible(WindowInsetsCompat.Type.ime()))
				{

					Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
					if (orientation == Configuration.ORIENTATION_PORTRAIT) {
						portraitHeight = ime.bottom;
					} else {
						landscapeHeight = ime.bottom;
					}
					// A type mask of -1 has every bit set, so these are the left and right insets
					// of all inset types combined.
					int leftInset = insets.getInsets(-1).left;
					int rightInset = insets.getInsets(-1).right;
					observer.onKeyboardHeightChanged(ime.bottom, leftInset, rightInset, orientation);
				}
				else {
					// A hidden keyboard is reported as zero height and zero side insets, while the
					// stored heights keep their last values.
					observer.onKeyboardHeightChanged(0, 0, 0, orientation);
				}

				return insets;
			}
		});
	}

}
