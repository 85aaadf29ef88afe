/*
 * Checks gameTools drawing by drawing onto a 100x100 ARGB bitmap through a Canvas and reading
 * exact pixel values back. JUnit builds a new instance for each test, so every test starts from a
 * transparent screen, a fresh canvas and a default paint. The helpers at, painted and extent read
 * pixels back, and ninePatch, digits and halves build sources whose colours tell where each source
 * pixel landed. They use the bitmap helper and the colours A to D imported from ImageTest. Pixel
 * positions in the asserts therefore encode the anchor, transform, clip and effect rules.
 */
package gameSDK;

import static gameSDK.ImageTest.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Drawing bitmaps, shapes, text and effects on a canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
	/**
	 * A new ARGB_8888 bitmap starts fully transparent, so any pixel that is not 0 was drawn by the
	 * test.
	 */
	final Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
	final Canvas canvas = new Canvas(screen);
	/**
	 * The default paint is opaque black, which is not 0, so fills with it are counted by painted.
	 */
	final Paint paint = new Paint();
	/** 2x2: red, green over blue, white. */
	final Bitmap abcd = bitmap(2, 2, A, B, C, D);

	/**
	 * Returns the w by h block at (x, y) row by row, using w as the stride, so the result compares
	 * directly with a flat expected array.
	 */
	int[] at(int x, int y, int w, int h) {
		int[] p = new int[w * h];
		screen.getPixels(p, 0, w, x, y, w, h);
		return p;
	}

	/**
	 * Counts the non-zero pixels in the block: 0 is the colour of untouched screen.
	 */
	int painted(int x, int y, int w, int h) {
		int n = 0;
		for (int p : at(x, y, w, h))
			if (p != 0)
				n++;
		return n;
	}

	@Test
	public void drawsBitmapsByTheirAnchor() {
		// HCENTER and VCENTER at (5, 5) put the 2x2 image's corner at (4, 4), which is 5 - 2 / 2.
		// BOTTOM and RIGHT at (20, 20) put it at (18, 18), and anchor 0 draws from (30, 30)
		// itself.
		gameTools.drawImage(canvas, abcd, 5, 5, gameTools.Graphics_HCENTER | gameTools.Graphics_VCENTER, null);
		gameTools.drawImage(canvas, abcd, 20, 20, gameTools.Graphics_BOTTOM | gameTools.Graphics_RIGHT, null);
		gameTools.drawImage(canvas, abcd, 30, 30, 0, null);
		assertArrayEquals(new int[] {A, B, C, D}, at(4, 4, 2, 2));
		assertArrayEquals(new int[] {A, B, C, D}, at(18, 18, 2, 2));
		assertArrayEquals(new int[] {A, B, C, D}, at(30, 30, 2, 2));
		assertThrows(NullPointerException.class, () -> gameTools.drawImage(canvas, null, 0, 0, 0, null));
	}

	@Test
	public void drawsScaledRotatedAndSubRectangles() {
		// The image is scaled to 4x4 about the centre (5, 5), so it spans 3 to 6. Turned by 180
		// degrees, the top row shows the doubled bottom row reversed, D D C C, and row 6 shows B B
		// A A.
		gameTools.drawImage2(canvas, abcd, 5f, 5f, 4f, 4f, 180f, null);
		assertArrayEquals(new int[] {D, D, C, C}, at(3, 3, 4, 1));
		assertArrayEquals(new int[] {B, B, A, A}, at(3, 6, 4, 1));
		// These arguments draw the single source pixel at (1, 1), which is D, at (20, 20) and
		// leave the other three pixels empty.
		gameTools.drawImage2(canvas, abcd, 20, 20, 1, 1, 1, 1, null);
		assertArrayEquals(new int[] {D, 0, 0, 0}, at(20, 20, 2, 2));
		// Only the bottom source row, C D, lands at (30, 30), and the row below it stays empty.
		gameTools.drawImage4(canvas, abcd, 30, 30, -1, 1, 0, 1, null);
		assertArrayEquals(new int[] {C, D, 0, 0}, at(30, 30, 2, 2));
		// The x of 999 does not place the image: it lands at x 49, which is (100 - 2) / 2, the
		// horizontal centre of the canvas.
		gameTools.drawImage5(canvas, abcd, 999, 60, -1, -1, 0, 0, null);
		assertArrayEquals(new int[] {A, B, C, D}, at(49, 60, 2, 2));
	}

	@Test
	public void drawsRegionsInTheEightTransforms() {
		// region (1, 1, 2, 2) of a 3x3 image holds a b / c d
		int a = 0xFF000011, b = 0xFF000022, c = 0xFF000033, d = 0xFF000044;
		// Only the middle 2x2 of this 3x3 is the region. The D, B and other border pixels around
		// it would show up if a transform read outside the region.
		Bitmap src = bitmap(3, 3, D, D, D, B, a, b, D, c, d);
		// Row t is the region after transform t read row by row. For example, row 2 is a b / c d
		// mirrored left to right, b a / d c. The rows are indexed by the constant itself, so the
		// constants run from 0 to 7.
		int[][] expected = {{a, b, c, d}, {c, d, a, b}, {b, a, d, c}, {d, c, b, a},
				{a, c, b, d}, {c, a, d, b}, {b, d, a, c}, {d, b, c, a}};
		// each draw undoes its own clip, so all of them, and a fill after them, show
		for (int t = gameTools.TRANS_NONE; t <= gameTools.TRANS_MIRROR_ROT90; t++)
			gameTools.drawRegion(canvas, src, 1, 1, 2, 2, t, 3 * t, 50, 0, null);
		// Each result sits 3 pixels right of the last, so the 2x2 results never overlap.
		for (int t = gameTools.TRANS_NONE; t <= gameTools.TRANS_MIRROR_ROT90; t++)
			assertArrayEquals("transform " + t, expected[t], at(3 * t, 50, 2, 2));
		// a 2x1 region turned a quarter is 1x2, anchored by its bottom right corner
		gameTools.drawRegion(canvas, src, 0, 1, 2, 1, gameTools.TRANS_ROT90, 10, 10,
				gameTools.Graphics_BOTTOM | gameTools.Graphics_RIGHT, null);
		// Region (0, 1, 2, 1) is B a. Turned a quarter, it stands as B over a in column 9, rows 8
		// and 9, just left of and above the anchor point (10, 10).
		assertArrayEquals(new int[] {0, B, 0, a, 0, 0}, at(8, 8, 2, 3));
		gameTools.fillRect(canvas, 80, 80, 5, 5, paint);
		// 25 is the whole 5x5 fill, so no clip from the region draws cut it.
		assertEquals(25, painted(80, 80, 10, 10));
	}

	/** 9x9, one colour a 3x3 cell: 0xFF000001 to 0xFF000009 row by row. */
	static Bitmap ninePatch() {
		int[] p = new int[81];
		for (int i = 0; i < 81; i++)
			p[i] = 0xFF000001 + i / 27 * 3 + i % 9 / 3;
		return bitmap(9, 9, p);
	}

	@Test
	public void drawsANinePatchPanel() {
		// 20 is six cells and 2 over: the extra column and row meet at (15, 15)
		gameTools.drawRectBitmap(canvas, ninePatch(), 0, 0, 20, 20, null);
		// The four corner cells keep their own colours 1, 3, 7 and 9 at the panel's corners.
		int[] corners = {screen.getPixel(0, 0), screen.getPixel(19, 0), screen.getPixel(0, 19), screen.getPixel(19, 19)};
		assertArrayEquals(new int[] {0xFF000001, 0xFF000003, 0xFF000007, 0xFF000009}, corners);
		// Cells 2 and 4 fill the top and left edges, and cell 5 fills the middle. That includes
		// (16, 16), where the leftover column and row meet.
		assertEquals(0xFF000002, screen.getPixel(5, 0));
		assertEquals(0xFF000004, screen.getPixel(0, 5));
		assertEquals(0xFF000005, screen.getPixel(5, 5));
		assertEquals(0xFF000005, screen.getPixel(16, 16));
		// 400 is exactly 20 x 20, so nothing is drawn past the panel's size.
		assertEquals(400, painted(0, 0, 30, 30));
	}

	/** 10x1 strip: digit d is 0xFF0000d0 + d. */
	static Bitmap digits() {
		int[] p = new int[10];
		for (int d = 0; d < 10; d++)
			p[d] = 0xFF0000D0 + d;
		return bitmap(10, 1, p);
	}

	@Test
	public void showsNumbersFromADigitStrip() {
		gameTools.showNum(canvas, digits(), 305, 0, 0, 1, 1, 0, 0, null);
		// 305 is drawn left to right from x 0 as 3, 0, 5, and x 3 stays empty.
		assertArrayEquals(new int[] {0xFF0000D3, 0xFF0000D0, 0xFF0000D5, 0}, at(0, 0, 4, 1));
		gameTools.showNum(canvas, digits(), 42, 10, 1, 1, 1, 1, 4, null);
		// 42 comes out zero-padded as 0042 in x 6 to 9, ending just left of x 10.
		assertArrayEquals(new int[] {0, 0xFF0000D0, 0xFF0000D0, 0xFF0000D4, 0xFF0000D2, 0}, at(5, 1, 6, 1));
		gameTools.showNum(canvas, digits(), 7, 10, 2, 1, 1, 2, 2, null);
		// 7 comes out as 07 in x 9 and 10, so these arguments spread the two digits around x 10.
		assertArrayEquals(new int[] {0, 0xFF0000D0, 0xFF0000D7, 0}, at(8, 2, 4, 1));
		gameTools.showNum(canvas, digits(), -5, 0, 3, 1, 1, 0, 0, null);
		// A negative number shows a single 0.
		assertArrayEquals(new int[] {0xFF0000D0, 0}, at(0, 3, 2, 1));
		// the clip is not left narrowed, even past 2000 pixels
		Bitmap wide = Bitmap.createBitmap(2100, 1, Bitmap.Config.ARGB_8888);
		Canvas wideCanvas = new Canvas(wide);
		gameTools.showNum(wideCanvas, digits(), 1, 0, 0, 1, 1, 0, 0, null);
		gameTools.fillRect(wideCanvas, 2050, 0, 1, 1, paint);
		// The default paint is opaque black, so the filled pixel equals its colour exactly.
		assertEquals(paint.getColor(), wide.getPixel(2050, 0));
	}

	/** Left, top, right and bottom of the pixels of colour col. */
	int[] extent(int col) {
		// Left and top start past the screen and right and bottom start before it, so a colour
		// that never appears gives left greater than right.
		int[] e = {100, 100, -1, -1};
		for (int y = 0; y < 100; y++)
			for (int x = 0; x < 100; x++)
				if (screen.getPixel(x, y) == col) {
					e[0] = Math.min(e[0], x);
					e[1] = Math.min(e[1], y);
					e[2] = Math.max(e[2], x);
					e[3] = Math.max(e[3], y);
				}
		return e;
	}

	@Test
	public void drawsTextByItsAnchor() {
		paint.setTextSize(20);
		float width = gameTools.stringWidth("HH", paint);
		// "HH" is measured as more than 1.5 times "H", so stringWidth measures the whole string
		// and not just one glyph.
		assertTrue(width > 1.5f * gameTools.stringWidth("H", paint));
		gameTools.drawString(canvas, "HH", 50, 10, gameTools.Graphics_TOP | gameTools.Graphics_HCENTER, paint, Color.RED);
		int[] e = extent(Color.RED);
		// Centred on x 50, the red glyphs straddle 50 and stay within half the measured width on
		// each side. They fall below the top line y 10, within the 20-pixel text size.
		assertTrue(e[0] >= 50 - width / 2 && e[0] < 50 && e[2] > 50 && e[2] <= 50 + width / 2);
		assertTrue(e[1] > 10 && e[3] <= 30);
		// drawString leaves the paint anti-aliased.
		assertTrue(paint.isAntiAlias());
		// The screen is cleared so that extent sees only the blue text.
		canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
		gameTools.drawString(canvas, "HH", 50, 40, gameTools.Graphics_BOTTOM | gameTools.Graphics_RIGHT, paint, Color.BLUE);
		e = extent(Color.BLUE);
		// With BOTTOM and RIGHT, the glyphs end left of x 50 and above y 40.
		assertTrue(e[0] >= 50 - width && e[2] < 50 && e[3] < 40 && e[1] > 20);
		// VCENTER is refused for text.
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawString(canvas, "H", 0, 0, gameTools.Graphics_VCENTER, paint, Color.RED));
	}

	@Test
	public void drawsOutlinesAndFilledShapes() {
		paint.setColor(Color.RED);
		// The endpoints are given right to left. The line still covers (4, 5), and the paint is
		// left in STROKE style.
		gameTools.drawLine(canvas, 9, 5, 0, 5, paint);
		assertEquals(Paint.Style.STROKE, paint.getStyle());
		assertEquals(Color.RED, screen.getPixel(4, 5));
		gameTools.drawRect(canvas, 20, 0, 6, 6, paint);
		// drawRect leaves the paint in FILL style.
		assertEquals(Paint.Style.FILL, paint.getStyle());
		gameTools.fillRect(canvas, 30, 0, 6, 6, paint);
		gameTools.drawArc(canvas, 40, 0, 10, 10, 0, 360, paint);
		gameTools.fillArc(canvas, 60, 0, 10, 10, 0, 360, paint);
		gameTools.drawTriangle(canvas, 0, 20, 9, 20, 0, 29, paint);
		gameTools.fillTriangle(canvas, 20, 20, 29, 20, 20, 29, paint);
		gameTools.drawRoundRect(canvas, 40, 20, 10, 10, 4, 4, paint);
		gameTools.fillRoundRect(canvas, 60, 20, 10, 10, 4, 4, paint);
		// Each entry is an inside point followed by an edge point, in the order the eight shapes
		// were drawn. Even entries are outlines, so their inside stays 0, and odd entries are
		// fills, so their inside is red.
		int[][] insideAndEdge = {{23, 3, 20, 1}, {33, 3, 30, 1}, {45, 5, 45, 0}, {65, 5, 65, 0},
				{2, 22, 4, 20}, {22, 22, 24, 20}, {45, 25, 45, 20}, {65, 25, 65, 20}};
		for (int i = 0; i < insideAndEdge.length; i++) {
			int[] p = insideAndEdge[i];
			assertEquals("inside " + i, i % 2 == 0 ? 0 : Color.RED, screen.getPixel(p[0], p[1]));
			assertEquals("edge " + i, Color.RED, screen.getPixel(p[2], p[3]));
		}
		// (8, 28) lies past the hypotenuse from (9, 20) to (0, 29), so it is outside the triangle
		// and stays clear.
		assertEquals(0, screen.getPixel(8, 28));
		// The 4-pixel rounding cuts off the corner (60, 20) of the filled round rectangle.
		assertEquals(0, screen.getPixel(60, 20));
	}

	@Test
	public void drawsPixelsAndTranslucentRectangles() {
		// The two rows are read from index 1 and from index 4, three entries apart, giving
		// 0x80FF0000 A over C D. The half-transparent pixel keeps its alpha because alpha is on.
		gameTools.drawRGB(canvas, new int[] {0, 0x80FF0000, A, 0, C, D}, 1, 3, 1, 1, 2, 2, true, null);
		assertArrayEquals(new int[] {0x80FF0000, A, C, D}, at(1, 1, 2, 2));
		gameTools.drawRGB(canvas, new int[] {0x00FF0000}, 0, 1, 5, 5, 1, 1, false, null);
		// With alpha off, the fully transparent red is drawn as opaque red.
		assertEquals(A, screen.getPixel(5, 5));
		gameTools.drawRectAlpha(10, 10, 4, 4, Color.BLUE, 128, canvas, paint);
		assertEquals(255, paint.getAlpha());
		// A 4x4 from (10, 10) covers up to 13, so (13, 13) is blue at alpha 128 and (14, 14) stays
		// clear. The paint's alpha is back at 255 afterwards.
		assertEquals(0x800000FF, screen.getPixel(13, 13));
		assertEquals(0, screen.getPixel(14, 14));
		gameTools.setPaintAlpha(paint, 100);
		assertEquals(100, paint.getAlpha());
		// setPaintStyle returns the paint it changed, with anti-aliasing off.
		assertFalse(gameTools.setPaintStyle(paint, gameTools.Style_FILL).isAntiAlias());
	}

	@Test
	public void setClipNarrowsTheCanvasAndTheClipIsReadBack() {
		gameTools.setClip(canvas, 2, 3, 4, 5);
		assertArrayEquals(new int[] {2, 3, 4, 5}, new int[] {gameTools.getClipX(canvas), gameTools.getClipY(canvas),
				gameTools.getClipWidth(canvas), gameTools.getClipHeight(canvas)});
		gameTools.fillRect(canvas, 0, 0, 100, 100, paint);
		// A full-screen fill paints only the 4 x 5 = 20 pixels inside the clip.
		assertEquals(20, painted(0, 0, 100, 100));
		// restore undoes the clip, which relies on setClip having saved the canvas state first.
		canvas.restore();
		gameTools.setClip(canvas, 0, 0, -1, 5);
		// A negative width is read back as an empty clip 0 wide.
		assertEquals(0, gameTools.getClipWidth(canvas));
	}

	@Test
	public void blursLeftOrRightAndDesaturates() {
		Bitmap redBlue = bitmap(4, 1, A, A, C, C);
		gameTools.drawBlurEffect(canvas, redBlue, 0, 0, 4, 1, 64, 0, gameTools.BLUR_RIGHT, null);
		// BLUR_RIGHT carries red into the first blue pixel, x 2, while the red pixel at x 1 gets
		// no blue.
		assertTrue(Color.red(screen.getPixel(2, 0)) > 64);
		assertEquals(0, Color.blue(screen.getPixel(1, 0)));
		gameTools.drawBlurEffect(canvas, redBlue, 0, 0, 4, 1, 64, 0, gameTools.BLUR_LEFT, null);
		// BLUR_LEFT works the other way: blue reaches x 1 and red does not reach x 2.
		assertEquals(0, Color.red(screen.getPixel(2, 0)));
		assertTrue(Color.blue(screen.getPixel(1, 0)) > 64);
		// no blur, full desaturation: red becomes the grey (255 + 16) / 4
		gameTools.drawBlurEffect(canvas, redBlue, 0, 0, 4, 1, 128, 128, gameTools.BLUR_RIGHT, null);
		assertNear(0xFF434343, screen.getPixel(0, 0), 4);
		gameTools.drawBlurEffect(canvas, redBlue, 0, 0, 4, 1, 64, 128, gameTools.BLUR_BOTH, null);
		int p = screen.getPixel(1, 0);
		// Fully desaturated, the pixel's red and blue are within 8 of each other, so it is close
		// to grey.
		assertEquals(Color.red(p), Color.blue(p), 8);
	}

	@Test
	public void blursRadiallyAwayFromTheCentre() {
		int[] row = new int[30];
		java.util.Arrays.fill(row, Color.BLACK);
		row[0] = Color.RED;
		row[29] = Color.WHITE;
		// 29 pixels from the centre the radius is 2: the pixel, counted twice, and the two nearer it
		gameTools.drawRadialFuzzy(canvas, bitmap(30, 1, row), 0, 0, 30, 1, 0, 0, 0, 50, null);
		// The pixel at the centre keeps its own colour.
		assertEquals(Color.RED, screen.getPixel(0, 50));
		// The white counted twice among four samples gives 2 * 255 / 4, rounded down to 0x7F.
		assertEquals(0xFF7F7F7F, screen.getPixel(29, 50));
		// 0x33 is 255 / 5, one white sample among five.
		assertEquals(0xFF333333, screen.getPixel(28, 50));
	}

	/** 20x20: red left half, blue right half; or red top half, blue bottom half. */
	static Bitmap halves(boolean leftRight) {
		int[] p = new int[400];
		for (int i = 0; i < 400; i++)
			p[i] = (leftRight ? i % 20 : i / 20) < 10 ? A : C;
		return bitmap(20, 20, p);
	}

	@Test
	public void stretchesAndSkewsColumnsOrRowsAndMirrorsOnANegativeExtrude() {
		// 20 columns extruded by 20 are drawn 40 wide, each 20 high, skewed down by up to 9
		gameTools.drawStretchImage(canvas, halves(true), 0, 0, 20, 20, 0, 20, 10, 0, 0, 0, null);
		// 800 is 40 x 20: the doubled width, each column still 20 high.
		assertEquals(800, painted(0, 0, 100, 100));
		assertEquals(A, screen.getPixel(0, 0));
		// The last column is pushed 9 down, so its blue reaches row 28.
		assertEquals(C, screen.getPixel(39, 28));
		canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
		// Mode 1 works on rows instead, so the same sizes swap axes and blue reaches (28, 39).
		gameTools.drawStretchImage(canvas, halves(false), 0, 0, 20, 20, 1, 20, 10, 0, 0, 0, null);
		assertEquals(800, painted(0, 0, 100, 100));
		assertEquals(C, screen.getPixel(28, 39));
		gameTools.drawStretchImage(canvas, halves(true), 0, 0, 20, 20, 0, -40, 0, 60, 50,
				gameTools.Graphics_VCENTER | gameTools.Graphics_HCENTER, null);
		// The negative extrude mirrors left to right, so blue now fills x 50 to 59 and red fills x
		// 60 to 69, centred on x 60.
		assertArrayEquals(new int[] {C, C, A, A}, new int[] {screen.getPixel(50, 40), screen.getPixel(59, 59),
				screen.getPixel(60, 40), screen.getPixel(69, 59)});
	}

	@Test
	public void wavesEveryRowAndInvertsTheImage() {
		gameTools.drawWaveRenderer(canvas, halves(false), false, 10, 0, 0, 20, 20, 0, 0, 0, null);
		// Every row is shifted but still lands whole on the canvas, so all 400 pixels show.
		assertEquals(400, painted(0, 0, 100, 100));
		gameTools.drawWaveRenderer(canvas, halves(false), true, 0, 0, 0, 20, 20, 90, 90,
				gameTools.Graphics_BOTTOM | gameTools.Graphics_RIGHT, null);
		// Anchored bottom right at (90, 90), the inverted copy spans 70 to 89 with blue on top and
		// red at the bottom.
		assertArrayEquals(new int[] {C, A}, new int[] {screen.getPixel(70, 70), screen.getPixel(89, 89)});
		// The two 400-pixel copies do not overlap.
		assertEquals(800, painted(0, 0, 100, 100));
	}

	@Test
	public void effectsRefuseAnchorsModesPowersAndSourcesOutsideTheImage() {
		Bitmap img = bitmap(2, 2, A, B, C, D);
		// BASELINE is refused as an anchor in both stretch modes.
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawStretchImage(canvas, img, 0, 0, 2, 2, 0, 2, 0, 0, 0, gameTools.Graphics_BASELINE, null));
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawStretchImage(canvas, img, 0, 0, 2, 2, 1, 2, 0, 0, 0, gameTools.Graphics_BASELINE, null));
		// 2 is not a stretch mode, since only 0 and 1 draw above.
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawStretchImage(canvas, img, 0, 0, 2, 2, 2, 2, 0, 0, 0, 0, null));
		// A source x of 1 with width 2 runs past the 2-wide image.
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawStretchImage(canvas, img, 1, 0, 2, 2, 0, 2, 0, 0, 0, 0, null));
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawWaveRenderer(canvas, img, false, 0, 0, 0, 2, 2, 0, 0, gameTools.Graphics_BASELINE, null));
		// 11 is refused, though 10 was drawn in the wave test.
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawWaveRenderer(canvas, img, false, 11, 0, 0, 2, 2, 0, 0, 0, null));
		// A source y of 1 with height 2 runs past the 2-high image.
		assertThrows(IllegalArgumentException.class,
				() -> gameTools.drawWaveRenderer(canvas, img, false, 0, 0, 1, 2, 2, 0, 0, 0, null));
		// Nothing was painted, so each refusal comes before any drawing.
		assertEquals(0, painted(0, 0, 100, 100));
	}
}
