/*
 * Contract for registering, unregistering, resolving service instances by type, and resetting.
 */
package com.zallato.reader.infrastructure;

public interface ServiceRegistry {

    <L> void register(final L instance);
    
    <L> void unregister(final L instance);
    
    <L> L resolve(final Class<L> type);    
    
    void reset();
    
}
