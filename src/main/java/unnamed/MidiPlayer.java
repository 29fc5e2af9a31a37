/*
 * Loads three MIDI resources into Players when sound is enabled and plays the one picked by track
 * number. The constructor builds the players, and playTrack stops each existing player before
 * starting the chosen one. closePlayers stops and closes them, so it belongs after the last
 * playTrack. GameSave.soundEnabled is read in all three places; if it was off at construction, the
 * players stay null and are skipped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MidiPlayer {

	private InputStream kebeletStream;

	private InputStream masukWcStream;

	private InputStream salahMasukWcStream;

	private Player masukWcPlayer;

	private Player kebeletPlayer;

	private Player salahMasukWcPlayer;

	public int currentTrack = 0;

	/**
	 * Each player gets a loop count of 1, so one start plays it once.
	 */
	public MidiPlayer() {
		if (GameSave.soundEnabled){
			
			kebeletStream = getClass().getResourceAsStream("/audio/Kebelet.mid");
			masukWcStream = getClass().getResourceAsStream("/audio/Masuk WC.mid");
			
			salahMasukWcStream = getClass().getResourceAsStream("/audio/Salah Masuk WC (MIDI).mid"); 
			try {
				// An exception here leaves this player and the ones after it null, so playTrack and
				// closePlayers skip a null player.
				masukWcPlayer = Manager.createPlayer(masukWcStream, "audio/midi");
				
				masukWcPlayer.setLoopCount(1);
				masukWcPlayer.prefetch();
				masukWcPlayer.realize();
				
				kebeletPlayer = Manager.createPlayer(kebeletStream, "audio/midi");
				
				kebeletPlayer.setLoopCount(1);
				kebeletPlayer.prefetch();
				kebeletPlayer.realize();
			
				salahMasukWcPlayer = Manager.createPlayer(salahMasukWcStream, "audio/midi");
		
				salahMasukWcPlayer.setLoopCount(1);
				salahMasukWcPlayer.prefetch();
				salahMasukWcPlayer.realize();
			
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (MediaException me) {
				me.printStackTrace();
			}
		
		
	}

	}

	/**
	 * currentTrack is recorded before the sound check, so it holds the last request even when
	 * sound is off or no case matches; for example, 0 stops everything and starts nothing.
	 */
	public final void playTrack(int track) {
		currentTrack = track;
		
		if (GameSave.soundEnabled) {	
			
			// One try covers all three stops, so a MediaException from an earlier stop skips the
			// later ones.
			try {
				if (masukWcPlayer != null) masukWcPlayer.stop();
				if (kebeletPlayer != null) kebeletPlayer.stop();
				if (salahMasukWcPlayer != null) salahMasukWcPlayer.stop();
			} catch (MediaException e) {
				e.printStackTrace();
			}
			switch(track){
			
		case 1:
			if (masukWcPlayer == null) break;
			try {
				// deallocate takes the stopped player back to the realized state, and start then
				// prefetches it again before playing.
				masukWcPlayer.deallocate();		
				masukWcPlayer.realize();	
				masukWcPlayer.start();
			
			} catch (MediaException me) {
				me.printStackTrace();
			}
			break;
		
		case 2:	
			if (kebeletPlayer == null) break;
			try {
				
				kebeletPlayer.deallocate();
			 	kebeletPlayer.realize();
				kebeletPlayer.start();
			} catch (MediaException me) {
				me.printStackTrace();
			}
			break;
		case 3:
			if (salahMasukWcPlayer == null) break;
			try {
				salahMasukWcPlayer.deallocate();
				salahMasukWcPlayer.realize();
				salahMasukWcPlayer.start();
				
			} catch (MediaException me) {
				me.printStackTrace();
			}
			break;
		// Track 4 plays the same player as track 3.
		case 4:
			if (salahMasukWcPlayer == null) break;
			try {
				salahMasukWcPlayer.deallocate();
				salahMasukWcPlayer.realize();
				salahMasukWcPlayer.start();
				
			} catch (MediaException me) {
				me.printStackTrace();
			}
			
		}
			
		}
	}

	/**
	 * Does nothing when sound is disabled at call time, even if players were created earlier. The
	 * closed players stay in their fields.
	 */
	public final void closePlayers() {
		if (GameSave.soundEnabled) {
			try {
				if (masukWcPlayer != null) {
					masukWcPlayer.stop();
					masukWcPlayer.close();
				}
				if (kebeletPlayer != null) {
					kebeletPlayer.stop();
					kebeletPlayer.close();
				}
				if (salahMasukWcPlayer != null) {
					salahMasukWcPlayer.stop();
					salahMasukWcPlayer.close();
				}
			
			} catch (MediaException me) {
				me.printStackTrace();
			}
		}
	}

}
