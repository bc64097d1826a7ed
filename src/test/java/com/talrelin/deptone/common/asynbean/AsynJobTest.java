/*
 * Drives AbstractAsynJob subclasses through the AsynWorkerManager of a test Spring context.
 * TestJob's behaviour and gate decide whether a job succeeds, fails, throws or blocks, and its
 * events list records which callbacks ran. The tests cover waitForAll and waitForAny with and
 * without a watch job, release before running, the prepare-run-summarise order of
 * AbstractPojoJobCtl.startJobForSyn, and the JMX monitor that exists only while a job using the
 * JMX listener runs.
 */
package com.talrelin.deptone.common.asynbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.UserMBeanCollaborator;
import com.talrelin.deptone.common.core.asynbean.AsynJobException;
import com.talrelin.deptone.common.core.asynbean.AsynJobResult;
import com.talrelin.deptone.common.core.asynbean.IAsynJob;
import com.talrelin.deptone.common.core.asynbean.IAsynWorkerManager;
import com.talrelin.deptone.common.impl.asynbean.AbstractAsynJob;
import com.talrelin.deptone.common.impl.asynbean.AbstractPojoJobCtl;
import com.talrelin.deptone.common.impl.asynbean.AbstractWatchJob;
import com.talrelin.deptone.common.impl.asynbean.AsynJobFactory;
import com.talrelin.deptone.common.impl.asynbean.jmx.AsynjobMonitorMBeanImpl;
import com.talrelin.deptone.common.util.CommonBeanHelper;
import com.talrelin.jaf.core.loader.ContextFactory;

import commonj.work.WorkEvent;
import commonj.work.WorkItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.management.InstanceNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs on the WorkManager stand-in, waited for all or any, with a watch job; synchronous
 * job control; the JMX monitor of a running job.
 */
public class AsynJobTest {

	/** A caller's job: succeeds, fails, throws or waits, as it is told. */
	public static class TestJob extends AbstractAsynJob {
		/**
		 * One of succeed, fail or throw: fail returns normally after setSucceed(false), while
		 * throw leaves doRun by exception.
		 */
		String behaviour = "succeed";
		/**
		 * A zero count lets doRun pass at once; tests swap in a count of one to hold a job mid-run
		 * until they count it down.
		 */
		CountDownLatch gate = new CountDownLatch(0);
		/**
		 * Synchronized because the worker thread adds to it while the test thread reads it.
		 */
		final List<String> events = Collections.synchronizedList(new ArrayList<String>());

		public Object doRun() {
			events.add("run");
			try {
				// The ten-second cap means a gate that is never counted down still lets the worker
				// finish; on interruption the interrupt flag is set again.
				gate.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			if ("throw".equals(behaviour)) {
				throw new IllegalStateException("job failed");
			}
			setSucceed("succeed".equals(behaviour));
			return behaviour;
		}

		public String getName() {
			return "TestJob";
		}

		public void doJobSucceed(WorkEvent event) {
			events.add("succeed");
		}

		public void jobFail(WorkEvent event) {
			events.add("fail");
		}
	}

	/** A caller's watch job. */
	public static class WatchJob extends AbstractWatchJob {
		public void allDone(List<IAsynJob> jobs) {
		}

		public void doJobSucceed(WorkEvent event) {
		}

		public void jobFail(WorkEvent event) {
		}
	}

	/**
	 * Shared by all tests and looked up once from the context set in context().
	 */
	private static IAsynWorkerManager manager;

	@BeforeClass
	public static void context() {
		ContextFactory.setContextFile("config/test/AsynContext.xml");
		manager = CommonBeanHelper.getAsynWorkerManager("AsynWorkerManager");
	}

	private static TestJob job(String behaviour) {
		// Jobs come from AsynJobFactory; the cast holds because the factory returns an instance of
		// the requested class.
		TestJob job = (TestJob) AsynJobFactory.createAsynJob(TestJob.class);
		job.behaviour = behaviour;
		return job;
	}

	private static List<IAsynJob> jobs(String... behaviours) {
		List<IAsynJob> jobs = new ArrayList<IAsynJob>();
		for (String behaviour : behaviours) {
			jobs.add(job(behaviour));
		}
		return jobs;
	}

