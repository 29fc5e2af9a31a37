package unnamed;

/**
 * The smaller and the larger of two bounds, for RandomUtil.
 */
public final class Range {
	public static int min(int a, int b) {
		// On a tie b is returned, which equals a.
		return (a < b) ? a : b;
	}

	public static int max(int a, int b) {
		return (a > b) ? a : b;
	}
}
