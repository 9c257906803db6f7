/*
 * Handles a book's product thumbnail PNG: it copies the thumbnail from the image cache into the
 * book directory, moves it into the book's own folder, checks whether it exists and decodes it.
 * For id 6 the thumbnail lives at bookDir + bookName + separator + bookName +
 * "-product-thumbnail.png"; for any other id it lives at bookDir + bookName +
 * "-product-thumbnail.png". copyThumbnail, thumbnailExists and loadThumbnail pick between these
 * two paths the same way, and moveThumbnail moves the second to the first. App's directory strings
 * are joined directly, with no separator added after them.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zallato.reader.infrastructure.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 *         <div>
            	目标缩略图存在则不复制；
            	1、图片缓存目录中存在 imgUri.png 则复制到目标缩略图；
            	2、否则图片缓存目录中存在 bookName-product-thumbnail.png 则复制到目标缩略图；
            </div>
 */
public class ProductThumbnail {
	
	private final static String thumbnailSuffix = "-product-thumbnail";
	
	public static void copyThumbnail( int productId, String imgUri , String bookName ) {
		
		try {
			
			// With imgUri "p1" the preferred source is imgCacheDir + "p1.png".
			String fileUri = App.getImgCacheDir() + imgUri + ".png";
			String toFile;
			
			if( productId == 6 ) {
			
				toFile = App.getBookDir() + bookName + File.separator + bookName + thumbnailSuffix + ".png" ;
				
			} else {
			
				toFile = App.getBookDir() + bookName + thumbnailSuffix + ".png";
			
			}
			
			// 目标缩略图存在则不复制；
			// 1、图片缓存目录中存在 imgUri.png 则复制到目标缩略图；
			// 2、否则图片缓存目录中存在 bookName-product-thumbnail.png 则复制到目标缩略图；
            
            File file = new File( fileUri );
            File toFileFile = new File( toFile );
            // An existing target is never overwritten, so an old thumbnail stays until something
            // deletes it.
            if( ! toFileFile.exists() ) {
            	String fromFile = fileUri;
	            if( ! file.exists() ) {
	            	// 图片缓存目录里面有 product-thumbnail 那么也复制。
	            	fromFile = App.getImgCacheDir() + bookName + thumbnailSuffix + ".png" ;
	            }
	            // When neither cache file exists, nothing is copied and nothing is logged.
	            if( new File( fromFile ).exists() ) {
	                InputStream inStream = new FileInputStream( fromFile );
	                try {
	                    // For id 6, the bookName directory must already exist, since
	                    // FileOutputStream creates no parent directories. Otherwise the open
	                    // throws and the catch below runs.
	                    FileOutputStream fs = new FileOutputStream( toFile );
	                    try {
	                        // Copies in 1444-byte chunks until read returns -1. The inner finally
	                        // closes fs before the catch deletes the target, and inStream is
	                        // closed last.
	                        byte[] buffer =new byte[1444];
	                        int length;
	                        while ( (length = inStream.read(buffer)) != -1) {
	                            fs.write(buffer, 0, length);
	                        }
	                    } finally {
	                        fs.close();
	                    }
	                } catch ( IOException e ) {
	                    // A partly written target is removed, so a later call copies it again.
	                    toFileFile.delete();
	                    throw e;
	                } finally {
	                    inStream.close();
	                }
	            }
            }
		} catch ( Exception e) {

            // Every exception ends here, including a rethrown copy failure. It is printed and the
            // method returns normally, so the caller cannot see that the copy failed.
            System.out.println( "copy thubnail error" );

            e.printStackTrace();

		}
		
		
	}
	
	/**
	 * Moves the flat-path thumbnail to the nested path used for id 6, and does nothing when the
	 * flat file is absent. renameTo's boolean result is discarded; if the rename fails, for
	 * example because the bookName directory is missing, the file stays at the flat path.
	 */
	public static void moveThumbnail( String bookName ) {
		
		String fromFile = App.getBookDir() + bookName + thumbnailSuffix + ".png";
		String toFile = App.getBookDir() + bookName + File.separator + bookName + thumbnailSuffix + ".png" ;
		File fromFileFile = new File(fromFile);
		File toFileFile = new File(toFile);
		if( fromFileFile.exists() ) {
			fromFileFile.renameTo(toFileFile);
		}
	}
	
	/**
	 * For typeId 6 only the nested path is checked, so a file still at the flat path counts as
	 * absent. Any other typeId checks the flat path.
	 */
	public static boolean thumbnailExists( int typeId , String bookName ) {
		
		String inlineFile = App.getBookDir() + bookName + thumbnailSuffix + ".png";
		String embedFile;
		if( typeId == 6 ) {
			embedFile = App.getBookDir() + bookName + File.separator + bookName + thumbnailSuffix + ".png" ;
		} else {
			embedFile = inlineFile;
		}
		File file = new File(embedFile);
		if( file.exists() ) return true; 
		else return false;
		
	}
	
	/**
	 * Being static synchronized, calls are serialized on the ProductThumbnail class lock. The
	 * other methods here do not take that lock.
	 */
	public static synchronized Bitmap loadThumbnail( int typeId , String bookName ) {
		
		BitmapFactory.Options bitMOption = new BitmapFactory.Options();
		// These options request purgeable pixel memory and let the decoder share the input rather
		// than copy it.
		bitMOption.inPurgeable = true;
		bitMOption.inInputShareable = true;
		String toFile;
		
		if( typeId == 6 ) {
		
			toFile = App.getBookDir() + bookName + File.separator + bookName + thumbnailSuffix + ".png" ;
			
		} else {
		
			toFile = App.getBookDir() + bookName + thumbnailSuffix + ".png";
		
		}
		
		InputStream imageStream = null;
		Bitmap bitM = null;
		try {
			imageStream = new FileInputStream( toFile );
			// An empty file (available() is 0) skips decoding. bitM then stays null, so the error
			// is logged here and again just below.
			if( imageStream.available() > 0 ) {
				bitM = BitmapFactory.decodeStream( imageStream, null, bitMOption);
			} else {
				Log.e( "zallato", "load " + toFile + " error" );
			}
			
			if ( bitM == null ) {
				Log.e( "zallato", "load " + toFile + " error" );
			}
			
		} catch (FileNotFoundException e) {
			Log.e( "zallato", "load " + toFile + " error" );
				
		} catch ( IOException ee ) {
			ee.printStackTrace();
		} finally {
			if( imageStream != null ) try { imageStream.close(); } catch ( IOException ignored ) { }
		}
		
		// Returns null when the file is missing, empty, unreadable or not decodable; each of these
		// cases is logged or printed.
		return bitM;
	}

	
}
