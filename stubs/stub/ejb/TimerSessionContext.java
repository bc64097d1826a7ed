/*
 * Plain stand-in for the EJB container (a host that is not rebuilt here): the SessionContext that
 * a container gives a timed session bean. Its TimerService holds single-action and interval
 * timers and at expiry calls the bean's ejbTimeout(Timer); a cancelled or expired timer throws
 * NoSuchObjectLocalException. Each timeout starts with the rollback-only flag cleared.
 */
package stub.ejb;

import java.io.Serializable;
import java.security.Identity;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerHandle;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

public class TimerSessionContext implements SessionContext {

	private final TimedObject bean;

	/**
	 * Timers live only in this list and the in-memory scheduler, so they are gone once the JVM
	 * exits, whereas an EJB container keeps its timers persistent across server restarts.
	 */
	private final List<BeanTimer> timers = new ArrayList<BeanTimer>();

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "EjbTimer");
		t.setDaemon(true);
		return t;
	});

	private volatile boolean rollbackOnly;

	private final TimerService timerService = new TimerService() {
		public Timer createTimer(long duration, Serializable info) {
			return schedule(duration, 0, info);
		}

		public Timer createTimer(long initialDuration, long intervalDuration, Serializable info) {
			if (intervalDuration <= 0) {
				throw new IllegalArgumentException("interval " + intervalDuration);
			}
			return schedule(initialDuration, intervalDuration, info);
		}

		public Timer createTimer(Date expiration, Serializable info) {
			return createTimer(expiration, 0, info);
		}

		public Timer createTimer(Date expiration, long intervalDuration, Serializable info) {
			if (expiration == null) {
				throw new IllegalArgumentException("expiration is null");
			}
			return schedule(Math.max(0, expiration.getTime() - System.currentTimeMillis()),
					intervalDuration, info);
		}

		public Collection getTimers() {
			synchronized (timers) {
				return new ArrayList<Timer>(timers);
			}
		}
	};

	public TimerSessionContext(TimedObject bean) {
		this.bean = bean;
	}

	private Timer schedule(long delay, long interval, Serializable info) {
		if (delay < 0 || interval < 0) {
			throw new IllegalArgumentException("delay " + delay + ", interval " + interval);
		}
		BeanTimer timer = new BeanTimer(info, System.currentTimeMillis() + delay, interval);
		synchronized (timers) {
			timers.add(timer);
			timer.future = interval > 0
					? scheduler.scheduleAtFixedRate(timer::expire, delay, interval, TimeUnit.MILLISECONDS)
					: scheduler.schedule(timer::expire, delay, TimeUnit.MILLISECONDS);
		}
		return timer;
	}

	public TimerService getTimerService() {
		return timerService;
	}

	public void setRollbackOnly() {
		rollbackOnly = true;
	}

	public boolean getRollbackOnly() {
		return rollbackOnly;
	}

	private class BeanTimer implements Timer {
		private final Serializable info;
		private final long interval;
		private volatile long nextTimeout;
		private volatile boolean live = true;
		private ScheduledFuture<?> future;

		BeanTimer(Serializable info, long nextTimeout, long interval) {
			this.info = info;
			this.nextTimeout = nextTimeout;
			this.interval = interval;
		}

		/** The timer stays live while its timeout runs; a single-action timer expires after it. */
		void expire() {
			if (!live) {
				return;
			}
			rollbackOnly = false;
			try {
				// A rollback-only mark set during ejbTimeout only stays in the flag here, while a
				// container rolls back the timeout's transaction and retries the timeout.
				bean.ejbTimeout(this);
			} finally {
				if (interval > 0) {
					nextTimeout += interval;
				} else {
					drop();
				}
			}
		}

		private void drop() {
			synchronized (timers) {
				live = false;
				timers.remove(this);
			}
		}

		private void check() {
			if (!live) {
				throw new NoSuchObjectLocalException("timer cancelled or expired");
			}
		}

		public void cancel() {
			synchronized (timers) {
				check();
				future.cancel(false);
				drop();
			}
		}

		public long getTimeRemaining() {
			check();
			return Math.max(0, nextTimeout - System.currentTimeMillis());
		}

		public Date getNextTimeout() {
			check();
			return new Date(nextTimeout);
		}

		public Serializable getInfo() {
			check();
			return info;
		}

		public TimerHandle getHandle() {
			// This stub always throws here, while a container returns a serializable TimerHandle
			// for a persistent timer.
			throw new IllegalStateException("timer handles are not supported by the stand-in");
		}
	}

	// ---- what the stand-in does not offer ----

	private static IllegalStateException unsupported() {
		// Each method below throws this exception in every case, while a container gives the
		// bean's home, object, environment and caller details wherever the bean has them.
		return new IllegalStateException("not supported by the EJB container stand-in");
	}

	public EJBLocalObject getEJBLocalObject() {
		throw unsupported();
	}

	public EJBObject getEJBObject() {
		throw unsupported();
	}

	public MessageContext getMessageContext() {
		throw unsupported();
	}

	public <T> T getBusinessObject(Class<T> businessInterface) {
		throw unsupported();
	}

	public Class getInvokedBusinessInterface() {
		throw unsupported();
	}

	public EJBHome getEJBHome() {
		throw unsupported();
	}

	public EJBLocalHome getEJBLocalHome() {
		throw unsupported();
	}

	public Properties getEnvironment() {
		throw unsupported();
	}

	@SuppressWarnings("deprecation")
	public Identity getCallerIdentity() {
		throw unsupported();
	}

	public Principal getCallerPrincipal() {
		throw unsupported();
	}

	@SuppressWarnings("deprecation")
	public boolean isCallerInRole(Identity role) {
		throw unsupported();
	}

	public boolean isCallerInRole(String roleName) {
		throw unsupported();
	}

	public UserTransaction getUserTransaction() {
		throw unsupported();
	}

	public Object lookup(String name) {
		throw unsupported();
	}
}
