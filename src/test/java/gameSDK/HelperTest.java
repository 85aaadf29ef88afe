/*
 * Checks gameTools' non-drawing helpers: scaling, toasts and logs, strings, hit tests, random
 * values, array edits, sorts, number helpers and stream reading. Each test calls static methods
 * with small inputs and compares exact results. Robolectric's ShadowToast and ShadowLog capture
 * the toast and log output. Random helpers are checked by their ranges over 200 draws, and one is
 * made repeatable with a Random whose nextInt is pinned.
 */
package gameSDK;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.util.Log;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Scaling, messages, strings, hit tests, random values, arrays, numbers, streams. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelperTest {

	@Test
	public void scalesAPointFromTheDesignSizeToTheScreen() {
		// 400 on an 800-wide design maps to 400 * 480 / 800 = 240, and 300 on a 480-high design
		// maps to 300 * 320 / 480 = 200.
		assertEquals(240f, gameTools.getPointX(400, 0, 480, 800), 0f);
		assertEquals(200f, gameTools.getPointY(0, 300, 320, 480), 0f);
	}

	@Test
	public void tellsThePlayerWithAToastAndTheLogUnderTagGame() {
		gameTools.sendMess(RuntimeEnvironment.getApplication(), "level up");
		assertEquals("level up", ShadowToast.getTextOfLatestToast());
		gameTools.Log("saved");
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("game").get(0);
		assertEquals("saved", item.msg);
		// Log writes at ERROR level under the tag "game".
		assertEquals(Log.ERROR, item.type);
	}

	@Test
	public void splitsStringsOnACharacterOrASeparator() {
		// The empty piece between two commas is kept. A null Paint gives an empty array.
		assertArrayEquals(new String[] {"a", "b", "", "c"}, gameTools.splitString("a,b,,c", 0, new Paint(), ','));
		assertEquals(0, gameTools.splitString("a,b", 0, null, ',').length);
		// The trailing separator adds no empty last piece.
		assertArrayEquals(new String[] {"a", "b"}, gameTools.splitString("a--b--", "--"));
		assertThrows(NullPointerException.class, () -> gameTools.splitString("", "--"));
	}

	@Test
	public void convertsMasksAndReplacesStrings() {
		// The UTF-8 bytes of é, read as ISO-8859-1, become two characters; isoToUtf turns them
		// back into one.
		String mangled = new String("é".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		assertEquals("é", gameTools.isoToUtf(mangled));
		assertEquals("", gameTools.isoToUtf(null));
		assertTrue(gameTools.isEmpty(null));
		// A lone space is not empty.
		assertFalse(gameTools.isEmpty(" "));
		assertEquals("", gameTools.maskNull(null));
		assertEquals("http://a.com/x%20y&z", gameTools.maskUrl(" a.com/x y&amp;z "));
		assertEquals("http://b", gameTools.maskUrl("http://b"));
		assertEquals("https://b", gameTools.maskUrl("https://b"));
		// true ignores case, so both a and A are replaced. false replaces only the lowercase a,
		// and a null target leaves the string as it is.
		assertEquals("bb-bb", gameTools.replace("Aa-aA", "a", "b", true));
		assertEquals("Ab-bA", gameTools.replace("Aa-aA", "a", "b", false));
		assertEquals("Aa", gameTools.replace("Aa", null, "b", false));
	}

	@Test
	public void readsHexStringsWithAPrefixOnly() {
		assertEquals(31L, gameTools.hexStringToLong("0x1F"));
		assertEquals(0xABCDEFL, gameTools.hexStringToLong("0Xabcdef"));
		// Only 0x or 0X strings are read: a bare "1F" and a prefix with no digits are both
		// refused.
		assertThrows(IllegalArgumentException.class, () -> gameTools.hexStringToLong("1F"));
		assertThrows(IllegalArgumentException.class, () -> gameTools.hexStringToLong("0x"));
	}

	@Test
	public void hitTestsIncludeTheirEdges() {
		// A point on the far corner (10, 10) counts as inside, so the edges are included.
		assertTrue(gameTools.insideRect(10, 10, 0, 0, 10, 10));
		assertFalse(gameTools.insideRect(11, 5, 0, 0, 10, 10));
		assertTrue(gameTools.onChick(0, 0, 10, 10, 10, 0));
		assertFalse(gameTools.onChick(0, 0, 10, 10, 5, 10.5f));
		// Rectangles that only touch at (10, 10) collide, while a gap of 1 at x 11 does not.
		assertTrue(gameTools.isCollition(0, 0, 10, 10, 10, 10, 5, 5));
		assertFalse(gameTools.isCollition(0, 0, 10, 10, 11, 0, 5, 5));
		// 3^2 + 4^2 = 25 = 5^2 is on the circle and counts, while 4^2 + 4^2 = 32 is outside.
		assertTrue(gameTools.insideCircle(3, 4, 0, 0, 5));
		assertFalse(gameTools.insideCircle(4, 4, 0, 0, 5));
		assertTrue(gameTools.insideTriangle(1, 1, 0, 0, 4, 0, 0, 4));
		// (2, 2) lies on the edge x + y = 4 and counts, while (3, 3) is past it. A triangle with
		// all three corners at one point contains nothing, not even that point.
		assertTrue(gameTools.insideTriangle(2, 2, 0, 0, 4, 0, 0, 4));
		assertFalse(gameTools.insideTriangle(3, 3, 0, 0, 4, 0, 0, 4));
		assertFalse(gameTools.insideTriangle(0, 0, 0, 0, 0, 0, 0, 0));
	}

	@Test
	public void circleMeetsARectangleByACornerOrByItsBoundingSquare() {
		// The corner (3, 4) is exactly 5 from the centre. The rectangle at (4, 4) is hit through
		// the circle's bounding square from -5 to 5, though its corner is sqrt(32) away, and one
		// starting at x 6 lies past it.
		assertTrue(gameTools.isCollRectCircle(0, 0, 5, 3, 4, 10, 10));
		assertTrue(gameTools.isCollRectCircle(0, 0, 5, 4, 4, 2, 2));
		assertFalse(gameTools.isCollRectCircle(0, 0, 5, 6, 0, 2, 2));
	}

	@Test
	public void drawsRandomValuesInTheirRanges() {
		// Only the no-argument nextInt is pinned to 6, so the result 3 below depends on
		// getRandomInt calling that method.
		Random fixed = new Random() {
			@Override
			public int nextInt() {
				return 6;
			}
		};
		assertEquals(3, gameTools.getRandomInt(2, 5, fixed));
		// A minimum above the maximum is refused, with or without a Random passed in.
		assertThrows(IllegalArgumentException.class, () -> gameTools.getRandomInt(5, 2, fixed));
		assertThrows(IllegalArgumentException.class, () -> gameTools.getRandomInt(5, 2));
		assertTrue(gameTools.getRandom(1, 1));
		assertFalse(gameTools.getRandom(0, 5));
		assertFalse(gameTools.getRandom(-1, 2));
		assertEquals(7, gameTools.getRandom(9, 1, 1, 7, -1));
		float top = 0;
		double low = 0;
		// 200 rounds check that every value stays in its range.
		for (int i = 0; i < 200; i++) {
			assertEquals(2, gameTools.getRandom(3, 0, 1, 0, 1));
			int both = gameTools.getRandom(9, 1, 1, 7, 8);
			assertTrue(both == 7 || both == 8);
			assertTrue(Math.abs(gameTools.getRandom(3)) < 3);
			int r = gameTools.getRandomInt(2, 5);
			assertTrue(r >= 2 && r <= 5);
			r = gameTools.getRandomInt(4);
			assertTrue(r >= 0 && r < 4);
			float f = gameTools.getRandomFloat(10);
			assertTrue(f >= 0 && f < 10);
			top = Math.max(top, f);
			double d = gameTools.getRandomDouble(false);
			// With false, the value lies in (-1, 0].
			assertTrue(d <= 0 && d > -1);
			low = Math.min(low, d);
			assertTrue(gameTools.getRandomDouble(true) >= 0);
		}
		// the whole range up to max is reached, not only 0 to 1
		assertTrue(top > 5);
		assertTrue(low < 0);
	}

	@Test
	public void drawsDistinctNumbersFromAPool() {
		int[] nums = gameTools.getNotRepeadNum(1, 10, 5);
		Set<Integer> seen = new HashSet<Integer>();
		for (int n : nums) {
			// All five values lie in 1..10, and the set has five members, so none repeats.
			assertTrue(n >= 1 && n <= 10);
			seen.add(n);
		}
		assertEquals(5, seen.size());
		// the pool a..b holds b - a + 1 values, all of which may be drawn
		assertEquals(2, gameTools.getNotRepeadNum(1, 3, 2).length);
		// Drawing all five of 1..5 gives each value once.
		int[] all = gameTools.getNotRepeadNum(1, 5, 5);
		Arrays.sort(all);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5}, all);
		// Six values cannot come from a pool of five.
		assertThrows(IllegalArgumentException.class, () -> gameTools.getNotRepeadNum(1, 5, 6));
	}

	@Test
	public void editsAndSearchesIntArrays() {
		assertArrayEquals(new int[] {3, 2, 1}, gameTools.reversalArray(new int[] {1, 2, 3}));
		// Binary search returns the index 2 of 5, and -1 for a value not in the array.
		assertEquals(2, gameTools.binArraySearch(new int[] {1, 3, 5, 7}, 5));
		assertEquals(-1, gameTools.binArraySearch(new int[] {1, 3, 5, 7}, 4));
		// Positions count from 1: position 1 puts 9 first, and 3, one past the end, appends it.
		assertArrayEquals(new int[] {9, 1, 2}, gameTools.insertArray(new int[] {1, 2}, 1, 9));
		assertArrayEquals(new int[] {1, 2, 9}, gameTools.insertArray(new int[] {1, 2}, 3, 9));
		// Removal also counts from 1, so 1 removes the first element and 3 the last. Position 0
		// and insertion at position 4 are refused.
		assertArrayEquals(new int[] {2, 3}, gameTools.removeArray(new int[] {1, 2, 3}, 1));
		assertArrayEquals(new int[] {1, 2}, gameTools.removeArray(new int[] {1, 2, 3}, 3));
		assertThrows(IllegalArgumentException.class, () -> gameTools.insertArray(new int[] {1, 2}, 4, 9));
		assertThrows(IllegalArgumentException.class, () -> gameTools.removeArray(new int[] {1, 2}, 0));
		assertThrows(NullPointerException.class, () -> gameTools.reversalArray(new int[0]));
		assertThrows(NullPointerException.class, () -> gameTools.binArraySearch(null, 1));
	}

	@Test
	public void everySortSortsAscending() {
		int[] data = new int[40];
		// The fixed seed makes the 40 values in -10..39 the same on every run, and each sort is
		// compared with Arrays.sort.
		Random random = new Random(3);
		for (int i = 0; i < data.length; i++)
			data[i] = random.nextInt(50) - 10;
		int[] sorted = data.clone();
		Arrays.sort(sorted);
		assertArrayEquals(sorted, gameTools.insertSort(data.clone()));
		assertArrayEquals(sorted, gameTools.bubbleSort(data.clone()));
		assertArrayEquals(sorted, gameTools.chooseSort(data.clone()));
		assertArrayEquals(sorted, gameTools.shellSort(data.clone()));
		assertArrayEquals(sorted, gameTools.quickSort(data.clone()));
		assertArrayEquals(sorted, gameTools.improvedMergeSort(data.clone()));
		// the left half is not below the right: the merge takes every value from the right end
		assertArrayEquals(new int[] {1, 2}, gameTools.improvedMergeSort(new int[] {2, 1}));
		// Equal values are both kept.
		assertArrayEquals(new int[] {1, 2, 5, 5}, gameTools.improvedMergeSort(new int[] {5, 5, 1, 2}));
		assertArrayEquals(new int[0], gameTools.improvedMergeSort(new int[0]));
		int[] shell = data.clone();
		// These arguments sort the whole array in place.
		gameTools.shellInsertSort(shell, 0, 1);
		assertArrayEquals(sorted, shell);
		assertThrows(IllegalArgumentException.class, () -> gameTools.shellInsertSort(data, -1, 1));
		assertThrows(NullPointerException.class, () -> gameTools.quickSort(new int[0]));
	}

	@Test
	public void doesNumberHelpers() {
		assertEquals(120, gameTools.factorial(5));
		assertThrows(IllegalArgumentException.class, () -> gameTools.factorial(0));
		// The greatest common divisor 6 and the least common multiple 12 are returned as doubles.
		assertEquals(6.0, gameTools.getGongYue(12, 18), 0);
		assertEquals(12.0, gameTools.getGongBei(4, 6), 0);
		assertTrue(gameTools.isPrimes(13));
		assertFalse(gameTools.isPrimes(15));
		assertEquals(3, gameTools.getDigit(999));
		assertEquals(4, gameTools.getDigit(1000));
		// Digits are counted without the sign, so -5 has one.
		assertEquals(1, gameTools.getDigit(-5));
		assertEquals(9.0, gameTools.square(3), 0);
		assertEquals(3.0, gameTools.sqrt(9), 0);
		// The square root of a negative number is refused.
		assertThrows(IllegalArgumentException.class, () -> gameTools.sqrt(-1));
	}

	@Test
	public void readsAWholeStream() throws Exception {
		// 3000 seeded random bytes give the same data on every run and more than one small
		// buffer's worth.
		byte[] bytes = new byte[3000];
		new Random(1).nextBytes(bytes);
		assertArrayEquals(bytes, gameTools.inputStreamToBytes(new ByteArrayInputStream(bytes)));
		// a read may return fewer bytes than asked before the end: here 100, then 100 more
		byte[] two = gameTools.inputStreamToBytes(new java.io.SequenceInputStream(
				new ByteArrayInputStream(bytes, 0, 100), new ByteArrayInputStream(bytes, 100, 100)));
		assertArrayEquals(Arrays.copyOf(bytes, 200), two);
		assertThrows(NullPointerException.class, () -> gameTools.inputStreamToBytes(null));
	}
}
