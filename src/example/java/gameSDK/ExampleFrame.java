package gameSDK;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * One frame of a small game screen, drawn as a game's draw code draws it with gameTools: the hero
 * from a sprite sheet through drawRegion, a hit test that decides which coins are still drawn, a
 * label through drawString and the score through showNum. Its images are made in code. Robolectric
 * is the Android host. Run: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleFrame {

	@Test
	public void drawOneFrame() throws Exception {
		Paint paint = new Paint();
		// The frame is 160x120. Sky fills rows 0 to 99 and grass rows 100 to 119, so ground = 100
		// is the grass line.
		Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(frame);
		paint.setColor(0xFF87CEEB);
		gameTools.fillRect(canvas, 0, 0, 160, 100, paint);
		paint.setColor(0xFF3C8C3C);
		gameTools.fillRect(canvas, 0, 100, 160, 20, paint);

		// a sheet of two 16x16 frames: the hero standing (blue) and walking (dark blue)
		Bitmap sheet = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
		Canvas sheetCanvas = new Canvas(sheet);
		paint.setColor(0xFF2040C0);
		gameTools.fillRect(sheetCanvas, 0, 0, 16, 16, paint);
		paint.setColor(0xFF102080);
		gameTools.fillRect(sheetCanvas, 16, 0, 16, 16, paint);
		paint.setColor(Color.WHITE);
		gameTools.fillRect(sheetCanvas, 10, 3, 4, 4, paint);
		gameTools.fillRect(sheetCanvas, 26, 3, 4, 4, paint);

		// a digit strip: digit d in the cell at d * 8
		Bitmap strip = Bitmap.createBitmap(80, 12, Bitmap.Config.ARGB_8888);
		Canvas stripCanvas = new Canvas(strip);
		// Size 11 keeps each digit inside its 8x12 cell. Each digit is centred at d * 8 + 4 with
		// its top at 0.
		paint.setTextSize(11);
		for (int d = 0; d < 10; d++)
			gameTools.drawString(stripCanvas, String.valueOf(d), d * 8 + 4, 0,
					gameTools.Graphics_TOP | gameTools.Graphics_HCENTER, paint, Color.BLACK);

		// the hero walks left, so the walking frame is mirrored; it stands on the grass at x = 60
		int heroX = 60, ground = 100, score = 120;
		// Source x 16 picks the walking frame. Anchored by its bottom centre at (60, 100), the
		// hero covers x 52 to 67 and y 84 to 99. That is the box the hit test uses.
		gameTools.drawRegion(canvas, sheet, 16, 0, 16, 16, gameTools.TRANS_MIRROR, heroX, ground,
				gameTools.Graphics_BOTTOM | gameTools.Graphics_HCENTER, paint);
		int drawn = 0;
		for (int coinX : new int[] {64, 120}) {
			// The coin circle is centred at (coinX, 92) with radius 5. At 64 it lies inside the
			// hero's box and adds 10. At 120 it is clear and is drawn, which leaves score 130 and
			// one coin.
			if (gameTools.isCollRectCircle(coinX, ground - 8, 5, heroX - 8, ground - 16, 16, 16)) {
				score += 10;
			} else {
				paint.setColor(0xFFFFD700);
				// The 10x10 box at (coinX - 5, ground - 13) holds the same circle the hit test
				// checks.
				gameTools.fillArc(canvas, coinX - 5, ground - 13, 10, 10, 0, 360, paint);
				drawn++;
			}
		}
		paint.setTextSize(12);
		gameTools.drawString(canvas, "SCORE", 4, 4, gameTools.Graphics_TOP | gameTools.Graphics_LEFT, paint, Color.BLACK);
		// With 1 and 5, as in DrawTest, the score is padded to five 8-pixel digits ending at x =
		// 156, so 00130 spans 116 to 155.
		gameTools.showNum(canvas, strip, score, 156, 4, 8, 12, 1, 5, paint);

		// The path is relative to the working directory the test runs in.
		try (FileOutputStream out = new FileOutputStream("target/example.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("example: hero at (" + heroX + ", " + ground + "), " + drawn
				+ " coin left, score " + score + ", written to target/example.png");
	}
}
