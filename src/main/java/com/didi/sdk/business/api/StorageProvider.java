/*
 * Singleton that forwards each named storage request to KVStorageServiceManager, returning
 * whatever that manager returns for the name.
 */
package com.didi.sdk.business.api;

/**
 * Another name of {@link KVStorageServiceManager}.
 */
public class StorageProvider {

    private static final StorageProvider INSTANCE = new StorageProvider();

    public static StorageProvider getInstance() {
        return INSTANCE;
    }

    public KVStorageServiceManager.Storage getStorage(String name) {
        return KVStorageServiceManager.getInstance().getStorage(name);
    }
}
