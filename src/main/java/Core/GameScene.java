/*
 * Runs one play session of a sorting game: five tiles wait in a queue, and the player drags the
 * front tile off the left or right edge. The side it leaves on is scored against the tile's
 * variant and the current maleOnLeft orientation. The constructor builds the tiles and sprites,
 * show() registers them with SpriteLayer and creates the score panels, and update() and render()
 * then run repeatedly from the same shared state. update() handles timing, drags, misses and
 * pausing; it calls shiftLanes() to advance the queue and endGame() on the fifth miss. progress
 * holds the tile count within the current round in x and the round number in y, and both exit
 * paths save the best score and hand control back through SceneManager.
 */
package Core;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import engine.Actor;
import engine.Game;
import engine.RenderContext;
import engine.SpriteLayer;
import unnamed.GameImages;
import unnamed.GameSave;
import unnamed.MidiPlayer;
import unnamed.NumberDisplay;
import unnamed.Point;
import unnamed.RandomUtil;
import unnamed.SpriteActor;
import unnamed.Tile;
import unnamed.TickTimer;

public final class GameScene extends Actor {

	/**
	 * Set by a tap on the pause corner or by onPause. While it is true, update() holds the front
	 * timer and only watches for the unpause and leave taps.
	 */
	private boolean paused;

	/**
	 * One-frame sequences for menuButton: frame 0 is shown normally and frame 1 after the leave
	 * tap.
	 */
	private int[] zeroFrame = { 0 };
	private int[] oneFrame = { 1 };

	private MidiPlayer sound;
	private boolean gameOver;
	/**
	 * Counts both timeouts and wrong throws. Each miss up to four draws one more corner splash in
	 * render(), and the fifth miss ends the game with the count clamped at 5.
	 */
	private int misses;
	/**
	 * homePosition is where the front tile rests, with x = displayWidth/2 - 62 (58 on a
	 * 240-pixel-wide screen) and y = 125.
	 */
	private Point homePosition, progress;
	/**
	 * lanes[0] is the tile the player drags, and lanes[1] to lanes[4] are queued behind it and
	 * drawn higher up the screen.
	 */
	private Tile[] lanes;
	private int spawnCount;
	/**
	 * 0 means no drag, 1 means the drag started in the left edge strip and 2 means the right one.
	 * shiftLanes() sets it back to 0 so a new drag can begin.
	 */
	private int dragSide;
	/**
	 * Decides both where the two signs are drawn and which side counts as correct for variants 0
	 * and 1.
	 */
	private boolean maleOnLeft;
	private boolean dragging;

	/**
	 * flipTimer limits how often forced side flips happen between rounds, and missTimer decides
	 * how long the miss splash stays visible.
	 */
	private TickTimer flipTimer, missTimer;

	private InputStream musicStream;
	private Player music;
	private NumberDisplay leftPanel, rightPanel;
	private int score;
	/**
	 * The front tile's x position while it is dragged. A throw is detected once this leaves the
	 * range from -frontWidth to displayWidth.
	 */
	private int offset;
	private boolean firstFrame;

	private SpriteActor maleSign, femaleSign, startBanner, missSplash, rightHeart, leftHeart;

	/**
	 * running is false between rounds while the start banner plays. bounceUp alternates the
	 * 5-pixel nudge given to a held special tile.
	 */
	private boolean running, bounceUp;

	/**
	 * holdTicks counts updates during which a special tile is held. lastMissed is 0 after a
	 * correct sort, and that is what enables the doubled score.
	 */
	private int holdTicks, lastMissed;

	/**
	 * Index into the face switch in render(); values outside 1 to 16 fall to the default face.
	 */
	private int faceKind = 0;
	private boolean faceChosen = false;

	private SpriteActor menuButton;

	public GameScene() {
		super(3);

		try {

			paused = false;
			sound = new MidiPlayer();
			misses = 0;
			flipTimer = new TickTimer(100);
			missTimer = new TickTimer(500);
			offset = 0;
			spawnCount = 0;
			dragSide = 0;
			maleOnLeft = true;
			score = 0;
			lastMissed = 0;
			holdTicks = 0;
			bounceUp = false;
			dragging = false;
			gameOver = false;
			running = true;
			lanes = new Tile[5];
			homePosition = new Point((GameSave.displayWidth / 2) - 62, 125);
			progress = new Point(0, 0);
			// Each tile is created with its slot index and spawned for round 0 in that slot.
			for (int i = 0; i < lanes.length; ++i) {
				lanes[i] = new Tile(i);
				lanes[i].spawn(0, i);
			}

			firstFrame = true;

			startBanner = new SpriteActor(10);
			startBanner.setImage(GameImages.bigSet, 15, 20, 1, 0x0);
			// Parked off screen, because the banner is only added to SpriteLayer between rounds.
			startBanner.setPosition(-200, 666);

			missSplash = new SpriteActor(999);
			missSplash.setImage(GameImages.splashE, GameImages.splashE.getWidth(), GameImages.splashE.getHeight(),
					0.0f, 0x0);
			// Uses the same bottom-left spot that render() uses for splashE on the game-over
			// screen.
			missSplash.setPosition(0, 320 - 4 - GameImages.splashE.getHeight());
			missSplash.setVisible(false);

			maleSign = new SpriteActor(998);
			maleSign.setImage(GameImages.maleSign, 21, 32, 0.30f, 0);

			femaleSign = new SpriteActor(997);
			femaleSign.setImage(GameImages.femaleSign, 21, 32, 0.30f, 0);

			rightHeart = new SpriteActor(996);
			rightHeart.setImage(GameImages.otherSign, 21, 32, 0.10f, 0);

			leftHeart = new SpriteActor(995);
			leftHeart.setImage(GameImages.otherSign, 21, 32, 0.10f, 0);

			// The hearts take the same two spots as the signs, x 8 and 211 at y 127, and replace
			// them while a round banner plays.
			rightHeart.setVisible(false);
			leftHeart.setVisible(false);
			rightHeart.setPosition(new Point(211, 127));
			leftHeart.setPosition(new Point(8, 127));

			menuButton = new SpriteActor(71);
			// The menu button image is a two-frame strip, with each frame half the image's width.
			menuButton.setImage(GameImages.menuButton, (GameImages.menuButton.getWidth() / 2),
					GameImages.menuButton.getHeight(), 0.20f, 0x0);

			menuButton.setFrameSequence(zeroFrame);
			menuButton.setPosition(new Point(0.0f, 320 - GameImages.menuButton.getHeight()));

			SceneManager.menuReady = false;

		} catch (Exception e) {
			// The exception is only printed, so a failure part way through leaves the remaining
			// fields null.
			e.printStackTrace();
		}
	}

	public final void show() {
		// Only the front tile's timer is started. It is the clock for timeouts, highlights and the
		// choice of face.
		lanes[0].timer.start();

		for (int i = 0; i < lanes.length; ++i) {
			SpriteLayer.add(lanes[i].sprite);
		}

		// The panels are created here rather than in the constructor, and update() reads
		// leftPanel.active, so show() has to run first.
		leftPanel = new NumberDisplay(0);
		leftPanel.setPosition(new Point(-10, 21));

		rightPanel = new NumberDisplay(1);
		rightPanel.setPosition(new Point(214 + 10, 21));

		SpriteLayer.add(missSplash);
		SpriteLayer.add(femaleSign);
		SpriteLayer.add(maleSign);
		SpriteLayer.add(rightHeart);
		SpriteLayer.add(leftHeart);
	}

	public final void render(RenderContext g) {
		try {
			if (!gameOver) {

				/* Draw background first */
				g.drawImage(GameImages.bgImage, new Point(0, 320), 0x00000000);
				g.drawImage(GameImages.bgOverlay, new Point(0, 0), 0x00000000);
				g.clear(0);

				// Frame 5 of the start banner switches the centred image from the ready picture to
				// the go picture, drawn 45 pixels above the middle.
				if (SpriteLayer.contains(startBanner) && startBanner.getFrame() != 5) {
					g.drawImage(GameImages.setReady,
							new Point((GameSave.displayWidth / 2) - GameImages.setReady.getWidth() / 2,
									(GameSave.displayHeight / 2) - GameImages.setReady.getHeight() / 2 - 45),
							0x00000000);
				}

				if (SpriteLayer.contains(startBanner) && startBanner.getFrame() == 5) {
					g.drawImage(GameImages.setGo,
							new Point(GameSave.displayWidth / 2 - GameImages.setGo.getWidth() / 2,
									(GameSave.displayHeight / 2) - GameImages.setGo.getHeight() / 2 - 45),
							0x00000000);
				}

				// Splashes build up one corner at a time. Example: with misses = 3, splashA,
				// splashB and splashC are drawn, in the top-left, top-right and bottom-right
				// corners.
				if (misses > 0) {
					g.drawImage(GameImages.splashA, new Point(0, 0), 0x00000000);
				}

				if (misses >= 2) {
					g.drawImage(GameImages.splashB, new Point(GameSave.displayWidth - GameImages.splashB.getWidth(), 0), 0x00000000);
				}

				if (misses >= 3) {
					g.drawImage(GameImages.splashC,
							new Point(GameSave.displayWidth - GameImages.splashC.getWidth(), 320 - GameImages.splashC.getHeight()),
							0x00000000);
				}

				if (misses >= 4) {
					g.drawImage(GameImages.splashD, new Point(0, 320 - GameImages.splashD.getHeight()), 0x00000000);
				}

				g.drawImage(GameImages.scoreTag, new Point(0.0f, 2), 0x00000000);

				/* Draw pause button if not paused */
				if (!paused) {

					// The pause and play images share the bottom-right corner that update() tests
					// for taps at x >= 200 and y between 280 and 320.
					g.drawImage(GameImages.pauseImage,
							new Point(GameSave.displayWidth - GameImages.pauseImage.getWidth(), 320 - GameImages.pauseImage.getHeight()),
							0x00000000);

					// The menu button is in the sprite layer only while the game is paused.
					if (SpriteLayer.contains(menuButton)) {
						SpriteLayer.remove(menuButton);
					}
				} else {
					/* Draw play button if in pause state */
					g.drawImage(GameImages.pausePlay,
							new Point(GameSave.displayWidth - GameImages.pauseImage.getWidth(), 320 - GameImages.pauseImage.getHeight()),
							0x00000000);

					/* Add the menu button if not already added */

					if (!SpriteLayer.contains(menuButton)) {
						SpriteLayer.add(menuButton);
					}
				}

				// The face is chosen once per cycle of the front timer, at tick 1. faceChosen stops
				// repeat draws within that tick, and tick 2 clears the flag for the next cycle.
				// Half the time the previous face is kept.
				if (lanes[0].timer.getTicks() == 1 && !faceChosen) {

					if (RandomUtil.nextInRange(0, 100) < 50) {
						faceKind = RandomUtil.nextInRange(0, 16);
					}

					faceChosen = true;
				}

				if (lanes[0].timer.getTicks() == 2) {
					faceChosen = false;
				}

				/* Draw the appropriate face based on faceKind */
				switch (faceKind) {
				default:
					g.drawImage(GameImages.faceA01, new Point(0.0f, 320), 0x00000000);
					break;
				case 1:
					g.drawImage(GameImages.faceA02, new Point(0, 320), 0x00000000);
					break;
				case 2:
					g.drawImage(GameImages.faceA03, new Point(0, 320), 0x00000000);
					break;
				case 3:
					g.drawImage(GameImages.faceA04, new Point(0, 320), 0x00000000);
					break;
				case 4:
					g.drawImage(GameImages.faceB01, new Point(0, 320), 0x00000000);
					break;
				case 5:
					g.drawImage(GameImages.faceB02, new Point(0, 320), 0x00000000);
					break;
				case 6:
					g.drawImage(GameImages.faceB03, new Point(0, 320), 0x00000000);
					break;
				case 7:
					g.drawImage(GameImages.faceB04, new Point(0, 320), 0x00000000);
					break;
				case 8:
					g.drawImage(GameImages.faceB05, new Point(0, 320), 0x00000000);
					break;
				case 9:
					g.drawImage(GameImages.faceC01, new Point(0, 320), 0x00000000);
					break;
				case 10:
					g.drawImage(GameImages.faceC02, new Point(0, 320), 0x00000000);
					break;
				case 11:
					g.drawImage(GameImages.faceC03, new Point(0, 320), 0x00000000);
					break;
				case 12:
					g.drawImage(GameImages.faceD01, new Point(0, 320), 0x00000000);
					break;
				case 13:
					g.drawImage(GameImages.faceD02, new Point(0, 320), 0x00000000);
					break;
				case 14:
					g.drawImage(GameImages.faceD03, new Point(0, 320), 0x00000000);
					break;
				case 15:
					g.drawImage(GameImages.faceE01, new Point(0, 320), 0x00000000);
					break;
				case 16:
					g.drawImage(GameImages.faceE02, new Point(0, 320), 0x00000000);
					break;

				}
			} else {
				// The game-over screen draws all five splashes and a fixed face, whatever the miss
				// count.
				g.drawImage(GameImages.bgImage, new Point(0, 320), 0x00000000);
				g.drawImage(GameImages.faceE01, new Point(0, 320), 0x00000000);
				g.drawImage(GameImages.bgOverlay, new Point(0, 0), 0x00000000);
				g.drawImage(GameImages.splashA, new Point(0, 0), 0x00000000);

				g.drawImage(GameImages.splashB, new Point(GameSave.displayWidth - GameImages.splashB.getWidth(), 0), 0x00000000);

				g.drawImage(GameImages.splashC,
						new Point(GameSave.displayWidth - GameImages.splashC.getWidth(), 320 - GameImages.splashC.getHeight()),
						0x00000000);

				g.drawImage(GameImages.splashD, new Point(0, 320 - GameImages.splashD.getHeight()), 0x00000000);

				g.drawImage(GameImages.splashE, new Point(0, 320 - 4 - GameImages.splashE.getHeight()), 0x00000000);

				g.drawImage(GameImages.gameOver,
						new Point((GameSave.displayWidth / 2) - GameImages.gameOver.getWidth() / 2,
								(GameSave.displayHeight / 2) - GameImages.gameOver.getHeight() / 2 - 40),
						0x00000000);

				// savedScore is only raised on the tap that leaves this screen, so here it still
				// holds the old best. A tie also shows the high-score image.
				if (score >= GameSave.savedScore) {
					g.drawImage(GameImages.hiScore,
							new Point((GameSave.displayWidth / 2) - GameImages.hiScore.getWidth() / 2,
									(GameSave.displayHeight / 2) + (GameImages.gameOver.getHeight() / 2) - 35),
							0x00000000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void update() {
		try {
			// In lite mode, reaching round GameSave.maxLevel ends the game straight away.
			if (Main.lite && !gameOver && progress.getY() == GameSave.maxLevel) {
				endGame();
			}

			if (!gameOver && !paused) {
				// The sign positions are set again on every update so that a flip by
				// randomizeSide() shows at once.
				if (maleOnLeft) {
					femaleSign.setPosition(new Point(211, 127));
					maleSign.setPosition(new Point(8, 127));
				} else {
					femaleSign.setPosition(new Point(8, 127));
					maleSign.setPosition(new Point(211, 127));
				}

				if (running) {
					// On the first running update after a banner, the signs come back and the
					// hearts are hidden.
					if (!femaleSign.isVisible()) {
						femaleSign.setVisible(true);
						maleSign.setVisible(true);
						rightHeart.setVisible(false);
						leftHeart.setVisible(false);
					}

					// The miss splash is shown for about one missTimer tick after a miss, then
					// hidden again.
					if (missTimer.isRunning() && missTimer.getTicks() > 1) {
						missTimer.reset();
						missTimer.setPaused(true);
						missSplash.setVisible(false);
					}

					// Timeout: if the front tile's timer reaches slotOneHeight ticks before a
					// throw, it counts as a miss, the timer restarts and the tile is shifted out.
					if (lanes[0].timer.getTicks() >= GameSave.slotOneHeight) {
						lanes[0].timer.reset();
						++misses;
						missTimer.start();
						if (GameSave.soundEnabled) {
							sound.playTrack(0);
						}

						missSplash.setVisible(true);
						shiftLanes();
						if (misses >= 5) {
							misses = 5;
							endGame();
						}
					}

					if (lanes[0].sprite.getFrame() % 2 != 0) {
						lanes[0].sprite.setFrameTime(0.10f);
					}

					// While the front sprite is on frame 3, the highlight follows the timer: 0 to
					// 1 ticks gives level 0, 2 to 4 gives level 1 and above 4 gives level 2.
					// Example: at 3 ticks, highlight(1) is set and track 2 is started unless it is
					// already current.
					if (lanes[0].timer.getTicks() > 1 && lanes[0].timer.getTicks() <= 4
							&& lanes[0].sprite.getFrame() == 3) {
						lanes[0].highlight(1);
						if (sound.currentTrack != 2) {
							sound.playTrack(2);
						}
					} else if (lanes[0].timer.getTicks() > 4 && lanes[0].sprite.getFrame() == 3) {
						lanes[0].highlight(2);
					} else if (lanes[0].timer.getTicks() <= 1 && lanes[0].sprite.getFrame() == 3) {
						lanes[0].highlight(0);
					}

					// A drag starts only on a press inside a 40-pixel strip at either edge,
					// between y 20 and 260, while the front tile is visible and no drag is active.
					// offset starts at homePosition's x so the tile moves from where it rests.
					if (Game.isPointerDown() && dragSide == 0) {
						if (Game.getPointerX() >= 0 && Game.getPointerX() < 40 && Game.getPointerY() >= 20
								&& Game.getPointerY() < 260 && lanes[0].visible) {
							dragSide = 1;
							dragging = true;
							offset = (int) homePosition.getX();
						} else if (Game.getPointerX() >= GameSave.displayWidth - 40 && Game.getPointerX() < GameSave.displayWidth
								&& Game.getPointerY() >= 20 && Game.getPointerY() < 260 && lanes[0].visible) {
							dragSide = 2;
							dragging = true;
							offset = (int) homePosition.getX();
						}

						if (dragSide != 0) {
							sound.playTrack(1);
						}
					}

					// Each update moves the offset by the lane speed. The sign flips with
					// lanes[0].visible, so a visible lane moves away from the grabbed edge.
					if (dragging) {
						// Example: if the left strip is grabbed on a 240-pixel screen with a
						// visible tile of speed 8, offset runs 58, 50, 42 and so on until it falls
						// below -frontWidth.
						if (dragSide == 1) {
							if (!lanes[0].visible) {
								offset += lanes[0].speed;
							} else {
								offset -= lanes[0].speed;
							}
						} else if (dragSide == 2) {
							if (lanes[0].visible) {
								offset += lanes[0].speed;
							} else {
								offset -= lanes[0].speed;
							}
						}
					}

					// The lane counts as thrown once the drag offset passes the left edge (minus
					// GameSave.frontWidth) or the screen width. The pointer is cleared so the same press cannot
					// start a new drag on the next lane.
					if (offset < 0 - GameSave.frontWidth || offset > GameSave.displayWidth) {
						Game.clearPointer();
						// The front tile gets a new timer whose length depends on lanes[1].typeId,
						// the tile about to come forward. Types 0 and 1 draw from 750 to 1000,
						// type 2 from 600 to 800, types 6 and 9 get a fixed 1000, and all other
						// types draw from 450 to 550.
						if (lanes[0].visible) {
							lanes[0].timer.stop();
							if (lanes[1].typeId == 0) {
								lanes[0].timer = new TickTimer(RandomUtil.nextInRange(750, 1000));
							} else if (lanes[1].typeId == 1) {
								lanes[0].timer = new TickTimer(RandomUtil.nextInRange(750, 1000));
							} else if (lanes[1].typeId == 2) {
								lanes[0].timer = new TickTimer(RandomUtil.nextInRange(600, 800));
							} else if (lanes[1].typeId == 9 || lanes[1].typeId == 6) {
								lanes[0].timer = new TickTimer(1000);
							} else {
								lanes[0].timer = new TickTimer(RandomUtil.nextInRange(450, 550));
							}

							lanes[0].timer.reset();
							lanes[0].timer.start();
						}

						// A lane is sorted correctly when it leaves on the side that matches its
						// variant and the current maleOnLeft orientation. Variant 0 goes left
						// when maleOnLeft and right otherwise, and variant 1 goes the opposite
						// way.
						if (lanes[0].variant == 0 && offset < 0 - GameSave.frontWidth && maleOnLeft
								|| lanes[0].variant == 0 && offset > GameSave.displayWidth && !maleOnLeft) {
							if (lanes[0].visible) {
								if (lastMissed == 0) {
									// Consecutive correct sorts score double. Example: with
									// baseScore 5, a streak adds 10 and the first sort after a
									// miss adds 5.
									score += GameSave.baseScore << 1;
								} else {
									score += GameSave.baseScore;
								}
								lastMissed = 0;
							} else {
								// A tile already turned invisible by a wrong throw still leaves
								// here, but it breaks the streak, so the next correct sort scores
								// single.
								lastMissed = 1;
							}

							shiftLanes();
						} else if (lanes[0].variant == 1 && offset > GameSave.displayWidth && maleOnLeft
								|| lanes[0].variant == 1 && offset < 0 - GameSave.frontWidth && !maleOnLeft) {
							if (lanes[0].visible) {
								if (lastMissed == 0) {
									score += GameSave.baseScore << 1;
								} else {
									score += GameSave.baseScore;
								}
								lastMissed = 0;
							} else {
								lastMissed = 1;
							}

							shiftLanes();
						} else if (lanes[0].variant == 2) {
							if (lanes[0].visible) {
								lastMissed = 1;
								score += GameSave.baseScore - 2;
							}

							shiftLanes();
						} else if (!lanes[0].visible) {
							// A special thrown before it was revealed matches neither side: after
							// its miss it bounces out at the other edge.
							shiftLanes();
						} else {
							// Wrong side: the tile is not shifted yet. It is marked invisible,
							// counted as a miss, and taken out by a later pass through this check
							// once visible is false.
							lastMissed = 1;
							lanes[0].visible = false;
							// The misses < 4 test skips the wrong-throw sound when this miss is
							// the fifth, which ends the game.
							if (GameSave.soundEnabled && misses < 4) {
								if (lanes[0].variant == 1) {
									sound.playTrack(3);
								} else {
									sound.playTrack(4);
								}
							}

							++misses;
							missTimer.start();
							missSplash.setVisible(true);
						}

						// The hold counter restarts after every throw, so the next special tile
						// starts from zero.
						holdTicks = 0;
						if (misses >= 5) {
							misses = 5;
							endGame();
						}
					}
				} else {
					// Between rounds, the front timer is held and the banner is added once. While
					// the banner plays, the front tile is hidden and the hearts stand in for the
					// signs.
					lanes[0].timer.setPaused(true);
					if (!SpriteLayer.contains(startBanner)) {
						SpriteLayer.add(startBanner);
						missSplash.setVisible(false);
						lanes[0].sprite.setVisible(false);
						if (femaleSign.isVisible()) {
							femaleSign.setVisible(false);
							maleSign.setVisible(false);
							rightHeart.setVisible(true);
							leftHeart.setVisible(true);
						}
					}

					// The banner reaching frame 5 starts the next round: the timer is restarted,
					// every tile is shown again, and flipTimer is reset and paused so forced flips
					// stop.
					if (startBanner.getFrame() == 5 && SpriteLayer.contains(startBanner)) {
						lanes[0].timer.reset();
						lanes[0].timer.setPaused(false);
						SpriteLayer.remove(startBanner);
						running = true;

						for (int i = 0; i < lanes.length; ++i) {
							lanes[i].sprite.setVisible(true);
						}

						flipTimer.reset();
						flipTimer.setPaused(true);
					}
				}

				// The queued tiles are laid out in perspective, with tiles further back placed
				// higher and nearer the centre: x offsets 44, 34, 28 and 22 at y 85, 50, 22 and 8.
				if (lanes[0].visible) {
					lanes[4].sprite.setPosition(new Point((GameSave.displayWidth / 2) - 22, 8));
					lanes[3].sprite.setPosition(new Point((GameSave.displayWidth / 2) - 28, 22));
					lanes[2].sprite.setPosition(new Point((GameSave.displayWidth / 2) - 34, 50));
					lanes[1].sprite.setPosition(new Point((GameSave.displayWidth / 2) - 44, 85));
					if (firstFrame) {
						firstFrame = false;
					}
				}

				// Without a drag, the front tile snaps back to homePosition on every update.
				if (!dragging) {
					lanes[0].sprite.setPosition(homePosition);
				} else {
					lanes[0].sprite.setPosition(new Point(offset, homePosition.getY()));
				}

				// While a special front tile is held, it is nudged by 5 pixels, and after 10 such
				// updates lanes[0].refresh() is called and the count starts again.
				if (lanes[0].special && Game.isPointerDown()) {
					if (lanes[0].sprite.getX() == homePosition.getX() && bounceUp) {
						lanes[0].sprite.setPosition(lanes[0].sprite.getX() - 5, lanes[0].sprite.getY());
						bounceUp = false;
					}

					if (lanes[0].sprite.getX() == homePosition.getX() && !bounceUp) {
						lanes[0].sprite.setPosition(lanes[0].sprite.getX() + 5, lanes[0].sprite.getY());
						bounceUp = true;
					}

					++holdTicks;
					if (holdTicks > 9) {
						lanes[0].refresh();
						holdTicks = 0;
					}
				}

				// While the round banner plays the side can flip randomly. This happens 25% of the
				// time in round 1, 50% in rounds 2 to 4, and always afterward, subject to the
				// flipTimer rate limit.
				if (flipTimer.isRunning() && progress.getY() > 0.0f) {
					if (progress.getY() == 1.0f) {
						if (RandomUtil.nextInRange(0, 100) < 25) {
							randomizeSide(true);
						}
					} else if (progress.getY() < 5.0f) {
						if (RandomUtil.nextInRange(0, 100) < 50) {
							randomizeSide(true);
						}
					} else {
						randomizeSide(true);
					}
				}
			} else if (gameOver && Game.isPointerDown()) {
				if (score >= GameSave.savedScore) {
					GameSave.savedScore = score;
				}

				GameSave.saveScore();
				if (GameSave.musicEnabled && music != null) {
					music.close();
				}

				for (int i = 0; i < lanes.length; ++i) {
					lanes[i].clear();
					lanes[i] = null;
				}

				menuButton = null;
				missSplash = null;
				femaleSign = null;
				rightHeart = null;
				leftHeart = null;
				maleSign = null;

				leftPanel.release();
				rightPanel.release();
				Game.clearPointer();
				SceneManager.currentState = -1;
				SceneManager.state = 1;
			}

			// The left panel shows the running score and the right one the saved best.
			if (leftPanel.active) {
				leftPanel.setValue(score, true);
				rightPanel.setValue(GameSave.savedScore, false);
			}

			if (!paused) {
				if (lanes[0].timer.isPaused()) {
					lanes[0].timer.setPaused(false);
				}

				// Clearing the pointer stops the same press from toggling pause back on the next
				// update.
				if (Game.isPointerDown() && Game.getPointerX() >= 200 && Game.getPointerY() > 280 && Game.getPointerY() < 320) {
					paused = true;
					Game.clearPointer();
				}
			} else {

				if (!lanes[0].timer.isPaused()) {
					lanes[0].timer.setPaused(true);
				}

				/* Unpause */
				if (Game.isPointerDown() && Game.getPointerX() >= 200 && Game.getPointerY() > 280 && Game.getPointerY() < 320) {
					paused = false;
					Game.clearPointer();
				}

				/* Leave the game */
				if (Game.isPointerDown() && Game.getPointerX() < 90 && Game.getPointerY() > 280 && Game.getPointerY() < 320) {

					menuButton.setFrameSequence(oneFrame);
					sound.closePlayers();

					if (SpriteLayer.contains(startBanner)) {
						SpriteLayer.remove(startBanner);
					}

					/* Remove the lane sprites from SpriteLayer */
					for (int i = 0; i < lanes.length; ++i) {
						if (SpriteLayer.contains(lanes[i].sprite)) {
							SpriteLayer.remove(lanes[i].sprite);
						}
					}

					if (SpriteLayer.contains(missSplash)) {
						SpriteLayer.remove(missSplash);
					}

					if (SpriteLayer.contains(femaleSign)) {
						SpriteLayer.remove(femaleSign);
						SpriteLayer.remove(maleSign);
						SpriteLayer.remove(rightHeart);
						SpriteLayer.remove(leftHeart);
					}

					if (score >= GameSave.savedScore) {
						GameSave.savedScore = score;
					}

					GameSave.saveScore();

					if (SpriteLayer.contains(menuButton)) {
						SpriteLayer.remove(menuButton);
					}

					for (int i = 0; i < lanes.length; ++i) {
						lanes[i].clear();
						lanes[i] = null;
					}

					menuButton = null;
					missSplash = null;
					femaleSign = null;
					rightHeart = null;
					leftHeart = null;
					maleSign = null;
					startBanner = null;

					leftPanel.release();
					rightPanel.release();
					SceneManager.currentState = -1;
					SceneManager.state = 1;
					Game.clearPointer();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void shiftLanes() {
		// Near the end of a round, one back slot is hidden per shift so the queue empties. Rounds
		// 0 to 2 use 20 tiles, 3 to 6 use 25 and 7 to 9 use 30. Example: in round 1, x = 15 hides
		// lanes[4] and x = 19 hides lanes[0].
		if (progress.getX() >= 15 && progress.getY() < 3) {
			if (lanes[(lanes.length - 1) - (int) (progress.getX() - 15)].sprite.isVisible()) {
				lanes[(lanes.length - 1) - (int) (progress.getX() - 15)].sprite.setVisible(false);
			}
		} else if (progress.getX() >= 20 && progress.getY() < 7) {
			if (lanes[(lanes.length - 1) - (int) (progress.getX() - 20)].sprite.isVisible()) {
				lanes[(lanes.length - 1) - (int) (progress.getX() - 20)].sprite.setVisible(false);
			}
		} else if (progress.getX() >= 25 && progress.getY() < 10) {
			if (lanes[(lanes.length - 1) - (int) (progress.getX() - 25)].sprite.isVisible()) {
				lanes[(lanes.length - 1) - (int) (progress.getX() - 25)].sprite.setVisible(false);
			}
		}

		// Each slot takes the type of the tile behind it, which moves the queue forward. The back
		// slot is then refilled by spawn() for the current round.
		for (int i = 0; i < lanes.length - 1; ++i) {
			lanes[i].setType(lanes[i + 1].typeId, i);
		}

		progress.moveX(1.0f);
		// The round ends once x passes 19, 24 or 29, depending on the round. x goes back to 0, y
		// rises but stops at maxLevel, and running = false brings up the banner while flipTimer
		// allows side flips.
		if (progress.getX() > 19 && progress.getY() < 3 || progress.getX() > 24 && progress.getY() < 7
				|| progress.getX() > 29 && progress.getY() < 10) {

			if (progress.getY() >= GameSave.maxLevel) {
				progress.set(0.0f, GameSave.maxLevel);
			} else {
				progress.set(0.0f, progress.getY() + 1.0f);
			}

			running = false;
			flipTimer.start();
			// The banner is moved off frame 5 so that the frame-5 test in update() does not end
			// the new banner at once.
			if (startBanner.getFrame() == 5) {
				startBanner.nextFrame();
			}
		}

		lanes[lanes.length - 1].spawn((int) progress.getY(), lanes.length - 1);
		// The new front tile starts visible, with no drag in progress.
		lanes[0].visible = true;
		dragging = false;
		dragSide = 0;
		spawnCount = 0;
		offset = 0;
		// The chance of a side change grows with the round: the threshold is 35 in round 1 and 70
		// in round 2, and it reaches 105 by round 3. randomizeSide(false) then flips with its own
		// 75% chance.
		if (RandomUtil.nextInRange(0, 100) < progress.getY() * 35.0f) {
			randomizeSide(false);
		}
	}

	private void endGame() {
		// Ends the session: after gameOver is set, render() draws the game-over screen and
		// update() only waits for a tap. With music on, the game-over MIDI plays once.
		Game.clearPointer();
		gameOver = true;
		sound.closePlayers();
		if (GameSave.musicEnabled) {
			try {
				musicStream = getClass().getResourceAsStream("/audio/Toilet Crisis - Game Over.mid");
				music = Manager.createPlayer(musicStream, "audio/midi");
				music.setLoopCount(1);
				music.prefetch();
				music.realize();
				music.start();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}

		// The scene's sprites are taken out of SpriteLayer, while the references are kept until
		// the tap that leaves.
		for (int i = 0; i < lanes.length; ++i) {
			/* Remove the lane sprites from SpriteLayer */
			if (SpriteLayer.contains(lanes[i].sprite)) {
				SpriteLayer.remove(lanes[i].sprite);
			}
		}

		if (SpriteLayer.contains(missSplash)) {
			SpriteLayer.remove(missSplash);
		}

		if (SpriteLayer.contains(femaleSign)) {
			SpriteLayer.remove(femaleSign);
			SpriteLayer.remove(maleSign);
			SpriteLayer.remove(rightHeart);
			SpriteLayer.remove(leftHeart);
		}

		if (SpriteLayer.contains(menuButton)) {
			SpriteLayer.remove(menuButton);
		}
	}

	/**
	 * With force, the side toggles outright, but only after flipTimer passes one tick, and the
	 * timer is then reset. This limits flips to one per tick while the round banner plays. Without
	 * force, the side flips with a 75% chance.
	 */
	private void randomizeSide(boolean force) {
		if (force) {
			if (flipTimer.getTicks() > 1) {
				if (maleOnLeft) {
					maleOnLeft = false;
				} else {
					maleOnLeft = true;
				}

				flipTimer.reset();
			}
		} else if (maleOnLeft) {
			if (RandomUtil.nextInRange(0, 100) < 75) {
				maleOnLeft = false;
			}
		} else if (RandomUtil.nextInRange(0, 100) < 75) {
			maleOnLeft = true;
		}

	}

	@Override
	public final void onPause() {
		paused = true;
		if (!lanes[0].timer.isPaused()) {
			lanes[0].timer.setPaused(true);
		}

		Game.clearPointer();
	}

	@Override
	public final void onResume() {
		// The scene is only unpaused if a press is down at resume. Otherwise it stays paused until
		// the pause corner is tapped, and the press is cleared so it does not act again.
		if (paused && Game.isPointerDown()) {
			paused = false;
			if (lanes[0].timer.isPaused()) {
				lanes[0].timer.setPaused(false);
			}

			Game.clearPointer();
		}
	}
}
