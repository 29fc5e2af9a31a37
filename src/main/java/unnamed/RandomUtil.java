/*
 * Returns a random int between two bounds inclusive, given in either order, from one time-seeded
 * generator.
 */
package unnamed;

import java.util.Random;

public final class RandomUtil {
	private static Random random = new Random(System.currentTimeMillis());


public static int nextInRange(int a,int b) {
	int from = Range.min(a,b);
	int to = Range.max(a,b);
	if (to > from){
		return random.nextInt(to - from + 1) + from;
	}

	return from;
	
}


}