	@Test
	public void jobsThatSucceedFailAndThrowAreAllWaitedFor() throws Exception {
		List<IAsynJob> jobs = jobs("succeed", "fail", "throw");
		// Returns one WorkItem per job, the one that threw included, once all three are done.
		List<WorkItem> items = manager.waitForAll(jobs, IAsynWorkerManager.INDEFINITE);
		assertEquals(3, items.size());

		AsynJobResult succeeded = jobs.get(0).getResult();
		assertTrue(succeeded.isDone() && succeeded.isComplete() && succeeded.isSucceed());
		assertEquals("succeed", succeeded.getReturnObject());
		assertEquals(AsynJobResult.JOB_STATE_COMPLETED, succeeded.getJobState());
		assertEquals(Arrays.asList("run", "succeed"), ((TestJob) jobs.get(0)).events);

		AsynJobResult failed = jobs.get(1).getResult();
		// A normal return with setSucceed(false) counts as complete but not succeeded, and it
		// triggers jobFail.
		assertTrue(failed.isDone() && failed.isComplete() && !failed.isSucceed());
		assertEquals(Arrays.asList("run", "fail"), ((TestJob) jobs.get(1)).events);

		AsynJobResult thrown = jobs.get(2).getResult();
		// An exception leaves the job done but not complete, with the exception kept in the
		// result.
		assertTrue(thrown.isDone() && !thrown.isComplete() && !thrown.isSucceed());
		assertEquals("job failed", thrown.getThrowException().getMessage());
	}

	@Test
	public void waitForAnyReturnsOnceOneJobIsDone() throws Exception {
		TestJob slow = job("succeed");
		slow.gate = new CountDownLatch(1);
		TestJob fast = job("succeed");
		// Returns with only the fast job done while the slow one is still held at its gate.
		Collection done = manager.waitForAny(Arrays.<IAsynJob>asList(slow, fast), 5000);
		assertEquals(1, done.size());
		assertTrue(fast.getResult().isDone());
		assertFalse(slow.getResult().isDone());
		// Opens the gate so the slow job finishes instead of holding a worker for up to ten
		// seconds.
		slow.gate.countDown();

		AbstractWatchJob watch = (AbstractWatchJob) AsynJobFactory.createWatchJob(WatchJob.class);
		assertFalse(manager.waitForAny(jobs("succeed"), watch, IAsynWorkerManager.INDEFINITE).isEmpty());
	}

	@Test
	public void watchJobCountsSucceededAndFailedJobs() throws Exception {
		AbstractWatchJob watch = (AbstractWatchJob) AsynJobFactory.createWatchJob(WatchJob.class);
		List<IAsynJob> jobs = jobs("succeed", "fail", "throw");
		assertEquals(3, manager.waitForAll(jobs, watch, IAsynWorkerManager.INDEFINITE).size());
		// A job that returned unsuccessfully and one that threw both count as failed (1 + 2 = 3
		// jobs), yet the watch's own result is still succeeded.
		assertEquals(1, watch.getSucceedCount());
		assertEquals(2, watch.getFailedCount());
		assertTrue(watch.getResult().isSucceed());
	}

	@Test
	public void releasedJobIsNotRun() throws Exception {
		TestJob job = job("succeed");
		// Released before submission, the job never enters doRun: events holds only fail, and the
		// result is complete but not succeeded.
		job.release();
		manager.waitForAll(Arrays.<IAsynJob>asList(job), IAsynWorkerManager.INDEFINITE);
		assertTrue(job.getResult().isComplete());
		assertFalse(job.getResult().isSucceed());
		assertEquals(Arrays.asList("fail"), job.events);
	}

