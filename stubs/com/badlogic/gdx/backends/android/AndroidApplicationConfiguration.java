// Stand-in for libGDX's AndroidApplicationConfiguration; the game sets no option.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
