/*
 * Declares a streaming session whose openStream returns a Flow for a session id and message, with
 * start/stop.
 */
package app.stream;

import kotlinx.coroutines.flow.Flow;

/**
 * 流式会话抽象类
 */
public abstract class StreamSession {
    public abstract Flow openStream(String sessionId, String message);
    
    public abstract void start();
    
    public abstract void stop();
}
