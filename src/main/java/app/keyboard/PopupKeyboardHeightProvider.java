/*
 * Measures the soft keyboard height with an invisible popup, zero pixels wide and full height,
 * whose window shrinks when the keyboard appears. Each layout pass of the popup content calls
 * updateKeyboardHeight, which compares the screen size with the visible display frame. It stores
 * non-zero heights in static per-orientation fields shared by all instances and notifies the
 * observer. start needs the activity's content view attached to a window; close drops the observer
 * and dismisses the popup.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PopupKeyboardHeightProvider extends PopupWindow implements KeyboardHeightProvider{
	private View anchorView;
	//The popup content view
	private View contentLayout;
	private KeyboardHeightObserver observer;
	private static int portraitHeight, landscapeHeight;
	private Activity activity;

	public PopupKeyboardHeightProvider(Activity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentLayout = new LinearLayout(inflator.getContext());
		this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(contentLayout);

		// Adjust-resize makes the popup window shrink above the keyboard, which moves the visible
		// frame measured in updateKeyboardHeight.
		setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
		);
		setInputMethodMode(INPUT_METHOD_NEEDED);

		anchorView = activity.findViewById(android.R.id.content);
		// Zero width keeps the popup off the activity's content, while full height lets its bottom
		// edge follow the keyboard.
		setWidth(0);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);

		//When the layout of the popup has been changed
		//this means the keyboard state has changed
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if(contentLayout != null){
							updateKeyboardHeight();
						}
					}
				}
		);
	}

	private int getOrientation(){
		//returns current device orientation
		return activity.getResources().getConfiguration().orientation;
	}

	private void updateKeyboardHeight() {
		Point screenSize = new Point();

		activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

		Rect visibleFrame = new Rect();

		contentLayout.getWindowVisibleDisplayFrame(visibleFrame);
		int orientation = getOrientation();


		// The keyboard height is the part of the screen below the visible frame: a 2000-pixel-tall
		// screen with a frame bottom of 1200 gives 800.
		int height = screenSize.y - visibleFrame.bottom;

		int leftInset = visibleFrame.left;
		// The right inset adds the left inset to the gap at the right edge: a 1080-wide screen
		// with frame left 100 and right 1000 gives 80 + 100 = 180. abs keeps the result
		// non-negative.
		int rightInset = screenSize.x - visibleFrame.right + leftInset;

		rightInset = Math.abs(rightInset);

		// A zero height is reported as a closed keyboard without overwriting either stored height.
		if (height == 0) {
			notifyObserver(0, leftInset, rightInset, orientation);
		}
		else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			portraitHeight = height;
			notifyObserver(portraitHeight,  leftInset, rightInset, orientation);
		} else {
			landscapeHeight = height;
			notifyObserver(landscapeHeight,  leftInset, rightInset, orientation);
		}
	}

	private void notifyObserver(int height, int  leftInset, int rightInset, int orientation) {
		if (observer != null) {
			observer.onKeyboardHeightChanged(height, leftInset, rightInset, orientation);
		}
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
		// The observer is cleared first, so any layout pass from here on notifies no one.
		this.observer = null;
		dismiss();
	}

	@Override
	public void start() {
		// Does nothing while already showing or before the anchor has a window token, so it must
		// be called again once the view is attached.
		if (!isShowing() && anchorView.getWindowToken() != null) {
			// Colour 0 is fully transparent, so the popup draws nothing visible.
			setBackgroundDrawable(new ColorDrawable(0));
			showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
		}
	}
}
