/*
 * Runs and then discards a deferred action looked up by key in a static map shared across the
 * class.
 */
package com.zallato.reader.model.book.core;

import java.util.HashMap;

class PendingAction
{
    static HashMap pending = null;
    BaseItem target;

    static void runAndRemove(String key)
    {
        // Does nothing while the map is null, and the entry is removed only after run returns, so
        // a run that throws leaves it in place.
        if (PendingAction.pending != null)
        {
            PendingAction pendingAction = (PendingAction) PendingAction.pending.get(key);
            if (pendingAction != null)
            {
                pendingAction.run();
                PendingAction.pending.remove(key);
            }
        }
    }

    void run()
    {
        this.target.removeItems(this.target);
    }
}
