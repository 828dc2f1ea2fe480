/*
 * Callback interface through which a touched span reports, as a single boolean, whether the touch
 * hit it.
 */
package text.span;

public interface TouchSpanHitListener {
    void setTouchSpanHit(boolean hit);
}
