/*
 * Checks gameTools' image loaders and image effects on tiny bitmaps whose pixels give exact
 * expected values. It also holds the fixtures that DrawTest imports statically: the colours A to
 * D, bitmap and assertNear. Loaders are run on the dot, photo and XOR-encoded assets and on a
 * system resource. The effect tests also check that the source bitmap is left unchanged and that
 * out-of-range arguments are refused.
 */
package gameSDK;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Loading images, XOR-encoded assets, transformed copies and colour effects. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {
	/**
	 * Opaque red, green, blue and white.
	 */
	static final int A = 0xFFFF0000, B = 0xFF00FF00, C = 0xFF0000FF, D = 0xFFFFFFFF;
	final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds an ARGB_8888 bitmap from pixels given row by row, w per row.
	 */
	static Bitmap bitmap(int w, int h, int... argb) {
		return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
	}

	/** The asset dot.png is 2x2: red, green over blue, white. */
	static void assertDot(Bitmap dot) {
		// getPixels returns the pixels row by row, so the 2x2 dot reads A B C D.
		assertArrayEquals(new int[] {A, B, C, D}, gameTools.getPixels(dot));
	}

	static void assertNear(int expected, int actual, int tolerance) {
		// Each of the four bytes, from blue at shift 0 to alpha at shift 24, may differ by up to
		// tolerance, so lossy JPEG or RGB_565 results can be matched.
		for (int shift = 0; shift < 32; shift += 8)
			assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, tolerance);
	}

	@Test
	public void loadsImagesFromAssetsResourcesStreamsBytesAndPixels() throws Exception {
		// A leading slash and no extension still load the dot asset.
		assertDot(gameTools.createBitmap("/dot", context));
		Bitmap star = gameTools.createBitmap(context.getResources(), android.R.drawable.star_big_on);
		assertEquals(32, star.getWidth());
		// Both resource overloads give the same 32-pixel star.
		assertTrue(star.sameAs(gameTools.createBitmap(android.R.drawable.star_big_on, context)));
		assertDot(gameTools.createImage(context.getAssets().open("dot.png")));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(new byte[] {7, 7, 7});
		InputStream in = context.getAssets().open("dot.png");
		bytes.write(gameTools.inputStreamToBytes(in));
		// Three junk bytes come before the PNG, and offset 3 with length size - 3 decodes only the
		// PNG part.
		assertDot(gameTools.createImage(bytes.toByteArray(), 3, bytes.size() - 3));
		assertEquals(0x80FF0000, gameTools.createRGBImage(new int[] {0x80FF0000}, 1, 1, true).getPixel(0, 0));
		// With alpha on, the 0x80 alpha survives. With alpha off, the bitmap is RGB_565, which has
		// no alpha.
		assertEquals(Bitmap.Config.RGB_565, gameTools.createRGBImage(new int[] {A, C}, 2, 1, false).getConfig());
		Bitmap blank = gameTools.createImage(3, 2);
		assertEquals(3, blank.getWidth());
		// A new 3x2 image is white right to its last pixel.
		assertEquals(Color.WHITE, blank.getPixel(2, 1));
	}

	@Test
	public void assetNamesFallBackFromPngToJpgAndGiveNullWhenBothAreMissing() {
		Bitmap photo = gameTools.createBitmap("photo", context);
		assertEquals(8, photo.getWidth());
		// "photo" has no PNG, so the JPEG is loaded. Its colour is matched within 4 because JPEG
		// is lossy.
		assertNear(0xFF3060C0, photo.getPixel(4, 4), 4);
		assertNull(gameTools.createBitmap("missing", context));
	}

	@Test
	public void loadersRefuseNullInput() {
		assertThrows(NullPointerException.class, () -> gameTools.createBitmap(null, 1));
		assertThrows(NullPointerException.class, () -> gameTools.createImage((InputStream) null));
		assertThrows(NullPointerException.class, () -> gameTools.createImage(null, 0, 1));
		assertThrows(NullPointerException.class, () -> gameTools.createRGBImage(null, 1, 1, true));
		assertThrows(NullPointerException.class, () -> gameTools.getPixels(null));
	}

	@Test
	public void readsXorEncodedAssetsWithTheKeyPngThenJpg() {
		// the test's own placeholders, encoded with the test's own key: every byte XOR 0x21 XOR 0x0C
		gameTools.setKey(new int[] {0x21, 0x0C});
		// With the key set, "locked" decodes to the same dot and "lockedphoto" falls back to its
		// JPEG.
		assertDot(gameTools.readBitmap("locked", context));
		Bitmap photo = gameTools.readBitmap("lockedphoto", context);
		assertNear(0xFF3060C0, photo.getPixel(4, 4), 4);
		assertNull(gameTools.readBitmap("missing", context));
	}

	@Test
	public void makesMirroredRotatedAndZoomedCopies() {
		Bitmap ab = bitmap(2, 1, A, B);
		// createBitmap_lf mirrors left to right. A quarter turn makes the 2x1 one column wide,
		// with A above B.
		assertArrayEquals(new int[] {B, A}, gameTools.getPixels(gameTools.createBitmap_lf(ab)));
		assertArrayEquals(new int[] {A, B}, gameTools.getPixels(gameTools.createBitmap_r(ab, 90)));
		assertEquals(1, gameTools.createBitmap_r(ab, 90).getWidth());
		assertArrayEquals(new int[] {A, B}, gameTools.getPixels(gameTools.createBitmap_r_xy(ab, 90, 5, 5)));
		assertArrayEquals(new int[] {B, A}, gameTools.getPixels(gameTools.createRoteBitmap(ab, 180)));
		// the zoom starts from its own scale, whatever turned the shared matrix before
		for (int i = 0; i < 2; i++) {
			// Zooming 2 by 3 makes the 2x1 4x3, with A filling the left half and B the right half
			// on every row.
			Bitmap zoom = gameTools.createZoomBitmap(ab, 2, 3);
			assertEquals(4, zoom.getWidth());
			assertEquals(3, zoom.getHeight());
			assertEquals(A, zoom.getPixel(0, 2));
			assertEquals(B, zoom.getPixel(3, 0));
		}
		// Resizing to 4x2 repeats each pixel twice along each row.
		assertArrayEquals(new int[] {A, A, B, B, A, A, B, B}, gameTools.getPixels(gameTools.effect_resizeImage(ab, 4, 2)));
		assertArrayEquals(new int[] {C, B, A}, gameTools.getPixels(gameTools.effect_mirror(bitmap(3, 1, A, B, C))));
		// Pixel (x, y) gets the low byte 10 * y + x, so each cut pixel names its source position.
		int[] index = new int[100];
		for (int i = 0; i < 100; i++)
			index[i] = 0xFF000000 + i;
		int[] cut = gameTools.getPixels(gameTools.effect_cut(bitmap(10, 10, index), 2, 2, 4, 4));
		// The 4x4 cut from (2, 2) has 22, 25, 52 and 55 at its corners.
		assertArrayEquals(new int[] {22, 25, 52, 55}, new int[] {cut[0] & 0xFF, cut[3] & 0xFF, cut[12] & 0xFF, cut[15] & 0xFF});
		// A width of 3 on a 2-wide image and a negative x are refused.
		assertThrows(IllegalArgumentException.class, () -> gameTools.effect_cut(ab, 0, 0, 3, 1));
		assertThrows(IllegalArgumentException.class, () -> gameTools.effect_cut(ab, -1, 0, 1, 1));
	}

	@Test
	public void rotatesPixelByPixelAboutAPoint() {
		Bitmap abc = bitmap(3, 1, A, B, C);
		// the side is 2 * sqrt(5) + 1 cut to 5, and the centre (1, 0) lands at (2, 2)
		Bitmap turned = gameTools.rotate(abc, 1, 0, 180);
		assertEquals(5, turned.getWidth());
		// Turned 180 degrees about B, the row reads C B A from x 1 to 3, and x 0 stays empty.
		assertEquals(C, turned.getPixel(1, 2));
		assertEquals(B, turned.getPixel(2, 2));
		assertEquals(A, turned.getPixel(3, 2));
		assertEquals(0, turned.getPixel(0, 2));
		// A full turn of 360 returns the same bitmap object. 361 degrees is refused, and so is a
		// 0x0 resize.
		assertSame(abc, gameTools.rotate(abc, 1, 0, 360));
		assertThrows(IllegalArgumentException.class, () -> gameTools.rotate(abc, 1, 0, 361));
		assertThrows(IllegalArgumentException.class, () -> gameTools.effect_resizeImage(abc, 0, 0));
	}

	@Test
	public void changesAlphaOfCopies() {
		Bitmap ab = bitmap(2, 1, A, B);
		// Pixels equal to A become 0 and the others stay.
		assertArrayEquals(new int[] {0, B}, gameTools.getPixels(gameTools.setAlphaColor(ab, A)));
		// 50 percent of 255 is 127.5, kept as 0x7F.
		assertEquals(0x7FFF0000, new gameTools().setAlpha(ab, 50).getPixel(0, 0));
		// effect_transparent sets the alpha to the value itself, 100 = 0x64, and refuses 256.
		assertEquals(0x6400FF00, gameTools.effect_transparent(ab, 100).getPixel(1, 0));
		assertThrows(IllegalArgumentException.class, () -> gameTools.effect_transparent(ab, 256));
		// The source is unchanged, so each call works on a copy.
		assertEquals(A, ab.getPixel(0, 0));
	}

	@Test
	public void makesColourEffectCopies() {
		Bitmap one = bitmap(1, 1, 0xFFC86432);
		// Each channel becomes value * 1.5 + 20, clamped to 255: 100 becomes 170 (0xAA), 200
		// becomes 320, clamped to 0xFF, and 0 becomes 20 (0x14).
		assertEquals(0xFFAAFF14, gameTools.effect_light_contrast(bitmap(1, 1, 0xFF64C800), 1.5, 20).getPixel(0, 0));
		assertEquals(0xFF3B3A05, gameTools.effect_hoodwink(one).getPixel(0, 0));
		assertEquals(0xFF7C7C7C, gameTools.effect_black_white(one).getPixel(0, 0));
		// Each channel becomes 255 minus itself: 200, 100 and 50 become 55, 155 and 205.
		assertEquals(0xFF379BCD, gameTools.effect_negative(one).getPixel(0, 0));
		// edges are measured against the pixel below and the one to the right, black past the border
		Bitmap grey = bitmap(2, 2, 0xFF404040, 0xFF404040, 0xFF404040, 0xFF404040);
		assertEquals(0xFFFFFFFF, gameTools.effect_crayon(grey).getPixel(0, 0));
		assertEquals(0xFF919191, gameTools.effect_crayon(grey).getPixel(1, 1));
		assertEquals(0xFF000000, gameTools.effect_neonLight(grey).getPixel(0, 0));
		assertEquals(0xFF6E6E6E, gameTools.effect_neonLight(grey).getPixel(1, 1));
		// white over black is an edge of 360, clamped to 255
		assertEquals(0xFF000000, gameTools.effect_crayon(bitmap(1, 2, D, 0xFF000000)).getPixel(0, 0));
		assertEquals(0xFFFFFFFF, gameTools.effect_neonLight(bitmap(1, 2, D, 0xFF000000)).getPixel(0, 0));
		// 168 parts of the first image to 87 of the second, through an RGB_565 bitmap
		Bitmap mixed = gameTools.effect_image_add_image(bitmap(1, 1, A), bitmap(1, 1, C), 0, 0);
		// The tolerance of 8 covers the coarser channels of the RGB_565 bitmap.
		assertNear(0xFFA80057, mixed.getPixel(0, 0), 8);
		// a smaller image lands at (x_pos, y_pos); the rest of src stays
		int[] red = new int[16];
		java.util.Arrays.fill(red, A);
		mixed = gameTools.effect_image_add_image(bitmap(4, 4, red), bitmap(2, 2, C, C, C, C), 1, 1);
		assertNear(0xFFA80057, mixed.getPixel(1, 1), 8);
		assertNear(0xFFA80057, mixed.getPixel(2, 2), 8);
		assertEquals(0xFFFF0000, mixed.getPixel(0, 0));
		assertEquals(0xFFFF0000, mixed.getPixel(1, 0));
		assertEquals(0xFFFF0000, mixed.getPixel(3, 3));
	}

	@Test
	public void lightsACircleRadAcrossCentredOnThePoint() {
		int[] grey = new int[10000];
		java.util.Arrays.fill(grey, 0xFF646464);
		// Inside the circle, grey 100 becomes 100 * 1 + 100 = 200, and outside it becomes 100 -
		// 100 = 0. The diameter of 20 gives a radius of 10 around (30, 30). (21, 30) at 9 and (30,
		// 38) at 8 are lit, while (41, 30) at 11 and (30, 18) at 12 are dark.
		Bitmap lit = gameTools.effect_light_contrast(bitmap(100, 100, grey), 1, 100, 1, -100, 30, 30, 20);
		assertEquals(0xFFC8C8C8, lit.getPixel(30, 30));
		assertEquals(0xFFC8C8C8, lit.getPixel(21, 30));
		assertEquals(0xFFC8C8C8, lit.getPixel(30, 38));
		assertEquals(0xFF000000, lit.getPixel(41, 30));
		assertEquals(0xFF000000, lit.getPixel(30, 18));
	}

	@Test
	public void handlesHueSaturationAndLightness() {
		Bitmap red = bitmap(1, 1, A);
		// Saturation and lightness are set to 127 before the hue result is read, and saturation is
		// set back to 127 at the end.
		gameTools.handleImage(red, gameTools.FLAG_SATURATION, 127);
		gameTools.handleImage(red, gameTools.FLAG_LUM, 127);
		assertNear(0xFF800000, gameTools.handleImage(red, gameTools.FLAG_HUE, 64).getPixel(0, 0), 2);
		gameTools.handleImage(red, gameTools.FLAG_HUE, 127);
		int grey = gameTools.handleImage(red, gameTools.FLAG_SATURATION, 0).getPixel(0, 0);
		assertEquals(Color.red(grey), Color.green(grey), 1);
		assertEquals(Color.red(grey), Color.blue(grey), 1);
		// At saturation 0 the red becomes a grey with equal channels within 1, darker than 128.
		assertTrue(Color.red(grey) > 0 && Color.red(grey) < 128);
		gameTools.handleImage(red, gameTools.FLAG_SATURATION, 127);
	}
}
