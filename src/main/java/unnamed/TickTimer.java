package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The Class TickTimer.
 */
public final class TickTimer extends TimerTask {
	
	/** The period. */
	private int period;
	
	/** The ticks. */
	private int ticks;
	
	/** The paused. */
	private boolean running, paused;
	
	/** The timer. */
	private Timer timer;
	
	private engine.TickListener listener;
	
	
	/**
	 * Instantiates a new tick timer.
	 *
	 * @param period the period
	 */
	private TickTimer(int period, engine.TickListener callback) {
		this.period = period;
		this.listener = callback;
        // Starts paused so setPaused does nothing until start has run.
        paused = true;
	}
	
	public TickTimer(int period) {
		this(period, null);
	}
	

	
	
	/**
	 * Start the timer.
	 */
	public final void start() {
		if (!running) {
			try {
				paused = false;
				this.timer = new Timer();
				// A TimerTask can be scheduled only once, so start after stop raises an exception,
				// which is caught and printed.
				timer.scheduleAtFixedRate(this, 0, period);
			} catch (Exception e) {
				e.printStackTrace();
			}
			running = true;
		} else {
			if (paused) {
				this.setPaused(false);
			}
		}
	}
	
	/**
	 * Run.
	 */
	public final void run() {
		if (!paused) {
			 // Wraps the count to 0 instead of overflowing past Integer.MAX_VALUE.
			 ticks = (ticks < Integer.MAX_VALUE) ? ticks + 1 : 0;
			 if (listener != null) {
				 new Integer(ticks);
			 }
		}
	}
	
	/**
	 * Sets the paused.
	 *
	 * @param paused the new paused
	 */
	public final void setPaused(boolean paused) {
		if (running) {
			// Ignored before start, so a timer cannot be unpaused before it runs.
			this.paused = paused;
		}
	}
	
	/**
	 * Checks if is paused.
	 *
	 * @return true, if is paused
	 */
	 public final boolean isPaused() { 
		 return this.paused; 
	 } 

	 
	 public final boolean isRunning() {
		 return running;
	 }
	 
	
	/**
	 * Stop the timer.
	 */
	public final void stop() {
		if (running) {
			timer.cancel();
			timer = null;
			running = false;
		}
	}
	
	/**
	 * Gets the ticks.
	 *
	 * @return the ticks
	 */ 
	public final int getTicks() { 
		return this.ticks; 
	}
	
	/**
	 * Reset the ticks.
	 */
	public final void reset() {
		ticks = 0;
	}
}
