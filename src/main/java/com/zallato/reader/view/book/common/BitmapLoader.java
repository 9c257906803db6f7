/*
 * Decodes images stored under the app's resources path into Bitmaps in three ways: at full size,
 * down-sampled to fit a requested size, or down-sampled to fit a region view whose recorded image
 * size it then updates. Each loader builds the path as the resources path plus the given relative
 * name, opens a FileInputStream and decodes with purgeable, input-shareable options. A failure is
 * logged rather than thrown, and the method returns null. All public methods are static
 * synchronized, so loads through this class run one at a time on the class lock; openStream
 * instead hands the open stream to the caller.
 */
package com.zallato.reader.view.book.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zallato.reader.app.Logger;
import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.view.book.animation.RegionBitmapView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader
{
    /**
     * Returns the full-size bitmap, or null when the file is missing, empty or cannot be decoded;
     * each of those cases is logged.
     */
    public static synchronized Bitmap loadBitmap(String s)
    {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        String path = (new StringBuilder(String.valueOf(StoragePaths.getResourcesPath()))).append(s).toString();
        FileInputStream fileinputstream = null;
        
        try
        {
            fileinputstream = new FileInputStream(path);
            
            // An empty file skips decoding entirely, so the null check below logs it as well.
            if(fileinputstream.available() > 0)
            {
                bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                fileinputstream.close();
            }
            else
            {
                Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" Could not open").toString());
            }
            
            if(bitmap == null)
            {
                Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" Could not open").toString());
            }
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" not found").toString());
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        finally
        {
            closeQuietly(fileinputstream);
        }

        return bitmap;
    }

    /**
     * Closes a possibly null stream and prints, rather than propagates, any IOException, so it can
     * sit in a finally block.
     */
    private static void closeQuietly(InputStream inputstream)
    {
        if(inputstream != null)
        {
            try
            {
                inputstream.close();
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
        }
    }

    /**
     * Decodes with an inSampleSize chosen so the image fits within d by d1 pixels. A bounds-only
     * pass reads the file's width and height without allocating pixels, then the larger of width/d
     * and height/d1 is rounded. For a 2000x1500 file with d = d1 = 500 that gives max(4.0, 3.0) =
     * 4; a file smaller than the target rounds to 0 and keeps the default of 1.
     */
    public static synchronized Bitmap loadBitmapScaled(String s, double d, double d1)
    {
        Bitmap bitmap = null;
        int i = 1;
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((new StringBuilder(String.valueOf(StoragePaths.getResourcesPath()))).append(s).toString(), boundsOptions);
        int j = boundsOptions.outHeight;
        int k = boundsOptions.outWidth;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPurgeable = true;
        decodeOptions.inInputShareable = true;
        // k is reused here: it held the width and now holds the rounded ratio.
        k = (int)Math.round(Math.max(k / d, j / d1));
        
        if(k >= 1)
        {
            i = k;
        }
        
        Logger.debug("test", (new StringBuilder(String.valueOf(s))).append(" sampleSize is ").append(i).toString());
        decodeOptions.inSampleSize = i;
        String path = (new StringBuilder(String.valueOf(StoragePaths.getResourcesPath()))).append(s).toString();
        FileInputStream fileinputstream = null;
        
        try
        {
            fileinputstream = new FileInputStream(path);
            
            if(fileinputstream.available() > 0)
            {
                bitmap = BitmapFactory.decodeStream(fileinputstream, null, decodeOptions);
                fileinputstream.close();
            }
            else
            {
                Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" Could not open").toString());
            }
            
            if(bitmap == null)
            {
                Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" Could not open").toString());
            }
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" not found").toString());
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        finally
        {
            closeQuietly(fileinputstream);
        }

        return bitmap;
    }

    /**
     * Works like loadBitmapScaled but takes the target size from the view. With fitToScreen the
     * target is ReaderState's offsetX and offsetY as they stand. Otherwise it is the view's
     * viewWidth and viewHeight multiplied by the display density, e.g. 300 x 2.0 = 600 pixels. The
     * ratio uses the view's stored imageWidth and imageHeight, so these must be set before the
     * call.
     */
    public static synchronized Bitmap loadBitmapFitted(String s, RegionBitmapView regionbitmapview)
    {
        Bitmap bitmap = null;
        int i = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        float f;
        float f1;
        
        if(regionbitmapview.fitToScreen)
        {
            f = ReaderState.getInstance().offsetX;
            f1 = ReaderState.getInstance().offsetY;
        }
        else
        {
            f = regionbitmapview.viewWidth;
            f1 = regionbitmapview.viewHeight;
            f *= regionbitmapview.getResources().getDisplayMetrics().density;
            f1 *= regionbitmapview.getResources().getDisplayMetrics().density;
        }
        
        // Math.round on a float yields an int directly: a ratio of 2.4 gives 2 and 2.6 gives 3.
        int j = Math.round(Math.max(regionbitmapview.imageWidth / f, regionbitmapview.imageHeight / f1));

        if(j >= 1)
        {
            i = j;
        }

        options.inSampleSize = i;
        Logger.debug("test", (new StringBuilder(String.valueOf(s))).append(" sampleSize is ").append(i).toString());
        String path = (new StringBuilder(String.valueOf(StoragePaths.getResourcesPath()))).append(s).toString();
        FileInputStream fileinputstream = null;
        
        try
        {
            fileinputstream = new FileInputStream(path);
            
            if(fileinputstream.available() > 0)
            {
                bitmap = BitmapFactory.decodeStream(fileinputstream, null, options);
                // After a decode the view's image size becomes the decoded, down-sampled size, so
                // a later call on the same view computes its ratio from that smaller size rather
                // than from the file's.
                if(bitmap != null)
                {
                    regionbitmapview.imageWidth = bitmap.getWidth();
                    regionbitmapview.imageHeight = bitmap.getHeight();
                }
                fileinputstream.close();
            }
            else
            {
                Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" Could not open").toString());
            }
            
            if(bitmap == null)
            {
                Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" Could not open").toString());
            }
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" not found").toString());
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        finally
        {
            closeQuietly(fileinputstream);
        }
        return bitmap;
    }

    /**
     * Returns an open stream on the resource file, or null when the file is not found; closing the
     * stream is the caller's job.
     */
    public static synchronized InputStream openStream(String s)
    {
        String path = (new StringBuilder(String.valueOf(StoragePaths.getResourcesPath()))).append(s).toString();
        FileInputStream fileinputstream;

        try
        {
            fileinputstream = new FileInputStream(path);
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            Logger.error("test", (new StringBuilder("QPViewUtils.loadBitmap ")).append(s).append(" not found").toString());
            fileinputstream = null;
        }

        return fileinputstream;
    }    
}
