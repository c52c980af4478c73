// Stand-in for libGDX's Texture, renderer-less: only the size read from the image header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture {
    public enum TextureFilter { Nearest, Linear }

    private final int width, height;
    private final String name;

    /** An image file from the assets (PNG or JPEG); its size comes from the file's header. */
    public Texture(String internalPath) {
        name = internalPath.substring(internalPath.lastIndexOf('/') + 1);
        try (DataInputStream in = new DataInputStream(Gdx.files.internal(internalPath).read())) {
            int[] size = readSize(in);
            width = size[0];
            height = size[1];
        } catch (IOException e) {
            throw new RuntimeException("Cannot read image " + internalPath, e);
        }
    }

    /** A texture of generated pixels (no file). */
    public Texture(Pixmap pixmap) {
        // Only the size is kept and the pixels are dropped, while libGDX uploads them.
        this(pixmap.width, pixmap.height);
    }

    /** A texture of generated pixels (no file). */
    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
        this.name = "pixmap";
    }

    private static int[] readSize(DataInputStream in) throws IOException {
        int first = in.readUnsignedShort();
        if (first == 0x8950) { // PNG: signature (8), IHDR length (4) and type (4), then width, height
            in.skipBytes(14);
            return new int[] {in.readInt(), in.readInt()};
        }
        if (first != 0xFFD8) {
            throw new IOException("Not a PNG or JPEG image");
        }
        while (true) { // JPEG: walk the segments to the first start-of-frame
            int marker = in.readUnsignedShort();
            if ((marker & 0xFF00) != 0xFF00) {
                throw new IOException("Bad JPEG marker");
            }
            int length = in.readUnsignedShort();
            int type = marker & 0xFF;
            if (type >= 0xC0 && type <= 0xCF && type != 0xC4 && type != 0xC8 && type != 0xCC) {
                in.skipBytes(1); // sample precision
                int h = in.readUnsignedShort();
                return new int[] {in.readUnsignedShort(), h};
            }
            skipFully(in, length - 2);
        }
    }

    private static void skipFully(InputStream in, int n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new IOException("Truncated image");
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Filters only matter where the texture is drawn, and nothing is drawn. */
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    @Override
    public String toString() {
        return name;
    }
}
