package com.renvivel.common.utility;

import android.graphics.Bitmap;

public final class Bitmaps
{
	/**
	 * Extends OutOfMemoryError so callers that already catch allocation failures also catch a null
	 * result.
	 */
	public final static class BitmapAllocationError extends OutOfMemoryError
	{
		public BitmapAllocationError(String detailMessage)
		{
			super(detailMessage);
		}
		
	}

/**
 * Returns a mutable bitmap with the specified width and height.
 * 
 * @param   width
 *          The width of the bitmap
 * @param   height
 *          The height of the bitmap
 * @param   config
 *          The bitmap config to create.
 * @return  A mutable bitmap with the specified width and height.
 * @throws  Bitmaps.BitmapAllocationError
 *          If the bitmap cannot be allocated.
 *          
 * @see Bitmap#createBitmap(int, int, android.graphics.Bitmap.Config)
 */
public static Bitmap createBitmap(int width, int height, Bitmap.Config config)
{
	Bitmap bitmap = Bitmap.createBitmap(width, height, config);
	// The description records size and config, e.g. "100x50 ARGB_8888", so the error names the
	// failed request.
	return checkCreated(bitmap, width + "x" + height + " " + config);
}

private static Bitmap checkCreated(Bitmap bitmap, String desc)
{
	// A null bitmap becomes an error instead of reaching the caller.
	if (bitmap == null)
	{
		throw new BitmapAllocationError("Bitmap.createBitmap() returns null: " + desc);
	}
	
	return bitmap;
}

/**
 * Null-safe: returns "null" rather than throwing.
 */
public static String toString(android.graphics.Bitmap bitmap)
{
	if (bitmap != null)
	{
		return bitmap + " [" + bitmap.getWidth() + "x" + bitmap.getHeight() + ", config=" + bitmap.getConfig() + ", hasAlpha=" + bitmap.hasAlpha() + ", isRecycled=" + bitmap.isRecycled() + ", isMutable=" + bitmap.isMutable() + "]";
	}
	else
	{
		return "null";
	}
}
}
