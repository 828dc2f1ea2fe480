package app.stream;

import kotlinx.coroutines.flow.b_2;

/**
 * 流式会话抽象类
 */
public abstract class StreamSession {
    /**
     * Opens a stream for one message in the given session.
     */
    public abstract b_2 openStream(String sessionId, String message);
    
    public abstract void start();
    
    public abstract void stop();
}
