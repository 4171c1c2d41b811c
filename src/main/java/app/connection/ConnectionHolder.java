/*
 * Holds five untyped references, filled by one of three constructors that put different kinds of
 * objects into the same fields. Code reading a field must know which constructor built the
 * instance before casting the value.
 */
package app.connection;

import android.content.ComponentName;

import com.google.android.gms.internal.ads.hb0;
import com.google.android.gms.internal.ads.ua0;

import binder.RemoteService;
import chain.ChainHead;
import chain.ChainLink;

public final class ConnectionHolder {
    public final Object callback;
    public final Object component;
    public final Object connection;
    public final Object extra;
    public final Object lock;

    public ConnectionHolder(ChainHead head, ChainLink first, ChainLink second, ChainLink third, ChainLink fourth) {
        this.lock = head;
        this.component = first;
        this.callback = second;
        this.connection = third;
        this.extra = fourth;
    }

    public ConnectionHolder(RemoteService service, SessionCallback sessionCallback, ComponentName componentName) {
        // This form creates a fresh, private lock object and leaves extra null.
        this.lock = new Object();
        this.component = service;
        this.callback = sessionCallback;
        this.connection = componentName;
        this.extra = null;
    }

    public ConnectionHolder(ua0 adCallback, hb0 adConnection, Long value, String name) {
        // In this form, extra refers back to the holder itself, lock holds the Long value, and
        // component holds the name string.
        this.extra = this;
        this.callback = adCallback;
        this.connection = adConnection;
        this.lock = value;
        this.component = name;
    }
}
