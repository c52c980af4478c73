/*
 * Places count points spacing apart along the x axis from the origin, then moves every point by
 * one shift built from the first point, the last point and end. count must be at least 1, since
 * the shift reads points[count - 1]. For example, count 3 with spacing 10 gives x values 0, 10 and
 * 20 before the shift.
 */
package domino;

import util.RandomRange;

import com.badlogic.gdx.math.Vector2;

public class PointRow
{
	private Vector2[] points;
	private int count;
	private Vector2 end;
	private float spacing;

	public PointRow(int count, Vector2 end, float spacing)
	{
		this.count = count;
		this.end = end;
		this.spacing = spacing;
		layoutPoints();

	}

	private void layoutPoints()
	{
		points = new Vector2[count];

		for (int i = 0; i < count; i++)
		{
			points[i] = new Vector2(i * spacing, 0.f);
		}

		// Shift the whole row so that it is centred on the end point.
		Vector2 shift = RandomRange.vectorTo(RandomRange.midpoint(points[0], points[count - 1]), end);

		for (Vector2 p : points)
		{
			p.add(shift);
		}

	}

	/**
	 * Returns the stored vector itself, so changing it moves the point inside the row.
	 */
	public Vector2 pointAt(int i)
	{
		return points[i];
	}

}
