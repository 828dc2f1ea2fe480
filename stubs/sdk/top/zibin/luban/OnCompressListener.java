// Stand-in for OnCompressListener of Luban (top.zibin:Luban, not served): the course of one
// compression, told on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
