package cn.com.zenvinia.library.LocalGallery.model;

/**
 * Splits the world into cells of CELL_DEGREES by CELL_DEGREES (about 1 km at the equator) and
 * numbers them, so that nearby points share a number.
 */
public final class MapGrid {

	public static final MapGrid instance = new MapGrid();

	private static final double CELL_DEGREES = 0.01;
	private static final int COLUMNS = (int) Math.ceil(360 / CELL_DEGREES);

	private MapGrid() {
	}

	/** The number of the cell holding the point (longitude, latitude in degrees). */
	public int getGridIndex(double longitude, double latitude) {
		int column = (int) Math.floor((longitude + 180) / CELL_DEGREES);
		int row = (int) Math.floor((latitude + 90) / CELL_DEGREES);
		return row * COLUMNS + column;
	}
}
