/*
 * Downloads a whole book archive on a worker thread into the book directory as <bookId>.zip and
 * reports each stage to the caller's Handler by message code: 5 when writing begins, 6 for
 * throttled progress, 18 when the task state moves off this book, 7 on completion, -3 for service
 * or I/O failures and -1 for anything else. It marks itself current through TaskController before
 * the request, then checks TaskController on every chunk so the loop can be stopped from outside;
 * the progress throttle uses TaskController.lastUpdateTime, a field every downloader here shares.
 */
package com.zallato.reader.infrastructure;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each instance handles one book for one account and keeps no mutable state of its own, so it is
 * meant to be run once on a worker thread.
 */
class BookDownloader implements Runnable {

        private final int bookId;
        private final String accountId;
        private final Handler handler;

        BookDownloader(final int bookId, final String accountId, final Handler handler) {
            this.bookId = bookId;
            this.accountId = accountId;
            this.handler = handler;
        }

        public void run() {
            InputStream in = null;
            OutputStream out = null;
            try {
                // Set before the request so the loop's checks start from this book; the loop stops
                // when getCurrentState() returns -1 or isStateDifferent(bookId) returns true.
                TaskController.setCurrentState(bookId);
                
                in = ServiceApi2.downloadProductFrom(
                        ServiceConfig.getDeviceId(), "book",
                        String.valueOf(bookId), "product", 0L, accountId).getContent();
                // Offset 0L asks for the file from its start, and FileOutputStream replaces any
                // earlier .zip, so partial data from a previous attempt is discarded. If the
                // request or the file open fails, the catch sends -3 and no start message 5 goes
                // out.
                out = new FileOutputStream(App.getBookDir() + bookId + ".zip");
                
                byte[] buf = new byte[1024];
                int len;
                // Running total written during this run, reported as downloadedSize.
                long count = 0;
                // Stays false unless the state check fires; together with the -1 check it decides
                // after the loop whether message 7 is sent.
                boolean isStateDifferent = false;
                // Download started
                Message downloadStartMsg = handler.obtainMessage(5);
                Bundle bundle = new Bundle();
                bundle.putInt("bookId", bookId);
                downloadStartMsg.setData(bundle);
                handler.sendMessage(downloadStartMsg);

                Message pMessage = null;
                // One Bundle is reused for every progress and interrupt message, so an 18 message
                // also carries the last downloadedSize put into it, if any.
                Bundle pBundle = new Bundle();
                while ((len = in.read(buf)) != -1) {
                    // State -1 ends the loop with no message, and the check after the loop then
                    // skips message 7 too, so the Handler hears nothing further.
                    if (TaskController.getCurrentState() == -1) {
                        break;
                    }
                    pBundle.putInt("bookId", bookId);

                    isStateDifferent = TaskController.isStateDifferent(bookId);
                    if (!isStateDifferent) {
                        out.write(buf, 0, len);
                        count += len;
                        // Progress is reported at most once a second
                        if ((System.currentTimeMillis() - TaskController.lastUpdateTime) > 1000L) {
                            // Example: once more than 1000 ms have passed since the last report, a
                            // chunk that brings count to 3072 sends 6 with downloadedSize 3072 and
                            // resets the timer; chunks in the following second are written but not
                            // reported.
                            pBundle.putLong("downloadedSize", count);
                            pMessage = handler.obtainMessage(6);
                            pMessage.setData(pBundle);
                            handler.sendMessage(pMessage);
                            TaskController.lastUpdateTime = System.currentTimeMillis();
                        }
                    } else {
                        // Download interrupted by a state change
                        pMessage = handler.obtainMessage(18);
                        pMessage.setData(pBundle);
                        handler.sendMessage(pMessage);
                        break;
                    }
                }
                // Reached after end of stream or a break; an empty response still counts as
                // finished, because isStateDifferent stays false.
                if (!isStateDifferent && TaskController.getCurrentState() != -1) {
                    // Download finished
                    Message downloaded =
                            handler.obtainMessage(7, bookId);
                    handler.sendMessage(downloaded);
                }
            } catch (ServiceException e) {
                e.printStackTrace();
                // Service errors and I/O errors, including failures writing the file, share code
                // -3; the generic handler sends -1 for whatever these two miss.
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
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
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
