// Stand-in for libGDX's Table (scene2d.ui), kept simple: rows of cells, centred in the table.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

public class Table extends Group {
    /** One actor with a pad on every side. */
    public class Cell {
        final Actor actor;
        float pad;

        Cell(Actor actor) {
            this.actor = actor;
        }

        /** Pads all sides. */
        public Cell pad(int pad) {
            this.pad = pad;
            layout();
            return this;
        }
    }

    private final List<List<Cell>> rows = new ArrayList<>();

    /** Later cells start a new row. */
    public void row() {
        if (rows.isEmpty() || !rows.get(rows.size() - 1).isEmpty()) {
            rows.add(new ArrayList<>());
        }
    }

    /** A cell at the end of the current row. */
    public Cell add(Actor actor) {
        if (rows.isEmpty()) {
            rows.add(new ArrayList<>());
        }
        Cell cell = new Cell(actor);
        rows.get(rows.size() - 1).add(cell);
        addActor(actor);
        // Lays out on every add, while libGDX's Table only invalidates and lays out later when
        // validated.
        layout();
        return cell;
    }

    @Override
    protected void sizeChanged() {
        layout();
    }

    /** Columns as wide as their widest cell, rows as tall as their tallest; each actor centred in its cell. */
    public void layout() {
        List<Float> colW = new ArrayList<>();
        float[] rowH = new float[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            List<Cell> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                Cell cell = row.get(c);
                if (c == colW.size()) {
                    colW.add(0f);
                }
                colW.set(c, Math.max(colW.get(c), cell.actor.getWidth() + 2 * cell.pad));
                rowH[r] = Math.max(rowH[r], cell.actor.getHeight() + 2 * cell.pad);
            }
        }
        float totalW = 0, totalH = 0;
        for (float w : colW) {
            totalW += w;
        }
        for (float h : rowH) {
            totalH += h;
        }
        float top = (getHeight() + totalH) / 2;
        for (int r = 0; r < rows.size(); r++) {
            float left = (getWidth() - totalW) / 2;
            List<Cell> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                row.get(c).actor.setPosition(left + colW.get(c) / 2, top - rowH[r] / 2, 1);
                left += colW.get(c);
            }
            top -= rowH[r];
        }
    }
}
