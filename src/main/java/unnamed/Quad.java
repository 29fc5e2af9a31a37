/*
 * Axis-aligned rectangle held as a four-vertex polygon, with vertices in order origin, +width,
 * +width and height, +height.
 */
package unnamed;

public final class Quad extends Polygon {
	
	public Quad(Point position, float width, float height) {
		this(position,
		position.offsetBy(width, 0f),
		position.offsetBy(width, height),
		position.offsetBy(0f, height));
	}
	
	private Quad(Point a, Point b, Point c, Point d) {
		super(new Point[] {
				new Point(a),
				new Point(b),
				new Point(c),
				new Point(d)
			});
	}

	/**
	 * Moves vertices 1 and 2, the far-x edge, measured from getPosition, then recomputes bounds.
	 */
	public final void setWidth(float v) {
		getVertices()[1].setX(getPosition().getX() + v);
		getVertices()[2].setX(getPosition().getX() + v);
		computeBounds();
	}
	
	public final void setHeight(float v) {
		getVertices()[2].setY(getPosition().getY() + v);
		getVertices()[3].setY(getPosition().getY() + v);
		computeBounds();
	}
	
	/**
	 * Touching edges count as overlap; for example, a at x 0 with width 10 and b at x 10 give 10
	 * >= 10.
	 */
	public static boolean overlaps(Quad a, Quad b) {
		if (a.getMinPoint().getX() + a.getWidth() >= b.getMinPoint().getX() &&
			a.getMinPoint().getY() + a.getHeight() >= b.getMinPoint().getY() &&
			a.getMinPoint().getX() <= b.getMinPoint().getX() + b.getWidth() &&
			a.getMinPoint().getY() <= b.getMinPoint().getY() + b.getHeight()) {
			return true;
		}
		return false;
	}
}
