// Stand-in for libGDX's InputEvent (scene2d): one touch, key, enter or exit, in stage coordinates.
package scene;

public class InputEvent {
    public enum Type { touchDown, touchUp, touchDragged, keyDown, enter, exit }

    public Type type;
    public float stageX, stageY;
    public int pointer, button, keyCode;
    /** The actor whose listener runs; for enter/exit the actor left or entered. */
    public ChipSprite listenerActor, relatedActor;
    public boolean handled;

    public ChipSprite getListenerActor() {
        return listenerActor;
    }
}
