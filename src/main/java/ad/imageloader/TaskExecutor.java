/*
 * Wraps one static ThreadPoolExecutor behind a lazily created singleton; each getInstance call
 * also swaps in a ResultKt thread factory built from the given name, used for threads created
 * afterwards.
 */
package ad.imageloader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

	public static TaskExecutor instance;

	public static ThreadPoolExecutor executor;


	public static TaskExecutor getInstance(String threadName) {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		
		// 之后新建的线程使用调用方给出的名字
		if (executor != null) {
			executor.setThreadFactory(new ResultKt(threadName));
		}
		return instance;
	}

	public TaskExecutor() {
		// With an unbounded queue, extra tasks wait behind the single core thread instead of
		// growing the pool toward six.
		executor = new ThreadPoolExecutor(1, 6,0L, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(),
				new ResultKt("ThreadExecutor")); 
	}


	public void execute(Runnable task) {
		if (executor != null && !executor.isShutdown()) {
			executor.execute(task);
		}
		
	}
}
