package app;

import drawable.TextLabel;
import g2d.BitmapFont;
import g2d.ImageRegion;
import graphics.Color;
import graphics.Pixmap;
import graphics.Texture;

import l0.k_2;

import o0.f_2;

import q0.g_2;

public abstract class UiFactory {
    public static BitmapFont font;
    /**
     * Colors are given as packed ints passed straight to Color.
     */
    public static final Color darkColor = new Color(-1889537);
    public static final Color lightColor = new Color(-1177951489);
    public static int buttonSize = 150;
    private static float scale = 1.0f;

    public static void addSoundButton(q0.d_2 imag, Boolean mute) {
        ImageRegion texture = Assets.getTexture("soundon");
        if (mute.booleanValue()) {
            texture = Assets.getTexture("soundoff");
        }
        imag.A0(new TextLabel(texture));
    }

    /**
     * While pressed by the first pointer, the actor is tinted with Color.LIGHT_GRAY; release
     * restores Color.WHITE. Other pointers are ignored.
     */
    public static void addPressEffect(final o0.b_2 target) {
        target.k(new r0.b_2() {
            @Override
            public void b(f_2 event, float x, float y, int pointer, o0.b_2 fromActor) {
                if (pointer == 0) {
                    target.b0(Color.LIGHT_GRAY);
                    super.b(event, x, y, pointer, fromActor);
                }
            }

            @Override
            public void c(f_2 event, float x, float y, int pointer, o0.b_2 fromActor) {
                if (pointer == 0) {
                    target.b0(Color.WHITE);
                    super.c(event, x, y, pointer, fromActor);
                }
            }
        });
    }

