// Stand-in for libGDX's FitViewport: the world keeps its aspect ratio, scaled to fit the screen and centred.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;

public class FitViewport {
    public final float worldWidth, worldHeight;
    private int screenHeight;
    private float scale = 1, offsetX, offsetY;

    public FitViewport(int worldWidth, int worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        update(worldWidth, worldHeight);
    }

    /** Letterboxes the world inside the screen. */
    public void update(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
        offsetX = (screenWidth - worldWidth * scale) / 2;
        offsetY = (screenHeight - worldHeight * scale) / 2;
    }

    /** Screen pixels (y down, origin top-left) to stage units (y up). */
    public Vector2 toStage(float screenX, float screenY) {
        return new Vector2((screenX - offsetX) / scale, (screenHeight - screenY - offsetY) / scale);
    }

    /** Stage units to screen pixels (y down, origin top-left). */
    public Vector2 toScreen(float stageX, float stageY) {
        return new Vector2(stageX * scale + offsetX, screenHeight - (stageY * scale + offsetY));
    }
}
