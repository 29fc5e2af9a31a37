/*
 * Shows the main menu as an actor: it loads the menu art, builds four button sprites and hands
 * them to SpriteLayer when the scene is entered. Each frame, update tests a pointer press against
 * horizontal bands of the screen. A hit either writes the next state into SceneManager.state and
 * marks the scene finished, or flips the music and sound flags together. While
 * GameSave.musicEnabled is set, the looping MIDI player is started each frame, and otherwise it is
 * stopped. Once finished, render and update do nothing, and dispose, which SpriteLayer calls every
 * frame, removes the buttons and releases the images and audio.
 */
package Core;

import engine.Actor;
import engine.Game;
import engine.RenderContext;
import engine.SpriteLayer;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.GameImages;
import unnamed.GameSave;
import unnamed.ImageLoader;
import unnamed.Point;
import unnamed.RandomUtil;
import unnamed.SpriteActor;

public final class MainMenuScene extends Actor {
    private Image bgImage;
    private Image playImage;
    private Image closeImage;
    private Image sfxImage;
    private Image titleImage;
    private Image helpImage;
    private Image logoImage;
    private Image onImage;
    private Image offImage;
    private boolean finished = false;
    private SpriteActor playButton;
    private SpriteActor closeButton;
    private SpriteActor sfxButton;
    private SpriteActor helpButton;
    private InputStream midiStream;
    private Player player;
    /**
     * One-frame sequences: idleFrames shows frame 0, and selectedFrames shows frame 1 on the
     * button that was picked.
     */
    private int[] idleFrames = { 0 };
    private int[] selectedFrames = { 1 };
    /**
     * Chooses which of the two face images render draws under the menu; it is picked once per
     * scene object and never changes.
     */
    private int faceVariant = RandomUtil.nextInRange(0, 1);

    public MainMenuScene() {
        // Actor id 2, which also becomes this scene's render and update priority.
        super(2);
        this.bgImage = ImageLoader.load("/Images/bg_menu.png");
        this.playImage = ImageLoader.load("/Images/menu_play.png");
        this.closeImage = ImageLoader.load("/Images/close.png");
        this.sfxImage = ImageLoader.load("/Images/menu_sfx.png");
        if(Main.lite)
        {
        	this.titleImage = ImageLoader.load("/Images/title_lite.png");
        }else{
        	this.titleImage = ImageLoader.load("/Images/title.png");
        }
        this.helpImage = ImageLoader.load("/Images/menu_help.png");
        this.logoImage = ImageLoader.load("/Images/logo.png");
        this.onImage = ImageLoader.load("/Images/on.png");
        this.offImage = ImageLoader.load("/Images/off.png");
        this.playButton = new SpriteActor(17);
        this.playButton.setImage(this.playImage, this.playImage.getWidth() / 2,
                this.playImage.getHeight(), 0.2F, 0);
        this.playButton.setFrameSequence(this.idleFrames);
        this.closeButton = new SpriteActor(18);
        this.closeButton.setImage(this.closeImage,
                this.closeImage.getWidth() / 2, this.closeImage.getHeight(),
                0.2F, 0);
        this.closeButton.setFrameSequence(this.idleFrames);
        this.sfxButton = new SpriteActor(19);
        this.sfxButton.setImage(this.sfxImage, this.sfxImage.getWidth() / 2,
                this.sfxImage.getHeight(), 0.2F, 0);
        // The sound button gets no frame sequence and starts still; a tap in its band sets it
        // playing, and update stops it again once it shows frame 1.
        this.sfxButton.setPlaying(false);
        this.helpButton = new SpriteActor(20);
        this.helpButton.setImage(this.helpImage, this.helpImage.getWidth() / 2,
                this.helpImage.getHeight(), 0.2F, 0);
        this.helpButton.setFrameSequence(this.idleFrames);
        // The y values fall inside the bands update tests: play at 174 lies in 160 to 200, help at
        // 218 in 215 to 250, and sound at 260 in 255 to 290.
        this.playButton.setPosition(new Point(70.0F, 174.0F));
        this.sfxButton.setPosition(new Point(40.0F, 260.0F));
        this.helpButton.setPosition(new Point(71.0F, 218.0F));
        // x is displayWidth minus half the close image's width, the same half width passed to
        // setImage, so a frame that wide placed here ends exactly at displayWidth.
        this.closeButton.setPosition(new Point(GameSave.displayWidth - this.closeImage.getWidth() / 2, 0.0F));
    }

