/*
 * Builds scene2d actors (images, labels, groups and buttons) with a single placement rule and
 * attaches them to a parent. Most builders go through `placeActor`, which sets size before
 * position, so the alignment point is computed from the final size. Image and button builders
 * often add the press tint from `addPressEffect`. Label builders start from `createTextBase`, and
 * the fixed-size ones shrink the text with `setLabelText`. The default font must be set by
 * `loadFont`, after Assets has loaded it, before the label helpers that use `font` are called.
 */
package app;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public abstract class UiFactory {
    /**
     * Null until `loadFont` runs; `createDefaultText`, both `createLabel` overloads and
     * `createTextIcon` use it.
     */
    public static BitmapFont font;
    /**
     * Colors are given as packed ints passed straight to Color.
     */
    public static final Color darkColor = new Color(-1889537);
    public static final Color lightColor = new Color(-1177951489);
    public static int buttonSize = 150;
    /**
     * A global multiplier applied to every font scale set in this class.
     */
    private static float scale = 1.0f;

    /**
     * The muted flag is unboxed, so it must not be null.
     */
    public static void setSoundIcon(Image button, Boolean muted) {
        TextureRegion texture = Assets.getTexture("soundon");
        if (muted.booleanValue()) {
            texture = Assets.getTexture("soundoff");
        }
        button.setDrawable(new TextureRegionDrawable(texture));
    }

    /**
     * While pressed by the first pointer, the actor is tinted with Color.LIGHT_GRAY; release
     * restores Color.WHITE. Other pointers are ignored.
     */
    public static void addPressEffect(final Actor target) {
        target.addListener(new ClickListener() {
            @Override
            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                if (pointer == 0) {
                    target.setColor(Color.LIGHT_GRAY);
                    super.enter(event, x, y, pointer, fromActor);
                }
            }

            @Override
            public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                if (pointer == 0) {
                    target.setColor(Color.WHITE);
                    super.exit(event, x, y, pointer, fromActor);
                }
            }
        });
    }

    /**
     * Runs the action on each completed click, as ClickListener reports it.
     */
    public static void addClickListener(Actor actor, final Runnable action) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                action.run();
            }
        });
    }

    /**
     * The same as `createSprite`, plus the press tint.
     */
    public static Image placeImage(TextureRegion region, float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        Image img = createSprite(region, x, y, align, fixedWidth, fixedHeight, parent);
        addPressEffect(img);
        return img;
    }

    /**
     * Sized to the region's own pixel size.
     */
    public static Image createImage(TextureRegion region, float x, float y, int align, Group parent) {
        return placeImage(region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static Texture createColorTexture(Color color, int width, int height) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fillRectangle(0, 0, width, height);
        // The texture holds its own copy of the pixels, so the pixmap can be disposed right after.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        return texture;
    }

    public static Group createGroup(float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        Group group = new Group();
        placeActor(group, x, y, align, fixedWidth, fixedHeight);
        if (parent != null) {
            parent.addActor(group);
        }
        return group;
    }

    public static Group createLabelledGroup(String text, Color color, float textScale, TextureRegion region, float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        Group group = createGroup(x, y, align, fixedWidth, fixedHeight, parent);
        // The image is added first and the label second, so the label draws on top as child 1. The
        // label gets a 5-unit margin on each side, centered: a 200x80 region gives a 190x70 label
        // centered at (100, 40).
        addPressEffect(createSizedImage(region, fixedWidth, fixedHeight, group));
        createLabel(text, color, textScale, fixedWidth / 2.0f, fixedHeight / 2.0f, 1, fixedWidth - 10.0f, fixedHeight - 10.0f, group);
        if (parent != null) {
            parent.addActor(group);
        }
        return group;
    }

    public static Group createTextureButton(String text, Color color, float textScale, TextureRegion region, float x, float y, int align, Group parent) {
        return createLabelledGroup(text, color, textScale, region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    // A white-text button sized to the named region; child 1 of the group is its label.
    public static Group createButton(String text, String textureName, float x, float y, int align, Group parent) {
        return createTextureButton(text, Color.WHITE, 1f, Assets.getTexture(textureName), x, y, align, parent);
    }

    public static Image createColorImage(Color color, float x, float y, int align, int width, int height, Group parent) {
        // Each call creates a new white texture of the given size, and the actor's color tints it
        // to the requested color.
        Image img = new Image(createBlankTexture(width, height));
        img.setColor(color);
        placeActor(img, x, y, align, width, height);
        if (parent != null) {
            parent.addActor(img);
        }
        return img;
    }

    public static Image createSprite(TextureRegion region, float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        Image img = new Image(region);
        placeActor(img, x, y, align, fixedWidth, fixedHeight);
        if (parent != null) {
            parent.addActor(img);
        }
        return img;
    }

    public static Image addImage(TextureRegion region, float x, float y, int align, Group parent) {
        return createSprite(region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static Image createSizedImage(TextureRegion region, float fixedWidth, float fixedHeight, Group parent) {
        // Centers the image in the parent using the parent's current size, so the parent must
        // already be sized.
        return createSprite(region, parent.getWidth() / 2.0f, parent.getHeight() / 2.0f, 1, fixedWidth, fixedHeight, parent);
    }

    /**
     * The same centering as above, but using the region's own pixel size.
     */
    public static Image addImage(TextureRegion region, Group parent) {
        return createSprite(region, parent.getWidth() / 2.0f, parent.getHeight() / 2.0f, 1, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static Label createText(BitmapFont fontToUse, String text, int alignText, Color color, float textScale, float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        Label label = createTextBase(fontToUse, text, color, textScale);
        placeActor(label, x, y, align, fixedWidth, fixedHeight);
        // `alignText` places the text inside the label box, separate from `align`, which places
        // the box itself.
        label.setAlignment(alignText);
        // Autofit is passed as true, so the text wraps and then shrinks until it fits the fixed
        // box.
        setLabelText(label, text, textScale, true);
        if (parent != null) {
            parent.addActor(label);
        }
        return label;
    }

    public static Label createTextBase(BitmapFont labelFont, String text, Color color, float textScale) {
        // The style color is white and the visible color comes from the label's own color, so it can
        // be changed later without a new style.
        Label label = new Label(text, new Label.LabelStyle(labelFont, Color.WHITE));
        label.setColor(color);
        label.setText(text);
        label.setFontScale(textScale * scale);
        // Labels ignore touches, so presses reach the image or group beneath them.
        label.setTouchable(Touchable.disabled);
        return label;
    }

    public static Label createStyledLabel(BitmapFont fontToUse, String text, Color color, float textScale, float x, float y, int align, Group parent) {
        Label label = createTextBase(fontToUse, text, color, textScale);
        // Sized to the text's preferred size at this scale; `align` is used both to position the
        // label and to align its text.
        placeActor(label, x, y, align, label.getPrefWidth(), label.getPrefHeight());
        label.setAlignment(align);
        if (parent != null) {
            parent.addActor(label);
        }
        return label;
    }

    public static Label createDefaultText(String text, int alignText, Color color, float textScale, float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        return createText(font, text, alignText, color, textScale, x, y, align, fixedWidth, fixedHeight, parent);
    }

    public static Label createLabel(String text, Color color, float textScale, float x, float y, int align, float fixedWidth, float fixedHeight, Group parent) {
        // Text is centered, since 1 is the center alignment.
        return createDefaultText(text, 1, color, textScale, x, y, align, fixedWidth, fixedHeight, parent);
    }

    public static Label createLabel(String text, Color color, float textScale, float x, float y, int align, Group parent) {
        return createStyledLabel(font, text, color, textScale, x, y, align, parent);
    }

    public static Group createTextIcon(String text, String textureName, float x, float y, int alignImage, Group parent) {
        // The parent is used without a null check, so it is required here.
        TextureRegion iconTexture = Assets.getTexture(textureName);
        float imageWidth = iconTexture.getRegionWidth();
        float imageHeight = iconTexture.getRegionHeight();
        Group group = new Group();
        parent.addActor(group);
        final Image sprite = createSprite(iconTexture, x, y, alignImage, imageWidth, imageHeight, group);
        final Label label = createTextBase(font, text, Color.WHITE, 1.2f);
        label.getWidth();
        label.getHeight();
        group.addActor(label);
        // The label's center is placed 8 units left of and 6 units above the icon's center.
        label.setPosition(sprite.getX(1) - 8.0f, sprite.getY(1) + 6.0f, 1);
        // The listener is on the sprite only; it tints both sprite and label for the first
        // pointer.
        sprite.addListener(new ClickListener() {
            @Override
            public void enter(InputEvent event, float eventX, float eventY, int pointer, Actor fromActor) {
                if (pointer == 0) {
                    sprite.setColor(Color.LIGHT_GRAY);
                    label.setColor(Color.LIGHT_GRAY);
                    super.enter(event, eventX, eventY, pointer, fromActor);
                }
            }

            @Override
            public void exit(InputEvent event, float eventX, float eventY, int pointer, Actor fromActor) {
                if (pointer == 0) {
                    sprite.setColor(Color.WHITE);
                    label.setColor(Color.WHITE);
                    super.exit(event, eventX, eventY, pointer, fromActor);
                }
            }
        });
        return group;
    }

    public static Texture createBlankTexture(int width, int height) {
        // White, so that an actor's color can tint it to any color.
        return createColorTexture(Color.WHITE, width, height);
    }

    /**
     * Returns degrees in [0, 360) measured counter-clockwise from straight up; (0,0) to (0,1) gives
     * 0, to (1,0) gives 270.
     */
    public static float angleBetween(Vector2 from, Vector2 to) {
        // From (0,0) to (-1,0): atan2(0, -1) is 180, and (360 - 180 - 90 + 360) % 360 gives 90.
        // Because atan2 stays within [-180, 180], the sum before % is always positive.
        return (360.0f - ((float) Math.toDegrees(Math.atan2(from.y - to.y, to.x - from.x))) - 90.0f + 360.0f) % 360.0f;
    }

    public static void loadFont() {
        font = Assets.getFont("fonts/font2.fnt");
    }

    public static void toggleMute() {
        // Sound and music are toggled separately, so if they differ they stay different. The click
        // then plays only if sound is now unmuted, because `playSound` returns early while sound
        // is muted.
        SoundManager.toggleSound();
        SoundManager.toggleMusic();
        SoundManager.playSound("clicked");
    }

    public static void placeActor(Actor actor, float x, float y, int align, float fixedWidth, float fixedHeight) {
        // Size is set first because `setPosition` with an alignment uses the current width and
        // height.
        actor.setSize(fixedWidth, fixedHeight);
        actor.setPosition(x, y, align);
    }

    // Shrinks the label's font scale so its text fits the label bounds, never enlarging it.
    public static void setLabelText(Label label, String text, float textScale, boolean autofit) {
        label.setFontScale(scale * textScale);
        label.setText(text);
        label.setWrap(autofit);
        // Layout is forced so the glyph layout is measured at the scale and wrap just set.
        label.layout();
        if (label.getWidth() == 0.0f) {
            Prefs.logError("can't fix cause width=0");
        }
        // A zero width gives a scaling of 0, in both branches, so the font scale becomes 0.
        float scaling = label.getWidth() / label.getPrefWidth();
        if (autofit) {
            // Area ratio: a 200x50 label holding a 400x50 glyph layout gives sqrt(10000 / 20000),
            // about 0.71. The square root is taken because the font scale shrinks width and height
            // together.
            scaling = (float) Math.sqrt((label.getWidth() * label.getHeight()) / (label.getGlyphLayout().width * label.getGlyphLayout().height));
        }
        // Text that already fits gives a ratio above 1, which is capped at 1, so the scale stays
        // at scale * textScale.
        label.setFontScale(Math.min(scaling, 1.0f) * scale * textScale);
    }
}