    /**
     * Runs action on each click; action must be non-null or the click throws.
     */
    public static void addClickListener(o0.b_2 img, final Runnable action) {
        img.k(new r0.b_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                action.run();
            }
        });
    }

    public static q0.d_2 placeImage(ImageRegion region, float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        q0.d_2 img = createSprite(region, x, y, align, fixedWidth, fixedHeight, parent);
        addPressEffect(img);
        return img;
    }

    public static q0.d_2 createImage(ImageRegion region, float x, float y, int align, o0.e_2 parent) {
        // Uses the region's own size as the fixed size.
        return placeImage(region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static Texture createColorTexture(Color color, int wi, int he) {
        Pixmap pxm = new Pixmap(wi, he, Pixmap.Format.RGBA8888);
        pxm.setColor(color);
        pxm.fillRectangle(0, 0, wi, he);
        Texture t = new Texture(pxm);
        // The pixmap is released right after the texture is built from it; the returned texture
        // must be released by the caller.
        pxm.dispose();
        return t;
    }

    public static o0.e_2 createGroup(float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        o0.e_2 group = new o0.e_2();
        placeActor(group, x, y, align, fixedWidth, fixedHeight);
        if (parent != null) {
            // Passing null leaves the group unattached for the caller to add.
            parent.w0(group);
        }
        return group;
    }

    public static o0.e_2 createLabelledGroup(String text, Color color, float textScale, ImageRegion region, float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        o0.e_2 group = createGroup(x, y, align, fixedWidth, fixedHeight, parent);
        addPressEffect(createSizedImage(region, fixedWidth, fixedHeight, group));
        // The label is centered in the group with a 5-unit margin on every side, for example
        // 190x90 inside a 200x100 group.
        createLabel(text, color, textScale, fixedWidth / 2.0f, fixedHeight / 2.0f, 1, fixedWidth - 10.0f, fixedHeight - 10.0f, group);
        // The group was already added in createGroup; adding it again re-inserts it under the same
        // parent.
        if (parent != null) {
            parent.w0(group);
        }
        return group;
    }

    public static o0.e_2 createTextureButton(String text, Color color, float textScale, ImageRegion region, float x, float y, int align, o0.e_2 parent) {
        return createLabelledGroup(text, color, textScale, region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    // A white-text button sized to the named region; child 1 of the group is its label.
    public static o0.e_2 createButton(String text, String textureName, float x, float y, int align, o0.e_2 parent) {
        return createTextureButton(text, Color.WHITE, 1f, Assets.getTexture(textureName), x, y, align, parent);
    }

    public static q0.d_2 createColorImage(Color color, float x, float y, int align, int size, int thick, o0.e_2 parent) {
        // A new white texture is created per call and tinted via the actor color, so each call
        // allocates GPU memory.
        q0.d_2 img = new q0.d_2(createBlankTexture(size, thick));
        img.b0(color);
        placeActor(img, x, y, align, size, thick);
        if (parent != null) {
            parent.w0(img);
        }
        return img;
    }

    public static q0.d_2 createSprite(ImageRegion region, float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        q0.d_2 img = new q0.d_2(region);
        placeActor(img, x, y, align, fixedWidth, fixedHeight);
        if (parent != null) {
            parent.w0(img);
        }
        return img;
    }

    public static q0.d_2 addImage(ImageRegion region, float x, float y, int align, o0.e_2 parent) {
        return createSprite(region, x, y, align, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static q0.d_2 createSizedImage(ImageRegion region, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        // Centering relies on parent's size, so parent must be non-null and already sized.
        return createSprite(region, parent.G() / 2.0f, parent.w() / 2.0f, 1, fixedWidth, fixedHeight, parent);
    }

    public static q0.d_2 addImage(ImageRegion region, o0.e_2 parent) {
        return createSprite(region, parent.G() / 2.0f, parent.w() / 2.0f, 1, region.getRegionWidth(), region.getRegionHeight(), parent);
    }

    public static g_2 createText(BitmapFont fontToUse, String text, int alignText, Color color, float textScale, float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        g_2 label = createTextBase(fontToUse, text, color, textScale);
        placeActor(label, x, y, align, fixedWidth, fixedHeight);
        label.C0(alignText);
        setLabelText(label, text, textScale, true);
        if (parent != null) {
            parent.w0(label);
        }
        return label;
    }

    public static g_2 createTextBase(BitmapFont labelFont, String text, Color color, float textScale) {
        // The style color is white and the visible color comes from b0, so it can be changed later
        // without a new style.
        g_2 label = new g_2(text, new g_2.a_2(labelFont, Color.WHITE));
        label.b0(color);
        label.H0(text);
        // textScale is multiplied by the shared scale, which is always 1 here.
        label.E0(textScale * scale);
        // Labels take no touch input, so taps pass to the actors beneath them.
        label.n0(o0.i_2.disabled);
        return label;
    }

    public static g_2 createStyledLabel(BitmapFont fontToUse, String text, Color color, float textScale, float x, float y, int align, o0.e_2 parent) {
        g_2 label = createTextBase(fontToUse, text, color, textScale);
        // Sized from the label's own measured text, so no fitting is applied.
        placeActor(label, x, y, align, label.c(), label.d());
        label.C0(align);
        if (parent != null) {
            parent.w0(label);
        }
        return label;
    }

    public static g_2 createDefaultText(String text, int alignText, Color color, float textScale, float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        return createText(font, text, alignText, color, textScale, x, y, align, fixedWidth, fixedHeight, parent);
    }

    public static g_2 createLabel(String text, Color color, float textScale, float x, float y, int align, float fixedWidth, float fixedHeight, o0.e_2 parent) {
        // Alignment 1 centers the text inside its bounds.
        return createDefaultText(text, 1, color, textScale, x, y, align, fixedWidth, fixedHeight, parent);
    }

    public static g_2 createLabel(String text, Color color, float textScale, float x, float y, int align, o0.e_2 parent) {
        return createStyledLabel(font, text, color, textScale, x, y, align, parent);
    }

    public static o0.e_2 createTextIcon(String text, String bg, float x, float y, int alignImage, o0.e_2 parent) {
        ImageRegion iconTexture = Assets.getTexture(bg);
        float image_w = iconTexture.getRegionWidth();
        float image_h = iconTexture.getRegionHeight();
        o0.e_2 group = new o0.e_2();
        parent.w0(group);
        final q0.d_2 sprite = createSprite(iconTexture, x, y, alignImage, image_w, image_h, group);
        final g_2 label = createTextBase(font, text, Color.WHITE, 1.2f);
        // These getter calls discard their results.
        label.G();
        label.w();
        group.w0(label);
        // The label sits at the sprite's center offset 8 left and 6 up, as a badge.
        label.h0(sprite.I(1) - 8.0f, sprite.K(1) + 6.0f, 1);
        sprite.k(new r0.b_2() {
            @Override
            public void b(f_2 event, float eventX, float eventY, int pointer, o0.b_2 fromActor) {
                if (pointer == 0) {
                    sprite.b0(Color.LIGHT_GRAY);
                    label.b0(Color.LIGHT_GRAY);
                    super.b(event, eventX, eventY, pointer, fromActor);
                }
            }

            @Override
            public void c(f_2 event, float eventX, float eventY, int pointer, o0.b_2 fromActor) {
                if (pointer == 0) {
                    sprite.b0(Color.WHITE);
                    label.b0(Color.WHITE);
                    super.c(event, eventX, eventY, pointer, fromActor);
                }
            }
        });
        return group;
    }

    /**
     * White base so the actor tint alone sets the color.
     */
    public static Texture createBlankTexture(int wi, int he) {
        return createColorTexture(Color.WHITE, wi, he);
    }

    /**
     * Returns degrees in [0, 360) measured counter-clockwise from straight up; (0,0) to (0,1) gives
     * 0, to (1,0) gives 270.
     */
    public static float angleBetween(k_2 one, k_2 two) {
        return (360.0f - ((float) Math.toDegrees(Math.atan2(one.g - two.g, two.f - one.f))) - 90.0f + 360.0f) % 360.0f;
    }

    public static void loadFont() {
        font = Assets.getFont("fonts/font2.fnt");
    }

    /**
     * Flips both sound and music mute, persists only the music flag, then plays "clicked" if sound
     * is now unmuted.
     */
    public static void playClick() {
        SoundManager.toggleSound();
        SoundManager.toggleMusic();
        SoundManager.playSound("clicked");
    }

    public static void placeActor(o0.b_2 actor, float x, float y, int align, float fixedWidth, float fixedHeight) {
        actor.l0(fixedWidth, fixedHeight);
        // Size is set before position so that alignment is computed against the new bounds.
        actor.h0(x, y, align);
    }

    // Shrinks the label's font scale so its text fits the label bounds, never enlarging it.
    public static void setLabelText(g_2 label, String text, float textScale, boolean autofit) {
        label.E0(scale * textScale);
        label.H0(text);
        // Layout is refreshed before measuring, so the measured text size reflects the new scale
        // and text.
        label.I0(autofit);
        label.e();
        // A zero width is only logged; the calculation still runs and the ratio becomes 0.
        if (label.G() == 0.0f) {
            Prefs.logError("can't fix cause width=0");
        }
        float scaling = label.G() / label.c();
        if (autofit) {
            // With autofit, area ratio is used: bounds 100x50 against text 200x100 gives
            // sqrt(5000/20000) = 0.5.
            scaling = (float) Math.sqrt((label.G() * label.w()) / (label.z0().d * label.z0().e));
        }
        // Clamped at 1 so text that already fits keeps its requested scale.
        label.E0(Math.min(scaling, 1.0f) * scale * textScale);
    }
}
