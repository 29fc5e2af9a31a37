/*
 * Draws a MIDP Sprite as a game actor and steps its animation by elapsed time. setImage must be
 * called first: it creates or reuses the Sprite and a bounding Quad and restarts playback. render
 * only marks the actor ready on the first call after that and draws from the next call on,
 * shifting the world position by the render context's offset and skipping the paint when the
 * bounds miss the camera. update adds Timer2's elapsed time and advances one frame per full
 * frameTime while playing.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import engine.Actor;
import engine.Game;
import engine.RenderContext;
import engine.Timer2;

public final class SpriteActor extends Actor
{
    private Sprite sprite;

    /**
     * Passes through the frame sequence before playback stops; 0 means no limit. setImage resets
     * it to 0.
     */
    private int loopCount;

    /**
     * Passes still to go, counted down in update when the last frame of the sequence is reached.
     */
    private int loopsLeft;   

    /**
     * Time per frame in Timer2's units; zero or less stops update from advancing frames.
     */
    private float frameTime;

    /**
     * Time gathered since the last frame change; leftover time carries into the next tick.
     */
    private float elapsed;

    private int[] frameSequence;

    private boolean playing;

    private boolean mirrored;

    /**
     * Set by render once both sprite and bounds exist.
     */
    private boolean initialized;

    /**
     * World position; the sprite's own position is overwritten with offset-adjusted coordinates on
     * each render.
     */
    private Point position = new Point();

    private Quad bounds;
        
    //////////////////////////////////////////////////////////////////////
    //                              constructor
    //////////////////////////////////////////////////////////////////////
    public SpriteActor(final int id)
    {
        super(id);
        initialized = false;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void update()
    {
        elapsed += Timer2.getElapsed();

        // Example: frameTime 100 and elapsed 250 advance two frames and leave 50; elapsed of
        // exactly 100 advances nothing until more time arrives. With no sprite the time is still
        // drained.
        while (elapsed > frameTime && frameTime > 0 && playing == true)
        {
            if (sprite != null)
            {
                // The stop check comes before advancing, so after the last pass is counted the
                // next due frame ends playback instead of showing another frame.
                if (loopCount > 0 && loopsLeft == 0)
                {
                    playing = false;
                    return;
                }

                sprite.nextFrame();

                // A pass counts when nextFrame lands on the last index of the frame sequence.
                if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1)
                {
                    if (loopCount > 0)
                    {
                        loopsLeft--;
                    }
                }
            }
            elapsed -= frameTime;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void render(final RenderContext renderContext)
    {
        if (initialized)
        {
            final Point drawPos = position.minus(renderContext.getOffset());
            // The bounds take the same offset-adjusted position the sprite is painted at, before
            // the overlap test with the camera.
            bounds.setPosition(drawPos);

            //handle for landscape/protrait change
            if (Game.getInstance().getHeight() > Game.getInstance().getWidth())
            {
                renderContext.setCameraSize(Game.getInstance().getWidth(), Game.getInstance().getHeight());
            }

            if (Quad.overlaps(bounds, renderContext.getCamera()))
            {   
                final int drawX = (int) drawPos.getX();
                final int drawY = (int) drawPos.getY();
                sprite.setPosition(drawX, drawY);
                sprite.paint(renderContext.getGraphics());
            }
        }
        else
        {
            // This call draws nothing; the first paint comes on the next render once setImage has
            // supplied sprite and bounds.
            initialized = (sprite != null && bounds != null);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void setImage(final Image image,final int spriteFrameWidth,final int spriteFrameHeight,
        final float frameTime,final int index)
    {
        if (sprite == null)
        {
            sprite = new Sprite(image, spriteFrameWidth,
                    spriteFrameHeight);
        }
        else
        {
            sprite.setImage(image, spriteFrameWidth, spriteFrameHeight);
            // The reused sprite is sent back to frame 0 for the new image.
            sprite.setFrame(0);
        }

        // Bounds take the sprite's frame size and the current world position.
        if (bounds == null)
        {
            bounds = new Quad(position, sprite.getWidth(), sprite
                    .getHeight());
        }
        else
        {
            bounds.setPosition(position);
            bounds.setWidth(sprite.getWidth());
            bounds.setHeight(sprite.getHeight());
        }

        // Applies visibility set earlier through setVisible, which may have run before the sprite
        // existed.
        sprite.setVisible(isVisible());

        if (mirrored)
        {
            mirrored = false;

            if (mirrored)
            {
                sprite.setTransform(Sprite.TRANS_MIRROR);
            }
            else
            {
                sprite.setTransform(Sprite.TRANS_NONE);
            }
        }

        // Restarts playback: elapsed cleared, loopCount 0 so it loops without limit, and loopsLeft
        // matching.
        playing = true;

        this.frameTime = frameTime;
        this.loopCount = 0;
        elapsed = 0;
        loopsLeft = this.loopCount;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void setPlaying(final boolean playing)
    {
        this.playing = playing;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void setFrameTime(final float value)
    {
        frameTime = value;
    }

    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public final void nextFrame()
    {
        sprite.nextFrame();
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    @Override
    public final void setVisible(final boolean value)
    {
        // Keeps the actor flag and the sprite in step; before setImage only the flag is stored,
        // and setImage copies it over later.
        super.setVisible(value);
        if (sprite != null)
        {
            sprite.setVisible(value);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    public final void setPosition(final int x,final int y)
    {
        // Only stored; the sprite gets it in render, after the offset is subtracted.
        position.set(x, y);
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////

    public final void setPosition(final Point position)
    {
        this.position.set(position);
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    public final int getX()
    {
        // The cast truncates toward zero, so 3.7 gives 3 and -3.7 gives -3.
        return (int) position.getX();
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    public final int getY()
    {
        return (int) position.getY();
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    public final int getFrame()
    {
        // Needs setImage to have run, as do nextFrame and setFrameSequence, since sprite starts
        // null.
        return sprite.getFrame();
    }

    //////////////////////////////////////////////////////////////////////
    //                            methods
    //////////////////////////////////////////////////////////////////////
    public final void setFrameSequence(final int[] value)
    {
        frameSequence = value;
        // The MIDP Sprite resets to the first entry of the new sequence; null restores the default
        // sequence.
        sprite.setFrameSequence(frameSequence);
    }

}
