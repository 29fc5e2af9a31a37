/*
 * Wraps a MIDP Graphics for the engine: positions are shifted by an origin, images are culled
 * against a camera rectangle, and a rotated copy shows the landscape back buffer. Game owns two of
 * these and sets their Graphics after construction.
 */
package engine;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.Point;
import unnamed.Quad;

public final class RenderContext
{
  private Graphics graphics = null;
  private Point origin = new Point(0.0F, 0.0F);
  private Point offset = new Point();
  private Quad camera;
  private boolean useOffset;

  public RenderContext(Graphics g)
  {
    // The argument is not stored: graphics stays null until setGraphics, and the camera starts 1x1
    // at the origin until setCameraSize.
    this.camera = new Quad(this.origin, 1.0F, 1.0F);
  }

  public final Graphics getGraphics() {
    return this.graphics;
  }

  public final void setColor(int colorARGB) {
    this.graphics.setColor(colorARGB);
  }

  // Paints nothing: resets the colour and the offset, as SpriteLayer.runRenders does per actor.
  public final void clear(int colorARGB) {
    setColor(colorARGB);
    setUseOffset(false);
  }

  public final void drawString(String text, Point position, int anchor)
  {
    // As in drawImage, anchor is ignored; the text is not culled against the camera.
    Point adjusted = position.minus(currentOrigin());

    this.graphics.drawString(text, (int) adjusted.getX(), (int) adjusted.getY(), 0);

  }

  public final Point drawImage(Image img, Point position, int anchor) {
    // Builds an image-sized rectangle at the shifted position and draws only if it overlaps the
    // camera; the position is returned either way. The anchor argument is ignored and 0 is always
    // passed.
    Point adjusted = position.minus(currentOrigin());
    Quad bounds = new Quad(adjusted, img.getWidth(), 
      img.getHeight());

    boolean visible = Quad.overlaps(bounds, this.camera);

    if (!visible) {
      return adjusted;
    }

    this.graphics.drawImage(img, (int) adjusted.getX(), (int) adjusted.getY(), 0);

    return adjusted;
  }

  // Always blits the fixed 240x400 back buffer; the region arguments are ignored.
  public final void drawRegion(Image img, int x, int y, int width, int height, int xPageOffset, int yPageOffset, int anchor, boolean useThePageGivenX)
  {
  	this.graphics.drawRegion(img, 0, 0, 240, 400, Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
  }

  public final void fillRect(Point position, int width, int height) {
    // A null position throws NullPointerException before anything is drawn.
    if (position == null) {
      throw new NullPointerException();
    }

    Point adjusted = position.minus(currentOrigin());

    this.graphics.fillRect((int) adjusted.getX(), (int) adjusted.getY(), width, height);
  }

  final void setGraphics(Graphics g) {
    this.graphics = g;
  }

  public final void setCameraSize(int w, int h) {
    this.camera.setWidth(w);
    this.camera.setHeight(h);
  }

  public final Quad getCamera() {
    return this.camera;
  }

  public final Point getOffset() {
    return this.offset;
  }

  // The offset is never enabled; the argument is ignored.
  public final void setUseOffset(boolean enabled) {
    enabled = false;

    this.useOffset = enabled;
  }

  private Point currentOrigin() {
    return this.useOffset ? this.offset : this.origin;
  }

  public final float getCameraWidth() {
    return this.camera.getWidth();
  }

  public final float getCameraHeight() {
    return this.camera.getHeight();
  }
}
