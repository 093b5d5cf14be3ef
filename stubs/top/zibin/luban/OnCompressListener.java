/*
 * Stand-in for Luban's top.zibin.luban.OnCompressListener: progress of Luban's launch(), called on
 * the main thread; onSuccess once per image.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
