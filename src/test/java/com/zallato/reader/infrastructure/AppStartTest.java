/*
 * Checks what starting the Application leaves behind: the configured server address, the book and
 * image-cache folders on mounted storage, the phone layout and a device id.
 */
package com.zallato.reader.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.zallato.reader.ReaderTestRunner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {

	@Test
	public void startReadsConfigAndMakesStorageFolders() {
		// With the lazy application, the Application is created at the first getApplication call.
		// Storage must therefore be marked mounted first for its folders to be made.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);

		assertEquals("127.0.0.1", App.getServerIp());
		assertTrue(new File(App.getBookDir()).isDirectory());
		assertTrue(new File(App.getImgCacheDir()).isDirectory());
		assertFalse(App.isPad());
		assertTrue(ServiceConfig.getDeviceId().length() > 0);
	}
}
