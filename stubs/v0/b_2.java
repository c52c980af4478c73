// Stand-in for libGDX's FitViewport: the world keeps its aspect ratio, scaled to fit the screen and centred.
package v0;

import l0.k_2;

public class b_2 {
    public final float worldWidth, worldHeight;
    private int screenHeight;
    private float scale = 1, offsetX, offsetY;

    public b_2(int worldWidth, int worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        n(worldWidth, worldHeight);
    }

    /** update(screenWidth, screenHeight): letterboxes the world inside the screen. */
    public void n(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        scale = Math.min(screenWidth / worldWidth, screenHeight / worldHeight);
        offsetX = (screenWidth - worldWidth * scale) / 2;
        offsetY = (screenHeight - worldHeight * scale) / 2;
    }

    /** Screen pixels (y down, origin top-left) to stage units (y up). */
    public k_2 toStage(float screenX, float screenY) {
        return new k_2((screenX - offsetX) / scale, (screenHeight - screenY - offsetY) / scale);
    }

    /** Stage units to screen pixels (y down, origin top-left). */
    public k_2 toScreen(float stageX, float stageY) {
        return new k_2(stageX * scale + offsetX, screenHeight - (stageY * scale + offsetY));
    }
}
