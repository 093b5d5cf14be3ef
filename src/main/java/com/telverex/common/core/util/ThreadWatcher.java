/*
 * run reads stderr on a second daemon thread and stdout on this one, each until end of stream or
 * an IOException. exit interrupts this thread and destroys the process; the reads end when its
 * streams close.
 */
package com.telverex.common.core.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * 看守一个外部进程：把它的标准输出和错误输出读空，免得输出填满管道后进程卡住；
 * waitFor 等进程结束并返回退出码，exit 结束看守并销毁进程。
 */
public class ThreadWatcher extends Thread {

	private final Process process;

	public ThreadWatcher(Process process) {
		this.process = process;
		// As a daemon, this thread does not keep the JVM alive.
		setDaemon(true);
	}

	@Override
	public void run() {
		Thread errorReader = new Thread(() -> drain(process.getErrorStream()));
		errorReader.setDaemon(true);
		errorReader.start();
		drain(process.getInputStream());
	}

	/**
	 * 等待进程结束
	 *
	 * @return 进程退出码
	 * @throws InterruptedException
	 */
	public int waitFor() throws InterruptedException {
		return process.waitFor();
	}

	/**
	 * 结束看守，进程若还在运行则销毁
	 */
	public void exit() {
		interrupt();
		process.destroy();
	}

	private static void drain(InputStream in) {
		byte[] buffer = new byte[4096];
		try {
			while (in.read(buffer) != -1) {
				// 输出内容不需要，读掉即可
			}
		} catch (IOException e) {
			// 进程被销毁时流会关闭，读取随之结束
		}
	}
}
