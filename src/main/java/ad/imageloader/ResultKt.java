package ad.imageloader;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads it makes after the given name, numbered from 1. */
public class ResultKt implements ThreadFactory {
	private final String name;
	private final AtomicInteger count = new AtomicInteger();

	public ResultKt(String name) {
		this.name = name;
	}

	@Override
	public Thread newThread(Runnable r) {
		// Numbers start at 1 because incrementAndGet runs before the name is built; the atomic
		// counter gives each thread its own number even when threads are made concurrently.
		return new Thread(r, name + "-" + count.incrementAndGet());
	}
}
