// Stand-in for libGDX's Input: holds the processor the Android host feeds events to.
package com.badlogic.gdx;

public class Input {
    public InputProcessor processor;
    public boolean catchBack;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }
}
