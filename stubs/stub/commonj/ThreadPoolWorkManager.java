/*
 * Plain stand-in for the application server's commonj WorkManager (a host that is not rebuilt
 * here): runs each Work on a thread pool, fires workAccepted, workStarted and workCompleted (or
 * workRejected) on its WorkListener, and waits for all or any of a set of WorkItems.
 */
package stub.commonj;

import commonj.work.Work;
import commonj.work.WorkEvent;
import commonj.work.WorkException;
import commonj.work.WorkItem;
import commonj.work.WorkListener;
import commonj.work.WorkManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadPoolWorkManager implements WorkManager {

	private static final AtomicLong SEQUENCE = new AtomicLong();

	private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "WorkManager-" + SEQUENCE.incrementAndGet());
		t.setDaemon(true);
		return t;
	});

	public WorkItem schedule(Work work) {
		return schedule(work, null);
	}

	public WorkItem schedule(Work work, WorkListener listener) {
		if (work == null) {
			throw new IllegalArgumentException("work is null");
		}
		Item item = new Item(work);
		item.fire(listener, WorkEvent.WORK_ACCEPTED, null);
		try {
			pool.execute(() -> item.run(listener));
		} catch (RejectedExecutionException e) {
			item.fire(listener, WorkEvent.WORK_REJECTED, new WorkException("work rejected", e));
			item.finish();
		}
		return item;
	}

	/**
	 * IMMEDIATE only checks; INDEFINITE waits without limit; other values wait that many ms.
	 */
	public boolean waitForAll(Collection workItems, long timeout) throws InterruptedException {
		long deadline = deadline(timeout);
		synchronized (this) {
			while (done(workItems).size() < workItems.size()) {
				if (!await(deadline)) {
					return false;
				}
			}
		}
		return true;
	}

	public Collection waitForAny(Collection workItems, long timeout) throws InterruptedException {
		long deadline = deadline(timeout);
		synchronized (this) {
			Collection<WorkItem> done = done(workItems);
			while (done.isEmpty() && await(deadline)) {
				done = done(workItems);
			}
			return done;
		}
	}

	private static long deadline(long timeout) {
		if (timeout < 0) {
			throw new IllegalArgumentException("timeout " + timeout);
		}
		return timeout == INDEFINITE ? Long.MAX_VALUE : System.currentTimeMillis() + timeout;
	}

	/** Waits for a finished item until the deadline; false when the deadline has passed. */
	private boolean await(long deadline) throws InterruptedException {
		long left = deadline - System.currentTimeMillis();
		if (left <= 0) {
			return false;
		}
		wait(deadline == Long.MAX_VALUE ? 0 : left);
		return true;
	}

	private static Collection<WorkItem> done(Collection workItems) {
		Collection<WorkItem> done = new ArrayList<WorkItem>();
		for (Object o : workItems) {
			if (((Item) o).finished) {
				done.add((WorkItem) o);
			}
		}
		return done;
	}

	private class Item implements WorkItem {
		private final long seq = SEQUENCE.incrementAndGet();
		private final Work work;
		private volatile int status;
		private volatile boolean finished;

		Item(Work work) {
			this.work = work;
		}

		void run(WorkListener listener) {
			fire(listener, WorkEvent.WORK_STARTED, null);
			WorkException failure = null;
			try {
				work.run();
			} catch (Throwable t) {
				failure = new WorkException(t.getMessage(), t);
			}
			fire(listener, WorkEvent.WORK_COMPLETED, failure);
			finish();
		}

		void fire(WorkListener listener, int type, WorkException exception) {
			status = type;
			if (listener == null) {
				return;
			}
			Event event = new Event(type, this, exception);
			switch (type) {
			case WorkEvent.WORK_ACCEPTED:
				listener.workAccepted(event);
				break;
			case WorkEvent.WORK_STARTED:
				listener.workStarted(event);
				break;
			case WorkEvent.WORK_REJECTED:
				listener.workRejected(event);
				break;
			default:
				listener.workCompleted(event);
			}
		}

		void finish() {
			synchronized (ThreadPoolWorkManager.this) {
				finished = true;
				ThreadPoolWorkManager.this.notifyAll();
			}
		}

		/** The Work once it has completed, otherwise null. */
		public Work getResult() {
			return status == WorkEvent.WORK_COMPLETED ? work : null;
		}

		public int getStatus() {
			return status;
		}

		public int compareTo(Object o) {
			return Long.compare(seq, ((Item) o).seq);
		}
	}

	private static class Event implements WorkEvent {
		private final int type;
		private final WorkItem item;
		private final WorkException exception;

		Event(int type, WorkItem item, WorkException exception) {
			this.type = type;
			this.item = item;
			this.exception = exception;
		}

		public int getType() {
			return type;
		}

		public WorkItem getWorkItem() {
			return item;
		}

		public WorkException getException() {
			return exception;
		}
	}
}
