package com.google.android.gms.internal.measurement;

import events.TrackingType;

import model.AccountRef;

/** A tracking opt-out request from the plugin: which tracking and whether it is opted out. */
public final class A1_2 {
    public final AccountRef accountMeta;
    public final TrackingType type;
    public final boolean state;

    public A1_2(AccountRef accountMeta, TrackingType type, boolean state) {
        this.accountMeta = accountMeta;
        this.type = type;
        this.state = state;
    }
}
