/*
 * Drives a timer scheduler taken from EjbTimerFactory, and a local event scheduler, through
 * TimerSessionContext, with jobs that report into the shared queue EVENTS. Tests wait on that
 * queue with a five-second poll, because jobs run on timer threads. The Spring context file is set
 * once per class. Before each test a fresh scheduler and context are wired to each other and the
 * queue is cleared, and after each test every timer is cancelled so none fires into the next. Job
 * records say whether a Spring transaction is active, which is how transactional execution is
 * checked.
 */
package com.talrelin.deptone.common.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrelin.deptone.common.core.asynbean.IAsynWorkerManager;
import com.talrelin.deptone.common.core.asynbean.ISynJobCtl;
import com.talrelin.deptone.common.core.exception.TimerException;
import com.talrelin.deptone.common.core.scheduler.event.JobSequence;
import com.talrelin.deptone.common.core.scheduler.timer.AbstractTimerJob;
import com.talrelin.deptone.common.core.scheduler.timer.TimerJobInfo;
import com.talrelin.deptone.common.impl.scheduler.event.AbstractEventDrivenJobScheduler;
import com.talrelin.deptone.common.impl.scheduler.timer.AbstractTimerDrivenJobScheduler;
import com.talrelin.deptone.common.impl.scheduler.timer.EjbTimerFactory;
import com.talrelin.jaf.core.loader.ContextFactory;

import java.sql.Timestamp;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import stub.ejb.TimerSessionContext;

/**
 * Timer-driven and event-driven jobs on the EJB container stand-in, in Spring transactions
 * over Derby.
 */
public class SchedulerTest {

	/**
	 * Static and thread-safe, so jobs running on other threads can report to the waiting test.
	 */
	static final BlockingQueue<String> EVENTS = new LinkedBlockingQueue<String>();

	/** A caller's timer job: records its info and whether it runs in a transaction. */
	public static class RecordingJob extends AbstractTimerJob {
		/**
		 * For pk "once" run inside a transaction this records "job once true".
		 */
		public void exec() {
			EVENTS.add("job " + getInfo().getAppTimerCfgObjectPK() + " "
					+ TransactionSynchronizationManager.isActualTransactionActive());
		}
	}

	/**
	 * Records its run before throwing, so a test knows the job was reached before it checks the
	 * rollback state.
	 */
	public static class FailingJob extends AbstractTimerJob {
		public void exec() throws TimerException {
			EVENTS.add("failing job");
			throw new TimerException("job failed");
		}
	}

	/** A caller's timer scheduler: the post job of any job is "post", job 1, once. */
	public static class TimerScheduler extends AbstractTimerDrivenJobScheduler {
		/**
		 * Builds a fresh info on each call, with pk "post", job type "1" and no post task of its
		 * own.
		 */
		public TimerJobInfo findPostTimer(TimerJobInfo info) {
			return info("post", 1, "1", null);
		}
	}

	/** A caller's event scheduler: each sequence runs the first executable of three jobs. */
	public static class EventScheduler extends AbstractEventDrivenJobScheduler {
		/**
		 * The same three names for every sequence, checked in order.
		 */
		public String[] findJobBySeq(String sequenceId) {
			return new String[] { "idle", "first", "second" };
		}
	}

	/**
	 * Each check and start is recorded, and the name follows the executable flag, so a start event
	 * shows which kind of bean ran.
	 */
	public static class EventJob implements ISynJobCtl {
		private boolean executable;

		public void setExecutable(boolean executable) {
			this.executable = executable;
		}

		/**
		 * Records whether a transaction is active at check time, as "check true" or "check false".
		 */
		public boolean hasExecutableJob() {
			EVENTS.add("check " + TransactionSynchronizationManager.isActualTransactionActive());
			return executable;
		}

		public Object startJobForSyn() {
			EVENTS.add("start " + getName());
			return null;
		}

		public String getName() {
			return executable ? "executable" : "idle";
		}

		public String getJobId() {
			return getName();
		}

		public void setWorkerManager(IAsynWorkerManager workerManager) {
		}

		public IAsynWorkerManager getWorkerManager() {
			return null;
		}
	}

	/**
	 * The trigger time is 100 ms ahead, so a created timer fires almost at once unless a test
	 * overrides it.
	 */
	private static TimerJobInfo info(String pk, int jobID, String jobType, Integer postTaskid) {
		TimerJobInfo info = new TimerJobInfo();
		info.setAppTimerCfgObjectPK(pk);
		info.setJobID(jobID);
		info.setJobType(jobType);
		info.setPostTaskid(postTaskid);
		info.setTrigTime(new Timestamp(System.currentTimeMillis() + 100));
		return info;
	}

	/**
	 * Returns null after five seconds with nothing recorded, which fails the equality asserts
	 * instead of hanging.
	 */
	private static String next() throws InterruptedException {
		return EVENTS.poll(5, TimeUnit.SECONDS);
	}

	private AbstractTimerDrivenJobScheduler scheduler;

	private TimerSessionContext context;

	@BeforeClass
	public static void springContext() {
		// Set once before any test, so the file is in place when container() first asks
		// EjbTimerFactory for a scheduler.
		ContextFactory.setContextFile("config/test/SchedulerContext.xml");
	}

	@Before
	public void container() {
		// The context is built around the scheduler and then handed back to it. Clearing EVENTS
		// afterwards drops anything a previous test left.
		scheduler = (AbstractTimerDrivenJobScheduler) EjbTimerFactory.getScheduler();
		context = new TimerSessionContext(scheduler);
		scheduler.setSessionContext(context);
		EVENTS.clear();
	}

