package unnamed;

/**
 * The Class FrameIndex.
 */
public final class FrameIndex {
	/**
	 * Shared index constants that any class can read or change.
	 */
	public static int firstIndex = 0;
	public static int secondIndex = 2;
	public static int thirdIndex = 5;
}
