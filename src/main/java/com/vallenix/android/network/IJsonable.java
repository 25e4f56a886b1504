package com.vallenix.android.network;

/**
 * Marks a class whose instances are sent to the server as JSON.
 */
public interface IJsonable {
}
