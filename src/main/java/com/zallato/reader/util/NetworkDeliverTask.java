/*
 * Posted by NetworkLoadTask once its write succeeds. run calls fileSource.onBitmapLoaded with a
 * null bitmap, so only the position is reported.
 */
package com.zallato.reader.util;

class NetworkDeliverTask implements Runnable {
	final NetworkLoadTask task;
    private final int position;

    NetworkDeliverTask(NetworkLoadTask networkLoadTask, int position) {
        task = networkLoadTask;
        this.position = position;
    }
    @Override
    public void run() {
        task.loader.fileSource.onBitmapLoaded(null, position);
    }
    
}
