package com.seldetia.di;

/** Marks an activity or fragment whose fields the app component fills when it is created. */
public interface Injectable {
}
