// Stand-in for libGDX's Touchable.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    /**
     * Lacks libGDX's childrenOnly.
     */
    enabled, disabled
}
