/*
 * Contract for keyboard height sources: start, stop, observe, query stored heights.
 */
package app.keyboard;

public interface KeyboardHeightProvider {
	int getLandscapeHeight();

	void setObserver(KeyboardHeightObserver observer);

	int getPortraitHeight();

	void close();

	void start();
}
