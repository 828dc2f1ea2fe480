package com.fenverex.dls.stub;

/**
 * One area's endpoints. Each area of the app has its own class named *Routes in package
 * com.fenverex.dls.stub.routes (public, no-argument constructor); the server finds them all.
 */
public interface Routes {
    void register(StubBackend backend);
}
