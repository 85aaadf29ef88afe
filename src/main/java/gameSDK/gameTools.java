/*
 * Static helpers for a Canvas-based Android game: image loading, clipped and transformed drawing,
 * per-pixel bitmap effects, string and URL handling, random numbers, geometry tests and int-array
 * sorts. Most drawing helpers take the caller's Canvas and Paint and change that Paint's style,
 * alignment, colour or alpha without restoring it. Several helpers share static scratch objects
 * (matrix, mat, paint, path, rectF, blurBuffer, ran), so calls from more than one thread at once
 * would share them. Clipped draws follow save, clipRect, draw, restore; setClip performs only the
 * save and the clip, and every caller here follows it with canvas.restore(). Pixel effects copy
 * ARGB ints with getPixels, edit the array and build a new ARGB_8888 bitmap, so the source bitmap
 * is left as it was.
 */
package gameSDK;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class gameTools {

	/**
	 * Frame counter that drawWaveRenderer raises by one on each call; it feeds the sine phase, so
	 * successive frames shift the wave.
	 */
	private static long time;
	static AssetManager manager;
	/**
	 * Style codes read by setPaintStyle: TEXT turns anti-aliasing on with fill style, STROKE gives
	 * stroke style without anti-aliasing, and FILL gives fill style without anti-aliasing.
	 */
	public static final byte Style_FILL = 0;
    public static final byte Style_STROKE = 1;
    public static final byte Style_TEXT = 2;
    /**
     * Transform codes handled by drawRegion; the ROT90 and ROT270 families swap the drawn width
     * and height.
     */
    public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
	/**
	 * Anchor bit flags, combined with OR. drawImage and drawRegion test each bit on its own, while
	 * drawString, drawStretchImage and drawWaveRenderer accept only listed combinations (plus 0,
	 * treated as TOP|LEFT) and throw IllegalArgumentException for the rest.
	 */
	public static final int Graphics_LEFT = 1 << 2;
	public static final int Graphics_RIGHT = 1 << 3;
	public static final int Graphics_BOTTOM = 1 << 5;
	public static final int Graphics_TOP = 1 << 4;
	public static final int Graphics_BASELINE = 1 << 6;
	public static final int Graphics_HCENTER = 1;
	public static final int Graphics_VCENTER = 2;
	  public static final int Graphics_SOLID = 0;
	    public static final int Graphics_DOTTED = 1;
	/**
	 * Pass selectors for blurDesaturateBlock: LEFT runs a backward smoothing pass over the buffer,
	 * RIGHT a forward pass that also desaturates, and BOTH runs LEFT first and then RIGHT.
	 */
	public static final int BLUR_LEFT  = 1 << 0;
    public static final int BLUR_RIGHT = 1 << 1;
    public static final int BLUR_BOTH  = BLUR_LEFT | BLUR_RIGHT;
	/**
	 * Mode values for drawStretchImage: HORIZONTAL draws one-pixel columns, VERTICAL draws
	 * one-pixel rows.
	 */
	public static final int EXTRUDE_HORIZONTAL = 0;
	public static final int EXTRUDE_VERTICAL = 1;
	/**
	 * Flag values for handleImage, choosing which of its three static colour matrices is rebuilt
	 * on that call.
	 */
	public static final int FLAG_HUE = 0;
	public static final int FLAG_SATURATION = 1;
	public static final int FLAG_LUM = 2;
	/**
	 * Starts at 0, rises through 1.4, settles at 1.0 for a long hold, then mirrors the rise back
	 * down to 0.2.
	 */
	public static float[] Big_small = {0.0F, 0.2F, 0.5F, 0.8F, 1.1F, 1.4F, 1.1F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.1F, 1.4F, 1.1F, 1.0F, 0.8F, 0.5F, 0.2F};
	/**
	 * Climbs from 0.01 in steps of 0.01 to 0.3, holds at 0.3, then steps back down to 0.0.
	 */
	public static float[] wh_small = {0.01F, 0.02F, 0.03F, 0.04F, 0.05F, 0.06F, 0.07F, 0.08F, 0.09F, 0.1F, 0.11F, 0.12F,
            0.13F, 0.14F, 0.15F, 0.16F, 0.17F, 0.18F, 0.19F, 0.2F, 0.21F, 0.22F, 0.23F, 0.24F, 0.25F, 0.26F, 0.27F,
            0.28F, 0.29F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.3F, 0.29F, 0.28F, 0.27F, 0.26F,
            0.25F, 0.24F, 0.23F, 0.22F, 0.21F, 0.2F, 0.19F, 0.18F, 0.17F, 0.16F, 0.15F, 0.14F, 0.13F, 0.12F, 0.11F,
            0.1F, 0.09F, 0.08F, 0.07F, 0.06F, 0.05F, 0.04F, 0.03F, 0.02F, 0.01F, 0.0F};
	/**
	 * Grows from 0 in widening steps to 1.27, then swings between 0.8 and 1.1 and ends at 1.0.
	 */
	public static float[] Big = {0.0F, 0.03F, 0.07F, 0.12F, 0.17999999F, 0.24999999F, 0.32999998F, 0.41999996F,
            0.5199999F, 0.6299999F, 0.7499999F, 0.8799999F, 1.0199999F, 1.1699998F, 1.27F, 1.1F, 1.0F, 1.1F, 0.8F, 1.0F};
	/**
	 * The same opening rise as the start of Big_small, ending at 1.0.
	 */
	public static float[] Big_fest ={0.0f,0.2f,0.5f,0.8f,1.1f,1.4f,1.1f,1.0f};
	/**
	 * Holds 1.0, peaks at 1.4, then falls to 0.0: the closing of Big_small run to the end.
	 */
	public static float[] small={1f,1f,1f,1.1f,1.4f,1.1f,1.0f,0.8f,0.5f,0.2f,0.0f};
	/**
	 * Zero, then a jump to -0.8 that eases back to 0 in shrinking steps, then zero again.
	 */
	public static float[] alpYidong_one={0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,-0.8f,-0.6f,-0.4f,-0.2f,-0.1f,-0.05f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f,0.0f};
	/**
	 * Holds 255 and then falls to 0, so each entry fits Paint.setAlpha's 0 to 255 range.
	 */
	public static int[] alpYidong_one_alp={255,255,255,255,255,255,255,255,255,255,255,255,255,221,187,153,119,51,17,0};
	/**
	 * Ramps from 0.1 through 1.1 and then stays at 1.0.
	 */
	public static float[] alpYidong_one_wh = {0.1F, 0.3F, 0.5F, 0.7F, 1.1F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F};
	/**
	 * A short pulse 1.0, 1.3, 1.0 followed by a hold at 1.0; zhendong_long has the same pulse with
	 * a longer hold.
	 */
	public static float[] zhendong={1.0f,1.1f,1.2f,1.3f,1.2f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f};
	public static float[] zhendong_long = {1.0F, 1.1F, 1.2F, 1.3F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
            1.0F, 1.0F};
	/**
	 * Every message goes out at error level under the tag "game", whatever its importance.
	 */
	public static void Log(String t) {
		Log.e("game", t);
	}
	/**
	 * Rescales x from a reference width w1 to width w, ignoring y: x = 100, w = 720, w1 = 480
	 * gives 150. The division is in float, so w1 = 0 yields Infinity or NaN rather than an
	 * exception.
	 */
	public static float getPointX(float x, float y, int w, int w1) {
		return w * x / w1;
	}
	/**
	 * Same rescaling on the vertical axis from reference height h1 to h; x is ignored.
	 */
	public static float getPointY(float x, float y, int h, int h1) {
		return h * y / h1;
	}
	/**
	 * Toast.makeText needs a thread with a Looper, normally the UI thread.
	 */
	public static void sendMess(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Returns a horizontally mirrored copy: scale(-1, 1) flips x, and createBitmap moves the
	 * flipped bounds back to the origin. A null input returns null, and any exception during the
	 * copy returns the input unflipped.
	 */
	public static Bitmap createBitmap_lf(Bitmap im) {
		if (im == null) {
			return null;
		}
		try {
			Matrix matrix = new Matrix();
			matrix.setScale(-1, 1);

			im = Bitmap.createBitmap(im, 0, 0, im.getWidth(),
					im.getHeight(), matrix, true);
		} catch (Exception e) {
		}
		return im;
	}
	/**
	 * Clears every pixel whose full ARGB value equals number to 0 (fully transparent black); a
	 * colour that matches in RGB but differs in alpha is kept. Returns a new ARGB_8888 bitmap.
	 */
	public static Bitmap setAlphaColor(Bitmap sourceImg, int number) {
		int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
		sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0,
				sourceImg.getWidth(), sourceImg.getHeight());
		for (int i = 0; i < argb.length; i++) {
			if (argb[i] == number) {
				argb[i] = 0;
			}
		}
		sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg
				.getHeight(), Bitmap.Config.ARGB_8888);
		return sourceImg;
	}
	/**
	 * Draws the bitmap as a 3x3 grid of bw x bh cells stretched to w x h by tiling: corners once,
	 * edge cells repeated along the sides, centre cell repeated inside. Leftover widths mbx and
	 * mby are filled by partial tiles beside the second-to-last column and row, and the right
	 * column and bottom row are shifted by mbx and mby so they end at x + w and y + h. Example:
	 * 30x30 bitmap, w = 35 gives bw = 10, bx = 3, mbx = 5; columns land at x, x + 10, a 5-wide
	 * piece at x + 20, and the right edge at x + 25. The bitmap must be at least 3 pixels each
	 * way, or w / bw divides by zero.
	 */
	public static void drawRectBitmap(Canvas mCanvas, Bitmap bitmap, float x,
			float y, int w, int h, Paint mPaint) {
		int bw = bitmap.getWidth() / 3;
		int bh = bitmap.getHeight() / 3;
		int bx = w / bw;
		int by = h / bh;
		int mbx = w % bw;
		int mby = h % bh;
		for (int i = 0; i < by; i++) {
			for (int j = 0; j < bx; j++) {
				// Top-left corner, source cell (0, 0).
				if (j == 0 && i == 0) {
					drawImage2(mCanvas, bitmap, x + j * bw, y + i * bh, bw, bh,
							0, 0, mPaint);
				} else if (j == bx - 1 && i == 0) {
					drawImage2(mCanvas, bitmap, j * bw + x + mbx, y + i * bh,
							bw, bh, bw * 2, 0, mPaint);
				} else if (i == 0 && j != 0 && j != bx - 1) {
					drawImage2(mCanvas, bitmap, x + j * bw, y + i * bh, bw, bh,
							bw, 0, mPaint);
					if (j == bx - 2) {
						drawImage2(mCanvas, bitmap, j * bw + x + bw, y + i * bh,
								mbx, bh, bw, 0, mPaint);
					}
				} else if (j == bx - 1 && i == by - 1) {
					drawImage2(mCanvas, bitmap, j * bw + x + mbx, i * bh + y
							+ mby, bw, bh, bw * 2, bh * 2, mPaint);
				} else if (j == bx - 1 && i != by - 1) {
					drawImage2(mCanvas, bitmap, j * bw + x + mbx, y + i * bh,
							bw, bh, bw * 2, bh, mPaint);
					if (i == by - 2) {
						drawImage2(mCanvas, bitmap, j * bw + x + mbx, i * bh
								+ y + bh, bw, mby, bw * 2, bh, mPaint);
					}
				} else if (i != 0 && j == 0 && i != by - 1) {
					drawImage2(mCanvas, bitmap, x + j * bw, y + i * bh, bw, bh,
							0, bh, mPaint);
					if (i == by - 2) {
						drawImage2(mCanvas, bitmap, x + j * bw, i * bh + y + bh,
								bw, mby, 0, bh, mPaint);
					}
				} else if (i == by - 1 && j == 0) {
					drawImage2(mCanvas, bitmap, x + j * bw, i * bh + y + mby,
							bw, bh, 0, bh * 2, mPaint);
				} else if (i == by - 1 && j != 0 && j != bx - 1) {
					drawImage2(mCanvas, bitmap, x + j * bw, i * bh + y + mby,
							bw, bh, bw, bh * 2, mPaint);
					if (j == bx - 2) {
						drawImage2(mCanvas, bitmap, j * bw + x + bw, i * bh + y
								+ mby, mbx, bh, bw, bh * 2, mPaint);
					}
				} else {
					drawImage2(mCanvas, bitmap, x + j * bw, y + i * bh, bw, bh,
							bw, bh, mPaint);
					if (j == bx - 2) {
						drawImage2(mCanvas, bitmap, j * bw + x + bw, y + i * bh,
								mbx, bh, bw, bh, mPaint);
					}
					if (i == by - 2) {
						drawImage2(mCanvas, bitmap, x + j * bw, i * bh + y + bh,
								bw, mby, bw, bh, mPaint);
					}
					if (i == by - 2 && j == bx - 2) {
						drawImage2(mCanvas, bitmap, j * bw + x + bw, i * bh + y + bh,
								mbx, mby, bw, bh, mPaint);
					}
				}
			}
		}
	}
	
	/**
	 * Scratch matrix for the scaling and rotating drawImage2; it is reset after each draw so the
	 * next call starts from identity.
	 */
	static Matrix matrix = new Matrix();
	/**
	 * Draws img scaled to mx x my pixels and rotated r degrees about its own centre, with that
	 * centre placed at (x, y). preTranslate runs first in the final mapping, so it uses the
	 * unscaled half sizes: for a 100x50 image the point (50, 25) maps to the origin, scaling and
	 * rotation keep it there, and postTranslate moves it to (x, y). Sizes at or below 0 become 0,
	 * and angles above 360 are reduced modulo 360.
	 */
	public static void drawImage2(Canvas c, Bitmap img, float x, float y,
			float mx, float my, float r, Paint paint) {
		mx = mx <= 0 ? 0 : mx;
		my = my <= 0 ? 0 : my;
		r = r > 360 ? r % 360 : r;
		float kx = img.getWidth() / 2;
		float ky = img.getHeight() / 2;
		matrix.postScale(mx / img.getWidth(), my / img.getHeight());
		matrix.postRotate(r);
		matrix.preTranslate(-kx, -ky);
		matrix.postTranslate(x, y);
		c.drawBitmap(img, matrix, paint);
		matrix.reset();
	 }
	/**
	 * Draws the sub-rectangle of bitmap starting at (x_src, y_src) with size width by height at
	 * (x, y). The bitmap is shifted and clipped. -1 for width or height means the full bitmap
	 * width or height.
	 */
	public static  void drawImage2(Canvas canvas, Bitmap bitmap, float x, float y,
			 int width, int height, int x_src, int y_src,Paint paint) {

		// A null bitmap or canvas draws nothing and returns quietly.
		if (bitmap == null || canvas == null)
			return ;
		width = width == -1 ? bitmap.getWidth() : width;
		height = height == -1 ? bitmap.getHeight() : height;
		
		// save and restore bracket the clip, so the clip does not stay on the canvas after the
		// draw.
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
		
		// Shifting the whole bitmap by the source offset puts the wanted cell under the clip:
		// width 32 with x_src = 32 shows the second 32-pixel column at x.
		canvas.drawBitmap(bitmap, x - x_src, y - y_src, paint);
		canvas.restore();
		
	}
	/**
	 * Returns a filtered copy rotated r degrees; for angles that are not multiples of 90,
	 * createBitmap enlarges the result to the rotated bounds.
	 */
	public static Bitmap createBitmap_r(Bitmap im, int r) {

		Matrix matrix = new Matrix();

		matrix.postRotate(r);

		return Bitmap.createBitmap(im, 0, 0, im.getWidth(), im.getHeight(),
				matrix, true);

	}
	/**
	 * Builds the copy with a translation by (x, y) followed by a rotation of r degrees; the output
	 * is sized to the transformed bounds with filtering.
	 */
	public static Bitmap createBitmap_r_xy(Bitmap im, int r, int x, int y) {

		Matrix matrix = new Matrix();
		matrix.setTranslate(x, y);

		matrix.postRotate(r);

		return Bitmap.createBitmap(im, 0, 0, im.getWidth(), im.getHeight(),
				matrix, true);

	}
	/**
	 * Loads asset name + ".png", falling back to name + ".jpg" when the png cannot be opened;
	 * returns null if both fail or the data cannot be decoded. A leading '/' is dropped because
	 * asset paths are relative: "/img/hero" opens "img/hero.png".
	 */
	public static Bitmap createBitmap(String name, Context context) {

		Bitmap bitmap = null;
		try {
			InputStream is = context.getAssets().open(
					(name + ".png").charAt(0) == '/' ? (name + ".png")
							.substring(1) : name + ".png");
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e1) {

			e1.printStackTrace();
			try {
				InputStream is = context.getAssets().open(
						(name + ".jpg").charAt(0) == '/' ? (name + ".jpg")
								.substring(1) : name + ".jpg");
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		return bitmap;
	}
	 
	 /**
	  * Shared Paint used by effect_light_contrast for its mask and by effect_image_add_image; its
	  * colour is changed by those calls.
	  */
	 private static Paint paint = new Paint();
    /**
     * Shared generator for every random helper except the getRandomInt overload that takes its own
     * Random.
     */
    private static Random ran = new Random();
    /**
     * Reused by fillTriangle and drawTriangle, which reset it before building each path.
     */
    private static Path path = new Path();
    /**
     * Reused by drawRoundRect and fillRoundRect, which overwrite it with set before each draw.
     */
    private static RectF rectF = new RectF();
    
    
    
    /**
     * With probability n/d it returns one of the two defaults, chosen by coin flip, or
     * defaultValue when defaultValue2 is -1. Otherwise it draws a value in 0 to max-1 that differs
     * from both. That loop needs max to offer such a value.
     */
    public static int getRandom(int max, int n, int d,int defaultValue,int defaultValue2) {
		// The test passes with chance about |n| / d: for n = 1 and d = 4 the remainder lies in 0
		// to 3 and only 0 passes. n * d >= 0 requires n and d not of opposite sign, and d = 0
		// throws ArithmeticException from the remainder.
		if (n * d >= 0 && Math.abs(ran.nextInt()) % d < Math.abs(n)) {
			defaultValue = (ran.nextBoolean() || defaultValue2 == -1)? defaultValue  : defaultValue2;
		}else{
			int k;
			do{
				// For positive max the absolute remainder lies in 0 to max - 1; draws repeat until
				// neither default is hit.
				k = Math.abs(ran.nextInt() % max);
			}while(k == defaultValue || k == defaultValue2);
			defaultValue = k;
		}
		return defaultValue;
	}
    
	/**
	 * Same chance test as the five-argument getRandom: true with probability about |n| / d when n
	 * and d are not of opposite sign.
	 */
	public static final boolean getRandom(int n, int d){
		return  n * d >= 0 && Math.abs(ran.nextInt()) % d < Math.abs(n);
	}
	/**
	 * Draws str anchored at (x, y): LEFT, HCENTER and RIGHT map to Paint.Align, TOP puts the
	 * baseline one text size below y, and BOTTOM puts it 1.5 pixels above y. Other anchors throw
	 * IllegalArgumentException before anything is drawn.
	 */
	public static final void drawString(Canvas canvas, String str, float x,
			float y, int anchor,Paint paint,int col) {
	// setPaintStyle returns the same Paint object, so p and paint are one object and the colour
	// set below applies to this draw; the paint keeps the new alignment, anti-aliasing and colour
	// afterwards.
	final Paint p = setPaintStyle(paint, Style_TEXT);
    
    float baseline;
    
    switch (anchor) {
    // Anchor 0 is handled as TOP|LEFT.
    case 0:
    case Graphics_TOP | Graphics_LEFT:
        
        p.setTextAlign(Paint.Align.LEFT);
        baseline = y + paint.getTextSize();
        break;
        
    case Graphics_BOTTOM | Graphics_LEFT:
        
        p.setTextAlign(Paint.Align.LEFT);
        baseline = y - 1.5f;
        
        break;
       
    case Graphics_TOP | Graphics_HCENTER:
       
        p.setTextAlign(Paint.Align.CENTER);
        baseline = y + paint.getTextSize();
        
        break;
        
    case Graphics_BOTTOM | Graphics_HCENTER:

        p.setTextAlign(Paint.Align.CENTER);
        baseline = y - 1.5f;
        
        break;
        
    case Graphics_TOP | Graphics_RIGHT:

        p.setTextAlign(Paint.Align.RIGHT);
        baseline = y + paint.getTextSize();
        
        break;
       
    case Graphics_BOTTOM | Graphics_RIGHT:

        p.setTextAlign(Paint.Align.RIGHT);
        baseline = y - 1.5f;

        break;
        
    default:
        
        throw new IllegalArgumentException();
    }

    paint.setColor(col);
	canvas.drawText(str, x,baseline, p);
    
	}
	
	/**
	 * Draws num as bitmap digits: pic is a strip of w-wide glyphs, and digit d is cut from source
	 * x d * w with drawImage2's clip. Values outside 0 to 99,999,999 are shown as 0, and count
	 * must be 0 to 8 because digits holds eight entries.
	 */
	public static final void showNum(Canvas canvas, Bitmap pic, int num,
			float x, float y, int w, int h, int align,int count,Paint paint) {
	  
	    if (num > 99999999 || num < 0)
	        num = 0;

	    int[] digits = new int[8];
	    int l=count;
	    
	    // digits holds num's digits least significant first. For example, 305 gives digits[0] = 5,
	    // digits[1] = 0 and digits[2] = 3.
	    digits[7] = num / 10000000 % 10;
	    digits[6] = num / 1000000 % 10;
	    digits[5] = num / 100000 % 10;
	    digits[4] = num / 10000 % 10;
	    digits[3] = num / 1000 % 10;
	    digits[2] = num / 100 % 10;
	    digits[1] = num / 10 % 10;
	    digits[0] = num % 10;
	    
	    // count 0 drops leading zeros but keeps at least one digit, so 305 gives l = 3 and 0 gives
	    // l = 1. A non-zero count forces that many digits, padded with zeros.
	    if (l == 0)
	    for (l = 8; l > 1 && digits[l - 1] <= 0; l--);
	    

	    // align 1 right-aligns the number at x and align 2 centres it; any other value left-aligns
	    // it.
	    if (align == 1)
	    	x -= l * w;
	    else if (align == 2)
	    	x -= l * w / 2;
	    // digits[l - 1 - i] runs from the most significant digit down, so glyphs go left to right:
	    // 305 with w = 10 and align 1 draws 3, 0 and 5 at x - 30, x - 20 and x - 10.
	    for (int i = 0; i < l; i++) {
	    	drawImage2(canvas, pic, x + i * w, y, w, h,digits[l - 1 - i] * w, 0, paint);
	    }
	}
	/**
	 * Splits str at every occurrence of c and drops the separators. Consecutive or leading
	 * separators yield empty pieces, a trailing separator yields none: "|ab|c|" gives "", "ab" and
	 * "c". A null str or paint, or an empty str, gives an empty array.
	 */
	public static final String[] splitString(String str, int width, Paint paint, char c) {
    
    Vector<String> vector = new Vector<String>();
    
    if ((str != null) && (paint != null)) {
        
        int length = str.length();
        
        int offset = 0;
        int start = 0;
        boolean newline = false;
        
        while (start < length) {
        	
            while (true) {
            	
                // A separator right at start is caught here, leaving offset 0 and an empty piece.
                if (str.charAt(start + offset) == c) {
                	
                    newline = true;
                    break;
                }
                
                offset++;
               
                if (offset + start >= length) {
                    
                    break;
                }
                
                if (str.charAt(start + offset) == c) {
                    
                    newline = true;
                    break;
                }
            }

            // When the scan ran off the end, start + offset equals length, so both branches give
            // length.
            int end = (length - start > offset) ? start + offset : length;
            final String piece = str.substring(start, end);

            if (newline) {
                
                newline = false;
                // Skipping the separator makes the next piece start after it.
                end++;
            }
            
            vector.addElement(piece);
            start = end;
            offset = 0;
            
        }
    }
    
    final String[] result = new String[vector.size()];
    
    vector.copyInto(result);
    
    return result;
	}

	public static float stringWidth(String s,Paint p){
	       return p.measureText(s);
	}
	 
	/**
	 * Shared matrix reset by createRoteBitmap and createZoomBitmap; drawRegion also uses it, and
	 * each of its transform cases begins with reset or a set call that replaces earlier contents.
	 */
	private static Matrix mat = new Matrix();
	/**
	 * Returns a filtered copy rotated r degrees, sized to the rotated bounds.
	 */
	public static Bitmap createRoteBitmap(Bitmap src, float r){

		Matrix matrix = mat;
		matrix.reset();
		matrix.postRotate(r);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		
	}
	 
	 
	/**
	 * Returns a filtered copy scaled by mx and my: 0.5 and 0.5 turn 100x80 into 50x40.
	 */
	public static Bitmap createZoomBitmap(Bitmap src, float mx, float my){
		
		Matrix matrix = mat;
		matrix.reset();
		matrix.postScale(mx,my);
		
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	 
	/**
	 * Reinterprets a string whose characters each hold one raw byte as UTF-8 text: ISO-8859-1
	 * turns characters 0 to 255 back into single bytes, which are then decoded as UTF-8. Null or
	 * empty input returns "". Both charsets are required on every Java platform.
	 */
	public static String isoToUtf(String s) {

		String ss = "";
		if (isEmpty(s)) {
			return ss;
		}
		try {
			ss = new String(s.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ss;
	}
	/**
	 * True only for null or ""; a string of spaces is not empty.
	 */
	public static boolean isEmpty(String str) {
		return "".equals(maskNull(str));
	}
	public static String maskNull(String str) {
		if (str == null) {
			str = "";
		}
		return str;
	}
 
/**
 * MIDDLE_VALUE is the divisor setHue, setSaturation and setLum use to turn a 0-to-254 style
 * setting into a factor.
 */
private static final int MAX_VALUE = 255;
private static final int MIDDLE_VALUE = 127;
public static String maskUrl(String strUrl) {
		System.out.println("strUrl:" + strUrl);
		if (isEmpty(strUrl))
			return "";
		strUrl = strUrl.trim();
		strUrl = replace(strUrl, "&amp;", "&", false);
		strUrl = replace(strUrl, " ", "%20", false);
		strUrl = strUrl.trim();
		if (isEmpty(strUrl))
			return "";
		if (!strUrl.startsWith("http://") && !strUrl.startsWith("https://"))
			strUrl = "http://" + strUrl;
		return strUrl;
}
/**
 * Splits on the literal separator, keeping empty pieces between separators but dropping an empty
 * tail: "a,,b," with "," gives "a", "" and "b". Null or empty input throws NullPointerException.
 * separator must be non-empty: indexOf("") is always 0, so the loop would not end.
 */
public static String[] splitString(String bufferstr, String separator) throws NullPointerException{
	if(isEmpty(bufferstr))
		throw new NullPointerException();
	
	Vector split = new Vector();
	do 
	{
		int index = bufferstr.indexOf(separator);
		if(index== -1) break; 
		split.addElement(bufferstr.substring(0, index));
		bufferstr = bufferstr.substring(index +separator.length(),
		bufferstr.length());
	} while (true);
	
	if(bufferstr!=null && !bufferstr.equals(""))
		split.addElement(bufferstr);
	
	int size = split.size();
	String array[] = new String[size];
	split.copyInto(array);
	return array;
}
 
 
/**
 * Parses "0x" or "0X" followed by hex digits, working from the rightmost digit: "0x1F" gives 15 +
 * (1 << 4) = 31. Strings shorter than three characters or without the prefix throw
 * IllegalArgumentException.
 */
public static long hexStringToLong(String str) throws IllegalArgumentException {
		int n = str.length();
		long lval = 0;
		if (n < 3 || (!str.startsWith("0x") && !str.startsWith("0X")))
		throw new IllegalArgumentException();
		// each hex digit is worth four bits
		for (int i = n - 1, shf = 0; i > 1; i--, shf++)
		lval += ((long) Character.digit(str.charAt(i), 16)) << (shf << 2);
		return lval;
	}
 /**
  * Replaces every non-overlapping occurrence of pattern, scanning left to right, with plain text
  * rather than regex: "a.b.c" with "." to "-" gives "a-b-c". With ignoreCase both sides are
  * lowercased for the search while the kept text stays as written. A null argument returns str
  * unchanged; pattern must be non-empty, since indexOf("", s) returns s and the loop would not
  * advance.
  */
 public static String replace(String str, String pattern, String replace, boolean ignoreCase) {
		int s = 0;
		int e = 0;
		if (str == null || pattern == null || replace == null)
			return str;
		StringBuffer result = new StringBuffer();
		if (ignoreCase) {
			while ((e = str.toLowerCase().indexOf(pattern.toLowerCase(), s)) >= 0) {
				result.append(str.substring(s, e));
				result.append(replace);
				s = e + pattern.length();
			}
		} else {
			while ((e = str.indexOf(pattern, s)) >= 0) {
				result.append(str.substring(s, e));
				result.append(replace);
				s = e + pattern.length();
			}
		}
		result.append(str.substring(s));
		return result.toString();
	}
 
/**
 * Copies all pixels in row-major order, pixel (x, y) at index y * width + x.
 */
public static int[] getPixels(Bitmap src) throws NullPointerException{
	if(src==null){
		throw new NullPointerException();
	}
	
	int width = src.getWidth();
	int height = src.getHeight();
	int pixels[] = new int[width*height];
	src.getPixels(pixels,0,width,0,0,width,height);
	return pixels;
}
 
/**
 * Nearest-neighbour resize: each destination pixel copies source pixel (ii * srcW / destW, i *
 * srcH / destH), so with srcW = 100 and destW = 40 column 39 samples column 97.
 */
public static Bitmap effect_resizeImage(Bitmap src,int destSize_w,int destSize_h) throws NullPointerException,IllegalArgumentException{
	if(src==null){
		throw new NullPointerException();
	}
	
	// The OR of two ints is <= 0 when either is negative or both are zero; a single zero size
	// passes this test and is left to Bitmap.createBitmap.
	if((destSize_w|destSize_h)<=0){
		throw new IllegalArgumentException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	int desPixels[] = new int[destSize_w*destSize_h];
	int srcPixels[] = getPixels(src);
	int offset_x=0;
	int offset_y=0;

	for(int i=0;i<destSize_h;i++){
		for(int ii=0;ii<destSize_w;ii++){
			offset_x = ii*srcSize_w/destSize_w;
			offset_y = i*srcSize_h/destSize_h;
			desPixels[i*destSize_w+ii] = srcPixels[offset_y*srcSize_w+offset_x];
			
		}
	}

	return Bitmap.createBitmap(desPixels, destSize_w, destSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * For each pixel, every colour channel becomes c * contrast + light clamped to 0 to 255, while
 * alpha is kept: r = 100 with contrast 1.5 and light -20 becomes 130.
 */
public static Bitmap effect_light_contrast(Bitmap src,double contrast,int light) throws NullPointerException {
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);

	
	int a = 0;
	int r = 0;
	int g = 0;
	int b = 0;
	
	for(int i=0;i<srcSize_h;i++){
		for(int ii=0;ii<srcSize_w;ii++){
			int argb = srcPixels[i*srcSize_w+ii];
			// The signed shift makes a negative for alpha 128 and above, but a << 24 below
			// restores the same top byte, so alpha survives unchanged.
			a = ( argb & 0xFF000000 ) >> 24;  
			r = ( argb & 0x00FF0000 ) >> 16;  
			g = ( argb & 0x0000FF00 ) >> 8;   
			b = argb & 0x000000FF;  
			r = (int)(r*contrast+light);
			g = (int)(g*contrast+light);
			b = (int)(b*contrast+light);
			r = r>255?255:r;
			r = r<0? 0:r;
			g = g>255?255:g;
			g = g<0?0:g;
			b = b>255?255:b;
			b = b<0?0:b;
			argb = a << 24 | r << 16 | g<<8 |b;
			srcPixels[i*srcSize_w+ii] = argb;
		}
	}
	
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);
}
 
 
/**
 * Mirrors each row in place by swapping pixels from both ends; with an odd width the middle column
 * stays put.
 */
public static Bitmap effect_mirror(Bitmap src) throws NullPointerException{
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	int temp = 0;
	int len = 0;
	for(int i=0;i<srcSize_h;i++){
		// len is the index just past the end of row i, so len - 1 - ii is the mirror of column ii.
		len = (i+1)*srcSize_w;
		for(int ii=0;ii<srcSize_w/2;ii++){
			temp = srcPixels[i*srcSize_w+ii];
			srcPixels[i*srcSize_w+ii] = srcPixels[len-1-ii];
			srcPixels[len-1-ii] = temp;
		}
	}
	
	
	return Bitmap.createBitmap(srcPixels, srcSize_w,srcSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * Copies the cut_width x cut_height rectangle at (cut_xpos, cut_ypos) into a new bitmap. Negative
 * positions or sizes that are zero or larger than the source throw IllegalArgumentException.
 */
public static Bitmap effect_cut(Bitmap src,int cut_xpos,int cut_ypos,int cut_width,int cut_height) throws NullPointerException,IllegalArgumentException{
	if(src==null){
		throw new NullPointerException();
	}
	if(cut_xpos<0||cut_ypos<0||cut_width<=0||cut_width>src.getWidth()||cut_height<=0||cut_height>src.getHeight()){
		throw new IllegalArgumentException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	int desPixels[] = new int[cut_width*cut_height];
	
	
	int num=0;
	
	for(int i=0;i<srcSize_h;i++){
		if(i<cut_ypos||i>=cut_ypos+cut_height){
			continue;
		}
		for(int ii=0;ii<srcSize_w;ii++){
			if(ii<cut_xpos||ii>=cut_xpos+cut_width){
				continue;
			}
			// num runs on without resetting per row, so pixels inside the rectangle are appended
			// in row-major order.
			desPixels[num] = srcPixels[i*srcSize_w+ii];
			num++;
		}
	}
	
	return Bitmap.createBitmap(desPixels, cut_width, cut_height, Bitmap.Config.ARGB_8888);
}
 
/**
 * Draws the source region stretched along one axis and sheared along the other, one pixel line at
 * a time. HORIZONTAL spreads srcw columns over extrude + srcw columns and shifts each column down
 * by a growing share of distort; VERTICAL does the same with rows and a sideways shift. A negative
 * total length draws the region mirrored along the stretch axis. Each line is a one-pixel clip
 * from setClip, the whole bitmap drawn under it, then canvas.restore().
 */
public static void drawStretchImage(Canvas canvas, Bitmap img, int srcx, int srcy, int srcw, int srch, int mode, int extrude, int distort, int destx, int desty, int anchor,Paint paint){
	// The source rectangle must lie inside img, or IllegalArgumentException is thrown before
	// drawing.
	if (srcx < 0 || srcy < 0 || srcw < 0 || srch < 0 || srcx + srcw > img.getWidth() || srcy + srch > img.getHeight())
        throw new IllegalArgumentException();

	// Any other mode throws.
	switch (mode){
		
        // Vertical anchor bits move desty by srch or half of it; the horizontal bits move desty by
        // the shear reached at that column, half of distort for HCENTER and all of it for RIGHT,
        // so the anchor sits on the sheared top edge.
        case EXTRUDE_HORIZONTAL:
         switch (anchor) {
	        case 0:
	        case Graphics_TOP | Graphics_LEFT:
	        	break;
	        case Graphics_TOP | Graphics_HCENTER:
	        	desty -= distort >> 1;
	        	break;
	        case Graphics_TOP | Graphics_RIGHT:
	        	desty -= distort;
	        	break;
	        case Graphics_VCENTER | Graphics_LEFT:
	        	desty -= srch >> 1;
	        	break;
	        case Graphics_VCENTER | Graphics_HCENTER:
	        	desty -= (srch >> 1) + (distort >> 1);
	        	break;
	        case Graphics_VCENTER | Graphics_RIGHT:
	        	desty -= (srch >> 1) + distort;
	        	break;
	        case Graphics_BOTTOM | Graphics_LEFT:
	        	desty -= srch;
	        	break;
	        case Graphics_BOTTOM | Graphics_HCENTER:
	        	desty -= (distort >> 1) + srch;
	        	break;
	        case Graphics_BOTTOM | Graphics_RIGHT:
	        	desty -= srch + distort;
	        	break;
	        default:
	            throw new IllegalArgumentException();
         }
	    // The drawn width is the source width plus extrude; 0 draws nothing, and a negative value
	    // flips the direction.
	    final int drawnWidth = extrude + srcw;
	    if (drawnWidth == 0) break;
	    
	    long dx   = 0;
	    long sx   = 0;
	    
	    // For a negative width the shear is negated and desty moved so the strip slopes the other
	    // way, and extrude becomes the positive column count.
	    final boolean dir = drawnWidth < 0;
	    
	    if (dir) {
	        
	        distort = -distort;
	        desty -= distort;
	        extrude = -drawnWidth;
	    } else {
	    	
	        extrude = drawnWidth;
	    }

	    // Horizontal anchoring is applied now that the real column count is known: RIGHT moves
	    // back by all columns, HCENTER by half.
	    if ((anchor & Graphics_RIGHT) == 0)
	    	destx -= ((anchor & Graphics_HCENTER) != 0) ? (extrude >> 1) : 0;
	    else
	    	destx -= extrude;
	    
	    // 32.32 fixed-point steps for the distortion and the source column
	    dx = ((long)distort << 32) / extrude;
	    
	    // Halving starts both accumulators at half a step, so columns sample at step centres.
	    // Example: srcw = 10, extrude = 20 gives a source step of 0.5, so columns 0 and 1 show
	    // source column 0, columns 2 and 3 show column 1; distort = 20 gives a shift of 1 pixel
	    // per column.
	    dx >>= 1;
	    
	    sx = ((long)srcw << 32) / extrude;
	    
	    sx >>= 1;
	    
	    for (int i = 0; i < extrude; i++) {
	        
	        final int dxHi = (int)(dx >> 32);
	        
	        if (dir) {
	            setClip(canvas, destx + i, desty + dxHi, 1, srch); 
	            // Reversed drawing shows source column srcx + srcw - 1 - sxHi, running the source
	            // right to left.
	            drawImage(canvas, img,(int)(destx + i - srcw + 1 + (sx >> 32) - srcx),desty + dxHi - srcy, Graphics_TOP | Graphics_LEFT, paint);	            
	        } else {	        	
	            setClip(canvas, destx + i, desty + dxHi, 1, srch); 
	            // Forward drawing places source column srcx + sxHi under column destx + i.
	            drawImage(canvas, img, (int)(destx + i - (sx >> 32) - srcx),desty + dxHi - srcy,Graphics_TOP | Graphics_LEFT, paint);	        	
	        }
	        // Balances the save made by setClip on every pass.
	        canvas.restore();
	        
	        // Steps advance by the full fixed-point increment per column.
	        sx += ((long)srcw << 32) / extrude;
	        dx += ((long)distort << 32) / extrude;
	    }
        
	break;
        // Mirror of the horizontal case with the axes swapped: the vertical anchor bits move destx
        // by the shear, the horizontal bits by srcw.
        case EXTRUDE_VERTICAL:
        
        switch (anchor) {
        case 0:
        case Graphics_TOP | Graphics_LEFT:
        	break;
        case Graphics_TOP | Graphics_HCENTER:
        	destx -= srcw >> 1; 
        	break;
        case Graphics_TOP | Graphics_RIGHT:
        	destx -= srcw;
        	break;
        case Graphics_VCENTER | Graphics_LEFT:
        	destx -= distort >> 1;
        	break;
        case Graphics_VCENTER | Graphics_HCENTER:
        	destx -= (srcw >> 1) + (distort >> 1);
        	break;
        case Graphics_VCENTER | Graphics_RIGHT:
        	destx -= (distort >> 1) + srcw;
        	break;
        case Graphics_BOTTOM | Graphics_LEFT:
        	destx -= distort;
        	break;
        case Graphics_BOTTOM | Graphics_HCENTER:
        	destx -= (srcw >> 1) + distort;
        	break;
        case Graphics_BOTTOM | Graphics_RIGHT:
        	destx -= srcw + distort;
        	break;
        default:
            throw new IllegalArgumentException();
        
        }
        
        // A zero drawn height draws nothing; a negative one flips the rows and the shear direction
        // as in the horizontal case.
        final int drawnHeight = extrude + srch;
        
        if (drawnHeight == 0) break;
        
        final boolean reversed = drawnHeight < 0;
        
        long dy = 0;
        long sy = 0;
        if (reversed) {
           
            distort = -distort;
            destx -= distort;
            extrude = -drawnHeight;
        } else {
            
            extrude = drawnHeight;
        }

        // Vertical anchoring once the row count is known: BOTTOM moves up by all rows, VCENTER by
        // half.
        if ((anchor & Graphics_BOTTOM) == 0)
        	desty -= ((anchor & Graphics_VCENTER) != 0) ? (extrude >> 1) : 0;
        else
        	desty -= extrude;
        
        // Same 32.32 half-step start as the horizontal case, now for the sideways shear and the
        // source row.
        dy = ((long)distort << 32) / extrude;
        
        dy >>= 1;
        
        sy = ((long)srch << 32) / extrude;
        
        sy >>= 1;
        
        for (int j = 0; j < extrude; j++) {
            
            final int dyHi = (int)(dy >> 32);
            
            if (reversed) {
                setClip(canvas, destx + dyHi, desty + j, srcw, 1);            
                // Reversed drawing takes source row srcy + srch - 1 - syHi; the forward branch
                // takes srcy + syHi.
                drawImage(canvas, img, destx + dyHi - srcx, desty + j - srch + 1 + (int)(sy >> 32) - srcy,Graphics_TOP | Graphics_LEFT, paint);
            } else {   	
            	setClip(canvas, destx + dyHi, desty + j, srcw, 1);
                drawImage(canvas, img, destx + dyHi - srcx, desty + j - (int)(sy >> 32) - srcy,Graphics_TOP | Graphics_LEFT, paint);          
            }
            // Balances the save made by setClip for this row.
            canvas.restore();
            
            sy += ((long)srch << 32) / extrude;
            dy += ((long)distort << 32) / extrude;

        }
        break;
        
        default:
            throw new IllegalArgumentException();
    }
}
 
/**
 * Turns the image into dark edges on white, keeping each pixel's alpha. Example: a channel of 100
 * with 40 below and 100 to the right gives sqrt(60 * 60 * 2) = 84, shown as 171.
 */
public static Bitmap effect_crayon(Bitmap src) throws NullPointerException{
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	
	
	int argb = 0;
	int a = 0;
	int r = 0;
	int g = 0;
	int b = 0;

	int r1 = 0;
	int g1 = 0;
	int b1 = 0;
	
	int r2 = 0;
	int g2 = 0;
	int b2 = 0;
	
	for(int i=0;i<srcSize_h;i++){
		for(int ii=0;ii<srcSize_w;ii++){
			argb = srcPixels[i*srcSize_w+ii];
			a = ( argb & 0xFF000000 ) >> 24;  
			r = ( argb & 0x00FF0000 ) >> 16;  
			g = ( argb & 0x0000FF00 ) >> 8;   
			b = argb & 0x000000FF;
			

			if(i+1==srcSize_h){
				r1 = 0;
				g1 = 0;
				b1 = 0;
			}else{
				argb = srcPixels[(i+1)*srcSize_w+ii];
				r1 = ( argb & 0x00FF0000 ) >> 16;  
				g1 = ( argb & 0x0000FF00 ) >> 8;   
				b1 = argb & 0x000000FF;
			}

			
			if(ii+1==srcSize_w){
				r2 = 0;
				g2 = 0;
				b2 = 0;
			}else{
				argb = srcPixels[i*srcSize_w+ii+1];
				r2 = ( argb & 0x00FF0000 ) >> 16;  
				g2 = ( argb & 0x0000FF00 ) >> 8;   
				b2 = argb & 0x000000FF;
			}
			
			// Edge strength from the pixel below (weighted twice) and the pixel to the right. The
			// last row and column compare against black. The value is clamped to 255 and inverted
			// to give dark lines on white.
			r = (int)Math.sqrt((r-r1)*2*(r-r1)+(r-r2)*(r-r2));
			g = (int)Math.sqrt((g-g1)*2*(g-g1)+(g-g2)*(g-g2));
			b = (int)Math.sqrt((b-b1)*2*(b-b1)+(b-b2)*(b-b2));
			r = r>255?255:r;
			g = g>255?255:g;
			b = b>255?255:b;
			r = 255-r;
			g = 255-g;
			b = 255-b;
			
			
			
			argb = a << 24 | r << 16 | g<<8 |b;
			srcPixels[i*srcSize_w+ii] = argb;
		}
	}
	
	
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * Multiplies red, green and blue separately by the luminance weights 0.299, 0.587 and 0.114,
 * darkening and tinting the image; white becomes (76, 149, 29). Alpha is kept.
 */
public static Bitmap effect_hoodwink(Bitmap src) throws NullPointerException {
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	
	
	int argb = 0;
	int a = 0;
	int r = 0;
	int g = 0;
	int b = 0;

	for(int i=0;i<srcSize_h;i++){
		for(int ii=0;ii<srcSize_w;ii++){
			argb = srcPixels[i*srcSize_w+ii];
			a = ( argb & 0xFF000000 ) >> 24;  
			r = ( argb & 0x00FF0000 ) >> 16;  
			g = ( argb & 0x0000FF00 ) >> 8;   
			b = argb & 0x000000FF;
			
			r = (int)(0.299*r);
			g = (int)(0.587*g);
			b = (int)(0.114*b);
			
			argb = a << 24 | r << 16 | g<<8 |b;
			srcPixels[i*srcSize_w+ii] = argb;
		}
	}
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * Sets all three channels to the weighted grey 0.299 r + 0.587 g + 0.114 b truncated to int: (200,
 * 100, 50) becomes 124 in each channel. Alpha is kept.
 */
public static Bitmap effect_black_white(Bitmap src) throws NullPointerException{
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	
	
	int argb = 0;
	int a = 0;
	int r = 0;
	int g = 0;
	int b = 0;

	int temp = 0;
	for(int i=0;i<srcSize_h;i++){
		for(int ii=0;ii<srcSize_w;ii++){
			argb = srcPixels[i*srcSize_w+ii];
			a = ( argb & 0xFF000000 ) >> 24;  
			r = ( argb & 0x00FF0000 ) >> 16;  
			g = ( argb & 0x0000FF00 ) >> 8;   
			b = argb & 0x000000FF;
			
			temp = (int)(0.299*r+0.587*g+0.114*b);
			
			r = temp;
			g = temp;
			b = temp;
			argb = a << 24 | r << 16 | g<<8 |b;
			srcPixels[i*srcSize_w+ii] = argb;
		}
	}
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * Inverts each colour channel as 255 - c; alpha is kept, so transparent pixels stay transparent.
 */
public static Bitmap effect_negative(Bitmap src) throws NullPointerException{
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	
	
	int argb = 0;
	int a = 0;
	int r = 0;
	int g = 0;
	int b = 0;

	for(int i=0;i<srcSize_h;i++){
		for(int ii=0;ii<srcSize_w;ii++){
			argb = srcPixels[i*srcSize_w+ii];
			a = ( argb & 0xFF000000 ) >> 24;  
			r = ( argb & 0x00FF0000 ) >> 16;  
			g = ( argb & 0x0000FF00 ) >> 8;   
			b = argb & 0x000000FF;
			
			r = 255-r;
			g = 255-g;
			b = 255-b;
			
			argb = a << 24 | r << 16 | g<<8 |b;
			srcPixels[i*srcSize_w+ii] = argb;
		}
	}
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * Same edge measure as effect_crayon without the inversion, so edges glow bright on a dark ground;
 * the last row and column compare against black and alpha is kept.
 */
public static Bitmap effect_neonLight(Bitmap src) throws NullPointerException{
	if(src==null){
		throw new NullPointerException();
	}
	int srcSize_w = src.getWidth();
	int srcSize_h = src.getHeight();
	
	int srcPixels[] = getPixels(src);
	
	
	int argb = 0;
	int a = 0;
	int r = 0;
	int g = 0;
	int b = 0;

	int r1 = 0;
	int g1 = 0;
	int b1 = 0;
	
	int r2 = 0;
	int g2 = 0;
	int b2 = 0;
	

	for(int i=0;i<srcSize_h;i++){
		for(int ii=0;ii<srcSize_w;ii++){
			argb = srcPixels[i*srcSize_w+ii];
			a = ( argb & 0xFF000000 ) >> 24;  
			r = ( argb & 0x00FF0000 ) >> 16;  
			g = ( argb & 0x0000FF00 ) >> 8;   
			b = argb & 0x000000FF;
			
			if(i+1==srcSize_h){
				r1 = 0;
				g1 = 0;
				b1 = 0;
			}else{
				argb = srcPixels[(i+1)*srcSize_w+ii];
				r1 = ( argb & 0x00FF0000 ) >> 16;  
				g1 = ( argb & 0x0000FF00 ) >> 8;   
				b1 = argb & 0x000000FF;
			}
			
			if(ii+1==srcSize_w){
				r2 = 0;
				g2 = 0;
				b2 = 0;
			}else{
				argb = srcPixels[i*srcSize_w+ii+1];
				r2 = ( argb & 0x00FF0000 ) >> 16;  
				g2 = ( argb & 0x0000FF00 ) >> 8;   
				b2 = argb & 0x000000FF;
			}
			
			r = (int)Math.sqrt((r-r1)*2*(r-r1)+(r-r2)*(r-r2));
			g = (int)Math.sqrt((g-g1)*2*(g-g1)+(g-g2)*(g-g2));
			b = (int)Math.sqrt((b-b1)*2*(b-b1)+(b-b2)*(b-b2));
			r = r>255?255:r;
			g = g>255?255:g;
			b = b>255?255:b;
			
			argb = a << 24 | r << 16 | g<<8 |b;
			srcPixels[i*srcSize_w+ii] = argb;
		}
	}
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);
}
 
/**
 * Replaces every pixel's alpha with transparent (0 to 255) and keeps its RGB: 128 makes the whole
 * image half transparent, including pixels that were fully clear before, which then show their
 * stored colour.
 */
public static final Bitmap effect_transparent(Bitmap img,int transparent)throws NullPointerException,IllegalArgumentException{
	if(img==null){
		throw new NullPointerException();
	}
	if(transparent<0||transparent>255){
		throw new IllegalArgumentException();
	}
	int srcSize_w = img.getWidth();
	int srcSize_h = img.getHeight();
	
	int srcPixels[] = getPixels(img);

	for(int i=0;i<srcPixels.length;i++){
		srcPixels[i] = (transparent<<24)|(srcPixels[i]&0x00FFFFFF);  

	}

	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888);

}
 
/**
 * Rotates by theta degrees (0 to 360) about pivot (cx, cy) by moving each non-transparent source
 * pixel into a square result, unfilled pixels staying transparent. Positive theta turns the image
 * counter-clockwise on screen: at 90 a pixel right of the pivot lands above it. A turn under one
 * degree after modulo 360, including 360 itself, returns the source object.
 */
public static Bitmap rotate(Bitmap imgSource, int cx, int cy, double theta) throws NullPointerException,IllegalArgumentException{
	if(imgSource==null){
		throw new NullPointerException();
	}
	if(theta<0||theta>360){
		throw new IllegalArgumentException();
	}
	
    if(Math.abs(theta%360)<1)return imgSource;
    
    int w1 = imgSource.getWidth();
    int h1 = imgSource.getHeight();
    
    int srcMap[] = new int[w1 * h1];
    imgSource.getPixels(srcMap,0,w1,0,0,w1,h1);
    
    // dx and dy reach the farther edge on each axis, so dr is the distance to the farthest corner
    // and a square of side 2 * dr + 1 holds every rotated pixel. Example: 100x60 with pivot (50,
    // 30) gives dr about 58.3 and side 117.
    int dx = (cx > w1 / 2) ? cx : w1 - cx;
    int dy = (cy > h1 / 2) ? cy : h1 - cy;
    double dr = Math.sqrt(dx * dx + dy * dy);
    int wh2 = (int) (2 * dr + 1);
    int destMap[] = new int[wh2 * wh2];
    double radian = Math.PI * theta / 180;
    for(int i=0;i<w1;i++){
    	for(int j=0;j<h1;j++){
    		// Only fully transparent pixels give 0 here, so they are skipped and leave the
    		// destination clear.
    		if((srcMap[j * w1 + i]>>24)==0){
    			continue;
    		}
    		// Shifts to the pivot, rotates, and adds dr so the pivot lands at the centre (dr, dr).
    		double newX2 = (i - cx)*Math.cos(radian) + dr + (j - cy)*Math.sin(radian);
    		double newY2 = (j - cy)*Math.cos(radian) + dr - (i - cx)*Math.sin(radian);
    		int i2 = (int)newX2;
    		int j2 = (int)newY2;
    		destMap[j2 * wh2 + i2] = srcMap[j * w1 + i];
    	}
    }
	
    return createRGBImage(destMap, wh2, wh2, true);
}
 
/**
 * Edges count as inside.
 */
public static boolean insideRect(float px, float py, float rx, float ry, float rw, float rh) {
    return (px >= rx && px <= rx + rw && py >= ry && py <= ry + rh);
}
/**
 * Axis-aligned rectangle overlap test; rectangles that only touch at an edge count as colliding.
 */
public static boolean isCollition(float x1, float y1, float w1, float h1,
		float x2, float y2, float w2, float h2) {

	if ((x1 + w1 < x2) || (x2 + w2 < x1) || (y1 + h1 < y2) || (y2 + h2 < y1)) {
		return false;
	} else {
		return true;
	}
}
/**
 * Compares squared distances, so no square root is taken; points on the circle count as inside.
 */
public static boolean insideCircle(float px, float py, float circleX, float circleY, float radius) {
    float dx = px - circleX;
    float dy = py - circleY;
    return (dx * dx + dy * dy) <= radius * radius;
}
/**
 * The point is inside, or on an edge, exactly when the three sub-triangle areas add up to the
 * whole. Example: triangle (0,0), (4,0), (0,4) has doubled area 16, and point (1,1) gives 4 + 4 +
 * 8 = 16, so it is inside. areaSum > 0 rejects the case where every point coincides.
 */
public static boolean insideTriangle(int px, int py, int tx1, int ty1, int tx2, int ty2, int tx3, int ty3) {
    final int areaSum = triangleDeterminant(px, py, tx1, ty1, tx2, ty2) + triangleDeterminant(px, py, tx1, ty1, tx3, ty3) + triangleDeterminant(px, py, tx2, ty2, tx3, ty3);
    return areaSum > 0 && triangleDeterminant(tx1, ty1, tx2, ty2, tx3, ty3) == areaSum;
}
/**
 * Reads the stream to its end in 1 KB chunks and returns all bytes; the input is closed in
 * finally, also when a read fails.
 */
public static final byte[] inputStreamToBytes(InputStream input) throws IOException, NullPointerException{
	if(input==null){
		throw new NullPointerException();
	}
	byte[] buf = new byte[1024];
	int k;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	try
    {
        do
        {
            // Reading ends at end of stream; a short read may come before it.
            k = input.read(buf, 0, buf.length);
            if(k == -1){
            	break;
            }
            output.write(buf, 0, k);
        } while(k != -1);
    }
    finally{
    	if(input != null){
    		input.close();
    	}
    	output.close();
    }
    return output.toByteArray();
}
/**
 * Reverses the array in place and returns the same array; null or empty input throws
 * NullPointerException.
 */
public static int[] reversalArray(int[] source) throws NullPointerException{
	if(source==null||source.length==0){
		throw new NullPointerException();
	}
	int length = source.length;
	int temp = 0;
	for(int i=0;i<length>>1;i++){
		temp = source[i];
		source[i] = source[length-1-i];
		source[length-1-i] = temp;
	}
	return source;
}
/**
 * Binary search over an array sorted ascending; returns the index of a matching element, which
 * with duplicates may be any of them, or -1.
 */
public static int binArraySearch(int[] source,int key) throws NullPointerException{
	if(source==null||source.length==0){
		throw new NullPointerException();
	}
	int low = 0;
	int high = source.length - 1; 
	int mid; 

	while (low <= high) {
		// The unsigned shift keeps the midpoint correct even if low + high overflows int.
		mid = (low + high) >>> 1; 
		if (key == source[mid]) {
			return mid;
		} else if (key < source[mid]) {
			high = mid - 1;
		} else {
			low = mid + 1;
		}
	}
	return -1; 
}
/**
 * nextDouble always lies in [0, 1), so the loop body runs once; the result is that value or its
 * negation.
 */
public static final double getRandomDouble(boolean abs) {
    double d = -1.0D;
    while(d < 0.0D || d >= 1.0D )
        d = ran.nextDouble();
    return abs ? Math.abs(d) : -Math.abs(d);
}
/**
 * Returns a new array with insertNumber at 1-based position index, from 1 to length + 1: [5, 6, 7]
 * with index 2 gives [5, 9, 6, 7], and index 4 appends.
 */
public static int[] insertArray(int[] array,int index,int insertNumber) throws IllegalArgumentException,NullPointerException{
	if(array==null||array.length==0){
		throw new NullPointerException();
	}
	if(index-1>array.length||index<=0){
		throw new IllegalArgumentException();
	}
	int[] dest = new int[array.length+1];
	System.arraycopy(array, 0, dest, 0, index-1);
	dest[index-1] = insertNumber;
	System.arraycopy(array, index-1, dest, index, dest.length-index);
	return dest;
}
/**
 * Returns a new array without the element at 1-based position index, from 1 to length: [5, 6, 7]
 * with index 2 gives [5, 7].
 */
public static int[] removeArray(int[] array,int index) throws NullPointerException,IllegalArgumentException{
	if(array==null||array.length==0){
		throw new NullPointerException();
	}
	if(index>array.length||index<=0){
		throw new IllegalArgumentException();
	}
	int[] dest = new int[array.length-1];
	
	
	System.arraycopy(array, 0, dest, 0, index-1);
	System.arraycopy(array, index, dest, index-1, array.length-index);
	
	return dest;
}
/**
 * Recursive n!, defined for n >= 1; results are exact up to 12! = 479001600, and 13! exceeds int
 * and wraps.
 */
public static int factorial(int n) throws IllegalArgumentException{
	if(n<=0){
		throw new IllegalArgumentException();
	}
    return (n == 1) ? 1 : n * factorial(n - 1);
}
/**
 * Greatest common divisor by Euclid's remainder loop: (12, 18) passes through (18, 12) and (12, 6)
 * and returns 6. n must be non-zero: m % 0.0 is NaN, which never equals 0.0, so the loop would not
 * end.
 */
public static double getGongYue(double m, double n) {
    for(double temp = 0.0;m%n != 0.0;){
    	temp = m % n;
    	m = n;
    	n = temp; 
    }
    return n;
}
/**
 * Trial division by 2 up to the square root; any n below 4, including 0, 1 and negatives, returns
 * true because the loop body never runs.
 */
public static boolean isPrimes(int n){
	for(int i=2;i<=Math.sqrt(n);i++){
		if(n%i==0){
			return false;
		}
	}
	return true;
}
/**
 * Least common multiple from the product over the gcd: (4, 6) gives 24 / 2 = 12.
 */
public static double getGongBei(double m, double n) {
    return m * n / getGongYue(m, n);
}
/**
 * Counts decimal digits of a non-negative value by comparing with rising powers of ten: 0 to 9
 * give 1, 10 to 99 give 2, and anything from 10^18 up gives 19. Negative values return 1.
 */
public static int getDigit(long num)
{
    long l = 10L;
    for(int i = 1; i < 19; i++)
    {
        if(num < l)
            return i;
        l *= 10L;
    }

    return 19;
}

public static double square(double x)
{
    return x * x;
}

/**
 * Throws instead of returning NaN for negative input.
 */
public static double sqrt(double x) throws IllegalArgumentException
{
	if(x<0){
		throw new IllegalArgumentException();
	}
    return Math.sqrt(x);
}

/**
 * Returns n distinct values from a to b by drawing a random index from a shrinking pool and
 * removing it: a = 1, b = 5, n = 3 yields three different numbers from 1 to 5. n larger than the
 * range throws IllegalArgumentException.
 */
public static int[] getNotRepeadNum(int a, int b, int n) throws IllegalArgumentException
{
		if(n>b-a+1){
			throw new IllegalArgumentException();
		}
        Vector<Integer> v = new Vector<Integer>();
        for(int i = a; i <= b; i++)
            v.addElement(i);

        int nums[] = new int[n];
        for(int i = 0; i < nums.length; i++)
        {
            int index = getRandomNum(0, v.size());
            nums[i] = v.elementAt(index);
            v.removeElementAt(index);
        }

        return nums;
}
/**
 * Returns a value in min to max inclusive by subtracting a remainder in 0 to max - min from max:
 * min 3 and max 5 give 5, 4 or 3.
 */
public static int getRandomInt(int min, int max, Random ran) throws IllegalArgumentException
{
    if(max < min)
    	throw new IllegalArgumentException();
    return max - Math.abs(ran.nextInt()) % (max - min + 1);
}

/**
 * Uniform float in [0, max).
 */
public static float getRandomFloat(int max)
{
    return ran.nextFloat() * max;
}
/**
 * Same inclusive range as the Random-taking overload, using the shared generator.
 */
public static int getRandomInt(int min, int max) throws IllegalArgumentException
{
    if(max < min)
    	 throw new IllegalArgumentException();
    return max - Math.abs(ran.nextInt()) % (max - min + 1);
}

/**
 * For positive max the result is in 0 to max - 1: the remainder keeps the sign of nextInt, and the
 * absolute value removes it.
 */
public static int getRandomInt(int max)
{
    return Math.abs(ran.nextInt() % max);
}

/**
 * The remainder keeps nextInt's sign, so the result ranges from -(max - 1) to max - 1.
 */
public static int getRandom(int max)
{
    return ran.nextInt() % max;
}

/**
 * Returns a value from a to b - 1; b must be greater than a.
 */
private static int getRandomNum(int a, int b)
{
    return Math.abs(ran.nextInt()) % (b - a) + a;
}

/**
 * Insertion sort in place by adjacent swaps; returns the same array, and null or empty input
 * throws NullPointerException.
 */
public static final int[] insertSort(int[] data) throws NullPointerException{
	if(data==null||data.length==0){
		throw new NullPointerException();
	}
	int s[] = data;
			for(int i = 1; i < s.length; i++){
	for(int j = i; (j > 0) && (s[j] < s[j - 1]); j--){
	swap(s, j, j - 1);
	}
}
			return s;
}
private static final void swap(int[] data, int i, int j){
	int temp = data[i];
	data[i] = data[j];
	data[j] = temp;
}
/**
 * Bubble sort in place: each outer pass carries the smallest remaining value down to position i.
 */
public static final int[] bubbleSort(int[] data) throws NullPointerException{
	if(data==null||data.length==0){
		throw new NullPointerException();
	}
	int s[] = data;
	for(int i = 0; i < s.length; i++){
		for(int j = s.length - 1; j > i; j--){
			if(s[j] < s[j - 1]){
			swap(s, j, j - 1);
			}
		}
	}
	return s;
}
/**
 * Selection sort in place: each pass finds the smallest value at or after i and swaps it into i.
 */
public static final int[] chooseSort(int[] data) throws NullPointerException{
	if(data==null||data.length==0){
		throw new NullPointerException();
	}
	int s[] = data;
	for(int i = 0; i < s.length; i++){
		int lowIndex = i;
		for(int j = s.length - 1; j > i; j--){
			if(s[j] < s[lowIndex]){
			lowIndex = j;
			}
		}
		swap(s, i, lowIndex);
	}
	return s;
}
/**
 * Shell sort with gaps halving from length / 2 while above 2, then a final gap-1 pass that
 * completes the sort. Length 20 uses gaps 10, 5 and then 1.
 */
public static final int[] shellSort(int[] data) throws NullPointerException{
	if(data==null||data.length==0){
		throw new NullPointerException();
	}
	int s[] = data;
	int inc = s.length / 2;
	while (inc > 2){
		for(int i = 0; i < inc; i++){
		shellInsertSort(data, i,inc);
		}
		inc /= 2;
	}
	shellInsertSort(data, 0,1);
	return data;
}
/**
 * Insertion sort over the elements start, start + inc, start + 2 * inc and so on; inc must be
 * positive, since 0 would never advance i.
 */
public static final void shellInsertSort(int[] data, int start, int inc) throws IllegalArgumentException{
	if(data==null||start<0||data.length==0){
		throw new IllegalArgumentException();
	}
	for(int i = start + inc; i < data.length; i += inc){
		for(int j = i; (j >= inc) && (data[j] < data[j - inc]); j -= inc){
		swap(data, j, j - inc);
		}
	}
}
/**
 * Iterative quicksort with an explicit stack of (low, high) pairs: the middle element is the pivot
 * and is moved to the end, k and l scan toward each other and swap, and the pivot is placed at the
 * crossing point. Only parts larger than THRESHOLD are pushed; the final insertSort finishes the
 * short runs.
 */
public static final int[] quickSort(int[] data) throws NullPointerException
{
    if(data==null||data.length==0){
		throw new NullPointerException();
	}
    int[] stack = new int[MAX_STACK_SIZE];
    int top = -1;
    stack[++top] = 0;
    stack[++top] = data.length - 1;
    while(top > 0) 
    {
        int j = stack[top--];
        int i = stack[top--];
        int pivotIndex = (i + j) / 2;
        int pivot = data[pivotIndex];
        swap(data, pivotIndex, j);
        int k = i - 1;
        int l = j;
        do
        {
            while(data[++k] < pivot);
            while((l != 0) && (data[--l] > pivot));
            swap(data, k, l);
        } while(k < l);
        // The loop performs one swap after k and l cross; this swap undoes it before the pivot is
        // moved into k.
        swap(data, k, l);
        swap(data, k, j);
        if(k - i > THRESHOLD)
        {
            stack[++top] = i;
            stack[++top] = k - 1;
        }
        if(j - k > THRESHOLD)
        {
            stack[++top] = k + 1;
            stack[++top] = j;
        }
    }

    // small partitions are left for the final insertion sort
    insertSort(data);
    return data;
}

/**
 * Room for 2048 pending (low, high) pairs.
 */
private static final int MAX_STACK_SIZE = 4096;
/**
 * In quickSort and mergeSort, ranges of 10 or fewer elements go to insertion sort rather than
 * further splitting.
 */
private static final int THRESHOLD = 10;
/**
 * Merge sort with one shared temp buffer; an empty array returns at once because l >= r.
 */
public static final int[] improvedMergeSort(int[] data) throws NullPointerException{
	if(data==null){
		throw new NullPointerException();
	}
	int s[] = data;
	int temp[] = new int[s.length];
	mergeSort(s, temp, 0, s.length - 1);
	return s;
}
/**
 * Sorts data[l..r] by sorting both halves, recursing or using insertion sort when a half has 10 or
 * fewer elements, then merging through temp.
 */
private static final void mergeSort(int[] data, int[] temp, int l, int r){
	int i, j, k;
	int mid = (l + r) / 2;
	if(l >= r){
	return;
	}
	if((mid - l) >= THRESHOLD){
	mergeSort(data, temp, l, mid);
	}else{
	insertSort(data, l, mid - l + 1);
	}
	if((r - mid) > THRESHOLD){
	mergeSort(data, temp, mid + 1, r);
	}else{
	insertSort(data, mid + 1, r - mid);
	}
	for(i = l; i <= mid; i++){
	temp[i] = data[i];
	}
	// The right half is copied reversed, so temp[l..r] rises and then falls and the merge can take
	// from both ends. Example: left [1, 4] and right [2, 3] give temp [1, 4, 3, 2].
	for(j = 1; j <= r - mid; j++){
	temp[r - j + 1] = data[j + mid];
	}
	int a = temp[l];
	int b = temp[r];
	// Each step writes the smaller of the front values from the left end (i) and the right end
	// (j). With temp [1, 4, 3, 2] the output is 1, 2, 3, then 4.
	for(i = l, j = r, k = l; k <= r; k++){
	if(a < b){
	data[k] = temp[i++];
	a = temp[i];
	}else{
	data[k] = temp[j--];
	if(j >= l) b = temp[j];
	}
	}
}

/**
 * Same inclusive point-in-rectangle test as insideRect, with the rectangle given first.
 */
public static boolean onChick(float s_x, float s_y, float s_w, float s_h,
		float _px, float _py) {
	return _px >= s_x && _px <= s_x + s_w && _py >= s_y && _py <= s_y + s_h;
}

/**
 * decodeResource applies the resource's density scaling and returns null if the data cannot be
 * decoded.
 */
public static Bitmap createBitmap(Resources res,int id) throws NullPointerException{
	if(res==null){
		throw new NullPointerException();
	}
	return BitmapFactory.decodeResource(res, id);
}

/**
 * With processAlpha false the bitmap is RGB_565, which drops alpha and lowers colour depth.
 */
public static Bitmap createRGBImage(int[] rgb, int width, int height,
        boolean processAlpha) throws NullPointerException{
	if(rgb==null){
		throw new NullPointerException();
	}
	return Bitmap.createBitmap(rgb, width, height,
            processAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

}

/**
 * New opaque RGB_565 bitmap filled with white.
 */
public static Bitmap createImage(int width, int height) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    bitmap.eraseColor(0xFFFFFFFF);
    return bitmap;
}


public static Bitmap createBitmap(int id, Context context) {
    Resources r = context.getResources();
    return BitmapFactory.decodeResource(r, id);
}

/**
 * The stream is not closed here; the caller still owns it.
 */
public static Bitmap createImage(InputStream is) throws NullPointerException{
	if(is==null){
		throw new NullPointerException();
	}
    return BitmapFactory.decodeStream(is);
}

/**
 * Returns null when the bytes are not a decodable image.
 */
public static Bitmap createImage(byte destPixels[], int offset, int len) throws NullPointerException{
	if(destPixels==null){
		throw new NullPointerException();
	}
    return BitmapFactory.decodeByteArray(destPixels, offset, len);
}

/**
 * The clip getters read Canvas.getClipBounds, which reports the clip in the canvas's current local
 * coordinates.
 */
public static int getClipWidth(Canvas canvas) {

	Rect rect = canvas.getClipBounds();
	return Math.abs(rect.right - rect.left);
}

public static int getClipHeight(Canvas canvas) {

	Rect rect = canvas.getClipBounds();
	return Math.abs(rect.top - rect.bottom);
}

public static int getClipX(Canvas canvas) {

	Rect rect = canvas.getClipBounds();
	return rect.left;
}

public static int getClipY(Canvas canvas) {

	Rect rect = canvas.getClipBounds();
	return rect.top;

}
/**
 * Same clipped sub-rectangle draw as the nine-argument drawImage2: -1 width or height means the
 * full bitmap, and a null bitmap or canvas draws nothing.
 */
public static void drawImage4(Canvas canvas,Bitmap bitmap, float x, float y,int width, int height,int x_src, int y_src,
			Paint p) {
	if (bitmap == null || canvas == null)
		return;
	width = width == -1 ? bitmap.getWidth() : width;
	height = height == -1 ? bitmap.getHeight() : height;
	
	canvas.save();
	canvas.clipRect(x, y, x + width, y + height);
	canvas.drawBitmap(bitmap, x - x_src, y - y_src, p);
	canvas.restore();
	
}

public static void drawImage5(Canvas canvas,Bitmap bitmap, float x, float y,int width, int height,int x_src, int y_src,
		Paint p) {
	if (bitmap == null || canvas == null)
		return;
	// 999 centres the bitmap on that axis
	x = x == 999 ? canvas.getWidth() - bitmap.getWidth() >> 1 : x;
	// The shift binds after the subtraction, so a 480-wide canvas and a 100-wide bitmap give x =
	// 190.
	y = y == 999 ? canvas.getHeight() - bitmap.getHeight() >> 1 : y;
	
	width = width == -1 ? bitmap.getWidth() : width;
	height = height == -1 ? bitmap.getHeight() : height;
	canvas.save();
	canvas.clipRect(x, y, x + width, y + height);
	canvas.drawBitmap(bitmap, x - x_src, y - y_src, p);
	canvas.restore();
}

/**
 * Values XORed into every asset byte by readBitmap; setKey copies them, so later edits to the
 * caller's array do not change decoding.
 */
public static int gjsKey[] = new int[0];
public static void setKey(int key[]){
	gjsKey = new int[key.length];
	for(int i=0;i<key.length;i++)gjsKey[i]=key[i];
}

// Asset bytes are XOR-decoded with every value in gjsKey before decoding the image.
public static Bitmap readBitmap(String fileName,Context context){
	// Reads the asset one byte at a time, XORs it with each key value in turn, collects the bytes
	// and decodes them, trying ".jpg" when the ".png" cannot be read. Only the low 8 bits of the
	// key values matter, because each result is cast to byte. Unlike createBitmap(name, context),
	// no leading '/' is removed. Returns null when neither file opens.
	Bitmap map = null;
	List<Byte> list = new ArrayList<Byte>();
	try {
		InputStream is = context.getAssets().open(fileName+".png");
		int i = 0;
		while((i=is.read())>-1){
			for(int ii = 0;ii<gjsKey.length;ii++){
				i^=gjsKey[ii];
			}
			list.add((byte) i);
		}
		is.close();
		byte autoBytes[] = new byte[list.size()];
		for(int ii=0;ii<list.size();ii++){
			autoBytes[ii] = list.get(ii).byteValue();
		}
		map = BitmapFactory.decodeByteArray(autoBytes, 0, autoBytes.length);
	} catch (IOException e) {
		e.printStackTrace();
		try {
			InputStream is = context.getAssets().open(fileName+".jpg");
			int i = 0;
			while((i=is.read())>-1){
				for(int ii = 0;ii<gjsKey.length;ii++){
					i^=gjsKey[ii];
				}
				list.add((byte) i);
			}
			is.close();
			byte autoBytes[] = new byte[list.size()];
			for(int ii=0;ii<list.size();ii++){
				autoBytes[ii] = list.get(ii).byteValue();
			}
			map = BitmapFactory.decodeByteArray(autoBytes, 0, autoBytes.length);
		}catch (IOException e2) {
			e2.printStackTrace();
		}
	}
	return map;
}

/**
 * Saves the canvas and clips to the rectangle; each call must be followed by one canvas.restore(),
 * or the clip stays and the save stack grows. Non-positive sizes become 0, giving an empty clip.
 */
public static void setClip( Canvas canvas, float x, float y, float width, float height ) {

	 width = width <= 0 ? 0 : width;
	 height = height <= 0 ? 0 : height;
	 canvas.save();
	 canvas.clipRect(x, y, x + width, y + height);

}

/**
 * Changes and returns the same Paint: only Style_TEXT enables anti-aliasing, and only Style_STROKE
 * selects stroke style.
 */
public static Paint setPaintStyle(Paint p, final byte mode){
	
    p.setAntiAlias(mode == Style_TEXT);
    
    p.setStyle(mode == Style_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
    return p;
}

/**
 * Draws the source region row by row, each screen row showing a source row moved up or down by a
 * sine-based offset, so the image ripples; inverted shows the region upside down. power (0 to 10)
 * scales the ripple, and 0 gives a plain copy. Each call advances time, so calling once per frame
 * moves the wave.
 */
public static void drawWaveRenderer( Canvas canvas, Bitmap img, boolean inverted ,
		int power , int x_src, int y_src, int width,
		int height, int x_dest, int y_dest, int anchor, Paint paint ) throws IllegalArgumentException{
	switch (anchor) {
    case 0:
    case Graphics_TOP | Graphics_LEFT:
    case Graphics_TOP | Graphics_HCENTER:
    case Graphics_TOP | Graphics_RIGHT:
    case Graphics_VCENTER | Graphics_LEFT:
    case Graphics_VCENTER | Graphics_HCENTER:
    case Graphics_VCENTER | Graphics_RIGHT:
    case Graphics_BOTTOM | Graphics_LEFT:
    case Graphics_BOTTOM | Graphics_HCENTER:
    case Graphics_BOTTOM | Graphics_RIGHT:
    	break;
	default:
		 throw new IllegalArgumentException();
	}
	if(power<0||power>10){
		throw new IllegalArgumentException();
	}
	if (x_src < 0 || y_src < 0 || width < 0 || height < 0 || x_src + width > img.getWidth() || y_src + height > img.getHeight()) {
        throw new IllegalArgumentException();
    }
	
    // The ripple swing grows with height: one eighth of it, so a 64-row region gives 8.
    final int swing = height >> 3;
    final int offsetX = -((anchor & Graphics_RIGHT) != 0 ? width : (anchor & Graphics_HCENTER) != 0 ? width >> 1 : 0);
    final int offsetY = -((anchor & Graphics_BOTTOM) != 0 ? height : (anchor & Graphics_VCENTER) != 0 ? height >> 1 : 0);
    
    
    time++;
    
    for(int n = 0; n < height; n++) {

        // The sine phase depends on the row and on time, and the amplitude grows toward the bottom
        // through the (n + 20) factor; the >> 13 scales the result back to pixels.
        int offset = ((n + 20) * swing * sin((((height - n) * swing) / (n + 1) + time) << 6)) / height * power >> 13;

        // The clamp keeps n + offset inside 0 to height - 1, so every row samples inside the
        // region.
        if(n + offset < 0) offset = -n;
        else if(n + offset >= height) offset = height - n - 1;
        
        setClip(canvas, x_dest + offsetX, y_dest + offsetY + n, width, 1);
        
        if(inverted)
        	drawImage(canvas, img, x_dest + offsetX - x_src, y_dest + offsetY - y_src - height + 1 + (n << 1) + offset, Graphics_TOP | Graphics_LEFT, paint);
        else
            drawImage(canvas, img, x_dest + offsetX - x_src, y_dest + offsetY - y_src - offset, Graphics_TOP | Graphics_LEFT, paint);
        // Balances the save from setClip for this row.
        canvas.restore();
    }
	
}

// Quarter-wave sine table scaled by 1024.
private static final int[] SIN_TABLE = {0, 178, 350, 512, 658, 784, 887, 962, 1008, 1024};

/**
 * Folds the angle into 40 steps of 9 degrees and reads the quarter table forward, backward,
 * negated, or negated backward: 100 degrees gives step 11 and reads SIN_TABLE[8].
 */
private static int sin(long degrees) {
	int k = (int)((degrees % 360) / 9);
	if(k < 0) k += 39;
	return k < 10 ? SIN_TABLE[k] : k < 20 ? SIN_TABLE[19 - k] : k < 30 ? -SIN_TABLE[k - 20] : -SIN_TABLE[39 - k];
}

 /**
  * Anchor bits are tested separately: HCENTER then RIGHT, with RIGHT winning if both are set, and
  * VCENTER then BOTTOM the same way; BASELINE is ignored and draws from the top. Unlike
  * drawImage2, a null image or canvas throws NullPointerException.
  */
 public static void drawImage(Canvas canvas,Bitmap img, float x, float y, int anchor,
			Paint p) throws NullPointerException {
	if (img == null || canvas == null)
		throw new NullPointerException();
	int ofsx = 0, ofsy = 0;
	if ((anchor & Graphics_HCENTER) > 0)
		ofsx = img.getWidth() >> 1;
	if ((anchor & Graphics_RIGHT) > 0)
		ofsx = img.getWidth();
	if ((anchor & Graphics_VCENTER) > 0)
		ofsy = img.getHeight() >> 1;
	if ((anchor & Graphics_BOTTOM) > 0)
		ofsy = img.getHeight();
	

	canvas.drawBitmap(img, x - ofsx, y - ofsy, p);

}

/**
 * number is a percentage from 0 to 100 turned into an alpha byte (50 gives 127) and written over
 * every pixel's alpha; returns a new ARGB_8888 bitmap.
 */
public  Bitmap setAlpha(Bitmap sourceImg, int number) {
	int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
	sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg
			.getWidth(), sourceImg.getHeight());
	number = number * 255 / 100;
	for (int i = 0; i < argb.length; i++) {
		argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);
	}
	sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg
			.getHeight(), Bitmap.Config.ARGB_8888);
	return sourceImg;
}
/**
 * Fills the rectangle with col at alpha num; setAlpha after setColor overrides col's own alpha.
 * The paint's alpha goes back to 255 afterwards, but its colour stays col.
 */
public static  void drawRectAlpha(int x,int y,int w,int h,int col,int num,Canvas canvas,Paint paint){
	
	canvas.save();
	canvas.clipRect(x, y, x+w, y+h);
	paint.setColor(col);
	setPaintAlpha(paint,num);
	canvas.drawRect(x, y, x+w, y+h, paint);
	setPaintAlpha(paint,255);
	canvas.restore();
}

public static void setPaintAlpha(Paint p,int num){
	
	p.setAlpha(num);
}

/**
 * Draws the width x height region at (x_src, y_src) with one of the TRANS transforms, placing its
 * transformed top-left at (x, y) adjusted by the anchor and clipping to the transformed size dW x
 * dH. Each case sets the matrix and rewrites x_src and y_src as the region's top-left in
 * transformed coordinates, which the final postTranslate subtracts.
 */
public static void drawRegion(Canvas canvas, Bitmap src, int x_src, int y_src,
			int width, int height, int transform, float x, float y,
			int anchor,Paint paint) {
		Matrix matrix = mat;
	    int dW = width;
	    int dH = height;
	    switch(transform)
	    {
	    case TRANS_NONE:
	    	matrix.reset();
	        break;

	    // Horizontal flip moved back into place, so the region's left edge becomes W - (x_src +
	    // width).
	    case TRANS_MIRROR:
	        x_src = src.getWidth() - (x_src + width);
	        matrix.setScale(-1F, 1.0F);
	        matrix.postTranslate(src.getWidth(),0.0F);
	        break;

	    // Mirror then 180-degree turn equals a vertical flip; the region's top becomes H - (y_src
	    // + height).
	    case TRANS_MIRROR_ROT180:
	        matrix.setScale(-1F, 1.0F);
	        matrix.postRotate(180f);
	        matrix.postTranslate(0.0F, src.getHeight());
	        y_src = src.getHeight() - (y_src + height);
	        break;

	    // A half turn flips both axes, so both source offsets are mirrored.
	    case TRANS_ROT180:
	        matrix.setRotate(180F);
	        matrix.postTranslate(src.getWidth(), src.getHeight());
	        x_src = src.getWidth() - (x_src + width);
	        y_src = src.getHeight() - (y_src + height);
	        break;

	    // The matrix maps (x, y) to (H - y, x). The XOR steps leave y_src equal to the old x_src
	    // and x_src equal to H - (old y_src + height), the rotated region's top-left.
	    case TRANS_ROT90:
	        matrix.setRotate(90F);
	        matrix.postTranslate(src.getHeight(), 0.0F);
	        x_src ^= y_src;
	        y_src ^= x_src;
	        x_src = src.getHeight() - ((x_src ^ y_src) + height);
	        dW = height;
	        dH = width;
	        break;

	    // The matrix maps (x, y) to (y, W - x); after the XOR steps x_src is the old y_src and
	    // y_src is W - (old x_src + width).
	    case TRANS_ROT270:
	        matrix.setRotate(270F);
	        matrix.postTranslate(0.0F, src.getWidth());
	        y_src ^= x_src;
	        x_src ^= y_src;
	        y_src = src.getWidth() - ((y_src ^ x_src) + width);
	        dW = height;
	        dH = width;
	        break;

	    // Mirror then 270 degrees maps (x, y) to (y, x), a transpose needing no translation, so
	    // the three XORs simply swap x_src and y_src.
	    case TRANS_MIRROR_ROT270:
	    	matrix.setScale(-1F, 1.0F);
	        matrix.postRotate(270f);
	        x_src ^= y_src;
	        y_src ^= x_src;
	        x_src ^= y_src;
	        dW = height;
	        dH = width;
	        break;

	    // The matrix maps (x, y) to (H - y, W - x), so the new top-left is (H - (y_src + height),
	    // W - (x_src + width)).
	    case TRANS_MIRROR_ROT90:
	        matrix.setScale(-1F, 1.0F);
	        matrix.postRotate(90F);
	        matrix.postTranslate(src.getHeight(), src.getWidth());
	        int temp = y_src;
	        y_src = src.getWidth() - (x_src + width);
	        x_src = src.getHeight() - (temp + height);
	        dW = height;
	        dH = width;
	        break;

	    default:
	        break;
	    }
	    if ((anchor & Graphics_HCENTER) > 0)
	    	x -= dW >> 1;
		if ((anchor & Graphics_RIGHT) > 0)
			x -= dW;
		if ((anchor & Graphics_VCENTER) > 0)
			y -= dH >> 1;
		if ((anchor & Graphics_BOTTOM) > 0)
			y -= dH;
		
	    // Moves the transformed region's top-left onto (x, y); the clip then removes the rest of
	    // the bitmap.
	    matrix.postTranslate(x - x_src, y - y_src);
	    setClip(canvas, x, y, dW, dH);
	    canvas.drawBitmap(src, matrix, paint);
	    canvas.restore();
	}
/**
 * Orders the ends so the first point is the upper one, and adds 0.5 to every coordinate so the
 * line runs through pixel centres; the paint is left in stroke style.
 */
public static void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint ) {

	if(y1 > y2) {
		float tmp = y1;
		y1 = y2;
		y2 = tmp;
		tmp = x1;
		x1 = x2;
		x2 = tmp;
	}

	canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, setPaintStyle(paint, Style_STROKE));

}

/**
 * Builds a temporary bitmap for each call; scanlength is the row stride in rgbData, and with
 * processAlpha false the RGB_565 bitmap drops alpha.
 */
public static void drawRGB(Canvas canvas, int[] rgbData, int offset, int scanlength, int x,
		 int y, int width, int height, boolean processAlpha,Paint paint) {
	Bitmap b = Bitmap.createBitmap(width,height,processAlpha?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565);
	b.setPixels(rgbData, offset, scanlength, 0, 0, width, height);
	canvas.drawBitmap(b,x,y,paint);

}
/**
 * Applies effect_light_contrast inside a circle and a second setting outside it. A black mask the
 * size of src gets a red disc of diameter rad centred on (x, y); pixels where the mask reads red
 * use contrast1 and light1, all others contrast2 and light2. The shared paint is left red.
 */
public static Bitmap effect_light_contrast(Bitmap src,double contrast1,int light1,double contrast2,int light2,int x,int y,int rad) {   
	
	Bitmap tmp = createImage(src.getWidth(), src.getHeight());
	Canvas g1 = new Canvas(tmp);
	Paint p = paint;
	p.setColor(0xff000000);
	fillRect(g1, 0, 0, tmp.getWidth(), tmp.getHeight(), p);
	p.setColor(0xffff0000);
	// fillArc turns anti-aliasing off, so every mask pixel is either the fill red or black.
	fillArc(g1, x-(rad >> 1), y-(rad >> 1), rad, rad, 0, 360, p);
	
	int tempPixels[]=getPixels(tmp);
	int srcSize_w = src.getWidth();    
	int srcSize_h = src.getHeight();   
	     
	int srcPixels[] = getPixels(src);  

	
	int a = 0;         
	int r = 0;         
	int g = 0;
	int b = 0;
	   
	for (int i = 0; i < srcSize_h; i++) { 
		for (int ii = 0; ii < srcSize_w; ii++) {
			int argb = srcPixels[i * srcSize_w + ii]; 
			a = (argb & 0xFF000000) >> 24;   
			r = (argb & 0x00FF0000) >> 16;  
			g = (argb & 0x0000FF00) >> 8; 
			b = argb & 0x000000FF;    
			// pixels inside the red mask use the first contrast/light pair
			if((tempPixels[i * srcSize_w + ii]&0xffffff)==0xff0000){
				r = (int) (r * contrast1 + light1);
				g = (int) (g * contrast1 + light1);  
				b = (int) (b * contrast1 + light1);  
			}else{
				r = (int) (r * contrast2 + light2);
				g = (int) (g * contrast2 + light2);  
				b = (int) (b * contrast2 + light2);  
			}
			r = r > 255 ? 255 : r < 0 ? 0 : r;
			g = g > 255 ? 255 : g < 0 ? 0 : g;
			b = b > 255 ? 255 : b < 0 ? 0 : b;
			argb = a << 24 | r << 16 | g << 8 | b; 
			srcPixels[i * srcSize_w + ii] = argb; 
		}                  
	}                      
	            
	return Bitmap.createBitmap(srcPixels, srcSize_w, srcSize_h, Bitmap.Config.ARGB_8888); 
}
/**
 * True when any rectangle corner lies within r1 of the centre (x1, y1), or when the circle's
 * bounding square overlaps the rectangle.
 */
public static final boolean isCollRectCircle(float x1, float y1, float r1, float x2, float y2, float w2, float h2){
if(Math.pow((x1-x2),2)+Math.pow((y1-y2),2)<=Math.pow(r1,2))
{
	return true;
}
else if(Math.pow((x2+w2-x1),2)+Math.pow((y1-y2),2)<=Math.pow(r1,2))
{
	return true;
}
else if(Math.pow((x1-x2),2)+Math.pow((y2+h2-y1),2)<=Math.pow(r1,2))
{
	return true;
}
else if(Math.pow((x2+w2-x1),2)+Math.pow((y2+h2-y1),2)<=Math.pow(r1,2))
{
	return true;
}
else if( isCollition(x1 -r1, y1-r1, 2*r1, 2*r1, x2, y2, w2, h2))
{
	return true;
}
return false;
}
/**
 * Angles are in degrees, measured clockwise from the 3 o'clock position; draws the outline without
 * lines to the centre.
 */
public static void drawArc(Canvas canvas, float x, float y, float width, float height,
		float startAngle, float arcAngle, Paint paint) {
		RectF r = new RectF( x, y, x + width, y + height);
		canvas.drawArc(r, startAngle, arcAngle, false, setPaintStyle(paint, Style_STROKE));

}
/**
 * useCenter true fills a wedge from the centre out to the arc.
 */
public static void fillArc(Canvas canvas, float x, float y, float width, float height,
		float startAngle, float arcAngle, Paint paint) {
		RectF r = new RectF( x, y, x + width, y + height);
		canvas.drawArc(r, startAngle, arcAngle, true, setPaintStyle(paint, Style_FILL));
}
/**
 * Scratch buffer for drawBlurEffect; its length sets how many rows of a given width fit in one
 * pass.
 */
private static int[] blurBuffer = new int[50000];

/**
 * Blurs and desaturates a region of src and draws it at the same (x, y) on the canvas, working in
 * horizontal bands that fit blurBuffer: width 500 allows 100 rows, so bands of 99 rows run until
 * the rest fits. blurAmount is taken modulo 128 as a weight out of 128. Bands go through drawRGB
 * as RGB_565, so alpha is lost; any exception is printed and later bands are skipped.
 */
public static void drawBlurEffect(Canvas canvas, Bitmap src, int x, int y,
		int width, int height, int blurAmount, int desAmount, int blurType,
		Paint paint) {
	try {
		int []buf = blurBuffer;

		int d = blurAmount % 128; 
		
		int maxBlock = blurBuffer.length / width;
		int yy = 0;
		boolean done = false;
		while (!done) {
			int block = height - yy;
			if (block > maxBlock) {
				block = maxBlock - 1;
			} else {
				done = true;
			}
			int size = width * block;
			src.getPixels(buf, 0, width, x, y + yy, width, block);
			blurDesaturateBlock(size, buf, d, desAmount, blurType);
			drawRGB(canvas, buf, 0, width, x, y + yy, width, block, false, paint);
			yy += block;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Runs the smoothing passes over a flat buffer of size pixels, each output mixing the pixel with
 * the previous output by blurAmount / 128. Example: blurAmount 64, previous 200, current 100 gives
 * 150.
 */
private static void blurDesaturateBlock(int size, int[] buf, int blurAmount,
		int desAmount, int blurType) {
	int r1 = 0;
	int g1 = 0;
	int b1 = 0;
	int r1b1 = 0;
	int i = 0;
	if ((blurType & BLUR_LEFT) == BLUR_LEFT) {

		for (i = size - 1; i >= 0; i--) {
			int c2 = buf[i];
			int r2b2 = c2 & 0x00FF00FF;
			int g2 = c2 & 0x0000FF00;
			// Red and blue are blended together in one int; the mask removes bits that spill
			// between the fields, and alpha becomes 0.
			r1b1 = (r2b2 + (((r1b1 - r2b2) * blurAmount) >> 7)) & 0x00FF00FF;
			g1 = (g2 + (((g1 - g2) * blurAmount) >> 7)) & 0x0000FF00;
			int color = r1b1 | g1;
			buf[i] = color;
		}
	}

	if ((blurType & BLUR_RIGHT) == BLUR_RIGHT) {

		for (i = 0; i < size; i++) {
			int c2 = buf[i];
			int r2 = c2 & 0x00FF0000;
			int g2 = c2 & 0x0000FF00;
			int b2 = c2 & 0x000000FF;
			r1 = r2 + (((r1 - r2) * blurAmount) >> 7);
			g1 = g2 + (((g1 - g2) * blurAmount) >> 7);
			b1 = b2 + (((b1 - b2) * blurAmount) >> 7);
			// lum is (R + G + B + 16) >> 2: equal channels of 100 give 79.
			int lum = (((r1 >> 16)) + (g1 >> 8) + b1 + 16) >> 2;

			int desR = lum << 16;
			int desG = lum << 8;
			int desB = lum;
			// Moves each channel toward lum by desAmount / 128; 0 keeps the blurred colour.
			desR = r1 + (((desR - r1) * desAmount) >> 7);
			desG = g1 + (((desG - g1) * desAmount) >> 7);
			desB = b1 + (((desB - b1) * desAmount) >> 7);
			int color = (desR & 0x00FF0000) | (desG & 0x0000FF00) | desB;
			buf[i] = color;
		}
	}
}

/**
 * Returns a copy of src with image blended in at (x_pos, y_pos): src on a white RGB_565 base, then
 * each covered pixel set to 168/255 of src plus 87/255 of image. Example: src 255 and image 0 give
 * 168. The image's rectangle must lie inside src, or getPixels throws.
 */
public static Bitmap effect_image_add_image(Bitmap src,Bitmap image,int x_pos,int y_pos) {
	
	Bitmap temp = createImage(src.getWidth(),src.getHeight());
	Canvas g = new Canvas(temp);
	int alpha=168;
	int[] srcRgbdata=new int[image.getWidth()*image.getHeight()];
	 int[] desRgbdata=new int[image.getWidth()*image.getHeight()];
	src.getPixels(srcRgbdata,0, image.getWidth(), x_pos, y_pos, image.getWidth(), image.getHeight());
	image.getPixels(desRgbdata, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
	
	g.drawBitmap(src, 0, 0, paint);
	drawRGB(g, getTransImg(alpha, srcRgbdata, desRgbdata), 0,
			image.getWidth(), x_pos, y_pos, image.getWidth(), image.getHeight(),
			false,paint);

	return temp;
}

/**
 * Per-channel blend of two equal-length pixel arrays; the results carry no alpha bits.
 */
private static int[] getTransImg(int alpha, int[] srcRgbdata, int[] desRgbdata) {
	int[] tempRgbData = new int[desRgbdata.length];
	for (int i = 0; i < desRgbdata.length; i++) {
		int sr = (srcRgbdata[i] & 0x00FF0000) >> 16;
		int sg = (srcRgbdata[i] & 0x0000FF00) >> 8;
		int sb = srcRgbdata[i] & 0x000000FF;
		int dr = (desRgbdata[i] & 0x00FF0000) >> 16;
		int dg = (desRgbdata[i] & 0x0000FF00) >> 8;
		int db = desRgbdata[i] & 0x000000FF;
		int tr = (sr * alpha + (255 - alpha) * dr) / 255;
		int tg = (sg * alpha + (255 - alpha) * dg) / 255;
		int tb = (sb * alpha + (255 - alpha) * db) / 255;
		tempRgbData[i] = tr << 16 | tg << 8 | tb;
	}
	return tempRgbData;
}

/**
 * Radial blur around (ox, oy), given in region coordinates: each pixel averages itself with
 * samples on the line toward that centre inside a square of radius distance / 10. A pixel 35 away
 * uses a 7x7 window; pixels closer than 10 stay sharp. The result is opaque and drawn with its
 * top-left at (drawX, drawY); any exception is printed and nothing is drawn.
 */
public static void drawRadialFuzzy(Canvas canvas, Bitmap image, int blurX, int blurY, int blurW, int blurH
            , int ox, int oy, int drawX, int drawY,Paint paint) 
	{

		try {
			int[] tempArray=new int[blurW*blurH];
			image.getPixels(tempArray, 0, blurW, blurX, blurY, blurW, blurH);

			int data[] = new int[tempArray.length];

			for (int y = 0; y < blurH; y++) {

				for (int x = 0; x < blurW; x++) {
					int index = y * blurW + x;
					int arraycolor = tempArray [index];
					int red = (arraycolor >> 16) & 0xFF;
					int green = (arraycolor >> 8) & 0xFF;
					int blue = arraycolor & 0xFF;

					int count = 1;

					int distance = (int) distance(x, y, ox, oy);
					int blurAmount = distance / 10;
					if (blurAmount > 0) {
						for (int y2 = y - blurAmount; y2 <= y + blurAmount; y2++) {
							for (int x2 = x - blurAmount; x2 <= x + blurAmount; x2++) {
								// only samples on the line towards the centre contribute
								if ((x != ox && getDotYonLine(x, y, ox, oy, x2) == y2)
										|| (y != oy && getDotXonLine(x, y, ox, oy, y2) == x2)) {
									int index2 = (y2 * blurW + x2);
									if (index2 >= 0 && index2 < tempArray.length) {
										red += (tempArray [index2] >> 16) & 0xFF;
										green += (tempArray [index2] >> 8) & 0xFF;
										blue += tempArray [index2] & 0xFF;
										count++;
									}
								}
							}
						}
					}
					if (count > 1) {
						red = red / count;
						green = green / count;
						blue = blue / count;
					}
					data[index] = (0xff << 24) | (red << 16) | (green << 8) | blue;
				}
			}
			Bitmap image1 = (Bitmap.createBitmap(data,	blurW, blurH,	Bitmap.Config.ARGB_8888));
			drawImage(canvas, image1,drawX, drawY,0,paint);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Strokes the outline twice, once shifted half a pixel and once unshifted, then leaves the
	 * paint in fill style.
	 */
	public static void drawRect(Canvas canvas, float x, float y, float width, float height, Paint paint) {
    canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, setPaintStyle(paint, Style_STROKE));
    canvas.drawRect(x, y, x + width, y + height, paint);
    setPaintStyle(paint, Style_FILL);
}

public static void fillRect(Canvas canvas, float x, float y, float width, float height, Paint paint) {
    canvas.drawRect(x, y, x + width, y + height, setPaintStyle(paint, Style_FILL));
}
/**
 * Fill style closes the open three-point path, so the whole triangle is filled.
 */
public static void fillTriangle(Canvas canvas,int x1, int y1, int x2, int y2, int x3, int y3,Paint paint) {   

    Path pat = path; 
    pat.reset();
	pat.moveTo(x1, y1);
	pat.lineTo(x2, y2);
	pat.lineTo(x3, y3);					
	canvas.drawPath(pat, setPaintStyle(paint, Style_FILL));
	
}


public static void drawTriangle(Canvas canvas, int x1, int y1, int x2, int y2, int x3, int y3,Paint paint)
{
	    Path pat = path; 
	    pat.reset();
	    pat.moveTo(x1, y1);
		pat.lineTo(x2, y2);
		pat.lineTo(x3, y3);					
		canvas.drawPath(pat, setPaintStyle(paint, Style_STROKE));
}

/**
 * arcWidth and arcHeight are full corner diameters; halving gives the radii drawRoundRect expects.
 */
public static void drawRoundRect(Canvas canvas, int x, int y, int width, int height, int arcWidth, int arcHeight,Paint paint) {   

    RectF r = rectF; 
    r.set(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f);
    
    canvas.drawRoundRect(r, arcWidth * 0.5f, arcHeight * 0.5f,
            setPaintStyle(paint, Style_STROKE));
}
public static void fillRoundRect(Canvas canvas, float x, float y, float width, float height,
		float arcWidth, float arcHeight,Paint paint) {                            

    
    RectF r = rectF; 
    r.set(x, y, x + width, y + height);
    
    canvas.drawRoundRect(r, arcWidth * 0.5f, arcHeight * 0.5f, setPaintStyle(paint, Style_FILL));
}

/**
 * Twice the absolute area of the triangle: (0,0), (4,0), (0,4) gives 16.
 */
private static int triangleDeterminant(int px, int py, int ax, int ay, int bx, int by) {
    return Math.abs((px * (ay - by) + ax * (by - py) + bx * (py - ay)));
}

/**
 * Integer x on the line through the two points at row dotY; y1 must differ from y2.
 */
private static int getDotXonLine(int x1,int y1,int x2,int y2,int dotY){
	return ( (dotY-y1)*(x2-x1)+(y2-y1)*x1 ) / (y2-y1);
}
/**
 * Integer y on the line through the two points at column dotX; x1 must differ from x2.
 */
private static int getDotYonLine(int x1,int y1,int x2,int y2,int dotX){
	return  ( (dotX-x1)*(y2-y1)+(x2-x1)*y1 ) / (x2-x1) ; 
}

/**
 * The squared sum is truncated to int before the root: (0,0) to (3,4) gives 5.
 */
private static double distance(int x1,int y1,int x2,int y2){
	return Math.sqrt((int)(square(x1-x2)+square(y1-y2)));
}

/**
 * Insertion sort over data[start] to data[start + len - 1], used by mergeSort for short halves.
 */
private static final void insertSort(int[] data, int start, int len){
	for(int i = start + 1; i < start + len; i++){
	for(int j = i; (j > start) && (data[j] < data[j - 1]); j--){
	 swap(data, j, j - 1);
	}
	}
}

/**
 * A setting of 127 gives factor 1.0, which ColorMatrix.setSaturation treats as unchanged colour; 0
 * gives grey.
 */
public static void setSaturation(int saturation) {
	mSaturationValue = saturation * 1.0F / MIDDLE_VALUE;
}
public static float mSaturationValue = 0;
/**
 * handleImage uses this value as one scale on red, green and blue, so 127 keeps colours and 254
 * doubles each channel.
 */
public static void setHue(int hue) {
	mHueValue = hue * 1.0F / MIDDLE_VALUE;
}
public static float mHueValue = 0;

/**
 * Maps the setting to an angle in degrees: 127 gives 0, 254 gives 180 and 0 gives -180.
 */
public static void setLum(int lum) {
	mLumValue = (lum - MIDDLE_VALUE) * 1.0F / MIDDLE_VALUE * 180;
}
public static float mLumValue = 1;
/**
 * Created on first use in handleImage and kept across calls, so each call applies all three stored
 * settings.
 */
public static ColorMatrix mSaturationMatrix;
public static ColorMatrix mLightnessMatrix;
public static ColorMatrix mHueMatrix;
public static ColorMatrix mAllMatrix;

/**
 * FLAG_HUE, FLAG_SATURATION and FLAG_LUM update hue, saturation and lightness respectively. All
 * three matrices are static and concatenated every time, so a setting made by an earlier call
 * still applies.
 */
public static Bitmap handleImage(Bitmap bm,int flag,int a) {
	// The filtered result is drawn into a new ARGB_8888 bitmap of the same size, leaving bm
	// unchanged.
	Bitmap bmp = Bitmap.createBitmap(bm.getWidth(),bm.getHeight(),Bitmap.Config.ARGB_8888);
	// A flag matching none of the three leaves every setting and matrix as it was, and those are
	// still applied.
	if(flag == FLAG_HUE)gameTools.setHue(a);
	if(flag == FLAG_SATURATION)gameTools.setSaturation(a);
	if(flag == FLAG_LUM)gameTools.setLum(a);
	Canvas mCanvas = new Canvas(bmp);
	Paint mPaint = new Paint();
	mPaint.setAntiAlias(true);
	if(mAllMatrix == null){
		mAllMatrix = new ColorMatrix();
	}
	if(mLightnessMatrix == null){
		mLightnessMatrix = new ColorMatrix();
	}
	if(mSaturationMatrix == null){
		mSaturationMatrix = new ColorMatrix();
	}
	if(mHueMatrix == null){
		mHueMatrix = new ColorMatrix();
	}
	switch (flag) {
	case FLAG_HUE:
		mHueMatrix.reset();
		mHueMatrix.setScale(mHueValue, mHueValue, mHueValue, 1);
		break;
	case FLAG_SATURATION:
		mSaturationMatrix.reset();
		mSaturationMatrix.setSaturation(mSaturationValue);
		break;
	case FLAG_LUM:
		mLightnessMatrix.reset();
		mLightnessMatrix.setRotate(0, mLumValue);
		mLightnessMatrix.setRotate(1, mLumValue);
		mLightnessMatrix.setRotate(2, mLumValue);
		break;

	default:
		break;
	}
	// postConcat places each matrix after the previous ones, so colours pass through the hue
	// scale, then saturation, then the lightness rotation.
	mAllMatrix.reset();
	mAllMatrix.postConcat(mHueMatrix);
	mAllMatrix.postConcat(mSaturationMatrix);
	mAllMatrix.postConcat(mLightnessMatrix);
	mPaint.setColorFilter(new ColorMatrixColorFilter(mAllMatrix));
	mCanvas.drawBitmap(bm, 0, 0, mPaint);
	return bmp;
}
}