	@After
	public void cancel() {
		// Some timers here are an hour ahead, and cancelling them keeps them out of later tests.
		scheduler.cancelAllTimers();
	}

	@Test
	public void timerRunsItsJobInATransactionAndSchedulesItsPostJob() throws Exception {
		// Job type "1" with post task 3: the job runs once, and the post timer is expected between
		// 500,000 and 600,000 ms ahead.
		scheduler.createTimer(info("once", 1, "1", 3));
		assertEquals("job once true", next());
		// The post timer may appear after the job event, so this waits up to 50 × 20 ms = 1 s.
		for (int i = 0; i < 50 && scheduler.findTimerInfo("post") == null; i++) {
			Thread.sleep(20);
		}
		TimerJobInfo post = scheduler.findTimerInfo("post");
		long delay = post.getTrigTime().getTime() - System.currentTimeMillis();
		assertTrue(String.valueOf(delay), delay > 500_000 && delay <= 600_000);
	}

	@Test
	public void timersAreFoundListedAndCancelledByType() throws Exception {
		// Type "0" with a trigger an hour ago is expected at the same clock time next day: 24 h −
		// 1 h = 82,800,000 ms, inside the asserted 82–83 million window.
		TimerJobInfo dailyInfo = info("daily", 1, "0", null);
		dailyInfo.setTrigTime(new Timestamp(System.currentTimeMillis() - 3_600_000));
		scheduler.createTimer(dailyInfo);
		TimerJobInfo loader = info("loader", 1, "3", null);
		loader.setTrigTime(dailyInfo.getTrigTime());
		scheduler.createTimer(loader);
		TimerJobInfo later = info("later", 1, "1", null);
		later.setTrigTime(new Timestamp(System.currentTimeMillis() + 3_600_000));
		// Creating "later" twice still leaves one timer for it, and "past", already due, gets
		// none, so with "daily" and "loader" the count is 3.
		scheduler.createTimer(later);
		scheduler.createTimer(later);
		TimerJobInfo past = info("past", 1, "1", null);
		past.setTrigTime(new Timestamp(System.currentTimeMillis() - 1000));
		scheduler.createTimer(past);
		try {
			// Job type "9" is refused with a TimerException carrying the exact message below.
			scheduler.createTimer(info("odd", 1, "9", null));
			fail();
		} catch (TimerException e) {
			assertEquals("任务类型(JobType)未知！", e.getMessage());
		}
		assertEquals(3, scheduler.getAllTimers().size());
		assertEquals(3, scheduler.getAllTimerInfos().size());
		assertNull(scheduler.findTimerInfo("past"));

		TimerJobInfo daily = scheduler.findTimerInfo("daily");
		long untilDaily = daily.getTrigTime().getTime() - System.currentTimeMillis();
		assertTrue(String.valueOf(untilDaily), untilDaily > 82_000_000 && untilDaily < 83_000_000);
		// Calling createTomorrowTimer on the already moved daily info is expected to keep its
		// trigger time.
		scheduler.createTomorrowTimer(daily);
		assertEquals(daily.getTrigTime(), scheduler.findTimerInfo("daily").getTrigTime());

		// Cancelling types "0" and "3" removes daily and loader, leaving only later.
		scheduler.cancelAllTimersByJobType(new String[] { "0", "3" });
		assertEquals(1, scheduler.getAllTimers().size());
		scheduler.cancelTimer(later);
		assertNull(scheduler.findTimerInfo("later"));
	}

	@Test
	public void failingJobLeavesTheContextRollbackOnly() throws Exception {
		// Although post task 3 is set, the failure is expected to mark the context rollback-only
		// and to create no post timer.
		scheduler.createTimer(info("failing", 2, "1", 3));
		assertEquals("failing job", next());
		for (int i = 0; i < 50 && !context.getRollbackOnly(); i++) {
			Thread.sleep(20);
		}
		assertTrue(context.getRollbackOnly());
		assertNull(scheduler.findTimerInfo("post"));
	}

	@Test
	public void eventSchedulerReplacesASequencesTimerAndRunsTheFirstExecutableJob() throws Exception {
		// A separate scheduler and context that cancel() does not reach, so the repeating S2 timer
		// is cancelled within the test.
		EventScheduler events = new EventScheduler();
		TimerSessionContext eventContext = new TimerSessionContext(events);
		events.setSessionContext(eventContext);
		JobSequence sequence = new JobSequence();
		sequence.setSequenceId("S1");
		events.scheduler(new Date(System.currentTimeMillis() + 3_600_000), sequence);
		JobSequence replacing = new JobSequence();
		replacing.setSequenceId("S1");
		replacing.setIntervalTime(7);
		// Scheduling S1 again replaces its hour-ahead timer with one due in 300 ms, leaving a
		// single timer that carries the replacing interval 7.
		events.scheduler(300, replacing);
		assertEquals(1, eventContext.getTimerService().getTimers().size());
		assertEquals(7, events.findScheduler("S1").getIntervalTime());

		// Two checks, both inside a transaction, then one start: the first check returns false,
		// the second returns true, and only that bean starts.
		assertEquals("check true", next());
		assertEquals("check true", next());
		assertEquals("start executable", next());
		// Nothing more within 200 ms, so the third name is never checked and the sequence does not
		// run again.
		assertNull(EVENTS.poll(200, TimeUnit.MILLISECONDS));

		JobSequence repeating = new JobSequence();
		repeating.setSequenceId("S2");
		// A repeating timer an hour ahead with a 1000 ms period, found by sequence id and then
		// cancelled.
		events.scheduler(3_600_000, 1000, repeating);
		assertNotNull(events.findScheduler("S2"));
		events.cancelScheduler("S2");
		assertNull(events.findScheduler("S2"));
	}
}
