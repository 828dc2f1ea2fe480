package com.fenverex.dls.stub;

/**
 * One part's endpoints. Each part writes its own class named *Routes in package
 * com.fenverex.dls.stub.routes (public, no-argument constructor); the server finds them all.
 */
public interface Routes {
    void register(StubBackend backend);
}
