// Stand-in for libGDX's Table (scene2d.ui), kept simple: rows of cells, centred in the table.
package q0;

import java.util.ArrayList;
import java.util.List;

public class o_2 extends o0.e_2 {
    /** Cell: one actor with a pad on every side. */
    public class a_2 {
        final o0.b_2 actor;
        float pad;

        a_2(o0.b_2 actor) {
            this.actor = actor;
        }

        /** pad (all sides). */
        public a_2 g(int pad) {
            this.pad = pad;
            layout();
            return this;
        }
    }

    private final List<List<a_2>> rows = new ArrayList<>();

    /** row: later cells start a new row. */
    public void g1() {
        if (rows.isEmpty() || !rows.get(rows.size() - 1).isEmpty()) {
            rows.add(new ArrayList<>());
        }
    }

    /** add: a cell at the end of the current row. */
    public a_2 T0(o0.b_2 actor) {
        if (rows.isEmpty()) {
            rows.add(new ArrayList<>());
        }
        a_2 cell = new a_2(actor);
        rows.get(rows.size() - 1).add(cell);
        addActor(actor);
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
            List<a_2> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                a_2 cell = row.get(c);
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
            List<a_2> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                row.get(c).actor.setPosition(left + colW.get(c) / 2, top - rowH[r] / 2, 1);
                left += colW.get(c);
            }
            top -= rowH[r];
        }
    }
}