	@Test
	public void synchronousControlPreparesRunsAndSummarises() throws Exception {
		final List<String> steps = new ArrayList<String>();
		// steps records the order in which startJobForSyn calls these overrides.
		AbstractPojoJobCtl ctl = new AbstractPojoJobCtl() {
			public ArrayList<IAsynJob> prepareExecutableJob() {
				steps.add("prepare");
				return new ArrayList<IAsynJob>(jobs("succeed", "fail"));
			}

			public List<WorkItem> doRunInternal(ArrayList<IAsynJob> jobs) throws AsynJobException {
				steps.add("run");
				try {
					return getWorkerManager().waitForAll(jobs, IAsynWorkerManager.INDEFINITE);
				} catch (Exception e) {
					throw new AsynJobException("run failed", e);
				}
			}

			public void allJobDone(List<IAsynJob> jobs, List<WorkItem> workItems) {
				// Sees both work items and the first job's success; super.allJobDone still runs
				// the base implementation.
				steps.add("summarise " + workItems.size() + " " + jobs.get(0).getResult().isSucceed());
				super.allJobDone(jobs, workItems);
			}

			public String getName() {
				return "TestCtl";
			}

			public String getJobId() {
				return "1";
			}

			public boolean hasExecutableJob() {
				return true;
			}
		};
		// Must come before startJobForSyn, since doRunInternal reaches the manager through
		// getWorkerManager.
		ctl.setWorkerManager(manager);
		// Runs synchronously: by the time it returns null, all three steps have been recorded.
		assertNull(ctl.startJobForSyn());
		assertEquals(Arrays.asList("prepare", "run", "summarise 2 true"), steps);
	}

	@Test
	public void monitorIsRegisteredWhileItsJobRuns() throws Exception {
		// Activates the monitor MBean asynjobMonitorMBean_42 from its XML descriptor before any
		// job with identifier 42 runs.
		AdminServiceFactory.getMBeanFactory().activateMBean("AsynjobMonitorMBean", new UserMBeanCollaborator(null),
				"asynjobMonitorMBean_42", "/com/talrelin/deptone/common/impl/asynbean/jmx/AsynjobMonitorMBean.xml");
		TestJob job = job("succeed");
		job.setJobInstanceIdentifier("42");
		// Identifier 42 together with TmisJmxAsynJobListener makes the running job appear as MBean
		// asynjobMonitorMBean_42_1, which is checked below while the gate holds the job.
		job.setAsynJobListenerName("TmisJmxAsynJobListener");
		job.gate = new CountDownLatch(1);
		// IMMEDIATE returns without waiting, leaving the job blocked on its gate so its MBean can
		// be looked up.
		manager.waitForAny(Arrays.<IAsynJob>asList(job), IAsynWorkerManager.IMMEDIATE);
		assertEquals("asynjobMonitorMBean_42_1",
				AdminServiceFactory.getMBeanFactory().findMBean("asynjobMonitorMBean_42_1").getKeyProperty("name"));
		job.gate.countDown();
		// Polls up to 100 × 50 ms = 5 s for the job to finish after its gate opens.
		for (int i = 0; i < 100 && !job.getResult().isDone(); i++) {
			Thread.sleep(50);
		}
		assertTrue(job.getResult().isSucceed());
		// Once the job is done its MBean is gone, and the lookup's InstanceNotFoundException
		// carries the bare name as its message.
		try {
			AdminServiceFactory.getMBeanFactory().findMBean("asynjobMonitorMBean_42_1");
			fail();
		} catch (InstanceNotFoundException e) {
			assertEquals("asynjobMonitorMBean_42_1", e.getMessage());
		}

		TestJob waiting = job("succeed");
		TestJob started = job("succeed");
		// Sets the state directly without running the job, so the monitor sees one initial job and
		// one started job.
		started.getResult().setJobState(AsynJobResult.JOB_STATE_STARTED);
		AsynjobMonitorMBeanImpl monitor = new AsynjobMonitorMBeanImpl(Arrays.<IAsynJob>asList(waiting, started));
		assertEquals("初始", monitor.getJobState(0));
		assertEquals("已开启", monitor.getJobState(1));
		// An index past the last job (2, with jobs 0 and 1) returns a message text instead of
		// throwing.
		assertEquals("索引值大于子任务数", monitor.getJobDescription(2));
		// Only the job still in its initial state is released; the started one is left unreleased.
		monitor.releaseAll();
		assertTrue(waiting.isRelease());
		assertFalse(started.isRelease());
		// One line per job: index, name, exception (无 when none), state text and parameter (null
		// here).
		assertEquals("0_[TestJob]_异常[无]_[初始]_参数[null]\n1_[TestJob]_异常[无]_[已开启]_参数[null]\n",
				monitor.jobInfosToString());
	}
}