    public final void onEnter() {
        try {
            // Any IOException or MediaException is only printed, and the scene still adds its
            // buttons. The player may then be null, and every use below checks for that.
            this.midiStream = getClass().getResourceAsStream("/audio/Toilet Crisis - Menu.mid");
            this.player = Manager.createPlayer(this.midiStream, "audio/midi");
            // A loop count of -1 makes the MIDI repeat without end.
            this.player.setLoopCount(-1);
            this.player.prefetch();
            this.player.realize();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (MediaException e2) {
            e2.printStackTrace();
        }
        // SpriteLayer.add only queues the buttons; they join the update and render maps at the
        // next flushAdds, at the start of a frame.
        SpriteLayer.add(this.helpButton);
        SpriteLayer.add(this.playButton);
        SpriteLayer.add(this.sfxButton);
        SpriteLayer.add(this.closeButton);
    }

    /**
     * Later images cover earlier ones where they overlap: face art at y 320 first, then the
     * background from the top, the title, the logo, and last the on or off mark beside the sound
     * button. drawImage skips any image that does not overlap the renderer's camera.
     */
    public final void render(RenderContext context) {
        if (!this.finished) {
        	context.drawImage(GameImages.faceBackground, new Point(0.0F ,320.0F) , 0);
        	if(faceVariant == 0)
        	{
        		context.drawImage(GameImages.faceF01 ,new Point(0.0F, 320.0F) , 0);
        	}else{
        		context.drawImage(GameImages.faceF02 ,new Point(0.0F, 320.0F) , 0);
        	}
            context.drawImage(this.bgImage, new Point(0.0F, 0.0F), 0);
            context.drawImage(this.titleImage, new Point(16.0F, 0.0F), 0);
            context.drawImage(this.logoImage, new Point(0.0F, 289.0F), 0);
            // The mark follows musicEnabled alone; update always sets soundEnabled to the same
            // value at the same time.
            if (GameSave.musicEnabled) {
                context.drawImage(this.onImage, new Point(130.0F, 260.0F), 0);
            } else {
                context.drawImage(this.offImage, new Point(130.0F, 260.0F), 0);
            }
        }
    }

    /**
     * SpriteLayer.runUpdates calls this only while the scene is visible. A press is answered once,
     * because clearPointer drops the down flag after it is handled.
     */
    public final void update() {
        if (!this.finished) {
            // After a tap sets the sound button playing, this stops it once it reaches frame 1 and
            // steps it one frame further.
            if (this.sfxButton.getFrame() == 1) {
                this.sfxButton.setPlaying(false);
                this.sfxButton.nextFrame();
            }
            // Only y chooses play, help or sound; x matters only for close. The bounds are
            // exclusive, so a press at y 250 or 255 hits nothing but is still cleared. Example: y
            // 180 lies between 160 and 200, so play is chosen and the state becomes 665.
            if (Game.isPointerDown()){
                if ((Game.getPointerY() > 160) && (Game.getPointerY() < 200))
                {
                    this.playButton.setFrameSequence(this.selectedFrames);
                    SceneManager.state = 665;
                    this.finished = true;
                } else if ((Game.getPointerY() > 215) && (Game.getPointerY() < 250))
                {
                    this.helpButton.setFrameSequence(this.selectedFrames);
                    SceneManager.state = 664;
                    this.finished = true;
                } else if ((Game.getPointerY() < 50) && (Game.getPointerX() >= GameSave.displayWidth - this.closeImage.getWidth()))
                {
                    this.closeButton.setFrameSequence(this.selectedFrames);
                    SceneManager.state = 666;
                    this.finished = true;
                } else if ((Game.getPointerY() > 255) && (Game.getPointerY() < 290))
                {
                    // One tap gives musicEnabled and soundEnabled the same new value, so they stay
                    // paired; the player follows the new value lower down in this same call.
                    this.sfxButton.setPlaying(true);
                    if (GameSave.musicEnabled) {
                        GameSave.musicEnabled = false;
                        GameSave.soundEnabled = false;
                    } else {
                        GameSave.musicEnabled = true;
                        GameSave.soundEnabled = true;
                    }
                }
                // Clearing the down flag makes each press count once even while the finger stays
                // down; the coordinates are kept until pointerReleased zeroes them.
                Game.clearPointer();
            }
            // This runs every frame: start is called again while music is on and stop while it is
            // off, and nothing happens with a null player. Once finished is set this block is
            // skipped, so the player no longer follows the flag from here.
            if (GameSave.musicEnabled && this.player != null) {
                try {
                    this.player.start();
                } catch (MediaException e) {
                    e.printStackTrace();
                }
            } else if (!GameSave.musicEnabled && this.player != null) {
                try {
                    this.player.stop();
                } catch (MediaException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dispose() {
        try {
            // SpriteLayer.runDisposes calls dispose every frame. Resources are released only after
            // a choice. The contains check keeps the buttons from being queued for removal twice.
            if (this.finished) {
                if (SpriteLayer.contains(this.playButton)) {
                    SpriteLayer.remove(this.playButton);
                    SpriteLayer.remove(this.helpButton);
                    SpriteLayer.remove(this.sfxButton);
                    SpriteLayer.remove(this.closeButton);
                    this.playButton = null;
                    this.helpButton = null;
                    this.sfxButton = null;
                    this.closeButton = null;
                }
                // The images are nulled again on every later call; render never reads them then,
                // because it checks finished first.
                this.bgImage = null;
                this.playImage = null;
                this.closeImage = null;
                this.sfxImage = null;
                this.titleImage = null;
                this.helpImage = null;
                this.logoImage = null;
                this.onImage = null;
                this.offImage = null;
                // The player is stopped and closed once; nulling it keeps the later per-frame
                // calls from closing it again.
                if (this.player != null) {
                    this.player.stop();
                    this.player.close();
                    this.player = null;
                }
                if (this.midiStream != null) {
                    // The stream opened in onEnter is closed after the player that read it.
                    this.midiStream.close();
                    this.midiStream = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached through Actor.pause when the canvas is hidden; it stops the music only if the flag
     * says music should be playing.
     */
    public final void onPause() {
        if (GameSave.musicEnabled && this.player != null) {
            try {
                this.player.stop();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached through Actor.start when a paused, already-started actor is started again; the music
     * resumes only if the flag is on.
     */
    public final void onResume() {
        if (GameSave.musicEnabled && this.player != null) {
            try {
                this.player.start();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }
}
