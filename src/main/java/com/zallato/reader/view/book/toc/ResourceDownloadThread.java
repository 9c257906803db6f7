/*
 * Downloads the media for one index row into the book's Resources folder as a ".temp" file and
 * posts progress to the row's handler. Once the byte count matches the server's length, the file
 * is renamed to its final name. Tasks wait in the index view's pendingTasks list. After a success
 * or a failure the task is removed and the list's head is started, so downloads run one after
 * another.
 */
package com.zallato.reader.view.book.toc;

import android.os.Environment;
import android.os.Message;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.ToastNotifier;
import com.zallato.reader.view.book.QPReaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class ResourceDownloadThread extends Thread {
    final QPIndexView downloader;
    private IndexItemViewHolder task;
    public int pageNumber;
    public String overlayId;
    /**
     * Volatile so that clearing it from another thread stops the read loop at its next chunk.
     */
    public volatile boolean downloading;

    public ResourceDownloadThread(QPIndexView theDownloader, IndexItemViewHolder task) {
        downloader = theDownloader;
        this.task = task;

        overlayId = task.outline.overlayId;
        pageNumber = task.outline.pageNumber;
    }

    /**
     * Dequeues this task, starts the new head of pendingTasks, then sends message 6 to the row;
     * the next download starts before the row hears of the failure.
     */
    private void failAndStartNext() {
        downloader.pendingTasks.remove(task);
        if (downloader.pendingTasks.size() != 0) {
            downloader.startWorker(downloader.pendingTasks.get(0));
        }
        task.handler.sendEmptyMessage(6);
    }

    @Override
    public void run() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String fileUrl = task.outline.resourceURL;
            // The local name comes from overlay and page: overlay "v1" on page 12 becomes
            // "v1_12.mp4" for a video, and any non-video type ends in ".mp3".
            String fileName = task.outline.overlayId + "_" + task.outline.pageNumber;
            String correctUrl = null;
            if (task.outline.type.equals("video")) {
                fileName += ".mp4";
                // String.replace swaps every "m3u8" in the URL, not only the extension.
                correctUrl = fileUrl.replace("m3u8", "mp4");
            } else {
                fileName += ".mp3";
                correctUrl = fileUrl.replace("m3u8", "mp3");
            }

            String resFilePath = App.getBookDir() + QPReaderActivity.bookId + File.separator + "Resources/" + fileName;
            File resFile = new File(resFilePath);
            // When the final file already exists, the thread ends at once, sends no message and
            // leaves the task in pendingTasks.
            if (!resFile.exists()) {
                String tempFileName = fileName + ".temp";
                FileOutputStream outputStream = null;
                RandomAccessFile raFile = null;
                String tempFilePath = App.getBookDir() + QPReaderActivity.bookId + File.separator + "Resources/" + tempFileName;
                File tempFile = new File(tempFilePath);
                InputStream input = null;
                try {
                    URLConnection connection = new URL(correctUrl).openConnection();
                    connection.connect();
                    input = connection.getInputStream();
                    // getContentLength returns -1 when the server sends no length. Since total is
                    // never negative, such a download is never renamed and ends as failed.
                    int fileLength = connection.getContentLength();

                    if (input != null) {
                        long total = 0;
                        raFile = new RandomAccessFile(tempFile, "rw");
                        // Writing starts at offset 0, so an older temp file is overwritten from
                        // its start.
                        raFile.seek(0);
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        downloading = true;
                        // The loop stops at end of stream or once downloading is cleared. The flag
                        // is tested after read returns, so one more chunk may be read but is not
                        // written.
                        while ((len = input.read(buffer)) != -1 && downloading) {
                            if (len > 0) {
                                downloading = true;
                                try {
                                    raFile.write(buffer, 0, len);
                                    total += len;
                                    // Message 2 is sent after each chunk, with the server length
                                    // in arg1 and the bytes so far in arg2.
                                    Message msg = task.handler.obtainMessage(2);
                                    msg.arg1 = fileLength;
                                    msg.arg2 = (int) total;
                                    task.handler.sendMessage(msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    downloading = false;
                                    // Wrapped so the outer IOException handler dequeues the task
                                    // and starts the next one.
                                    throw new IOException(e);
                                }
                            }
                        }
                        downloading = false;
                        // For a 3000-byte file, reads of 1024, 1024 and 952 bytes bring total to
                        // 3000, so the temp file is renamed.
                        if (total == fileLength) {
                            // Stripping ".temp" gives the same name as resFile.
                            String successfulFileName = tempFileName.replace(".temp",
                                    "");
                            String successfulFilePath = App.getBookDir()
                                    + QPReaderActivity.bookId
                                    + File.separator
                                    + "Resources/"
                                    + successfulFileName;
                            File successfulFile = new File(successfulFilePath);
                            if (tempFile.exists()) {
                                if (tempFile.renameTo(successfulFile)) {
                                    System.out.println("download success");
                                    // On success, message 3 is sent before the next download
                                    // starts.
                                    downloader.pendingTasks.remove(task);
                                    task.handler
                                            .sendEmptyMessage(3);
                                    if (downloader.pendingTasks.size() != 0) {
                                        downloader.startWorker(downloader.pendingTasks
                                                .get(0));
                                    }
                                } else {
                                    System.out.println("download fail");
                                    failAndStartNext();
                                }
                            }
                        } else if (len == -1) {
                            failAndStartNext();
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    failAndStartNext();
                } catch (IOException e) {
                    e.printStackTrace();
                    failAndStartNext();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (raFile != null) {
                        try {
                            raFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Without mounted external storage, only a toast is shown and the task stays queued.
            ToastNotifier.showText(downloader.context, "No SD card");
        }
    }
}
