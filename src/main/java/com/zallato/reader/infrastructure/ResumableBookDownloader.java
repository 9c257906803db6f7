/*
 * Downloads a book archive into <bookId>.zip, resuming after whatever bytes the file already holds
 * by requesting data from that offset and writing from the same position. It marks itself current
 * in TaskController, then reports to the caller's Handler with the same codes as BookDownloader
 * except that no start message 5 is sent: 6 for throttled progress, 18 when the state moves off
 * this book, 7 on completion, -3 for service or I/O errors and -1 otherwise.
 */
package com.zallato.reader.infrastructure;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

class ResumableBookDownloader implements Runnable {

        private final int bookId;
        private final String accountId;
        private final Handler handler;

        ResumableBookDownloader(final int bookId, final String accountId, final Handler handler) {
            this.bookId = bookId;
            this.accountId = accountId;
            this.handler = handler;
        }

        public void run() {
            RandomAccessFile out = null;
            InputStream in = null;

            try {
                TaskController.setCurrentState(bookId);

                // Counts total bytes in the file, not only this run's, so progress reports the
                // overall size: with 4096 bytes already on disk, the first 1024-byte chunk reports
                // 5120.
                long count = 0;
                File file = new File(App.getBookDir() + bookId + ".zip");

                // Continue after the bytes already on disk
                if (file.exists()) {
                    count = file.length();
                }

                // Mode rw creates the file when missing and keeps existing contents, and
                // seek(count) places writes right after them; since the file is opened before the
                // request, a failed request leaves the file in place and sends -3.
                out = new RandomAccessFile(file, "rw");
                byte[] buf = new byte[1024];
                out.seek(count);

                in = ServiceApi2.downloadProductFrom(
                        ServiceConfig.getDeviceId(), "book",
                        String.valueOf(bookId), "product", count, accountId).getContent();
                int len = 0;
                boolean isStateDifferent = false;
                // One Bundle serves all progress and interrupt messages, so an 18 message may
                // still carry the last downloadedSize.
                Bundle bundle = new Bundle();
                
                Message pMessage = null;
                while ((len = in.read(buf)) != -1) {
                    // State -1 stops without any message, and the check after the loop then skips
                    // message 7 as well.
                    if (TaskController.getCurrentState() == -1) {
                        break;
                    }
                    bundle.putInt("bookId", bookId);
                    isStateDifferent = TaskController.isStateDifferent(bookId);
                    if (!isStateDifferent) {
                        out.write(buf, 0, len);
                        count += len;
                        // Progress is reported at most once a second
                        if ((System.currentTimeMillis() - TaskController.lastUpdateTime) > 1000L) {

                            bundle.putLong("downloadedSize", count);
                            pMessage =
                                    handler.obtainMessage(6);
                            pMessage.setData(bundle);
                            handler.sendMessage(pMessage);
                            // lastUpdateTime is a shared field on TaskController, so the
                            // one-second throttle spans every downloader that updates it, not just
                            // this instance.
                            TaskController.lastUpdateTime = System.currentTimeMillis();
                        }
                    } else {
                        // Download interrupted by a state change
                        pMessage = handler.obtainMessage(18);
                        pMessage.setData(bundle);
                        handler.sendMessage(pMessage);
                        break;
                    }
                }

                // If the stream returns no bytes, the loop never runs and message 7 is still sent
                // as long as the state is not -1.
                if (!isStateDifferent && TaskController.getCurrentState() != -1) {
                    // Download finished
                    Message downloaded =
                            handler.obtainMessage(7, bookId);
                    handler.sendMessage(downloaded);
                }

            } catch (ServiceException e) {
                e.printStackTrace();
                // ServiceException and IOException both map to -3; the last handler sends -1 for
                // anything else.
                Message expMessage =
                        handler.obtainMessage(-3);
                handler.sendMessage(expMessage);
            } catch (IOException e) {
                e.printStackTrace();
                Message expMessage =
                        handler.obtainMessage(-3);
                handler.sendMessage(expMessage);
            } catch (Exception e) {
                e.printStackTrace();
                Message expMessage =
                		handler.obtainMessage(-1);
                handler.sendMessage(expMessage);
            } finally {
                // Closed separately so an error closing the input does not keep the file from
                // being closed.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }
