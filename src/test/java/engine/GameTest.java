/*
 * Plays the real game through GameDriver. Each test first uses newGame to tap from wherever the
 * shared emulator was left, back to the menu and into a new GameScene. It then drives play with
 * presses in the edge strips and reads private fields such as score, misses, lanes, progress,
 * paused and gameOver by reflection. Tests wait on these fields changing rather than on fixed
 * delays, and a throw counts as done once progress moves and dragging is false.
 */
package engine;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import Core.GameScene;
import Core.SceneManager;
import unnamed.GameSave;
import unnamed.MidiPlayer;
import unnamed.Point;
import unnamed.TickTimer;
import unnamed.Tile;

public class GameTest
{
    /**
     * LEFT and RIGHT are x positions inside the strips at either edge of the 240-wide portrait
     * screen; a press at y 150 in one of them throws the front character to that side.
     */
    private static final int LEFT = 20;
    private static final int RIGHT = 220;
    /**
     * Actor ids checked with GameDriver.registered: the round banner, the pause screen's leave
     * button and the front character's sprite.
     */
    private static final int BANNER = 10;
    private static final int LEAVE_BUTTON = 71;
    private static final int FRONT_SPRITE = 99;

    /**
     * The GameScene of the running test, set by newGame and read by every helper below.
     */
    private Actor game;

    @BeforeClass
    public static void startGame()
    {
        GameDriver.startPortrait();
    }

    /** From wherever the last test left off, back to the menu and into a new game. */
    private void newGame() throws Exception
    {
        // A game left by an earlier test may still be showing. A finished one goes back on a tap
        // at (120, 200). A running one is paused with the (220, 300) button if it is not already,
        // then left with the (40, 300) button.
        Actor last = GameDriver.scene(GameDriver.GAME);
        if (SceneManager.currentState == GameDriver.GAME && last != null) {
            if (flag(last, "gameOver")) {
                GameDriver.tap(120, 200);
            } else {
                if (!flag(last, "paused")) {
                    GameDriver.tap(220, 300);
                }
                GameDriver.tap(40, 300);
            }
        }
        GameDriver.waitForScene(GameDriver.MENU);
        // (120, 180) is the menu's play button; the new scene must be a GameScene.
        GameDriver.tap(120, 180);
        game = GameDriver.waitForScene(GameDriver.GAME);
        assertTrue(game instanceof GameScene);
    }

    private static boolean flag(Actor scene, String name) throws Exception
    {
        // Unboxes a private boolean field; a missing field throws NoSuchFieldException and a
        // non-boolean one a ClassCastException.
        return (Boolean) GameDriver.field(scene, name);
    }

    private int number(String name) throws Exception
    {
        return (Integer) GameDriver.field(game, name);
    }

    private Tile front() throws Exception
    {
        // Slot 0 of lanes holds the character at the front of the queue.
        return ((Tile[]) GameDriver.field(game, "lanes"))[0];
    }

    private Point progress() throws Exception
    {
        // throwFront keeps this object and watches its x and y, so it relies on the game changing
        // this Point in place rather than replacing it.
        return (Point) GameDriver.field(game, "progress");
    }

    /** The side the front character belongs on: the signs swap with maleOnLeft. */
    private boolean belongsLeft() throws Exception
    {
        // Variant 0 belongs left when maleOnLeft is true and right when it is false. For example,
        // variant 1 with maleOnLeft false gives (false == false), true, so left.
        return (front().variant == 0) == flag(game, "maleOnLeft");
    }

    /** Holds a tap in the edge strip until the queue has moved on (or the game ended). */
    private void throwFront(boolean left) throws Exception
    {
        // x and y are copied before the press, so any later change to progress marks the throw as
        // taken.
        final Point progress = progress();
        final float x = progress.getX(), y = progress.getY();
        GameDriver.press(left ? LEFT : RIGHT, 150);
        // The press is held until the queue has moved and the drag has ended, or until gameOver is
        // set, since a miss can end the game.
        GameDriver.waitFor("the throw", () -> (progress.getX() != x || progress.getY() != y) && !flag(game, "dragging")
            || flag(game, "gameOver"));
        GameDriver.release();
    }

    private void throwRight() throws Exception
    {
        throwFront(belongsLeft());
    }

    private void throwWrong() throws Exception
    {
        throwFront(!belongsLeft());
    }

    /** Puts a character type in front while the phone hides the game, then plays on. */
    private void setFront(int type) throws Exception
    {
        // The front tile is changed while hidden, so the loop is held during setType. Hiding also
        // pauses the game, so the pause button is tapped afterwards to resume play.
        GameDriver.hide();
        front().setType(type, 0);
        GameDriver.show();
        GameDriver.tap(220, 300);
        assertFalse(flag(game, "paused"));
    }

    @Test
    public void playStartsTheGameWithItsQueueAndFrontTimer() throws Exception
    {
        newGame();
        // FRONT_SPRITE is registered once the queue has been built.
        GameDriver.waitFor("the queue", () -> GameDriver.registered(FRONT_SPRITE));
        assertTrue(front().timer.isRunning());
        assertEquals(0, number("score"));
    }

    @Test
    public void throwsScoreOnTheRightSideAndMissOnTheWrongOne() throws Exception
    {
        // The score runs 10, 20, stays 20 on the wrong throw, then 25. Type 2 thrown right brings
        // it to 28 with no new miss, and type 9 thrown left is the second miss without ending the
        // game.
        newGame();
        // The first front's timer must stop once that character is thrown.
        TickTimer firstTimer = front().timer;
        throwRight();
        assertEquals(10, number("score"));
        assertFalse(firstTimer.isRunning());
        throwRight();
        assertEquals(20, number("score"));
        throwWrong();
        assertEquals(20, number("score"));
        assertEquals(1, number("misses"));
        throwRight();
        assertEquals(25, number("score"));
        setFront(2);
        throwFront(false);
        assertEquals(28, number("score"));
        assertEquals(1, number("misses"));
        setFront(9);
        throwFront(true);
        assertEquals(2, number("misses"));
        assertFalse(flag(game, "gameOver"));
    }

    @Test
    public void holdingASpecialCharacterRevealsItsKind() throws Exception
    {
        newGame();
        setFront(6);
        Tile front = front();
        assertTrue(front.special);
        MidiPlayer sound = (MidiPlayer) GameDriver.field(game, "sound");
        // The hold is in the middle, away from both edge strips. It reveals the special without
        // throwing: special clears, track 1 is not playing, and the sprite sits at y 125. The type
        // stays 6 and the variant becomes 0 or 1.
        GameDriver.press(120, 200);
        GameDriver.waitFor("the reveal", () -> !front.special);
        assertNotEquals("a hold away from the edges throws nothing", 1, sound.currentTrack);
        assertEquals(125, front.sprite.getY());
        GameDriver.release();
        assertEquals(6, front.typeId);
        assertTrue(front.variant == 0 || front.variant == 1);
    }

    @Test
    public void waitingMakesTheFrontUrgentAndATimeoutIsAMiss() throws Exception
    {
        newGame();
        final MidiPlayer sound = (MidiPlayer) GameDriver.field(game, "sound");
        // Track 2 plays when the front has waited long enough to become urgent.
        GameDriver.waitFor("the urgent sound", () -> sound.currentTrack == 2);
        assertEquals(0, number("misses"));
        Tile front = front();
        // Running the timer by hand until its ticks reach GameSave.slotOneHeight forces the
        // timeout. The game then counts one miss and moves progress x to 1.
        while (front.timer.getTicks() < GameSave.slotOneHeight) {
            front.timer.run();
        }
        GameDriver.waitFor("the timeout to count a miss and move the queue on",
            () -> number("misses") == 1 && progress().getX() == 1);
    }

    @Test
    public void twentyCharactersEndTheRoundAndTheBannerStartsTheNext() throws Exception
    {
        newGame();
        // Twenty right throws finish a round: progress y becomes 1, running goes false, and the
        // banner stays until running is true again.
        for (int i = 0; i < 20; i++) {
            throwRight();
        }
        assertEquals(1, progress().getY(), 0);
        assertFalse(flag(game, "running"));
        GameDriver.waitFor("the banner", () -> GameDriver.registered(BANNER));
        GameDriver.waitFor("the next round", () -> flag(game, "running") && !GameDriver.registered(BANNER));
        assertFalse(flag(game, "gameOver"));
    }

    @Test
    public void liteEditionEndsTheGameAtTheLastRound() throws Exception
    {
        // maxLevel is lowered to 1 so the first round is the last. It is restored in finally
        // because later tests in the same JVM read the same static.
        int maxLevel = GameSave.maxLevel;
        GameSave.maxLevel = 1;
        try {
            newGame();
            for (int i = 0; i < 20; i++) {
                throwRight();
            }
            GameDriver.waitFor("the end of the game", () -> flag(game, "gameOver"));
            assertEquals(0, number("misses"));
        } finally {
            GameSave.maxLevel = maxLevel;
        }
    }

    @Test
    public void fiveMissesEndTheGameAndATapSavesTheBestScore() throws Exception
    {
        // savedScore is zeroed so that the 10 from one right throw becomes the best; five wrong
        // throws then end the game.
        GameSave.savedScore = 0;
        newGame();
        throwRight();
        for (int i = 0; i < 5; i++) {
            assertFalse(flag(game, "gameOver"));
            throwWrong();
        }
        GameDriver.waitFor("the end of the game", () -> flag(game, "gameOver"));
        assertEquals(5, number("misses"));
        // The tap on the end screen waits until the queue's sprite is gone.
        GameDriver.waitFor("the queue to go", () -> !GameDriver.registered(FRONT_SPRITE));
        GameDriver.tap(120, 200);
        GameDriver.waitForScene(GameDriver.LOADING);
        GameDriver.waitForScene(GameDriver.MENU);
        // The best is checked both in record 1 of the store and by reloading it through loadScore
        // into a zeroed savedScore.
        assertEquals(10, GameDriver.storedBest());
        GameSave.savedScore = 0;
        GameSave.loadScore(RecordStore.listRecordStores()[0]);
        assertEquals(10, GameSave.savedScore);
    }

    @Test
    public void pauseHoldsTheGamePlayResumesAndLeaveSavesAndGoesToTheMenu() throws Exception
    {
        GameSave.savedScore = 0;
        newGame();
        throwRight();
        // Each tap at (220, 300) toggles pause: pausing shows the leave button and pauses the
        // front timer, and the second tap undoes both. The third tap pauses again so that (40,
        // 300) can leave, which stores the 10 as best.
        GameDriver.tap(220, 300);
        assertTrue(flag(game, "paused"));
        GameDriver.waitFor("the leave button", () -> GameDriver.registered(LEAVE_BUTTON));
        Tile front = front();
        assertTrue(front.timer.isPaused());
        GameDriver.tap(220, 300);
        assertFalse(flag(game, "paused"));
        GameDriver.waitFor("the leave button to go", () -> !GameDriver.registered(LEAVE_BUTTON));
        assertFalse(front.timer.isPaused());
        GameDriver.tap(220, 300);
        GameDriver.tap(40, 300);
        GameDriver.waitForScene(GameDriver.MENU);
        assertEquals(10, GameSave.savedScore);
        assertEquals(10, GameDriver.storedBest());
    }

    @Test
    public void hidingTheGamePausesItAndHoldsTheFrontTimer() throws Exception
    {
        newGame();
        Tile front = front();
        // Hiding pauses the game, and the front timer's ticks stay unchanged over 40 frames. They
        // move again only after show and the resume tap.
        GameDriver.hide();
        assertTrue(flag(game, "paused"));
        int ticks = front.timer.getTicks();
        GameDriver.frames(40);
        assertEquals(ticks, front.timer.getTicks());
        GameDriver.show();
        GameDriver.tap(220, 300);
        assertFalse(flag(game, "paused"));
        GameDriver.waitFor("the front timer", () -> front.timer.getTicks() > ticks);
    }
}
