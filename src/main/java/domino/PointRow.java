package domino;

import core.RandomRange;
import geom.Point;

public class PointRow
{
	private Point[] points;
	private int count;
	private Point end;
	private float spacing;

	public PointRow(int n, Point l, float f)
	{
		count = n;
		end = l;
		spacing = f;
		layoutPoints();

	}

	/**
	 * Points are laid out from x = 0 with a fixed step; count must be at least 1 or points[count -
	 * 1] throws.
	 */
	private void layoutPoints()
	{
		points = new Point[count];

		for (int i = 0; i < count; i++)
		{
			points[i] = new Point(i * spacing, 0.f);
		}

		// Shift the whole row so that it is centred on the end point.
		Point l = RandomRange.vectorTo(RandomRange.midpoint(points[0], points[count - 1]), end);

		for (Point p : points)
		{
			p.add(l);
		}

	}

	public Point pointAt(int i)
	{
		return points[i];
	}

}
